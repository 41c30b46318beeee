/*
 * A linked-list node chaining SearchExpr conditions, each with the operation string passed
 * alongside it; head holds the condition and tail the rest of the chain.
 */
package xsql.absyn;

public class SearchList {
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


	public SearchExpr head;
	public SearchList tail;
	String operation;

	public SearchList(String op, SearchExpr h, SearchList t) {
		operation = op;
		head = h;
		tail = t;
	}

	public String toString() {
		return "Search Expr List...";
	}
}
