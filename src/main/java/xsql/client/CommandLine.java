/*
 * Starts the database engine and runs its shell. The constructor reads the data directory and
 * catalog name from a property file in the working directory and opens the catalog. When the
 * catalog files already exist, it opens every table in the catalog and files the table definitions
 * and tables by name in two hashtables. Those hashtables, the catalog and the output format go
 * into the property object that every statement receives in validate and execute. accept reads
 * lines from standard input, handles the built-in commands itself and gathers other lines until
 * one contains a semicolon; execSql then parses, validates and runs the gathered text. main can
 * instead run a single statement given as arguments.
 */
package xsql.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;

import xsql.absyn.ColumnDefinition;
import xsql.absyn.SqlStatement;
import xsql.absyn.TableDef;
import xsql.absyn.ValidationException;
import xsql.parse.ParseException;
import xsql.parse.Parser;
import xsql.util.PropertyFile;
import xsql.util.StringUtil;
import xsql.xdb.DbSchema;
import xsql.xdb.Table;

public class CommandLine
{
  /**
   * debug is true only when the system property debug equals true, ignoring case; a property that
   * cannot be read leaves it false.
   */
  static
  {
    boolean temp;
    try
    {
      String sdebug = System.getProperty("debug");
      if((sdebug != null) && sdebug.equalsIgnoreCase("true"))
        temp = true;
      else
        temp = false;
    }
    catch (Exception e)
    {
      temp = false;
    }
    debug = temp;
  }

  public static final boolean debug;
  private static String VERSION = "0.1";
  /**
   * Shown at the start of each new statement; continuation lines get a numbered prompt instead.
   */
  public static final String PROMPT = "xSQL>";
  /**
   * Keys read from the xsql property file; both must be present and non-empty, or init exits.
   */
  public static final String PROP_DATA_DIR = "dataDir";
  public static final String PROP_DB_CATALOG_NAME = "dbCatalogName";


  public void setTableHash(Hashtable hash)
  {
    tableHash = hash;
  }

  public void setTableDefHash(Hashtable hash)
  {
    tableDefHash = hash;
  }


  public CommandLine()
  {
    rdr = new BufferedReader(new InputStreamReader(System.in));
    parser = new Parser();
    // init runs after the field initializers, so the two hashtables and the default result format
    // already exist when it fills them.
    init();
  }

  private void init()
  {
    try
    {
      System.out.println("\nXDB Engine V" + VERSION + " initializing...");

      System.out.print(" ...Reading global properties from " + System.getProperty("user.dir") + " ...");
      System.out.flush();
      props = new PropertyFile(System.getProperty("user.dir"), "xsql");
      dataDir = props.getProperty(PROP_DATA_DIR);
      // A missing or empty setting ends the process with status 1 before the catalog is touched.
      if(dataDir == null || (dataDir != null && dataDir.length() == 0))
      {
        System.out.println("dataDir property does not exist.");
        System.exit(1);
      }
      dbCatalogName = props.getProperty(PROP_DB_CATALOG_NAME);
      if(dbCatalogName == null || (dbCatalogName != null && dbCatalogName.length() == 0))
      {
        System.out.println("dbCatalogName property does not exist.");
        System.exit(1);
      }
      System.out.println("Done!");

      System.out.println(" ...Loading database catalog...");
      // The catalog is stored as two files, name.xml and name.idx, in the data directory; tables
      // are loaded only when both exist.
      String xmlCatalog = dataDir + File.separator + dbCatalogName + ".xml";
      String idxCatalog = dataDir + File.separator + dbCatalogName + ".idx";
      File fxmlCatalog = new File(xmlCatalog);
      File fidxCatalog = new File(idxCatalog);
      if(fxmlCatalog.exists() && fidxCatalog.exists())
      {
        catalog = new DbSchema(dataDir, dbCatalogName);

        // get all tables within the catalog so future ops need not open the
        // table every time a sql operation is processed
        int size = catalog.size();
        System.out.println(" ...# of tables in catalog: " + size + "...");
        // Each catalog entry is one serialized table definition, which the loop decodes before
        // opening the table in the same data directory.
        for(int i=0; i<size; i++)
        {
          byte[] buf = catalog.getEntry(i);
          TableDef td = new TableDef(buf);
          tableDefHash.put(td.tableName, td);
          Table t = new Table(td, dataDir);
          tableHash.put(td.tableName, t);
        }
        System.out.println(" ...Checked tables...");
      }
      else
      {
        System.out.print(" ...Does not exist. Generating...");
        System.out.flush();
        // This uses the same constructor as the branch for an existing catalog, but loads no
        // tables, so both hashtables stay empty.
        catalog = new DbSchema(dataDir, dbCatalogName);
        System.out.println("Done!");
      }

      // put the objects into the hashtable
      props.put(SqlStatement.DB_CATALOG_PROP, catalog);
      // Statements find shared state in props under these keys; Update.validate reads
      // DB_TABLE_HASH_PROP, for example.
      props.put(SqlStatement.DB_TABLEDEF_HASH_PROP, tableDefHash);
      props.put(SqlStatement.DB_TABLE_HASH_PROP, tableHash);

      // this is the default result set format/output mode
      props.put(SqlStatement.DB_RESULT_SET_FORMAT, resultSetFormat);

      System.out.println("XDB Engine V" + VERSION + " ready.");
      System.out.println("Type 'HELP' for a list of legal commands...\n");
    }
    catch(Exception e)
    {
      // Any failure during startup prints the stack trace and ends the process with status 1.
      e.printStackTrace();
      System.out.println("Aborting...");
      System.exit(1);
    }
  }

