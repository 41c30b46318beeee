/*
 * Drives the shell end to end through Shell, which starts a child JVM in a temporary folder and
 * returns what it printed, with runs of blanks collapsed. Each test checks one command against
 * exact fragments of output, so changing a prompt, message or column layout breaks these
 * assertions. The catalog and table files stay in the folder for the whole test. A second type or
 * run call is a new process that sees what the earlier ones stored, and several tests use this to
 * check persistence.
 */
package xsql.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test for each job of the shell, run as a user runs it.
 */
public class CommandLineTest {
  /**
   * JUnit gives each test a new empty folder and deletes it afterwards, so no test sees another's
   * tables.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  Shell shell;

  /**
   * EMP uses all three column types plus a key; DEFINE prints them with type codes 1 for INT, 0
   * for CHAR and 2 for NUMERIC.
   */
  static final String EMP = "CREATE TABLE emp (id INT, name CHAR(20), salary NUMERIC(8), PRIMARY KEY (id));";
  static final String DEPT = "CREATE TABLE dept (did INT, dname CHAR(10));";

  @Before
  public void setUp() throws Exception {
    // Every test starts with the default settings, which name the data directory "data" and the
    // catalog "catalog".
    shell = new Shell(tmp.getRoot());
  }

  @Test
  public void startsOnANewCatalogAndAgainOnTheExistingOne() throws Exception {
    String out = shell.type(DEPT, "INSERT INTO dept (*) VALUES (1, 'Sales');");
    // The first run finds no catalog and generates one; the next run is a new process that reports
    // 1 table and reads the row back, so both were written to disk.
    assertTrue(out.contains("...Does not exist. Generating...Done!\nXDB Engine V0.1 ready."));
    out = shell.type("SELECT * FROM dept;");
    assertTrue(out.contains("...# of tables in catalog: 1..."));
    assertTrue(out.contains("\n1 Sales\n1 rows selected."));
  }

  @Test
  public void missingDataDirSettingEndsWithStatus1() throws Exception {
    // These settings lack dataDir, so the shell stops before reading any input and exits with
    // status 1.
    shell = new Shell(tmp.getRoot(), "dbCatalogName=catalog\n");
    String out = shell.type("HELP");
    assertTrue(out.contains("dataDir property does not exist."));
    assertFalse(out.contains("Commands:"));
    assertEquals(1, shell.status);
  }

  @Test
  public void helpListsTheCommands() throws Exception {
    String out = shell.type("HELP");
    assertTrue(out.contains("xSQL>Commands:\n HELP -- prints this list.\n EXIT -- exits this program.\n"
        + " SET OUTPUT [TEXT | XML] -- set the result set format.\n"));
    // The list ends with the UPDATE entry, followed directly by the next prompt.
    assertTrue(out.contains(" UPDATE ... -- UPDATE SQL statement.\nxSQL>"));
  }

  @Test
  public void exitEndsTheShell() throws Exception {
    // A lowercase exit is accepted and ends the shell at once, so the HELP that follows it never
    // runs.
    String out = shell.run("exit\nHELP\n");
    assertFalse(out.contains("Commands:"));
    assertEquals(0, shell.status);
    // This input ends without EXIT, and the shell must still stop at the end of input without
    // printing an exception.
    out = shell.run("HELP\n");
    assertTrue(out.contains("Commands:"));
    assertFalse(out.contains("Exception"));
  }

  @Test
  public void setOutputChoosesTextOrXml() throws Exception {
    // CSV is an invalid format and leaves XML in force, as the next SELECT shows; the lowercase
    // "set output text" is accepted.
    String out = shell.type(DEPT, "INSERT INTO dept (*) VALUES (1, 'Sales');",
        "SET OUTPUT XML", "SELECT * FROM dept;", "SET OUTPUT CSV", "SELECT dname FROM dept;",
        "set output text", "SELECT dname FROM dept;");
    assertTrue(out.contains("Output Format is : XML\nxSQL><row>\n <did>1</did>\n <dname>Sales</dname>\n</row>\n1 rows"));
    assertTrue(out.contains("Output must be either 'XML' or 'TEXT'\nxSQL><row>\n <dname>Sales</dname>\n</row>\n"));
    assertTrue(out.contains("Output Format is : TEXT\nxSQL>dname\n-----\nSales\n1 rows selected."));
  }

  @Test
  public void listTablesShowsEveryTable() throws Exception {
    String out = shell.type(EMP, DEPT, "LIST TABLES");
    assertTrue(out.contains("xSQL> Table List...\n"));
    assertTrue(out.contains("\n emp\n"));
    assertTrue(out.contains("\n dept\n"));
  }

  @Test
  public void defineNamesOneTable() throws Exception {
    // DEFINE takes exactly one name, so the three-token line is refused.
    String out = shell.type(DEPT, "DEFINE dept", "DEFINE emp", "DEFINE dept emp");
    assertTrue(out.contains("Tablename: dept, Columns...\nColumn Definition(did,1,6,false)\n"
        + "Column Definition(dname,0,10,false)\n"));
    assertTrue(out.contains("The table: emp does not exist."));
    assertTrue(out.contains("Expected only 2 tokens 'DEFINE <name>'"));
  }

