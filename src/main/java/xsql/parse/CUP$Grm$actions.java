/*
 * Turns each grammar reduction of a small SQL parser into a value or a side effect. The parser
 * calls CUP$Grm$do_action with a rule number, and the matching case reads that rule's right-hand
 * symbols from the parse stack and returns a java_cup Symbol for its left side. Statements are not
 * passed up as symbol values. Zero-width actions store a new Delete, Update, Select, Insert or
 * Create in the shared parser.stmt field as soon as its table name or column list has been read,
 * and later actions in the same rule cast parser.stmt back to that type and attach the remaining
 * parts. Drop is stored only when its own rule reduces. Lists are built by left recursion, each
 * step pairing the newest item with the list so far, and two cases end the parse by calling
 * done_parsing.
 */
package xsql.parse;

import xsql.absyn.ColumnDefinition;
import xsql.absyn.ColumnDefinitionList;
import xsql.absyn.ColumnNameList;
import xsql.absyn.Create;
import xsql.absyn.Delete;
import xsql.absyn.Drop;
import xsql.absyn.Insert;
import xsql.absyn.SearchExpr;
import xsql.absyn.SearchList;
import xsql.absyn.Select;
import xsql.absyn.SetExpr;
import xsql.absyn.SetExprList;
import xsql.absyn.TableNameList;
import xsql.absyn.Update;
import xsql.absyn.ValueList;
import xsql.absyn.WhereClause;

/**
 * Holds the per-rule actions for one Grm parser. It keeps no state of its own beyond the parser
 * reference, so all statement state built during a parse lives in that parser's stmt field.
 */
class CUP$Grm$actions {
  /**
   * The Grm instance whose stmt field the statement actions read and write, and whose done_parsing
   * case 0 calls. It is fixed at construction, so one action object serves exactly one parser.
   */
  private final Grm parser;

  /** Constructor */
  CUP$Grm$actions(Grm parser) {
    // Every statement case dereferences this field, so it must be set before any action runs.
    this.parser = parser;
  }

