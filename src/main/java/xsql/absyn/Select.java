package xsql.absyn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

import xsql.util.StringUtil;
import xsql.xdb.Table;

/**
 * This class represents a SELECT statement.
 * 
 */
public class Select extends SqlStatement {

	public static final boolean debug;
	ArrayList columns;
	String[] targetColumnNames;
	ColumnDefinition[] targetColumnDefinitions;
	String[] tableNames;
	WhereClause where;
	Table[] tables;
	ArrayList allColumnNames;
	String[] allColumnArray;
	SearchExpr[] exprs;
	Integer outputFormat;
	int iFormat;
	boolean projection = true;
	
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
		Construct a Select statement from a column name list.
		@param cnl a ColumnNameList object containing the columns and/or *.
	*/
	public Select(ColumnNameList cnl) {
		this.targetColumnNames = cnl.getColumnNames();
	}


	/**
		Set the table name list.
		@param tnl TableNameList object.
	*/
	public void setTableNameList(TableNameList tnl){
		this.tableNames = tnl.getTableNames();
	}
	
	
	/**
		Set the where clause.
		@param wc the where clause.
	*/
	public void setWhereClause(WhereClause wc) {
		this.where = wc;
	}
	

	/**
	 * Resolves each table name to a Table, gathers their columns in table order and checks every
	 * named column and operator. A missing table hash prints an error and returns with tables
	 * still null.
	 */
	public void validate(Properties env) throws ValidationException {
		Hashtable tableHash = (Hashtable)env.get(DB_TABLE_HASH_PROP);
		if (tableHash == null) {
			System.out.println("ERROR:Table Hash object is null!  Unable to execute command.");
			return;
		}
		
		// Gather all the columns from all the tables.
		allColumnNames = new ArrayList();
		// tables[i] matches tableNames[i]. A column name defined in two tables appears twice in
		// allColumnNames.
		tables = new Table[tableNames.length];
		for (int i=0; i<tableNames.length; i++){
			tables[i] = (Table)tableHash.get(tableNames[i]);
			if (tables[i] == null){
				throw new ValidationException("ERROR: A table named " + tableNames[i] + " does not exist.");
			}
			String[] columns = tables[i].getColumnNames();
			StringUtil.append(allColumnNames, columns);
		}
		allColumnArray = (String[])allColumnNames.toArray(new String[allColumnNames.size()]);
	
		// Validate that the target column names exist in the chosen tables.
		if (!(targetColumnNames.length == 1 && targetColumnNames[0].equals("*"))) {
			for (int i=0; i<targetColumnNames.length; i++){
				if (!StringUtil.stringExists(targetColumnNames[i], allColumnNames, false)){
					throw new ValidationException("ERROR: columnName: " + targetColumnNames[i] + " does not exist in the chosen tables." );
				}
			}
		}// else - user chose *.
		
		
		// Validate the where clause columns and comparison operation.
		if (where != null){
			// exprs is set only here, so execute with a where clause depends on validate having
			// run first.
			exprs = where.getInputOrderExprs();
			for (int i=0; i<exprs.length; i++){
				String lcol = exprs[i].getLeftColumn();
				String rcol = exprs[i].getRightColumn();
				String comparison = exprs[i].getComparison();
				// A simple ckeck of valid comparisons.
				if (comparison.equals("<") || comparison.equals(">") || comparison.equals("<=") 
				|| comparison.equals(">=") || comparison.equals("=") || comparison.equals("<>")){
					// Valid op
				} else {
					throw new ValidationException("ERROR: unknown comparison operaton: " + comparison + ".");
				}
				if (!StringUtil.stringExists(lcol, allColumnNames, false)){
					throw new ValidationException("ERROR: columnName: " + lcol + " does not exist in the chosen tables." );
				}
				// else - the left column exists.
				if (rcol != null){
					if (!StringUtil.stringExists(rcol, allColumnNames, false)){
						throw new ValidationException("ERROR: columnName: " + rcol + " does not exist in the chosen tables." );
					}
				}
			}// end-for.
		}// end-if.
		
		outputFormat = (Integer)env.get(DB_RESULT_SET_FORMAT);
		// Text output is the default when the environment gives no format.
		if (outputFormat == null) {
			outputFormat = new Integer(RESULT_FORMAT_TEXT);
		}
		iFormat = outputFormat.intValue();
	}// end-validate().
	
	
	/**
		Executes the select statement.
	*/
	public void execute(Properties env) throws IOException{

		// tables stays null until validate gets past the table lookup, so execute validates
		// lazily. Validation failures are rethrown as IOException with the same message.
		if (this.tables == null){
			try {
				this.validate(env);
			} catch (ValidationException ve){
				throw new IOException(ve.getMessage());
			}
		}
		
		
		// Catch *.
		if (targetColumnNames.length == 1 && targetColumnNames[0].equals("*")) {
			projection = false;
			targetColumnNames = (String[])allColumnNames.toArray(new String[allColumnNames.size()]);
		}

		// Get the column definitions used for the resultSet output.	
		targetColumnDefinitions = getColumnDefinitions(targetColumnNames, tables);

		// Print the target column names as a header (text format only).
		if (iFormat == RESULT_FORMAT_TEXT){
			printFormattedLine(targetColumnNames, targetColumnDefinitions);
			// Underlines are as long as the names; printFormattedLine then pads them to the column
			// width.
			String[] underlines = createUnderlines(targetColumnNames); 
			printFormattedLine(underlines, targetColumnDefinitions);
		}
		
		
		// There's no where clause, just return the whole table or projection.
		if (where == null){
			// A Non-JOIN select.
			if (this.tables.length == 1){
				int cnt = tables[0].size();
				String[] rowVals = null;
				for (int i=0; i<cnt; i++){
					if (iFormat == RESULT_FORMAT_TEXT){
						rowVals = tables[0].getColumnValues(targetColumnNames, i);
						printFormattedLine(rowVals, targetColumnDefinitions);
					} else {
						if (projection) {
							rowVals = tables[0].getColumnValues(targetColumnNames, i);
							System.out.println (tables[0].createRow(rowVals, targetColumnNames));
						} else {
							// XML format, column names and rows are wrappered in XML tags.
							System.out.println (new String(tables[0].getEntry(i)));
						}
					}
				}
				System.out.println("" + cnt + " rows selected.");
			} else {
				/* JOIN CASE 2 */
				if (debug) System.out.println("CASE 2: JOIN TABLEs, NO Where clause.");
				System.out.println("Feature TBD...");
			}
				
		} else { // There is a where clause...
			// Where terms are tested against all columns; only matching rows are fetched again for
			// the target columns.
			if (tableNames.length ==1){
				// cdefs lines up index for index with allColumnArray, as includeRow requires.
				ColumnDefinition[] cdefs = getColumnDefinitions(this.allColumnArray, tables);
				int cnt = tables[0].size();
				String[] rowVals = null;
				int selected = 0;
				for (int i=0; i<cnt; i++){
					rowVals = tables[0].getColumnValues(allColumnArray, i);	
					if (includeRow(rowVals, allColumnArray, cdefs, exprs)) {
						if (iFormat == RESULT_FORMAT_TEXT){
							rowVals = tables[0].getColumnValues(targetColumnNames, i);
							printFormattedLine(rowVals, targetColumnDefinitions);
						} else {
							if (projection) {
								rowVals = tables[0].getColumnValues(targetColumnNames, i);
								System.out.println (tables[0].createRow(rowVals, targetColumnNames));
							} else {
								// The resultset format is XML and the user chose * (all columns).
								System.out.println (new String(tables[0].getEntry(i)));
							}
						}
						selected++;
					}
				}
				System.out.println("" + selected + " rows selected.");
			} else {
				/* JOIN CASE 4 */
				if (debug) System.out.println("CASE 4: multiple TABLEs with Where clause.");
				// Check whether there is a join condition.
				boolean join_condition = hasJoinCondition(exprs);
				// Only two tables with at least one column-to-column term are joined. The first
				// such term is the join condition.
				if (tableNames.length == 2 && join_condition){
					String[] table1ColumnNames = tables[0].getColumnNames();
					String[] table2ColumnNames = tables[1].getColumnNames();
					SearchExpr join = getJoinCondition(exprs);
					ColumnDefinition[] table1Cdefs = tables[0].getColumnDefinitions();
					ColumnDefinition[] table2Cdefs = tables[1].getColumnDefinitions();
					ArrayList joinedTuples = new ArrayList();
					String[] joinedColumnNames = StringUtil.append(table1ColumnNames, table2ColumnNames);
					
					ColumnDefinition[] joinedColumnDefs = append(table1Cdefs, table2Cdefs);
					// The comparison type comes from the join's left column, in whichever table
					// holds it.
					int joinType = getJoinType(join, joinedColumnNames, joinedColumnDefs);
					
					int joinedTuplesCount = 0;
					int tbl1_len = tables[0].size();
					int tbl2_len = tables[1].size();
					// Nested loop over both tables, so 1000 by 500 rows makes 500,000 join
					// comparisons.
					for (int i=0; i<tbl1_len; i++){
						String[] table1Tuple = tables[0].getTuple(i);
						for (int j=0; j<tbl2_len; j++){
							String[] table2Tuple = tables[1].getTuple(j);
							if (shouldJoin(	table1ColumnNames, table1Tuple,
											table2ColumnNames, table2Tuple, 
											join, joinType)){
								// Append the row values of both tuples.	
								String[] joinedTupleArray = StringUtil.append(table1Tuple, table2Tuple);
								// Should we filter any additional rows?
								if (exprs.length > 1){
									// The filters are the where clause terms other than the join condition.
	
									SearchExpr[] filters = getFilterExprs(exprs, join);
									if (includeRow(joinedTupleArray, joinedColumnNames, joinedColumnDefs, filters)){
										joinedTuples.add(joinedTupleArray);
									}
								} else {
									joinedTuples.add(joinedTupleArray);
								}
								
							}
						}// end-for j.
					}// end-for i.
					
					// Output the joined tuples.
					int joinedSize = joinedTuples.size();
					if (debug) System.out.println("# of joined tuples: " + joinedSize);
					for (int i=0; i<joinedSize; i++){
						String[] joinedTupleArray = (String[])joinedTuples.get(i);

						String[] targetValues = StringUtil.getTargetValues(joinedTupleArray, joinedColumnNames, targetColumnNames);
						if (iFormat == RESULT_FORMAT_TEXT ){
							printFormattedLine(targetValues, targetColumnDefinitions);
						} else {
							// XML rows for a join are built through the first table's createRow.
							System.out.println(tables[0].createRow(targetValues, targetColumnNames));
						}
						
					}
					System.out.println("" + joinedSize + " rows selected.");
					
				} else {
					/* Complex Join condition! */
					System.out.println("COMPLEX JOIN: FEATURE TBD...");
				}
			}
		}
	} // end-execute().
	
	
	/**
	 * Keeps array1 before array2, matching the order of joinedColumnNames.
	 */
	private ColumnDefinition[] append(ColumnDefinition[] array1, ColumnDefinition[] array2){
		ArrayList list = new ArrayList();
		for (int i=0; i<array1.length; i++){
			list.add(array1[i]);
		}
		for (int i=0; i<array2.length; i++){
			list.add(array2[i]);
		}
		return (ColumnDefinition[])list.toArray(new ColumnDefinition[list.size()]);
	}
	
	
	/**
	 * Gives one dash per character, e.g. "name" gives "----".
	 */
	private String[] createUnderlines(String[] words){
		String[] underlines = new String[words.length];
		for (int i=0; i<words.length; i++){
			StringBuffer underline = new StringBuffer();
			for (int j=0; j<words[i].length(); j++){
				underline.append('-');
			}
			underlines[i] = underline.toString();
		}
		return underlines;
	}
	
