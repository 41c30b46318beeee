package xsql.parse;

/**
 * Raised when Parser cannot turn the input into a statement; the command line prints its message
 * and drops the buffered SQL.
 */
public class ParseException extends Exception
{
  public ParseException(String msg)
  {
    super(msg);
  }
}