  public void accept()
  {
    boolean done = false;
    // init marks the start of a new statement; while it is false, lines are being gathered into
    // sqlBuf, and lineCount numbers the continuation prompts 1>, 2> and so on.
    boolean init = true;
    int lineCount = 1;
    String line = null;
    StringBuffer sqlBuf = new StringBuffer();
    while(!done)
    {
      try
      {
        if(init == true)
          System.out.print(PROMPT);
        else
          System.out.print("   " + (lineCount++) + ">");
        System.out.flush();
        line = rdr.readLine();
        // The end of the input ends the shell as EXIT does.
        if(line == null)
          break;
        line = line.trim();
        if(debug) System.out.println("Line is <" + line + ">");

        // Built-in commands are matched on the trimmed line and take effect at once, even partway
        // through a gathered statement, whose buffer is kept.
        if(line.equalsIgnoreCase("EXIT"))
          done = true;
        else if(line.equalsIgnoreCase("help"))
        {
          System.out.println("Commands:");
          System.out.println("\t HELP -- prints this list.");
          System.out.println("\t EXIT -- exits this program.");
          System.out.println("\t SET OUTPUT [TEXT | XML] -- set the result set format.");
          System.out.println("\t LIST TABLES -- list available tables.");
          System.out.println("\t DEFINE tblName -- prints a table's schema.");
          System.out.println("\t CREATE ... -- CREATE SQL statement.");
          System.out.println("\t DROP TABLE... -- DROP SQL statement.");
          System.out.println("\t INSERT ... -- INSERT SQL statement.");
          System.out.println("\t SELECT ... -- SELECT SQL statement.");
          System.out.println("\t DELETE ... -- DELETE SQL statement.");
          System.out.println("\t UPDATE ... -- UPDATE SQL statement.");
        }
        else if(line.startsWith("SET OUTPUT ") || line.startsWith("set output "))
        {
          String[] toks = StringUtil.tokenize(line);
          // Any other token count prints nothing and changes nothing.
          if(toks.length == 3)
          {
            String format = toks[2];
            if(!format.equalsIgnoreCase("XML") && !format.equalsIgnoreCase("TEXT"))
            {
              System.out.println("Output must be either 'XML' or 'TEXT'");
            }
            else
            {
              if(format.equalsIgnoreCase("XML"))
                resultSetFormat = new Integer(SqlStatement.RESULT_FORMAT_XML);
              else
                resultSetFormat = new Integer(SqlStatement.RESULT_FORMAT_TEXT);
              // The new format replaces the old one in props, so it applies to every later
              // statement.
              props.put(SqlStatement.DB_RESULT_SET_FORMAT, resultSetFormat);
              System.out.println("Output Format is : " + format.toUpperCase());
            }
          }
        }
        else if(line.startsWith("DEFINE ") || line.startsWith("define "))
        {
          String[] toks = StringUtil.tokenize(line);
          // The table name is looked up in tableHash, which init filled at startup.
          if(toks.length == 2)
          {
            String tableName = toks[1];
            Table t = (Table)tableHash.get(tableName);
            if(t != null)
            {
              TableDef schema = t.getSchema();
              System.out.println("Tablename: " + tableName + ", Columns...");
              ColumnDefinition[] columns = schema.getColumns();
              for(int i=0; i<columns.length; i++)
              {
                System.out.println(columns[i]);
              }
              if(debug)
              {
                System.out.println("In debug mode...Dumping the index...");
                t.dumpMainIndex();
              }
            }
            else
              System.out.println("The table: " + tableName + " does not exist.");
          }
          else
          {
            System.out.println("Expected only 2 tokens 'DEFINE <name>'");
            System.out.println("Enter command again.");
          }
        }
        else if(line.equals("LIST TABLES") || line.equals("list tables"))
        {
          System.out.println(" Table List...");
          // Hashtable enumeration order is unspecified, so table names print in no fixed order.
          Enumeration tableEnum = tableHash.elements();
          while(tableEnum.hasMoreElements())
          {
            Table t = (Table)tableEnum.nextElement();
            System.out.println("\t" + t.getName());
          }
        }
        else if(line.indexOf(';') >= 0)
        {
          sqlBuf.append(' ' + line + '\n');
          String sql = sqlBuf.toString();
          if(debug) System.out.println("SQL Buf is: " + sql);
          execSql(sql);
          // The buffer and prompt are reset only after execSql returns; when it throws, the catch
          // blocks below do the same reset.
          sqlBuf = new StringBuffer();
          init = true;
          lineCount = 1;
        }
        else
        {
          sqlBuf.append(' ' + line);
          init = false;
        }
      }
      catch(IOException ioe)
      {
        // Each failure prints a message, drops the gathered statement and returns to the main
        // prompt; exceptions of other types leave the loop and reach main.
        System.out.println("ERROR. Reason: IO error reported...");
        ioe.printStackTrace();
        sqlBuf = new StringBuffer();
        init = true;
        lineCount = 1;
        continue;
      }
      catch(ParseException pe)
      {
        System.out.println("ERROR parsing input. Reason:" + pe.getMessage());
        sqlBuf = new StringBuffer();
        init = true;
        lineCount = 1;
        continue;
      }
      catch(ValidationException ve)
      {
        System.out.println("ERROR validating command. Reason:" + ve.getMessage());
        sqlBuf = new StringBuffer();
        init = true;
        lineCount = 1;
        continue;
      }
    }
    // Reached after EXIT or at the end of the input.
    catalog.close();
  }

