package xsql.absyn;

import java.io.IOException;
import java.util.Properties;

/**
 * this interface allows polymorphic behavior among all the
 * SQL Commands.
 */

public interface Command {
	/**
	 * Delete and Drop call validate themselves if execute runs first.
	 */
	public void validate(Properties env) throws ValidationException;
	public void execute(Properties env) throws IOException;
}
