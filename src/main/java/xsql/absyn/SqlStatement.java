/*
 * Base type for statements that are first validated, then executed, against a shared Properties
 * environment. The string constants are the keys callers use to look up shared objects in that
 * environment.
 */
package xsql.absyn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

public abstract class SqlStatement implements Command {
	
	public static final String DB_CATALOG_PROP = "~catalog~";
	public static final String DB_TABLEDEF_HASH_PROP = "~tabledef~hash~";
	public static final String DB_TABLE_HASH_PROP = "~table~hash~";
	/**
	 * Select reads an Integer under this key and falls back to RESULT_FORMAT_TEXT when it is
	 * absent.
	 */
	public static final String DB_RESULT_SET_FORMAT = "~result~set~format";
	public static final int RESULT_FORMAT_TEXT = 1;
	public static final int RESULT_FORMAT_XML = 2;
	
	/**
	 * Select declares its own Table[] field named tables, which hides this one inside Select.
	 */
	ArrayList tables;
	
	public abstract void validate(Properties env) throws ValidationException;
	public abstract void execute(Properties env) throws IOException;
	
}
