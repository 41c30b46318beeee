/*
 * Carries out DELETE with a required WHERE clause: validate looks up the table, expands the clause
 * into expressions and checks each left-hand column exists, caching the table, expressions and
 * column names. execute reruns validate only when no table is cached, then tests each row with
 * Select.includeRow and deletes the matches.
 */
package xsql.absyn;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import xsql.util.StringUtil;
import xsql.xdb.Table;

public class Delete extends RecordOp {
	public static final boolean debug;

	static {
		boolean temp = false;
		try {
			String sdebug = System.getProperty("debug");
			if (sdebug != null && sdebug.equalsIgnoreCase("true"))
				temp = true;
			else
				temp = false;
		} catch (Exception e) {
		}
		debug = temp;
	}


	WhereClause where;
	Table t;
	ColumnDefinition[] cdefs;
	String[] columnNames;
	SearchExpr[] exprs;


	public Delete(String table_name) {
		tableName = table_name;
	}

	public void setWhereClause(WhereClause wc) {
		where = wc;
	}

	/**
	 * Throws for a missing table hash, an unknown table, an absent WHERE clause or an unknown
	 * left-hand column.
	 */
	public void validate(Properties env) throws ValidationException {
		Hashtable tableHash = (Hashtable) env.get(DB_TABLE_HASH_PROP);
		if (tableHash == null) {
			throw new ValidationException(
				"ERROR:Table Hash object is null!  Unable to execute command.");
		}
		t = (Table) tableHash.get(tableName);
		if (t == null)
			throw new ValidationException("ERROR: " + tableName + " does not exist.");
		if (where == null)
			throw new ValidationException("ERROR: Where clause must exist.");
		exprs = where.getInputOrderExprs();
		columnNames = t.getColumnNames();
		// now make sure all columns exist
		for (int i = 0; i < exprs.length; i++) {
			String leftColumn = exprs[i].getLeftColumn();
			if (!StringUtil.stringExists(leftColumn, columnNames))
				throw new ValidationException("In where clause, column: " +
					leftColumn + " does not exist in this table.");
		}
	}

    public void execute(Properties env) throws IOException 
	{
		if (t == null) {
			try {
				validate(env);
			} catch (ValidationException ve) {
				throw new IOException(ve.getMessage());
			}
		}
		cdefs = t.getColumnDefinitions();
		String[] rowVals = null;
		boolean ret = false;
		int deleted = 0;
		int cnt = t.size();
		for (int i = 0; i < cnt; i++) {
			if (debug)
				System.out.println("Examining ROW: " + i);
			rowVals = t.getColumnValues(columnNames, i);
			ret = Select.includeRow(rowVals, columnNames, cdefs, exprs);	
			// handle where clause by checking ret to see whether to include
			if (ret) {
				if (debug)
					System.out.println("Deleting row: " + i);
				t.deleteEntry(i);
				// After deleteEntry the following row takes index i, so stepping i and cnt back by
				// one re-examines that index instead of skipping a row; with rows 0 to 2 and row 1
				// deleted, the loop next reads index 1 and stops once cnt becomes 2.
				i--;
				cnt--;
				deleted++;
			}
		}
		System.out.println("" + deleted + " rows deleted.");
	}

	public String toString() {
		return "Delete Statement: Table: " + tableName;
	}

}
