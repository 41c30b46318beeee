/*
 * Holds the linked search expressions of a where clause and returns them as an array for row
 * filtering.
 */
package xsql.absyn;

import java.util.ArrayList;
import java.util.Collections;

public class WhereClause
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

  public SearchList getSearchList()
  {
    return this.exprs;
  }

  /**
   * The do-while reads the first node before any null test, so exprs must hold at least one node;
   * a list c -> b -> a yields [a, b, c].
   */
  public SearchExpr[] getInputOrderExprs()
  {
    ArrayList list = new ArrayList();
    SearchList traverse = exprs;
    do
    {
      SearchExpr expr = traverse.head;
      list.add(expr);
      traverse = traverse.tail;
    }
    while(traverse != null);

    Collections.reverse(list);
    return (SearchExpr[])list.toArray(new SearchExpr[list.size()]);
  }

  public WhereClause(SearchList expressions)
  {
    this.exprs = expressions;
  }

  public String toString()
  {
    return new String("Where Clause()...");
  }

  SearchList exprs;
}
