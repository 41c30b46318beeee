/*
 * Base for statements acting on a table's records, holding the table name that subclass
 * constructors set.
 */
package xsql.absyn;

import java.io.IOException;
import java.util.Properties;

public abstract class RecordOp extends SqlStatement {

	String tableName;


	public abstract void execute(Properties env) throws IOException;

	public String toString() {
		return "Record Operation...";
	}
}
