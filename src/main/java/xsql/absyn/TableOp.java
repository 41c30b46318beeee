/*
 * Abstract base for statements that work on one table, named by tableName; subclasses implement
 * both execute and validate.
 */
package xsql.absyn;

import java.io.IOException;
import java.util.Properties;

public abstract class TableOp extends SqlStatement {
	String tableName;
	
	public abstract void execute(Properties env) throws IOException;
	
	public String toString(){
		return "Table Operation...";	
	}

}
