/*
 * Checks the rules that the commands rely on, again through Shell's child process. They cover rows
 * kept correctly through delete, update and later insert, both in the same run and after a
 * restart, and values holding XML-special characters. They also cover column names size and type,
 * keywords in any case, signed and decimal numbers, typed comparison, and the refusal messages.
 * Where a test calls type a second time, the new process reads everything back from disk, so both
 * stored and in-memory state are checked.
 */
package xsql.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules that the jobs rest on: how rows are stored and found again, how values are scanned and
 * compared, and which statements are refused.
 */
public class RulesTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  Shell shell;

  /**
   * Four rows with keys 1 to 4 and values A to D, in insertion order.
   */
  static final String[] FOUR_ROWS = {"CREATE TABLE t (k INT, v CHAR(5));", "INSERT INTO t (*) VALUES (1, 'A');",
      "INSERT INTO t (*) VALUES (2, 'B');", "INSERT INTO t (*) VALUES (3, 'C');", "INSERT INTO t (*) VALUES (4, 'D');"};

  @Before
  public void setUp() throws Exception {
    shell = new Shell(tmp.getRoot());
  }

  @Test
  public void insertAfterDeletingTwoRowsKeepsTheLiveRows() throws Exception {
    shell.type(FOUR_ROWS);
    // k < 3 deletes two rows, and the new row goes after the survivors instead of reusing a freed
    // slot.
    String out = shell.type("DELETE FROM t WHERE k < 3;", "INSERT INTO t (*) VALUES (5, 'E');", "SELECT * FROM t;");
    assertTrue(out.contains("xSQL>k v\n- -\n3 C\n4 D\n5 E\n3 rows selected."));
    // A new process sees the same three rows, and a further insert adds a fourth at the end.
    out = shell.type("SELECT * FROM t;", "INSERT INTO t (*) VALUES (6, 'F');", "SELECT * FROM t;");
    assertTrue(out.contains("xSQL>k v\n- -\n3 C\n4 D\n5 E\n3 rows selected."));
    assertTrue(out.contains("xSQL>k v\n- -\n3 C\n4 D\n5 E\n6 F\n4 rows selected."));
  }

  @Test
  public void insertAfterAnUpdateKeepsTheLiveRows() throws Exception {
    shell.type(FOUR_ROWS);
    // The update changes B to B2 in place, so the row keeps its position between A and C.
    String out = shell.type("UPDATE t SET v = 'B2' WHERE k = 2;", "INSERT INTO t (*) VALUES (5, 'E');",
        "SELECT * FROM t;");
    assertTrue(out.contains("xSQL>k v\n- -\n1 A\n2 B2\n3 C\n4 D\n5 E\n5 rows selected."));
    out = shell.type("SELECT * FROM t;", "INSERT INTO t (*) VALUES (6, 'F');", "SELECT * FROM t;");
    assertTrue(out.contains("xSQL>k v\n- -\n1 A\n2 B2\n3 C\n4 D\n5 E\n5 rows selected."));
    assertTrue(out.contains("\n4 D\n5 E\n6 F\n6 rows selected."));
  }

  @Test
  public void insertAfterDeletingEveryRowStartsTheTableAgain() throws Exception {
    // 'Alpha' is exactly 5 characters, which fits CHAR(5); k > 0 matches both rows, so the table
    // is empty before 3 is inserted.
    String out = shell.type("CREATE TABLE t (k INT, v CHAR(5));", "INSERT INTO t (*) VALUES (1, 'Alpha');",
        "INSERT INTO t (*) VALUES (2, 'B');", "DELETE FROM t WHERE k > 0;", "INSERT INTO t (*) VALUES (3, 'C');",
        "SELECT * FROM t;");
    assertTrue(out.contains("2 rows deleted."));
    assertTrue(out.contains("xSQL>k v\n- -\n3 C\n1 rows selected."));
    // After a restart only the row inserted after the delete remains.
    assertTrue(shell.type("SELECT * FROM t;").contains("xSQL>k v\n- -\n3 C\n1 rows selected."));
  }

  @Test
  public void valuesHoldingXmlCharactersComeBackAsInserted() throws Exception {
    // The values hold an ampersand and a less-than sign, which must be escaped in XML.
    String out = shell.type("CREATE TABLE co (id INT, name CHAR(12));", "INSERT INTO co (*) VALUES (1, 'AT&T');",
        "INSERT INTO co (*) VALUES (2, 'a<b');", "SELECT * FROM co;", "SELECT id FROM co WHERE name = 'AT&T';",
        "UPDATE co SET id = 7 WHERE name = 'a<b';", "SELECT * FROM co;", "SET OUTPUT XML", "SELECT name FROM co;",
        "SELECT * FROM co;");
    // TEXT output shows the raw characters, and the WHERE on the next line matches the raw value.
    assertTrue(out.contains("xSQL>id name\n-- ----\n1 AT&T\n2 a<b\n2 rows selected."));
    assertTrue(out.contains("xSQL>id\n--\n1\n1 rows selected."));
    assertTrue(out.contains("xSQL>id name\n-- ----\n1 AT&T\n7 a<b\n2 rows selected."));
    // XML output escapes each special character once.
    assertTrue(out.contains("xSQL><row>\n <name>AT&amp;T</name>\n</row>\n\n<row>\n <name>a&lt;b</name>\n</row>"));
    assertTrue(out.contains("<row>\n <id>7</id>\n <name>a&lt;b</name>\n</row>"));
    // If the value were escaped again on reading or writing, double escapes such as &amp;amp;
    // would appear here.
    assertFalse(out.contains("&amp;amp;") || out.contains("&amp;lt;"));
  }

  @Test
  public void columnsNamedSizeAndTypeAreStoredAndLoadedAgain() throws Exception {
    // size and type work as ordinary column names in CREATE, INSERT and SELECT.
    String out = shell.type("CREATE TABLE item (id INT, size INT, type CHAR(4));",
        "INSERT INTO item (*) VALUES (1, 42, 'big');", "SELECT * FROM item;");
    assertTrue(out.contains("xSQL>id size type\n-- ---- ----\n1 42 big\n1 rows selected."));
    out = shell.type("DEFINE item", "SELECT * FROM item;");
    // After a restart, DEFINE still shows size as INT with width 6 and type as CHAR(4).
    assertTrue(out.contains("Column Definition(size,1,6,false)\nColumn Definition(type,0,4,false)\n"));
    assertTrue(out.contains("xSQL>id size type\n-- ---- ----\n1 42 big\n1 rows selected."));
  }

  @Test
  public void keywordsMatchInAnyCaseAndNumbersMayBeNegativeOrDecimal() throws Exception {
    // Mixed-case keywords and the two spaces in "primary  KEY" are accepted, and identifiers keep
    // their case.
    String out = shell.type("create table Emp (Id int, Name char(12), Pay numeric(8), primary  KEY (Id));",
        "insert into Emp (Id, Name, Pay) values (-1, 'Ann Lee', 12.50);", "DEFINE Emp",
        "Select Name, Pay From Emp Where Id <= -1 And Name = 'Ann Lee';");
    assertTrue(out.contains("Column Definition(Id,1,6,true)"));
    // -1 passes <= -1, and 12.50 prints exactly as written, with its trailing zero.
    assertTrue(out.contains("xSQL>Name Pay\n---- ---\nAnn Lee 12.50\n1 rows selected."));
  }

  @Test
  public void intColumnsCompareAsNumbersAndCharColumnsAsText() throws Exception {
    // The third row sets only c, so i has no value there.
    String out = shell.type("CREATE TABLE n (i INT, c CHAR(3));", "INSERT INTO n (*) VALUES (9, '9');",
        "INSERT INTO n (*) VALUES (10, '10');", "INSERT INTO n (c) VALUES ('1');", "SELECT c FROM n WHERE i > 9;",
        "SELECT i FROM n WHERE c > '9';", "SELECT c FROM n WHERE i <> 9 AND c >= '1';");
    // i > 9 compares numbers, so only 10 passes.
    assertTrue(out.contains("xSQL>c\n-\n10\n1 rows selected."));
    // c > '9' compares text, and both '10' and '1' sort before '9', so no row passes.
    assertTrue(out.contains("xSQL>i\n-\n0 rows selected."));
    // The row with only c set does not pass i <> 9, leaving just the row with 10.
    assertTrue(out.contains("xSQL>c\n-\n10\n1 rows selected.\nxSQL>"));
  }

  @Test
  public void statementsNamingAMissingTableOrColumnAreRefused() throws Exception {
    // Each statement names a missing table or column and gets its own message.
    String out = shell.type("CREATE TABLE t (k INT, v CHAR(5));", "SELECT * FROM nope;", "SELECT x FROM t;",
        "SELECT * FROM t WHERE y = 1;", "UPDATE t SET x = 1 WHERE k = 1;", "UPDATE t SET v = 'a';",
        "DELETE FROM t WHERE x = 1;", "INSERT INTO nope (*) VALUES (1);");
    assertTrue(out.contains("Reason:ERROR: A table named nope does not exist."));
    assertTrue(out.contains("Reason:ERROR: columnName: x does not exist in the chosen tables."));
    assertTrue(out.contains("Reason:ERROR: columnName: y does not exist in the chosen tables."));
    assertTrue(out.contains("Reason:In set clause, column: x does not exist in this table."));
    // An UPDATE without WHERE is refused even though its SET clause is valid.
    assertTrue(out.contains("Reason:ERROR: Where clause must exist."));
    assertTrue(out.contains("Reason:In where clause, column: x does not exist in this table."));
    // INSERT reports a missing table with a different message from SELECT.
    assertTrue(out.contains("Reason:ERROR:nope does not exist."));
  }
}
