/*
 * Singly linked list of table names, with the last-added name at the head. size and getTableNames
 * build the input-order array once and then reuse it from tableNames.
 */
package xsql.absyn;

import java.util.ArrayList;
import java.util.Collections;

public class TableNameList {
	public static final boolean debug;
	
	public String head;
	public TableNameList tail;
	/**
	 * Input-order cache. It stays null until size, getTableNames or getInputOrderNames fills it.
	 */
	String[] tableNames;
	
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
	
	
	public TableNameList(String name, TableNameList t){
		this.head = name;
		this.tail = t;		
	}

	public int size(){
		if (tableNames == null){
			tableNames = getInputOrderNames();
		}
		return tableNames.length;
	}

	public String[] getTableNames(){
		if (tableNames == null){
			tableNames = getInputOrderNames();
		}
		return tableNames;
	}

	/**
	 * Each call walks the tail links from this node and reverses the result, then overwrites the
	 * cache. For example, a list built as ("b", ("a", null)) yields {"a","b"}.
	 */
	public String[] getInputOrderNames(){
		ArrayList list = new ArrayList();
		TableNameList traverse = this;
		// The do-while always adds this node's head, so the result has at least one entry.
		do {
			String name = traverse.head;
			list.add(name);
			traverse = traverse.tail;
		} while (traverse != null);
		Collections.reverse(list);
		tableNames = (String[])list.toArray(new String[list.size()]);
		return tableNames;
	}


	public String tableList(){
		return tableList(',');
	}

	/**
	 * Keeps the stored order (last added first) and leaves a trailing delimiter, so the example
	 * list gives "b,a,".
	 */
	public String tableList(char delim){
		StringBuffer buf = new StringBuffer();
		if (debug) System.out.println("Entering tableList()");
		TableNameList traverse = this;
		do {
			String name = traverse.head;
			buf.append(name + delim);
			traverse = traverse.tail;
		} while (traverse != null);
		if (debug) System.out.println("Leaving tableList()");
		return buf.toString();
	}

	public String toString(){
		return "Table Name List(" + tableList() + ")";
	}

}
