/*
 * Splits one statement's text into tokens for the generated grammar. Each next_token call skips
 * whitespace and then tries the patterns at pos in a fixed order: PRIMARY KEY, word, number,
 * quoted string, relational operator, then single punctuation characters. Each try goes through
 * match, which moves pos past a hit. pos is the only state the two methods share, so a Lexer reads
 * its text once from start to end.
 */
package xsql.parse;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java_cup.runtime.Symbol;

/**
 * The scanner under Grm. Keywords match in any letter case, while identifiers keep theirs. Every
 * token carries its text as a String value; a quoted string carries the text between the quotes.
 */
public class Lexer implements java_cup.runtime.Scanner {
  /**
   * Tried before WORD so the two words become one token, with any whitespace between them; the
   * closing \b makes "PRIMARY KEYS" fail here and fall back to WORD.
   */
  static final Pattern PRIMARY_KEY = Pattern.compile("(?i)PRIMARY\\s+KEY\\b");
  static final Pattern WORD = Pattern.compile("[A-Za-z_]\\w*");
  /**
   * The fraction needs digits after the dot, so "12." gives NUMBER "12" and then DOT; a '-' not
   * followed by a digit reaches the final exception.
   */
  static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
  /**
   * There is no escape for a quote inside a string, and an unclosed quote falls through to the
   * "Unexpected character" exception.
   */
  static final Pattern STRING = Pattern.compile("'([^']*)'");
  /**
   * The two-character alternatives come first so "<=" is not cut into "<" and "=".
   */
  static final Pattern RELOP = Pattern.compile("<>|<=|>=|[=<>]");
  static final String PUNCTUATION = ";,.()*";
  /**
   * Parallel to PUNCTUATION: the index of a character there picks its symbol here.
   */
  static final int PUNCTUATION_SYMS[] = {sym.SEMI, sym.COMMA, sym.DOT, sym.LPAREN, sym.RPAREN, sym.STAR};
  static final Hashtable keywords = new Hashtable();

  static {
    String words[] = {"CREATE", "TABLE", "DROP", "INSERT", "INTO", "VALUES", "SELECT", "FROM", "WHERE",
                      "AND", "DELETE", "UPDATE", "SET", "CHAR", "INT", "NUMERIC"};
    int syms[] = {sym.CREATE, sym.TABLE, sym.DROP, sym.INSERT, sym.INTO, sym.VALUES, sym.SELECT, sym.FROM,
                  sym.WHERE, sym.AND, sym.DELETE, sym.UPDATE, sym.SET, sym.CHAR, sym.INT, sym.NUMERIC};
    // words and syms are parallel arrays, so the keyword table is keyed by upper-case text.
    for (int i = 0; i < words.length; i++)
      keywords.put(words[i], new Integer(syms[i]));
  }

  String text;
  int pos;

  public Lexer(String text) {
    this.text = text;
  }

  public Symbol next_token() throws Exception {
    while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
      pos++;
    int start = pos;
    // At the end of the input every further call returns EOF again.
    if (pos == text.length())
      return new Symbol(sym.EOF, start, pos, null);
    if (match(PRIMARY_KEY))
      return new Symbol(sym.PRIMARY_KEY, start, pos, text.substring(start, pos));
    if (match(WORD)) {
      String word = text.substring(start, pos);
      // Case is dropped only for the lookup: "select" finds SELECT, while "Emp" finds nothing,
      // becomes ID and keeps the value "Emp".
      Integer keyword = (Integer) keywords.get(word.toUpperCase());
      return new Symbol(keyword == null ? sym.ID : keyword.intValue(), start, pos, word);
    }
    if (match(NUMBER))
      return new Symbol(sym.NUMBER, start, pos, text.substring(start, pos));
    if (match(STRING))
      return new Symbol(sym.STRING_LITERAL, start, pos, text.substring(start + 1, pos - 1));
    if (match(RELOP))
      return new Symbol(sym.RELOP, start, pos, text.substring(start, pos));
    // For '*', indexOf gives 5, which selects sym.STAR.
    int punctuation = PUNCTUATION.indexOf(text.charAt(pos));
    if (punctuation >= 0) {
      pos++;
      return new Symbol(PUNCTUATION_SYMS[punctuation], start, pos, text.substring(start, pos));
    }
    throw new ParseException("Unexpected character '" + text.charAt(pos) + "' at character " + pos + " of input");
  }

  /**
   * Moves pos past the pattern when the text at pos starts with it.
   */
  private boolean match(Pattern pattern) {
    Matcher m = pattern.matcher(text);
    // The region makes lookingAt anchor the match at pos rather than at the start of the text,
    // without requiring it to reach the end.
    m.region(pos, text.length());
    if (!m.lookingAt())
      return false;
    pos = m.end();
    return true;
  }
}