  public void execSql(String sql)
    throws ParseException, IOException, ValidationException
  {
    // The statement is parsed, then checked against the shared properties, and runs only if that
    // check passes; a validation failure stops it before execute.
    SqlStatement stmt = parser.parseBuffer(sql);
    if(debug) System.out.println("Received statement: " + stmt);
    stmt.validate(props);
    stmt.execute(props);
  }

  public static void main(String[] args)
  {
    try
    {
      CommandLine cli = new CommandLine();

      // Exactly two arguments, -sql followed by the statement, run that statement once without the
      // shell; anything else prints usage and exits with status 1.
      if(args.length > 0)
      {
        if(args[0].equals("-sql") && args.length == 2)
        {
          String sql = args[1];
          cli.execSql(sql);
        }
        else
        {
          System.out.println("Non-interactive USAGE: java xsql.client.CommandLine -sql \"sql-statement\"");
          System.exit(1);
        }
      }
      else // a flag is not given in the command line. enter interactive mode
        cli.accept();
    }
    catch(Throwable t)
    {
      // Any error, including those not caught inside accept, is printed, and then main returns.
      t.printStackTrace();
    }
  }

  private BufferedReader rdr;

  Parser parser;
  /**
   * Holds the file settings together with the shared objects that statements read by key.
   */
  PropertyFile props;
  Integer resultSetFormat = new Integer(SqlStatement.RESULT_FORMAT_TEXT);
  String dataDir;
  String dbCatalogName;
  DbSchema catalog; // catalog of the database
  /**
   * Table definitions and open tables, both keyed by table name.
   */
  Hashtable tableDefHash = new Hashtable();
  Hashtable tableHash = new Hashtable(); // keeps the open tables in here
}
