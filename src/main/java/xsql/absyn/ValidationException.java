/*
 * Checked exception carrying the message of a failed statement check.
 */
package xsql.absyn;

public class ValidationException extends Exception
{
  public ValidationException(String msg)
  {
    super(msg);
  }
}
