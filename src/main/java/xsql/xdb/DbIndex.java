/*
 * Keeps a database's index both in memory and in a .idx file of fixed 18-byte records, one per
 * row, in the same order. Deleted records are kept as a run at the end of the array and the file.
 * deleted counts them and deletedIdx marks where the run starts. add writes only the tail of the
 * file, while insertAt and deleteEntry rewrite the whole file from offset 0.
 */
package xsql.xdb;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DbIndex {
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
  String idxFilename;
  RandomAccessFile idx;
  IdxArray idxStore;
  int deleted;
  int deletedIdx;

  /**
   * Live rows: a file with 10 records of which 3 are deleted reports 7.
   */
  public int size() {return (idxStore.length - deleted);}
  
  public DbIndex(String path, String dbname) throws IOException {
    this.path = path;
    this.dbName = dbname;
    idxFilename = path + File.separator + dbname + ".idx";
    openFile();
  }

  public void openFile() throws IOException {
    idx = new RandomAccessFile(idxFilename, "rw");
    
    if (idx.length() > 0) {
      if (debug) System.out.println("File exists.");
      // Integer division, so a trailing partial record is not read.
      int num = (int)(idx.length()/Index.LENGTH);
      if (debug) System.out.println("Number of entries: " + num);
      idxStore = new IdxArray(num);

      byte buf[] = new byte[(int)idx.length()];

      idx.read(buf);
      int offset = 0;

      boolean initial = true;
      for (int i = 0; i<num; i++) {
        Index index = new Index(buf, offset, Index.LENGTH);
        if (index.stat == Index.STAT_DELETED) {
          // Takes the first deleted record as the start of the run, which holds only while deleted
          // records sit together at the end.
          if (initial) {
            deletedIdx = i;
            initial = false;
          }
          deleted++;
        }
        idxStore.add(index);
        offset+=Index.LENGTH;
      }
    } else {
      idxStore = new IdxArray();
     }
  }

  public void add(Index index) throws IOException{
    byte idxBytes[] = index.toByteArray();
    // New entries go in front of the deleted run rather than reusing a deleted slot, so deleted
    // stays the same.
    if (deleted > 0) {
      if (debug) System.out.println("# of deleted: " + deleted);
      if (debug) System.out.println("deletedIdx: " + deletedIdx);
      byte deletedBytes[] = idxStore.getDeletedBytes(deletedIdx);

      byte totBytes[] = new byte[idxBytes.length + deletedBytes.length];
      System.arraycopy(idxBytes, 0, totBytes, 0, idxBytes.length);
      System.arraycopy(deletedBytes, 0, totBytes, idxBytes.length, deletedBytes.length);

      // Rewrites from the start of the run. With 5 records, the last 2 deleted and deletedIdx 3,
      // it seeks to 90-36=54 and writes the new record plus the two deleted ones, growing the file
      // to 108 bytes.
      idx.seek(idx.length()-deletedBytes.length);
      idx.write(totBytes);
      // addAt puts the new entry at the run start and moves the deleted entry it replaces to the
      // last slot.
      idxStore.addAt(index, deletedIdx);
      deletedIdx++;
    } else {
      idx.seek(idx.length());
      idx.write(idxBytes);
      idxStore.add(index);
    }
  }


  public void insertAt(Index index, int row) throws IOException {
    idxStore.insertAt(index, row);
    // The deleted run at the tail moves up one place with the records before it.
    deletedIdx = idxStore.length-deleted;
    // The whole array is written from offset 0; the file grows by one record because the array is
    // one entry longer.
    byte buf[] = idxStore.toByteArray();
    idx.seek(0);
    idx.write(buf);
  }

  public void deleteEntry(int row) throws IOException {
    idxStore.markDeleted(row);
    // markDeleted moves the entry to the last slot, so the deleted run now starts one place lower.
    deleted++;
    deletedIdx = idxStore.length-deleted;
    byte buf[] = idxStore.toByteArray();
    idx.seek(0);
    idx.write(buf);
  }

  public void dumpIndex() {
    idxStore.dump();
  }

  public void deleteFile() {
    File fidx = new File(idxFilename);
    fidx.delete();
  }

  public Index getIndex(int itemIdx) {
    return idxStore.get(itemIdx);
  }
  
  public void close() {
    try {
      idx.close();
    } catch (Exception ioe) {
      if (debug) ioe.printStackTrace();
    }
  }

}
