/*
 * Holds one assignment term: a column name, a comparison string and a literal, fixed by the
 * constructor and read back through getters.
 */
package xsql.absyn;

public class SetExpr {
	public static final boolean debug;
	
	/**
	 * These fields are package-private, so other classes in xsql.absyn can read them directly as
	 * well as through the getters.
	 */
	String leftColumn, comparison, literal;
	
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
	
	public String getLeftColumn(){
		return leftColumn;
	}
	
	public String getComparison(){
		return comparison;
	}
	
	public String getLiteral(){
		return literal;
	}

	
	
	public SetExpr(String leftColumn, String comparison, String literal){
		this.leftColumn = leftColumn;
		this.comparison = comparison;
		this.literal = literal;
	}
		
}
