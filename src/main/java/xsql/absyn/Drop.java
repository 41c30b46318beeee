/*
 * Carries out DROP TABLE: validate finds the table in the table hash and caches both, and execute
 * reruns validate if nothing is cached. execute then locates the table's catalog row by parsing
 * each catalog entry into a TableDef and comparing names, removes that row and both hash entries,
 * and deletes the table's files.
 */
package xsql.absyn;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import xsql.xdb.DbSchema;
import xsql.xdb.Table;

public class Drop extends TableOp {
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


	Table t;
	Hashtable tableHash;

	public Drop(String table_name) {
		tableName = table_name;
	}

	public void validate(Properties env) throws ValidationException {
		tableHash = (Hashtable) env.get(DB_TABLE_HASH_PROP);
		if (tableHash == null) {
			throw new ValidationException(
					"ERROR:Table Hash object is null!  Unable to execute command.");
		}
		t = (Table) tableHash.get(tableName);
		if (t == null)
			throw new ValidationException("ERROR: Table: " + tableName + " does not exist.");
	}

	public void execute(Properties env) throws IOException {
		if (t == null) {
			try {
				validate(env);
			} catch (ValidationException ve) {
				throw new IOException(ve.getMessage());
			}
		}
		DbSchema catalog;
		catalog = (DbSchema) env.get(DB_CATALOG_PROP);
		if (catalog == null) {
			System.out.println("Catalog object is null!  Unable to execute command.");
			return;
		}
		int size = catalog.size();

		int dropRow = 0;
		for (int i = 0; i < size; i++) {
			byte[] buf = catalog.getEntry(i);
			// Each entry is parsed in full just to read its name; the scan stops at the first
			// match.
			TableDef td = new TableDef(buf);
			if (td.tableName.equals(tableName)) {
				dropRow = i;
				break;
			}
		}
		if (debug)
			System.out.println("Row in catalog: " + dropRow);
		// Steps run in order: the catalog entry, the tableDefHash entry, then the tableHash entry,
		// then the table's files.
		catalog.deleteEntry(dropRow);
		((Hashtable) env.get(DB_TABLEDEF_HASH_PROP)).remove(t.getName());
		// remove returns the removed Table, or null if the name was absent, which only the debug
		// output reports.
		Table o = (Table) tableHash.remove(t.getName());
		if (debug) {
		if (o == null)
			System.out.println("Unable to remove dropped table from tableHash");
		else
			System.out.println("Removed " + t.getName() + " from tableHash");
		}
		t.deleteFiles();
	}

	public String toString() {
		return "Drop Statement. Table: " + tableName;
	}

}
