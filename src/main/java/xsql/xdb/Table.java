/*
 * Stores a table's rows as row elements inside one XML document that opens with a table prolog and
 * ends with its closing tag, taking column names from the TableDef. createEntry or createRow build
 * rows as XML text. writeEntry or insertEntryAt store them and record position and length in the
 * index. getColumnValues reads them back by pulling each column's element out of the bytes and
 * unescaping it. The index order, not the file order, gives a row's number.
 */
package xsql.xdb;

import java.io.IOException;
import java.io.RandomAccessFile;

import xsql.absyn.ColumnDefinition;
import xsql.absyn.TableDef;
import xsql.util.StringUtil;
import xsql.util.XmlUtil;

public class Table extends DbFile {
  public static final String prologSkeleton[] = new String[] {"<?xml version=\"1.0\" ?>",
                                                              "<table>\n"};
  public static final String endDocument = "</table>";
  private static byte prolog[] = StringUtil.stringArrayToBuf(prologSkeleton);
  private static int headerSize = prolog.length;

  TableDef schema;
  public String getName() {return schema.tableName;}
  public int getNumColumns() {return schema.columns.length;}
  public String [] getColumnNames() {return schema.getColumnNames();}
  public TableDef getSchema() {return schema;}
  
  public Table(TableDef schema, String path) throws IOException{
    super(path, schema.tableName);
    this.schema = schema;
  }

  public ColumnDefinition[] getColumnDefinitions() {
    return schema.columns;
  }

  public void dumpMainIndex() {
    idx.dumpIndex();
  }
  
  public long getEntrySize(int row) {
    Index index = idx.getIndex(row);
    return index.len;
  }
    
  public ColumnDefinition getColumnDefinition(String columnName) {
    return schema.getColumnDefinition(columnName);
  }

  public synchronized void writeHeader(RandomAccessFile raf, boolean addTrailer) throws IOException {
    raf.write(prolog);
    if (addTrailer)
      raf.write(endDocument.getBytes());
  }

  /**
   * The bytes go at the end of the file as in writeEntry, but the index entry is inserted at row.
   * Later row numbers shift up by one while the file itself only grows at the end.
   */
  public synchronized void insertEntryAt(byte elem[], int row) throws IOException {
    long length = txt.length();
    // Starts one byte further back than DbSchema: with a 200-byte file and the 8-character closing
    // tag, it seeks to 191.
    length--;
    txt.seek(length - endDocument.length());
    
    Index index = new Index(txt.getFilePointer(), elem.length);
    idx.insertAt(index, row);

    txt.write(elem);
    txt.write(endDocument.getBytes());
  }

  public synchronized void writeEntry(byte elem[]) throws IOException {
    // With no live rows, the entry starts right after the prolog, over the closing tag written at
    // creation.
    if (idx.size() == 0) {
      if (debug) System.out.println("headerSize: " + headerSize);
      txt.seek(headerSize);
    } else {
      long length = txt.length();
      length--;
      txt.seek(length - endDocument.length());
    }

    Index index = new Index(txt.getFilePointer(), elem.length);
    idx.add(index);

    txt.write(elem);
    txt.write(endDocument.getBytes());
  }

  public byte[] getEntry(int itemIdx) throws IOException {
    Index index = idx.getIndex(itemIdx);
    if (index == null) return null;

    txt.seek(index.pos);
    // Reads one byte fewer than the recorded length.
    byte bytes[] = new byte[(int)index.len-1];
    txt.read(bytes);
    return bytes;
  }

  /**
   * Each value is normalized for XML and nested under its column name; values needs at least as
   * many items as the table has columns.
   */
  public String createEntry(String values[]) {
    String columnNames[] = getColumnNames();
    StringBuffer buf = new StringBuffer();
    buf.append("<row>\n");
    for (int i=0; i<columnNames.length; i++) {
      buf.append("\t<"+columnNames[i]+">");
      String value = StringUtil.normalizeXmlValue(values[i]);
      buf.append(value);
      buf.append("</"+columnNames[i]+">\n");
    }
    buf.append("</row>\n");
    return buf.toString();
  }

  /**
   * Fills columns in table order, matching each by name in columnNames; a table column not listed
   * gets the text null.
   */
  public String createEntry(String values[], String columnNames[]) {
    String tableColumnNames[] = getColumnNames();
    StringBuffer buf = new StringBuffer();
    buf.append("<row>\n");
    for (int i=0; i<tableColumnNames.length; i++) {
      buf.append("\t<"+tableColumnNames[i]+">");
      int valIndex = StringUtil.indexOfString(tableColumnNames[i], columnNames);
      String value = "null"; 
      if (valIndex >= 0)
        value = StringUtil.normalizeXmlValue(values[valIndex]);
      buf.append(value);
      buf.append("</"+tableColumnNames[i]+">\n");
    }
    buf.append("</row>\n");
    return buf.toString();
  }

  /**
   * Unlike createEntry, the elements follow the given names and values in their own order, with no
   * lookup against the table.
   */
  public String createRow(String values[], String columnNames[]) {
    StringBuffer buf = new StringBuffer();
    buf.append("<row>\n");
    for (int i=0; i<columnNames.length; i++) {
      if (debug) System.out.println("ColumnName["+i+"]:"+columnNames[i]);
      buf.append("\t<"+columnNames[i]+">");
      if (debug) System.out.println("value to normalize: <"+values[i]+">");
      String value = StringUtil.normalizeXmlValue(values[i]);
      if (debug) System.out.println("Normalized value: <"+value+">");
      buf.append(value);
      buf.append("</"+columnNames[i]+">\n");
    }
    buf.append("</row>\n");
    return buf.toString();
  }

  public String[] getColumnValues(String columnNames[], int rowNum) throws IOException{
    byte raw[] = getEntry(rowNum);
    // Decodes with the platform default charset.
    String sraw = new String(raw);
    String values[] = new String[columnNames.length];
    for (int i=0; i<columnNames.length; i++) {
      values[i] = XmlUtil.extractElementContent(false, columnNames[i], sraw);
      // createEntry escapes each value, so the entities are turned back here.
      if (values[i] != null)
        values[i] = StringUtil.replacePredefinedXmlEntities(values[i]);
    }
    StringUtil.trimStrings(values);
    return values;
  }

  /**
   * Reads all columns in table order.
   */
  public String[] getTuple(int rowNum) throws IOException{
    String columnNames[] = getColumnNames();
    return getColumnValues(columnNames, rowNum);
  }
}