  @Test
  public void createTableKeepsTypesSizesAndKeyAndRefusesAnExistingName() throws Exception {
    // PRIMARY KEY (z) names a column that c lacks, and d has an empty column list; both are
    // refused before LIST TABLES runs.
    String out = shell.type(EMP, DEPT, "DEFINE emp", "CREATE TABLE emp (a INT);",
        "CREATE TABLE c (k INT, PRIMARY KEY (z));", "CREATE TABLE d ();", "LIST TABLES");
    // Only id carries true, the key flag, and INT gets width 6 although no size was written.
    assertTrue(out.contains("Table: dept created.\nxSQL>Tablename: emp, Columns...\n"
        + "Column Definition(id,1,6,true)\nColumn Definition(name,0,20,false)\n"
        + "Column Definition(salary,2,8,false)\n"));
    assertTrue(out.contains("Cannot create emp as it already exists!"));
    assertTrue(out.contains("Cannot create c as its PRIMARY KEY names no column of it!"));
    assertTrue(out.contains("Cannot create d as it has no columns!\nxSQL> Table List..."));
    String catalog = new String(Files.readAllBytes(new File(tmp.getRoot(), "data/catalog.xml").toPath()));
    // The catalog file keeps relations in creation order, with dept after emp.
    assertTrue(catalog.contains("</relation>\n<relation name='dept'"));
  }

  @Test
  public void dropTableRemovesTheTableAndItsFiles() throws Exception {
    // emp is dropped twice, and the second drop is refused because the first one already removed
    // it.
    String out = shell.type(EMP, DEPT, "CREATE TABLE tmp (k INT);", "DROP TABLE emp;",
        "DROP TABLE tmp;", "CREATE TABLE loc (city CHAR(8));", "DROP TABLE emp;", "LIST TABLES");
    assertTrue(out.contains("ERROR validating command. Reason:ERROR: Table: emp does not exist."));
    // Dropping a table also deletes its data file from the data directory.
    assertFalse(new File(tmp.getRoot(), "data/emp.xml").exists());
    // A new process counts 2 tables, so both drops and the later create reached the catalog file.
    out = shell.type("LIST TABLES");
    assertTrue(out.contains("# of tables in catalog: 2..."));
    assertTrue(out.contains("\n dept\n") && out.contains("\n loc\n"));
    assertFalse(out.contains(" emp\n") || out.contains(" tmp\n"));
  }

  @Test
  public void dropThenCreateTheSameTableInOneSession() throws Exception {
    // A name freed by DROP can be created again in the same session, with a different column list.
    String out = shell.type("CREATE TABLE t (k INT);", "DROP TABLE t;", "CREATE TABLE t (k INT, v CHAR(3));",
        "INSERT INTO t (*) VALUES (1, 'x');", "SELECT * FROM t;");
    assertFalse(out.contains("already exists"));
    assertTrue(out.contains("xSQL>k v\n- -\n1 x\n1 rows selected."));
    // The recreated table's row comes back from disk in a new process.
    assertTrue(shell.type("SELECT * FROM t;").contains("\n1 x\n1 rows selected."));
  }

  @Test
  public void insertTakesAllOrSomeColumnsAndChecksTheCount() throws Exception {
    String out = shell.type(EMP, "INSERT INTO emp (*) VALUES (1, 'Alice', 5000);",
        "INSERT INTO emp (id, name) VALUES (3, 'Carol');", "INSERT INTO emp (*) VALUES (4, 'Dan');",
        "INSERT INTO emp (id) VALUES (5, 'Eve');", "INSERT INTO emp (id, boss) VALUES (6, 'Fay');",
        "SELECT * FROM emp;");
    // (4, 'Dan') gives 2 values for 3 columns; (id) with 2 values is the count mismatch checked
    // next.
    assertTrue(out.contains("Reason:Number of values do not match all (*) columns."));
    assertTrue(out.contains("Reason:Number of columns do not match number of values."));
    assertTrue(out.contains("Reason:Inserted column: boss does not exist in emp"));
    // salary, which the INSERT did not name, prints as null, and none of the refused inserts left
    // a row.
    assertTrue(out.contains("\n1 Alice 5000\n3 Carol null\n2 rows selected."));
  }

  @Test
  public void selectProjectsAndFiltersWithAnd() throws Exception {
    String out = shell.type(EMP, "INSERT INTO emp (*) VALUES (1, 'Alice', 5000);",
        "INSERT INTO emp (*) VALUES (3, 'Carol', 4000);", "INSERT INTO emp (*) VALUES (4, 'Carol', 3000);",
        "SELECT name, id FROM emp WHERE id > 1 AND name = 'Carol';", "SELECT salary FROM emp;");
    // Columns follow the select list, with name before id, and each dash run is as wide as its
    // header.
    assertTrue(out.contains("xSQL>name id\n---- --\nCarol 3\nCarol 4\n2 rows selected."));
    // With no WHERE, every row comes back in insertion order.
    assertTrue(out.contains("xSQL>salary\n------\n5000\n4000\n3000\n3 rows selected."));
  }

