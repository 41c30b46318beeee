package xsql.parse;

import xsql.absyn.SqlStatement;

/**
 * Parses the text of one statement, ending in ';', with Grm over a Lexer.
 */
public class Parser {

  /**
   * Returns the statement that the actions left in Grm's stmt. A syntax error, a size in CHAR(x)
   * or NUMERIC(x) that is not an int and an unknown character all come out as ParseException.
   */
  public SqlStatement parseBuffer(String buf) throws ParseException {
    Grm grm = new Grm(new Lexer(buf));
    try {
      grm.parse();
    } catch (Exception e) {
      throw new ParseException(e.getMessage());
    }
    return grm.stmt;
  }
}
