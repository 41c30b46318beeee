/*
 * Base for a database file pair. One is an XML text file holding the records. The other is a
 * DbIndex holding their positions, both named after the database under the given directory. The
 * constructor opens or creates both at once, and subclasses supply the header that starts a new
 * text file.
 */
package xsql.xdb;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class DbFile {
   
  /**
   * True only when the system property debug equals true in any letter case; it gates trace output
   * and stack traces.
   */
  public static final boolean debug;

  static {
    boolean temp = false;
    try {
      String sdebug = System.getProperty("debug");
      if (sdebug != null && sdebug.equalsIgnoreCase("true"))
        temp = true;
      else
        temp = false;
    } catch (Exception e) {}
    debug = temp;
  }

  String path;
  String dbName;
  String xmlFilename;
  RandomAccessFile txt;
  DbIndex idx;

  
  /**
   * Counts live rows only, since DbIndex subtracts deleted entries.
   */
  public int size() {return idx.size();}

  public DbFile(String path, String dbname) throws IOException {
    this.path = path;
    this.dbName = dbname;
    xmlFilename = path + File.separator + dbname + ".xml";
    openFiles();
  }


  private void openFiles() throws IOException {
    txt = new RandomAccessFile(xmlFilename, "rw");
    // An empty file is new, so it gets the prolog and closing tag before any entry is written.
    if (txt.length() == 0) {
      writeHeader(txt, true);
      idx = new DbIndex(path, dbName);
    } else {
      idx = new DbIndex(path, dbName);
    }
  }

  public void deleteEntry(int row) throws IOException {
    idx.deleteEntry(row);
  }

  /**
   * Closes first, then removes both the text file and the index file.
   */
  public void deleteFiles() {
    close();
    File txtf = new File(xmlFilename);
    txtf.delete();
    idx.deleteFile();
  }

  public void close() {
    try {
      txt.close();
      idx.close();
    } catch (Exception ioe) {
      if (debug) ioe.printStackTrace();
    }
  }

  public abstract void writeHeader(RandomAccessFile raf, boolean addTrailer) throws IOException;

}
