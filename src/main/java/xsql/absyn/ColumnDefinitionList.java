/*
 * Builds the column definitions of a CREATE TABLE as a singly linked list whose head is the latest
 * added definition, so traversal runs in reverse input order and getInputOrderDefs reverses it
 * back. A definition of type PRIMARY_KEY_DEF is not stored as a node; it flags the matching
 * earlier column instead.
 */
package xsql.absyn;

import java.util.ArrayList;
import java.util.Collections;

public class ColumnDefinitionList {
	/**
	 * True only when the debug system property equals "true" in any case; an exception while
	 * reading it leaves it false.
	 */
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


	public ColumnDefinition  head;
	public ColumnDefinitionList tail;

	public ColumnDefinitionList(ColumnDefinition h, ColumnDefinitionList t) {
		if (h.type == ColumnDefinition.PRIMARY_KEY_DEF) {
			// rather than adding a ColumnDefinition to the list - we should
			// modify the entry that matches this columnName
			ColumnDefinitionList traverse = t;
			do {
				ColumnDefinition def = traverse.head;
				if (h.columnName.equals(def.columnName)) {
					def.primaryKey = true;
					// The new node copies t's first node, so the list keeps t's contents with the
					// matched column now flagged; if no column matches, head and tail stay null.
					head = t.head;
					tail = t.tail;
					break;
				}
				traverse = traverse.tail;
			} while (traverse != null);
		} else {
			head = h;
			tail = t;
		}
	}

	public ColumnDefinition[] getInputOrderDefs() {
		ArrayList list = new ArrayList();
		ColumnDefinitionList traverse = this;
		do {
			ColumnDefinition def = traverse.head;
			list.add(def);
			traverse = traverse.tail;
		} while (traverse != null);
		// the only way to get input order is to reverse the list!
		Collections.reverse(list);
		return (ColumnDefinition[])
			list.toArray(new ColumnDefinition[list.size()]);
	}

	public void setPrimaryKey(String columnName) {
	}

	private String columnList() {
		StringBuffer buf = new StringBuffer();
		if (debug)
			System.out.println("Entering columnList()");
		ColumnDefinitionList traverse = this;
		do {
			ColumnDefinition def = traverse.head;
			buf.append(def + ",");
			traverse = traverse.tail;
		} while (traverse != null);
		if (debug)
			System.out.println("Leaving columnList()");
		return buf.toString();
	}

	public String toString() {
		return "Column Definition List(" + columnList() + ")";
	}

}
