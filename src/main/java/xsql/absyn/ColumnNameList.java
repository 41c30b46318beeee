/*
 * Holds the column names of an INSERT as a linked list built by prepending, so getInputOrderNames
 * reverses it to recover input order and caches the result in columnNames for size and
 * getColumnNames.
 */
package xsql.absyn;

import java.util.ArrayList;
import java.util.Collections;

public class ColumnNameList {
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


	public String  head;
	public ColumnNameList tail;
	/**
	 * Filled on the first size or getColumnNames call, and overwritten each time
	 * getInputOrderNames runs.
	 */
	String[] columnNames;

	public ColumnNameList(String name, ColumnNameList t) {
		head = name;
		tail = t;
	}

	public int size() {
		if (columnNames == null)
			columnNames = getInputOrderNames();
		return columnNames.length;
	}

	public String[] getColumnNames() {
		if (columnNames == null)
			columnNames = getInputOrderNames();
		return columnNames;
	}

	public String[] getInputOrderNames() {
		ArrayList list = new ArrayList();
		ColumnNameList traverse = this;
		do {
			String name = traverse.head;
			list.add(name);
			traverse = traverse.tail;
		} while (traverse != null);
		// the only way to get input order is to reverse the list!
		Collections.reverse(list);
		columnNames = (String[])
			list.toArray(new String[list.size()]);
		return columnNames;
	}

	public String columnList() {
		return columnList(',');
	}

	/**
	 * Walks from this node, so names come in reverse input order with a delimiter after each:
	 * input a, b gives "b,a,".
	 */
	public String columnList(char delim) {
		StringBuffer buf = new StringBuffer();
		if (debug)
			System.out.println("Entering columnList()");
		ColumnNameList traverse = this;
		do {
			String name = traverse.head;
			buf.append(name + delim);
			traverse = traverse.tail;
		} while (traverse != null);
		if (debug)
			System.out.println("Leaving columnList()");
		return buf.toString();
	}

	public String toString() {
		return "Column Name List(" + columnList() + ")";
	}

}
