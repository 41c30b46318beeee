/*
 * Describes one row of a database file as a byte position and length in the text file plus a
 * status. It converts that row to and from the fixed binary form stored in the index file.
 */
package xsql.xdb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class Index {
  public static final int STAT_NORMAL = 0;
  public static final int STAT_DELETED = -1;
  
  /**
   * Two longs of 8 bytes each and one short of 2 bytes, as written by toByteArray.
   */
  static final int LENGTH = 18; //length of a row entry in the index file
  long pos;
  long len;
  short stat; //status of the row: standing for deleted and normal

  public Index(long pos, long len) {
    // Rows built here get STAT_NORMAL.
    this(pos, len, (short)STAT_NORMAL);
  }

  public Index(long pos, long len, short stat) {
    this.pos = pos;
    this.len = len;
    this.stat = stat;
  }

  public String toString() {
    return "Index[pos: " + pos + ",len: " + len +",stat: " + stat + "]";
  }

  /**
   * Reads one record starting at offset; DataInputStream reads big-endian, matching the
   * DataOutputStream in toByteArray.
   */
  public Index(byte bytes[], int offset, int length) throws IOException {
    ByteArrayInputStream bais = new ByteArrayInputStream(bytes, offset, length);
    DataInputStream dis = new DataInputStream(bais);
    pos = dis.readLong(); 
    len = dis.readLong();
    stat = dis.readShort();
  }
    
  public Index(byte bytes[]) throws IOException{
    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
    DataInputStream dis = new DataInputStream(bais);
    pos = dis.readLong(); 
    len = dis.readLong();
    stat = dis.readShort();
  }

  byte[] toByteArray() throws IOException{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);
    dos.writeLong(pos);
    dos.writeLong(len);
    dos.writeShort(stat);
    return baos.toByteArray();
  }

}
