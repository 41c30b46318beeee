package xsql.absyn;

import xsql.util.XmlUtil;

/**
	This class represents the table definition (name and fields),
	parsed from xml.
*/
public class TableDef {

	public static final boolean debug;
	
	// XML Attribute Names
	public static final String TABLE_TAG = "relation";
	public static final String NAME_ATTR = "name";
	public static final String FIELD_TAG = "field";
	public static final String TYPE_ATTR = "type";
	public static final String SIZE_ATTR = "size";
	public static final String PRIMARY_KEY_ATTR = "primaryKey";
	
	public String tableName;
	public ColumnDefinition[] columns;

	// Debug output is enabled with the system property debug=true.
	static {
		boolean temp = false;
		try {
			String sdebug = System.getProperty("debug");
			if (sdebug != null && sdebug.equalsIgnoreCase("true")) {
				temp = true;
			} else {
				temp = false;
			}
		} catch (Exception e) {}
		debug = temp;
	}

	/**
	 * Fetch all column definitions.
	 * 
	 * @return ColumnDefinition[]
	 */
	public ColumnDefinition[] getColumns() {
		return columns;
	}

	/**
	 * Fetch a column definition for the given column name.
	 * 
	 * @param columnName the column of interest.
	 * @return ColumnDefinition, the column definition for the column name
	 *         supplied.
	 */
	public ColumnDefinition getColumnDefinition(String columnName) {
		// Matches exactly and case-sensitively; returns null when no column has the name.
		for (int i = 0; i < columns.length; i++) {
			if (columnName.equals(columns[i].getColumnName())) {
				return columns[i];
			}
		}
		return null; // not found
	}

	/**
	 * This method lists all the column names belonging to this table.
	 * 
	 * @return String[] of column names.
	 */
	public String[] getColumnNames() {
		// Names come back in the same order as columns.
		String[] names = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			names[i] = columns[i].getColumnName();
		}
		return names;
	}

	/**
		This constructor takes the bytes of an xml file as parms.
		@param xmlBuf array of bytes representing the xml text.
	*/
	public TableDef(byte[] xmlBuf){
		// Decoded with the platform default charset.
		String buf = new String(xmlBuf);
		
		// Get the tableName
		String name = XmlUtil.extractAttributeValue(buf, NAME_ATTR);
		tableName = name;
		
		// Parse the <field> tags.
		String[] fieldElems = XmlUtil.extractElements(true, FIELD_TAG, buf);
		
		// Build the column definitions.
		columns = new ColumnDefinition[fieldElems.length];
		for (int i=0; i<fieldElems.length; i++){
			
			String fname = XmlUtil.extractAttributeValue(fieldElems[i], NAME_ATTR);
			String stype = XmlUtil.extractAttributeValue(fieldElems[i], TYPE_ATTR);
			// A non-numeric type or size throws NumberFormatException and stops construction.
			int type = Integer.parseInt(stype);
			String sSize = XmlUtil.extractAttributeValue(fieldElems[i], SIZE_ATTR);
			int size = Integer.parseInt(sSize);
			String spk = XmlUtil.extractAttributeValue(fieldElems[i], PRIMARY_KEY_ATTR);
			// Only "true", in any letter case, marks a primary key.
			boolean pk = spk.equalsIgnoreCase("true")?true:false;
			
			columns[i] = new ColumnDefinition(fname, type, size, pk);
		}
	}


	public String toString() {
		return "" + tableName + " columns...";
	}
	
}
