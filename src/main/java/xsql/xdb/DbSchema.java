/*
 * Stores schema entries as byte fragments inside one XML document that opens with a dbschema
 * prolog and ends with its closing tag. Each writeEntry overwrites the closing tag with the new
 * entry and writes the tag again after it. It records the entry's start and length in the index,
 * so getEntry can read it back directly.
 */
package xsql.xdb;

import java.io.IOException;
import java.io.RandomAccessFile;

import xsql.util.StringUtil;

public class DbSchema extends DbFile{
  public static final String prologSkeleton[] = new String[] {"<?xml version=\"1.0\" ?>",
                                                              "<dbschema>\n"};
  public static final String endDocument = "</dbschema>";

  private static byte prolog[] = StringUtil.stringArrayToBuf(prologSkeleton);
  /**
   * Byte length of the prolog; the first entry starts here, over the closing tag written when the
   * file was created.
   */
  private static int headerSize = prolog.length;

  public DbSchema(String path, String fname) throws IOException {
    super(path, fname);
  }

  public synchronized void writeHeader(RandomAccessFile raf, boolean addTrailer) throws IOException {
    raf.write(prolog);
    if (addTrailer)
      raf.write(endDocument.getBytes());
  }

  public synchronized void writeEntry(byte elem[]) throws IOException {
    
    if (idx.size() == 0) {
      if (debug) System.out.println("headerSize: " + headerSize);
      txt.seek(headerSize);
    } else {
      long length = txt.length();
      // This lands on the closing tag, which the new entry overwrites.
      txt.seek(length - endDocument.length());
    }

    Index index = new Index(txt.getFilePointer(), elem.length);
    idx.add(index);

    txt.write(elem);
    txt.write(endDocument.getBytes());
  }

  public byte[] getEntry(int itemIdx) throws IOException {
    Index index = idx.getIndex(itemIdx);
    // Null when that array slot holds no entry.
    if (index == null) return null;

    txt.seek(index.pos);
    byte bytes[] = new byte[(int)index.len];
    txt.read(bytes);
    return bytes;
  }
  
}