  /** Method with the actual generated action code. */
  public final java_cup.runtime.Symbol CUP$Grm$do_action(
    int                        act_num,
    java_cup.runtime.lr_parser lrParser,
    java.util.Stack            stack,
    int                        top)
    throws java.lang.Exception {

    /* Symbol object for return from actions */
    java_cup.runtime.Symbol result;

    // Dispatches on the rule number. In every case stack.elementAt(top-k) is the k-th symbol below
    // the top, so a rule with n right-hand symbols finds them at top-(n-1) through top-0, leftmost
    // first; case 9 reads its first symbol at top-4, so its rule has five. Each returned Symbol
    // takes as its first argument the left-hand nonterminal number the parser uses to pick its
    // next state, and spans from the left edge of the first right-hand symbol to the right edge of
    // the last. This method only reads the stack and never pops it.
    switch (act_num) {

          // Rule of two symbols with no value. It asks the Grm parser to stop, which ends the
          // parse loop after this reduction, so only one statement is read per parse call. The
          // statement itself must already be in parser.stmt, because the returned value is null.
          case 0:
      {
        Object RESULT = null;

        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched COMPLETE STATEMENT.");

            parser.done_parsing();

        /* end of user actions */

        result = new java_cup.runtime.Symbol(4,
          ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Passes the value of the lower of two symbols up unchanged; the top symbol's value is
          // never read. The span still runs to top-0's right edge.
          case 1:
      {
        Object RESULT = null;
        int start_valleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int start_valright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        Object start_val = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        /* top of user actions */



        RESULT = start_val;

        /* end of user actions */

        result = new java_cup.runtime.Symbol(0,
          ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
        // Runs after the result Symbol has been built, so that value is still returned even though
        // the lr_parser argument is now told to stop.
        lrParser.done_parsing();
      }
      return result;

          // Cases 2 to 7 each reduce one symbol at top-0 to nonterminal 3 with a null value and
          // differ only in which rule matched. Nothing is built here, so any statement object has
          // to be taken from parser.stmt and not from this symbol.
          case 2:
      {
        Object RESULT = null;

        result = new java_cup.runtime.Symbol(3,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 3:
      {
        Object RESULT = null;

        result = new java_cup.runtime.Symbol(3,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 4:
      {
        Object RESULT = null;

        result = new java_cup.runtime.Symbol(3,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 5:
      {
        Object RESULT = null;

        result = new java_cup.runtime.Symbol(3,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 6:
      {
        Object RESULT = null;

        result = new java_cup.runtime.Symbol(3,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 7:
      {
        Object RESULT = null;

        result = new java_cup.runtime.Symbol(3,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Zero-width action that runs just after the table name is shifted. s1 is that name at
          // top-0, and both ends of the span are its right edge, so this symbol covers no input.
          // Creating the Delete before the where clause is parsed is what lets case 9 cast
          // parser.stmt to Delete.
          case 8:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched DELETE FROM " + s1);

            // Replaces whatever statement an earlier parse left in parser.stmt. The cast needs the
            // name symbol to carry a String, or it throws ClassCastException.
            parser.stmt = new Delete((String) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(23,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 9:
      {
        Object RESULT = null;
        // The symbol at top-1 is the one case 8 returned, and its value is null. RESULT therefore
        // stays null; the check only forwards a non-null value from that zero-width action.
        if (((java_cup.runtime.Symbol)stack.elementAt(top-1)).value != null) {
          RESULT = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        }
        // Five symbols lie between top-4 and top-0: the rule's first symbol, the table name at
        // top-2, the case 8 action at top-1, and the where value at top-0. The where value is
        // passed as is, so a null clause reaches setWhereClause unchanged.
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        ((Delete)parser.stmt).setWhereClause((WhereClause) s2);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(22,
          ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Same pattern as case 8, but for UPDATE. A zero-width action after the table name
          // stores a new Update, which cases 11 and 12 later cast back.
          case 10:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched UPDATE " + s1);

            parser.stmt = new Update((String) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(24,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Second zero-width action of the update rule, run once the set list has been reduced.
          // top-0 is the SetExprList, top-1 the case 10 action symbol, and top-2 the table name.
          // Attaching the list now fills the Update from left to right, before the where clause is
          // read.
          case 11:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        ((Update)parser.stmt).setSetExprList((SetExprList) s2);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(25,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 12:
      {
        Object RESULT = null;
        // Both checks look at zero-width action symbols: top-3 from case 10 and top-1 from case
        // 11. Each of these has a null value, so RESULT ends null; if both were non-null, the
        // second would win.
        if (((java_cup.runtime.Symbol)stack.elementAt(top-3)).value != null) {
          RESULT = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
        }
        if (((java_cup.runtime.Symbol)stack.elementAt(top-1)).value != null) {
          RESULT = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        }
        // The rule has six symbols, top-5 to top-0: its first symbol, the table name, an action,
        // the set list, an action and the where value. Only the where clause still needs
        // attaching, because the earlier actions stored everything else.
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s3left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s3right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s3 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        ((Update)parser.stmt).setWhereClause((WhereClause) s3);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(11,
          ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Zero-width action after the column list. The new Select is seeded with the
          // ColumnNameList value at top-0 before any table name is read, so cases 14 and 15 can
          // cast parser.stmt to Select.
          case 13:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched SELECT ...");

            parser.stmt = new Select((ColumnNameList) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(26,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Runs after the table list. top-0 is the TableNameList, top-1 a symbol whose value is
          // not read, top-2 the case 13 action and top-3 the column list. The tables are stored on
          // the Select created by case 13.
          case 14:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        ((Select)parser.stmt).setTableNameList((TableNameList) s2);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(27,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 15:
      {
        Object RESULT = null;
        // The rule has seven symbols, top-6 to top-0. The zero-width actions at top-4 and top-1
        // both yield null, so RESULT is null.
        if (((java_cup.runtime.Symbol)stack.elementAt(top-4)).value != null) {
          RESULT = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
        }
        if (((java_cup.runtime.Symbol)stack.elementAt(top-1)).value != null) {
          RESULT = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        }
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s3left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s3right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s3 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        ((Select)parser.stmt).setWhereClause((WhereClause) s3);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(2,
          ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Zero-width action after the table name of an insert. It stores a new Insert so that
          // cases 17 and 18 can cast parser.stmt to Insert.
          case 16:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched INSERT into " + s1);

            parser.stmt = new Insert((String) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(28,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Runs after the column list and the symbol that follows it. top-1 is the
          // ColumnNameList, top-0 and top-2 are the symbols on either side of it and are not read,
          // top-3 is the case 16 action and top-4 the table name. The span is zero width at
          // top-0's right edge.
          case 17:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        /* top of user actions */



        ((Insert)parser.stmt).setColumnNameList((ColumnNameList) s2);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(29,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 18:
      {
        Object RESULT = null;
        // The rule has nine symbols, top-8 to top-0. The actions of cases 16 and 17 sit at top-5
        // and top-1, and both give null.
        if (((java_cup.runtime.Symbol)stack.elementAt(top-5)).value != null) {
          RESULT = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-5)).value;
        }
        if (((java_cup.runtime.Symbol)stack.elementAt(top-1)).value != null) {
          RESULT = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        }
        // s1 at top-6 is the table name and s2 at top-3 the column list, and both are already
        // stored. s3 at top-0 is the ValueList, the one part still to attach.
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-6)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-6)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
        int s3left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s3right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s3 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        ((Insert)parser.stmt).setValueList((ValueList) s3);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(1,
          ((java_cup.runtime.Symbol)stack.elementAt(top-8)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Drop is the only statement stored at reduction time rather than by a zero-width
          // action. Its rule has three symbols, top-2 to top-0, with the name last. It is also the
          // only statement case that prints no debug line.
          case 19:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */




            parser.stmt = new Drop((String) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(6,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Zero-width action after the table name of a create. Storing the Create here lets case
          // 21 cast parser.stmt to Create.
          case 20:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched CREATE TABLE " + s1);

            parser.stmt = new Create((String) s1);
            // Prints only after the constructor has returned, so this line shows the object was
            // built.
            if (Grm.debug) System.out.println("Instantiated Create object");

        /* end of user actions */

        result = new java_cup.runtime.Symbol(30,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 21:
      {
        Object RESULT = null;
        // top-3 is the case 20 action symbol, whose value is null, so RESULT stays null.
        if (((java_cup.runtime.Symbol)stack.elementAt(top-3)).value != null) {
          RESULT = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-3)).value;
        }
        // The rule has seven symbols, top-6 to top-0: the table name at top-4 and the
        // ColumnDefinitionList at top-1, with the list flanked by top-2 and top-0, whose values
        // are not read. The list value is passed on unchanged, including null.
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        /* top of user actions */





        	if (Grm.debug) System.out.println("Matched the column definition list.");

            ((Create)parser.stmt).setColumnDefinitionList((ColumnDefinitionList) s2);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(5,
          ((java_cup.runtime.Symbol)stack.elementAt(top-6)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // The rule has four symbols, top-3 to top-0. Only the second from the top carries a
          // value, which is passed up unchanged as nonterminal 15.
          case 22:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        /* top of user actions */



        RESULT = s1;

        /* end of user actions */

        result = new java_cup.runtime.Symbol(15,
          ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Cases 23 and 24 each reduce one symbol to nonterminal 16 and pass its String value up.
          // The cast throws ClassCastException if that value is not a String.
          case 23:
      {
        String RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        String s1 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        RESULT = (String) s1;

        /* end of user actions */

        result = new java_cup.runtime.Symbol(16,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          case 24:
      {
        String RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        String s1 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        RESULT = (String) s1;

        /* end of user actions */

        result = new java_cup.runtime.Symbol(16,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Base of the value list: one item with a null rest. This is where the left recursion in
          // case 26 starts.
          case 25:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



            RESULT = new ValueList((String) s1, null);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(17,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Left-recursive step. s1 at top-2 is the list so far and s2 at top-0 the new item; the
          // symbol at top-1 is not read. The newest item is passed first, so for the items a, b, c
          // the calls nest as ValueList(c, ValueList(b, ValueList(a, null))).
          case 26:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



            RESULT = new ValueList((String) s2, (ValueList) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(17,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Base of the column name list: one name with a null rest.
          case 27:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        RESULT = new ColumnNameList((String) s1, null);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(13,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Same nesting as case 26. For the columns x, y the result is ColumnNameList(y,
          // ColumnNameList(x, null)).
          case 28:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        RESULT = new ColumnNameList((String) s2, (ColumnNameList) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(13,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Base of the table name list: one name with a null rest.
          case 29:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        RESULT = new TableNameList((String) s1, null);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(19,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Same nesting as case 26. For the tables t, u the result is TableNameList(u,
          // TableNameList(t, null)).
          case 30:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        RESULT = new TableNameList((String) s2, (TableNameList) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(19,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Reduces one symbol whose value is not read and yields the literal "*" in place of a
          // column name. Downstream code therefore sees it as an ordinary String.
          case 31:
      {
        String RESULT = null;

        /* top of user actions */



        	if (Grm.debug) System.out.println("Matched column list of ALL.");

            RESULT = "*";

        /* end of user actions */

        result = new java_cup.runtime.Symbol(14,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Passes one column name up unchanged as nonterminal 14.
          case 32:
      {
        String RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        String s1 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        RESULT = (String) s1;

        /* end of user actions */

        result = new java_cup.runtime.Symbol(14,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Joins the symbols at top-2 and top-0 with a dot and skips the symbol between them. For
          // "emp" and "id" the result is "emp.id". A null on either side shows up as the text
          // "null" rather than failing.
          case 33:
      {
        String RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        	RESULT = (String) s1 + "." + (String) s2;

        /* end of user actions */

        result = new java_cup.runtime.Symbol(14,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Passes a table name up unchanged as nonterminal 18, printing it when debugging is on.
          case 34:
      {
        String RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        String s1 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        	if (Grm.debug) System.out.println("Matched table name: " + s1);

            RESULT = (String) s1;

        /* end of user actions */

        result = new java_cup.runtime.Symbol(18,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Base of the column definition list: one definition with a null rest.
          case 35:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        RESULT = new ColumnDefinitionList((ColumnDefinition) s1, null);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(21,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Left-recursive step, as in case 26. s1 at top-2 is the list so far; if it came from
          // case 37 it is null and simply becomes the tail.
          case 36:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



        RESULT = new ColumnDefinitionList((ColumnDefinition) s2, (ColumnDefinitionList) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(21,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Empty alternative of nonterminal 21. It has zero width at top-0's right edge, and its
          // value is null rather than an empty list object, so anything reading this nonterminal
          // must accept null.
          case 37:
      {
        Object RESULT = null;

        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched empty expr");

            RESULT = null;

        /* end of user actions */

        result = new java_cup.runtime.Symbol(21,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // The rule has five symbols, top-4 to top-0. The column name is at top-4 and the size
          // text at top-1; the other symbols are not read.
          case 38:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        String s2 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched column definition - CHAR...");

            // Integer.parseInt turns "20" into 20. It throws NumberFormatException for text that
            // is not a decimal int, or that is larger than 2147483647, and that exception
            // propagates out of do_action.
            int size = Integer.parseInt(s2);
            // The second argument is the literal 0 here, against 2, 1 and 3 in cases 39, 40 and
            // 41. That literal is all that records which kind of definition matched.
            RESULT = new ColumnDefinition((String) s1, 0, size);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(20,
          ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Same layout and parsing as case 38, differing only in the literal 2. A size text of
          // "8" yields ColumnDefinition(name, 2, 8), and bad text fails the same way.
          case 39:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-4)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        String s2 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched column definition - NUM...");

            int size = Integer.parseInt(s2);
            RESULT = new ColumnDefinition((String) s1, 2, size);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(20,
          ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // The rule has two symbols, top-1 and top-0. The name is the first, and no size is read,
          // so the size argument is 0.
          case 40:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched column definition - INT...");

            RESULT = new ColumnDefinition((String) s1, 1, 0);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(20,
          ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // The rule has four symbols, top-3 to top-0, and the column name is second from the top.
          case 41:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        /* top of user actions */




        	RESULT = null;

        	if (Grm.debug) System.out.println("Matched PRIMARY KEY definition...");

        	// This replaces the null assigned just above. The size is 0 because no size text is
        	// part of this rule.
        	RESULT = new ColumnDefinition((String) s1, 3, 0);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(20,
          ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Empty where alternative. It has zero width at top-0's right edge and a null value, so
          // when it matches, a null clause is what reaches the setWhereClause calls.
          case 42:
      {
        Object RESULT = null;

        /* top of user actions */




        RESULT = null;

        /* end of user actions */

        result = new java_cup.runtime.Symbol(7,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // The rule has two symbols. The SearchList at top-0 is wrapped in a WhereClause, and the
          // symbol before it is not read.
          case 43:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */




        	if (Grm.debug) System.out.println("Matched where clause");

            RESULT = new WhereClause((SearchList) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(7,
          ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // First search expression of a list. It is tagged "NONE" because no connective precedes
          // it.
          case 44:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */




            RESULT = new SearchList("NONE", (SearchExpr) s1, null);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(9,
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Puts the expression at top-0 in front of the list at top-2 under the tag "AND". For a
          // = 1 AND b = 2 the result is SearchList("AND", b = 2, SearchList("NONE", a = 1, null)).
          // Only the tags NONE and AND are ever built in these actions.
          case 45:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



            RESULT = new SearchList("AND", (SearchExpr) s2, (SearchList) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(9,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // The rule has three symbols: the left operand at top-2, the operator String at top-1
          // and the right operand at top-0. Here the right operand goes in the third argument and
          // the fourth is null.
          case 46:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        String s2 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        int s3left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s3right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s3 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */




            RESULT = new SearchExpr((String) s1, s2, (String) s3, null);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(8,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Same layout as case 46, but the right operand goes in the fourth argument and the
          // third is null. It is cast to String when read, so a value of another type fails with
          // ClassCastException.
          case 47:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        String s2 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        int s3left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s3right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        String s3 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



            RESULT = new SearchExpr((String) s1, s2, null, (String) s3);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(8,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Builds exactly the same object as case 47, so once built, the two rules cannot be told
          // apart.
          case 48:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        String s2 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        int s3left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s3right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        String s3 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



            RESULT = new SearchExpr((String) s1, s2, null, (String) s3);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(8,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // The rule has two symbols, top-1 and top-0, and the SetExpr is on top. The list starts
          // with a null rest.
          case 49:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



            RESULT = new SetExprList((SetExpr) s1, null);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(12,
          ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // Left-recursive step, as in case 26. The new SetExpr at top-0 is passed before the list
          // so far at top-2.
          case 50:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s2 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



            RESULT = new SetExprList((SetExpr) s2, (SetExprList) s1);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(12,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          // The column at top-2, the operator String at top-1 and the value at top-0 together
          // become one SetExpr.
          case 51:
      {
        Object RESULT = null;
        int s1left = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
        int s1right = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
        Object s1 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-2)).value;
        int s2left = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
        int s2right = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
        String s2 = (String)((java_cup.runtime.Symbol)stack.elementAt(top-1)).value;
        int s3left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
        int s3right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
        Object s3 = (Object)((java_cup.runtime.Symbol)stack.elementAt(top-0)).value;
        /* top of user actions */



            RESULT = new SetExpr((String) s1, s2, (String) s3);

        /* end of user actions */

        result = new java_cup.runtime.Symbol(10,
          ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, // left edge of RHS[1]
          ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, // right edge of RHS[n]
          RESULT);
      }
      return result;

          default:
              // Any rule number outside 0 to 51 has no case here and raises a plain Exception,
              // which leaves do_action through its throws clause.
              throw new Exception(
               "Invalid action number found in internal parse table");

    }
  }
}
