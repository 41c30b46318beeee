/*
 * Carries out CREATE TABLE: execute checks the dataDir, catalog, table-definition hash and table
 * hash in env, rejects a name already defined, then turns the column list into a catalog entry.
 * The entry is written to the catalog, parsed back into a TableDef, and both the TableDef and a
 * new Table are registered under the table name.
 */
package xsql.absyn;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import xsql.xdb.DbSchema;
import xsql.xdb.Table;

public class Create extends TableOp {
	
	ColumnDefinitionList columns;
	ColumnDefinition[] definitions;
	
	public Create(String table_name) {
		tableName = table_name;
	}
	
	public void validate(Properties env) throws ValidationException {
	}

	public void setColumnDefinitionList(ColumnDefinitionList cdl) {
		columns = cdl;
	}
	
	public void execute(Properties env) throws IOException {
		String dataDir = env.getProperty("dataDir");

		if (dataDir == null || (dataDir != null && dataDir.length() == 0)) {
			System.out.println("dataDir property does not exist.");
			return;
		}
		
		DbSchema catalog = (DbSchema) env.get(DB_CATALOG_PROP);
		if (catalog == null) {
			System.out.println(
				"Catalog object is null!  Unable to execute command.");
			return;
		}
		
		Hashtable tableDefHash = (Hashtable) env.get(DB_TABLEDEF_HASH_PROP);
		if (tableDefHash == null) {
			System.out.println(
				"TableDef Hash object is null!  Unable to execute command.");
			return;
		}
		
		// we need to look to see if this table has already been created!
		TableDef tbl = (TableDef) tableDefHash.get(tableName);
		if (tbl != null) {
			System.out.println("Cannot create " + tableName +
				 " as it already exists!");
			return;
		}

		Hashtable tableHash = (Hashtable) env.get(DB_TABLE_HASH_PROP);
		if (tableHash == null) {
			System.out.println(
				"ERROR:Table Hash object is null!  Unable to execute command.");
			return;
		}

		// An empty column list is null, and a PRIMARY KEY that names no defined column leaves a
		// null definition.
		if (columns == null) {
			System.out.println("Cannot create " + tableName + " as it has no columns!");
			return;
		}
		definitions = columns.getInputOrderDefs();
		// A null head is not counted, so fewer counted columns than definitions means a PRIMARY
		// KEY node matched nothing.
		if (columnCount() < definitions.length) {
			System.out.println("Cannot create " + tableName +
				" as its PRIMARY KEY names no column of it!");
			return;
		}
		String entry = createEntry();
		byte[] buf = entry.getBytes();
		catalog.writeEntry(buf);

		// we need to add this catalog entry to our Hashtable as well!
		TableDef td = new TableDef(buf);
		tableDefHash.put(td.tableName, td);
		Table t = new Table(td, dataDir);
		tableHash.put(td.tableName, t);
		System.out.println("Table: " + td.tableName + " created.");
	}

	/**
	 * Counts non-null heads across the whole column list; columns must be non-null before this
	 * runs.
	 */
	private int columnCount() {
		int count = 0;
		ColumnDefinitionList traverse = columns;
		do {
			ColumnDefinition def = traverse.head;
			if (def != null)
				count++;
			traverse = traverse.tail;
		} while (traverse != null);
		return count;
	}

	/**
	 * Builds one relation element with a field element per definition in input order; for table
	 * emp with one column id INT of size 0 it gives numFields='1' and a field with type='1'
	 * size='6' primaryKey='false'.
	 */
	private String createEntry() {
		StringBuffer buf = new StringBuffer();
		buf.append("<relation name='" + tableName + "' " +
			"numFields='" + columnCount() + "'>\n");	
		for (int i = 0; i < definitions.length; i++) {
			ColumnDefinition def = definitions[i];
			buf.append("\t<field name='" + def.getColumnName() + "' " +
				"type='" + def.getType() + "' " + 
				"size='" + def.getSize() + "' " + 
				"primaryKey='" + def.getPrimaryKey() + "' />\n");
		}
		buf.append("</relation>\n");	
		return buf.toString();
	}

	public String toString() {
		return "Create Table statement[\n" + tableName +
			"," + columns + "]";
	}

}