  @Test
  public void selectJoinsTwoTablesOnAColumn() throws Exception {
    String out = shell.type(EMP, DEPT, "INSERT INTO emp (*) VALUES (1, 'Alice', 5000);",
        "INSERT INTO emp (*) VALUES (2, 'Bob', 4000);", "INSERT INTO dept (*) VALUES (1, 'Sales');",
        "INSERT INTO dept (*) VALUES (2, 'Stock');", "SELECT * FROM emp, dept WHERE id = did;",
        "SELECT name, dname FROM emp, dept WHERE did = id AND dname = 'Stock';",
        "SELECT name, dname FROM emp, dept WHERE id <= did AND did <= id;");
    // For *, the join lists all of emp's columns and then all of dept's.
    assertTrue(out.contains("xSQL>id name salary did dname\n-- ---- ------ --- -----\n"
        + "1 Alice 5000 1 Sales\n2 Bob 4000 2 Stock\n2 rows selected."));
    assertTrue(out.contains("xSQL>name dname\n---- -----\nBob Stock\n1 rows selected."));
    // Together the two <= conditions act as equality on id and did.
    assertTrue(out.contains("xSQL>name dname\n---- -----\nAlice Sales\nBob Stock\n2 rows selected."));
  }

  @Test
  public void deleteNeedsAWhereClause() throws Exception {
    String out = shell.type(DEPT, "INSERT INTO dept (*) VALUES (1, 'Sales');",
        "INSERT INTO dept (*) VALUES (2, 'Stock');", "DELETE FROM dept;", "DELETE FROM dept WHERE did = 1;",
        "SELECT * FROM dept;");
    assertTrue(out.contains("Reason:ERROR: Where clause must exist."));
    // DELETE without WHERE is refused and leaves both rows in place, so the later delete removes
    // exactly one.
    assertTrue(out.contains("1 rows deleted.\nxSQL>did dname\n--- -----\n2 Stock\n1 rows selected."));
  }

  @Test
  public void updateSetsColumnsOfTheRowsThatMatch() throws Exception {
    String out = shell.type(EMP, "INSERT INTO emp (*) VALUES (1, 'Alice', 5000);",
        "INSERT INTO emp (id, name) VALUES (3, 'Carol');", "UPDATE emp SET salary = 9999, name = 'Cara' WHERE id = 3;",
        "SELECT * FROM emp;");
    assertTrue(out.contains("1 rows updated.\nxSQL>id name salary\n-- ---- ------\n1 Alice 5000\n3 Cara 9999\n2 rows"));
  }

  @Test
  public void aStatementMayRunOverSeveralLines() throws Exception {
    String out = shell.type(DEPT, "INSERT INTO dept (*)", "VALUES (1, 'Sales');", "SELECT *", "FROM dept",
        "WHERE did = 1;");
    // Each line that does not yet end the statement gets a numbered continuation prompt until the
    // ';' arrives.
    assertTrue(out.contains("xSQL> 1>Record inserted successfully."));
    assertTrue(out.contains("xSQL> 1> 2>did dname\n--- -----\n1 Sales\n1 rows selected."));
  }

  @Test
  public void sqlFlagRunsOneStatementAndOtherArgumentsPrintUsage() throws Exception {
    // With -sql, the statement comes from the arguments and the empty input is ignored; this call
    // creates dept.
    shell.run("", "-sql", DEPT);
    String out = shell.run("", "-sql", "INSERT INTO dept (*) VALUES (1, 'Sales');");
    assertTrue(out.contains("Record inserted successfully."));
    assertEquals(0, shell.status);
    // -sql with no statement prints the usage text and sets status 1.
    out = shell.run("", "-sql");
    assertTrue(out.contains("Non-interactive USAGE: java xsql.client.CommandLine -sql \"sql-statement\""));
    assertEquals(1, shell.status);
    // The row that the -sql run inserted is read back in an interactive run.
    assertTrue(shell.type("SELECT * FROM dept;").contains("\n1 Sales\n1 rows selected."));
  }

  @Test
  public void aSyntaxErrorIsReportedAndTheShellGoesOn() throws Exception {
    // 3000000000 is past the int range, so its size fails to convert; '$' is rejected by the
    // lexer, and DEPT still runs afterwards.
    String out = shell.type("SELEC * FROM dept;", "CREATE TABLE t (k CHAR(3000000000));", "CREATE TABLE t (k INT, v $);",
        DEPT);
    assertTrue(out.contains("xSQL>ERROR parsing input. Reason:"));
    assertTrue(out.contains("Reason:For input string: \"3000000000\""));
    assertTrue(out.contains("Reason:Unexpected character '$'"));
    assertTrue(out.contains("Table: dept created."));
  }
}