	/**
	 * formats must be at least as long as words. Each word is padded to its column size plus one,
	 * e.g. size 8 gives width 9.
	 */
	private void printFormattedLine(String[] words, ColumnDefinition[] formats){
		// The words and formats should be the same length.
		for (int i=0; i<words.length; i++){
			String word = StringUtil.pad(words[i], formats[i].getSize()+1, ' ');
			System.out.print(word); 
		}
		System.out.println();
	}
	
	
	/*
		Join condition is between 2 tables with 2 columns.
	*/
	private boolean shouldJoin(String[] table1ColumnNames, String[] table1Tuple, 
							   String[] table2ColumnNames, String[] table2Tuple,
							   SearchExpr join, int joinType) {
		// The left column is looked up in the first table and the right column in the second; a
		// left column of the second table swaps the two tables. A right column not found gives a
		// negative index and an ArrayIndexOutOfBoundsException.
		boolean stat = false;
		String leftColumn = join.getLeftColumn();
		String rightColumn = join.getRightColumn();
		String comparison = join.getComparison();
		int leftIdx = StringUtil.indexOfString(leftColumn, table1ColumnNames);
		if (leftIdx < 0){
			return shouldJoin(table2ColumnNames, table2Tuple, table1ColumnNames, table1Tuple, join, joinType);
		}
		String leftVal = table1Tuple[leftIdx];
		int rightIdx = StringUtil.indexOfString(rightColumn, table2ColumnNames);
		String rightVal = table2Tuple[rightIdx];
		if (compare(joinType, leftVal, rightVal, comparison)){
			stat = true;
		}
		return stat;
	}
	
	
	private int getJoinType(SearchExpr join, String[] columnNames, ColumnDefinition[] cdefs){
		String leftColumn = join.getLeftColumn();
		int leftIdx = StringUtil.indexOfString(leftColumn, columnNames);
		return cdefs[leftIdx].getType();
	}
	
	
	/**
	 * True when any term names a right column, i.e. compares two columns.
	 */
	private boolean hasJoinCondition(SearchExpr[] exprs) {
		boolean stat = false;
		for (int i=0; i<exprs.length; i++){
			String rightColumn = exprs[i].getRightColumn();
			if (rightColumn != null){
				stat = true;
				break;
			}
		}
		return stat;
	}
	
	
	/**
	 * Every term but join, the join condition. Returns null, not an empty array, when the join
	 * condition is the only term.
	 */
	private SearchExpr[] getFilterExprs(SearchExpr[] exprs, SearchExpr join) {
		ArrayList filterExprList = new ArrayList();
		SearchExpr[] fexprs = null;
		for (int i=0; i<exprs.length; i++){
			if (exprs[i] != join){
				filterExprList.add(exprs[i]);
			}
		}
		if (filterExprList.size() > 0){
			fexprs = (SearchExpr[])filterExprList.toArray(new SearchExpr[filterExprList.size()]);
		}
		return fexprs;
	}
	
	
	/**
	 * Returns the first column-to-column term, or null when there is none.
	 */
	private SearchExpr getJoinCondition(SearchExpr[] exprs) {
		SearchExpr expr = null;
		for (int i=0; i<exprs.length; i++){
			String rightColumn = exprs[i].getRightColumn();
			if (rightColumn != null){
				expr = exprs[i];
				break;
			}
		}
		return expr;
	}
	
	
	// Each column takes its definition from the first table that has it.
	public ColumnDefinition[] getColumnDefinitions(String[] columnNames, Table[] tables) {
		ColumnDefinition[] cdefs = new ColumnDefinition[columnNames.length];
		for (int i = 0; i < columnNames.length; i++) {
			for (int j=0; j<tables.length; j++){
				cdefs[i] = tables[j].getColumnDefinition(columnNames[i]);
				if (cdefs[i] != null){
					break;
				}
			}	
		}
		return cdefs;
	}
	
	

	
	/*
		This method evaluates the suplied SearchExpr terms; a row is
		included only if all terms pass.
	*/
	public static boolean includeRow(String[] rowVals, String[] columnNames, 
									 ColumnDefinition[] cdefs, SearchExpr[] exprs)
									 throws IOException {
		// exprs must be non-empty, since with zero terms passArray[0] throws. When a term has both
		// a literal and a right column, the literal is used.
		boolean include = true;
		boolean[] passArray = new boolean[exprs.length];
		for (int i=0; i<exprs.length; i++){
			String leftColumn = exprs[i].getLeftColumn();
			String rightColumn = exprs[i].getRightColumn();
			String comparison = exprs[i].getComparison();
			String literal = exprs[i].getLiteral();
			// A comparison without a right side is an error.
			if (rightColumn == null  && literal == null){
				throw new IOException("No right side of the comparison.");
			}
			boolean isLiteral = false;
			if (literal != null){
				isLiteral = true;
			}
			
			// Determine if this column should be included or not.
			int leftIdx = StringUtil.indexOfString(leftColumn, columnNames);
			String leftVal = null;
			if (leftIdx < 0) {
				throw new IOException("No value for column: " + leftColumn);
			}
			leftVal = rowVals[leftIdx];
			String rightVal = null;
			int rightIdx = -1;
			if (isLiteral){
				rightVal = literal;	
			} else {
				// Get the right value to compare against.
				rightIdx = StringUtil.indexOfString(rightColumn, columnNames);
				rightVal = rowVals[rightIdx];
			}
			// The left column's type decides how both sides are compared.
			int type = cdefs[leftIdx].getType();
			passArray[i] = compare(type, leftVal, rightVal, comparison);
		}
		// Since only AND is currently supported, we can cheat. If any
		// passArray item is false, then skip the line.  However, 
		// if the user supplied only 1 search crit, use just that.			
		if (exprs.length > 1){
			for (int i=0; i<passArray.length; i++){
				if (!passArray[i]){
					include = false;
					break;
				}
			}			
		} else { // else there is only 1 expr, just use that.
			include = passArray[0];
		}
		return include;
	}



