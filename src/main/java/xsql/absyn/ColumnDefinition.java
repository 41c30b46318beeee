/*
 * Holds one column of a CREATE TABLE statement: its name, type code (CHAR, INT or NUMERIC), size
 * and primary-key flag, which Create writes into the catalog entry and ColumnDefinitionList can
 * set after construction.
 */
package xsql.absyn;

public class ColumnDefinition {

	public static final int CHAR = 0;
	public static final int INT = 1;
	public static final int NUMERIC = 2;
	
	// phantom CC for defining primary keys
	public static final int PRIMARY_KEY_DEF = 3;
	
	String columnName;
	int type;
	int size;
	/**
	 * Set true later by ColumnDefinitionList when a PRIMARY_KEY_DEF definition names this column.
	 */
	boolean primaryKey;

	public ColumnDefinition() {};

	public ColumnDefinition(String c, int t, int s) {
		this(c,t,s,false);
	}

	public ColumnDefinition(String c, int t, int s, boolean pk) {
		columnName = c;
		type = t;
		// an INT column without an explicit size defaults to 6
		size = (t == INT && s == 0) ? 6 : s;
		primaryKey = pk;
	}

	public String getColumnName() {
		return columnName;
	}

	public int getType() {
		return type;
	}

	public int getSize() {
		return size;
	}

	public boolean getPrimaryKey() {
		return primaryKey;
	}

	public String toString() {
		return "Column Definition(" + columnName + "," + type
			+ "," + size + "," + primaryKey + ")";
	}

}
