/*
 * Holds one condition of a WHERE clause as plain strings: a left column, a comparison operator, a
 * right column and a literal, read through getters during validation and row matching.
 */
package xsql.absyn;

public class SearchExpr {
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



	String leftColumn;
	String rightColumn;
	String comparison;
	String literal;

	public String getLeftColumn() {
		return leftColumn;
	}

	public String getRightColumn() {
		return rightColumn;
	}

	public String getComparison() {
		return comparison;
	}

	public String getLiteral() {
		return literal;
	}

	// cstrs.
	public SearchExpr(String leftColumn, String comparison, 
			String rightColumn, String literal) {
		this.leftColumn = leftColumn;
		this.rightColumn = rightColumn;
		this.comparison = comparison;
		this.literal = literal;
	}
}