	private static boolean compare(int type, String leftVal, String rightVal, String compareOp){
		boolean stat = false;
		// INT columns are compared as integers.
		if (type == ColumnDefinition.INT){
			// A value that is not a number, such as the null stored for a column left out of an
			// INSERT, matches no comparison.
			int iLeft, iRight;
			try {
				iLeft = Integer.parseInt(leftVal);
				iRight = Integer.parseInt(rightVal);
			} catch (NumberFormatException nfe) {
				return false;
			}
			// Integer comparison...
			if (compareOp.equals("=")) 
				return iLeft == iRight;
			if (compareOp.equals("<>")) 
				return iLeft != iRight;
			if (compareOp.equals("<")) 
				return iLeft < iRight;
			if (compareOp.equals(">")) 
				return iLeft > iRight;
			if (compareOp.equals("<=")) 
				return iLeft <= iRight;
			if (compareOp.equals(">=")) 
				return iLeft >= iRight;
		} else {
			// String comparison...
			int res = leftVal.compareTo(rightVal);
			if (compareOp.equals("=")) 
				return res == 0;
			if (compareOp.equals("<>")) 
				return res != 0;
			if (compareOp.equals("<")) 
				return res < 0;
			if (compareOp.equals(">")) 
				return res > 0;
			if (compareOp.equals("<=")) 
				return res <= 0;
			if (compareOp.equals(">=")) 
				return res >= 0;
		}
		// An operator not listed above yields false.
		return stat;
	}	
	
	
	public String toString(){
		return "Select statement[\n" + 
			   "columnNames: " + StringUtil.concatenateStrings(targetColumnNames, ",") + "\n" +
			   "tableNames: " + StringUtil.concatenateStrings(tableNames, ",") + "\n" + 
			   "whereClause: " + where;
	}

}
