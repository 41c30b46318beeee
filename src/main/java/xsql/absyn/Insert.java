/*
 * Carries out INSERT: the column names and values are turned into input-order arrays as soon as
 * they are set, so both setters must run before validate or execute. validate checks that the
 * table exists and that counts and column names agree, and execute trims the values and asks the
 * Table to build and write the record.
 */
package xsql.absyn;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import xsql.util.StringUtil;
import xsql.xdb.Table;

public class Insert extends RecordOp
{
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


	String[] columnNames;
	String[] values;
	ColumnNameList nameList;
	ValueList valueList;
	Table t;
	/**
	 * Set only by validate, when explicit column names are given; it selects the createEntry
	 * overload that takes the column names.
	 */
	boolean projection = false;

	public void setColumnNameList(ColumnNameList cnl)
	{
		nameList = cnl;
		columnNames = nameList.getColumnNames();
	}

	public void setValueList(ValueList vl)
	{
		valueList = vl;
		values = valueList.getInputOrderValues();
	}

	public Insert(String table_name) {
		tableName = table_name;
	}

	public void validate(Properties env) throws ValidationException {
		Hashtable tableHash = (Hashtable) env.get(DB_TABLE_HASH_PROP);
		if (tableHash == null) {
			throw new ValidationException(
					"ERROR:Table Hash object is null!  Unable to execute command.");
		}
		t = (Table) tableHash.get(tableName);
		if (t == null)
			throw new ValidationException("ERROR:" + tableName + " does not exist.");
		if (debug)
			System.out.println("# of columns: " + t.getNumColumns());
		if (debug) {
			String[] columns = t.getColumnNames();
			for (int i = 0; i < columns.length; i++)
				System.out.println("Column name[" + i + "]:" + columns[i]);
		}
		// A leading "*" means every table column, so the value count must equal the table's column
		// count: a three-column table needs three values.
		if (columnNames[0].equals("*")) {
			if (values.length != t.getNumColumns())
				throw new ValidationException("Number of values do not match all (*) columns.");
		} else {
			projection = true;
			if (columnNames.length != values.length)
				throw new ValidationException("Number of columns do not match number of values.");
			// now test to make sure all inserted columns exist!
			String[] tableColumnNames = t.getColumnNames();
			for (int i = 0; i < columnNames.length; i++) {
				if (!StringUtil.stringExists(columnNames[i], tableColumnNames))
					throw new ValidationException("Inserted column: " +
							columnNames[i] + " does not exist in " + t.getName());
			}
		}
	}

	public void execute(Properties env) throws IOException
	{
		// Looks the table up only when validate has not cached it, printing an error and returning
		// instead of throwing.
		Hashtable tableHash = (Hashtable) env.get(DB_TABLE_HASH_PROP);
		if (tableHash == null) {
			System.out.println(
			"ERROR:Table Hash object is null!  Unable to execute command.");
			return;
		}
		if (t == null) {
			t = (Table) tableHash.get(tableName);	
			if (t == null) {
				System.out.println("ERROR:Cannot insert record into " +
					tableName + ".");
				System.out.println("Reason: table does not exist.");
				return;
			}
		}
		// if insert statement is INSERT <table> *
		// we construct columnNames ourself:
		if (columnNames.length == 1 && columnNames[0].equals("*"))
			columnNames = t.getColumnNames();
		
		// we're going to encapsulate creation of an entry into
		// table because it has knowledge of table format and
		// the Insert doesn't need to worry about that
		StringUtil.trimStrings(values);
		String entry = null;
		// With projection the Table also gets the names that place each value, as for INSERT (b,
		// a) VALUES (1, 2); without it only the values are passed.
		if (projection)
			entry = t.createEntry(values, columnNames);
		else
			entry = t.createEntry(values);
		byte[] buf = entry.getBytes();
		t.writeEntry(buf);
		System.out.println("Record inserted successfully.");
	}

	public String toString() {
		return "Insert Record statement...";
	}

}
