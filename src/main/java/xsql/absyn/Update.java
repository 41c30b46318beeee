/*
 * Runs an SQL UPDATE against one table. validate looks the table up by name in the table hash held
 * in the environment, requires a where clause and checks that every set column exists in the
 * table. execute then scans each row, tests it against the where expressions with
 * Select.includeRow and rewrites the rows that match. execute calls validate itself only when no
 * table has been resolved yet, so an earlier validate call leaves the Table and the set
 * expressions in fields that execute and updateRow reuse.
 */
package xsql.absyn;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import xsql.util.StringUtil;
import xsql.xdb.Table;

public class Update extends RecordOp
{
  public static final boolean debug;
  static {
    boolean temp = false;
    try {
      String sdebug = System.getProperty("debug");
      if((sdebug != null) && sdebug.equalsIgnoreCase("true"))
        temp = true;
      else
        temp = false;
    } catch (Exception e) {
    }
    debug = temp;
  }

  public Update(String tableName)
  {
    this.tableName = tableName;
  }

  public void setWhereClause(WhereClause wc)
  {
    this.where = wc;
  }

  public void setSetExprList(SetExprList sl)
  {
    this.setList = sl;
  }

  public void validate(Properties env) throws ValidationException
  {
    Hashtable tableHash = (Hashtable)env.get(DB_TABLE_HASH_PROP);
    if(tableHash == null)
      throw new ValidationException("ERROR:Table Hash object is null!  Unable to execute command.");

    // The table is kept in a field, and execute takes a non-null value as the sign that validation
    // already ran.
    t = (Table)tableHash.get(tableName);
    if(t == null)
      throw new ValidationException("ERROR: " + tableName + " does not exist.");

    // a where clause is required
    if(where == null)
      throw new ValidationException("ERROR: Where clause must exist.");

    columnNames = t.getColumnNames();
    // Set expressions are fetched here and not in execute, so execute depends on validate having
    // filled setExprs.
    setExprs = setList.getInputOrderExprs();
    // check the columns exist
    for(int i=0; i<setExprs.length; i++)
    {
      String leftColumn = setExprs[i].getLeftColumn();
      if(!StringUtil.stringExists(leftColumn, columnNames))
        throw new ValidationException("In set clause, column: " + leftColumn + " does not exist in this table.");
    }
  }

  public void execute(Properties env) throws IOException
  {
    if(t == null)
    {
      try
      {
        validate(env);
      }
      catch(ValidationException ve)
      {
        throw new IOException(ve.getMessage());
      }
    }

    exprs = where.getInputOrderExprs();
    cdefs = t.getColumnDefinitions();
    columnNames = t.getColumnNames();
    String[] rowVals = null;
    int updated=0;
    // here we need to walk the index and update rows as appropriate
    int cnt = t.size();
    // Rows are visited by position, from 0 up to the size read before the loop.
    for(int i=0; i<cnt; i++)
    {
      rowVals = t.getColumnValues(columnNames, i);
      if(Select.includeRow(rowVals, columnNames, cdefs, exprs))
      {
        updateRow(i, rowVals, columnNames, setExprs);
        updated++;
      }
    }
    System.out.println("" + updated + " rows updated.");
  }

  private void updateRow(int idx, String[] values, String[] columnNames, SetExpr[] setExprs)
    throws IOException
  {
    for(int i=0; i<setExprs.length; i++)
    {
      String leftColumn = setExprs[i].getLeftColumn();
      int idxCol = StringUtil.indexOfString(leftColumn, columnNames);
      String literal = setExprs[i].getLiteral();
      // A set expression with no literal leaves that column's current value unchanged.
      if(literal != null)
        values[idxCol] = literal;
    }
    // The row is rebuilt from the whole value array, so columns not named in the set list keep
    // their old values; for example, columns (id, name) holding (1, a) with name set to b give (1,
    // b).
    String newEntry = t.createEntry(values);
    byte[] buf = newEntry.getBytes();
    // The delete comes before the insert at the same index, so the new entry takes the old row's
    // position.
    t.deleteEntry(idx);
    t.insertEntryAt(buf, idx);
  }

  public String toString()
  {
    return new String("Update Statement: Table: " + tableName);
  }

  WhereClause where;
  Table t;
  ColumnDefinition[] cdefs;
  String[] columnNames;
  SearchExpr[] exprs;
  SetExpr[] setExprs;
  SetExprList setList;
}
