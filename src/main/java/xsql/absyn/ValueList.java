/*
 * Singly linked list of string values, where each node holds one value in head and the rest of the
 * list in tail. valueList joins the values from head to tail, while getInputOrderValues returns
 * them in reverse.
 */
package xsql.absyn;

import java.util.ArrayList;
import java.util.Collections;

public class ValueList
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

  public ValueList(String value, ValueList t)
  {
    this.head = value;
    this.tail = t;
  }

  public String valueList()
  {
    return valueList(',');
  }

  /**
   * The delimiter follows every value, the last one included, so a list a -> b gives "a,b," with
   * the default comma; a null head appears as the text null.
   */
  public String valueList(char delim)
  {
    StringBuffer buf = new StringBuffer();

    if(debug) System.out.println("Entering valueList()");

    ValueList traverse = this;

    do
    {
      String value = traverse.head;
      buf.append(value + delim);
      traverse = traverse.tail;
    }
    while(traverse != null);

    if(debug) System.out.println("Leaving valueList()");
    return buf.toString();
  }

  public String[] getInputOrderValues()
  {
    ArrayList list = new ArrayList();
    ValueList traverse = this;
    do
    {
      String value = traverse.head;
      list.add(value);
      traverse = traverse.tail;
    }
    while(traverse != null);

    // Reversing turns the head-to-tail order around, so a list c -> b -> a becomes [a, b, c].
    Collections.reverse(list);
    return (String[])list.toArray(new String[list.size()]);
  }

  public String toString()
  {
    return new String("Value List(" + valueList() + ")");
  }


  public String head;
  public ValueList tail;
}
