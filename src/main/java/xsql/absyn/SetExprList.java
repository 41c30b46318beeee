package xsql.absyn;

import java.util.ArrayList;
import java.util.Collections;

public class SetExprList {
	public static final boolean debug;
	public SetExpr head;
	public SetExprList tail;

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

	public SetExprList(SetExpr h, SetExprList t){
		head = h;
		tail = t;
	}

	// The list is stored last item first,
	// so re-order the list before returning to caller.
	public SetExpr[] getInputOrderExprs(){
		ArrayList list = new ArrayList();
		SetExprList traverse = this;
		// The do-while always takes this node's head, so the result has at least one element,
		// possibly null. Each call builds a new array.
		do {
			SetExpr expr = traverse.head;
			list.add(expr);
			traverse = traverse.tail;
		} while (traverse != null);
		Collections.reverse(list);
		return (SetExpr[])list.toArray(new SetExpr[list.size()]);
	}

	public String toString(){
		return "Set Expr List...";	
	}

}
