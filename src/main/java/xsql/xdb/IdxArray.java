/*
 * Growable array of Index entries backing DbIndex, where length counts the used slots. Besides
 * plain append, it can place an entry at a given slot and shift entries to insert one. It can also
 * move a deleted entry to the end and serialize a range of entries to the 18-byte file form.
 */
package xsql.xdb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class IdxArray{
  final int INCREMENT = 250;
  Index indexes[];
  int length;

  IdxArray() {
    indexes = new Index[INCREMENT];
  }

  IdxArray(int size) {
    indexes = new Index[size+INCREMENT];
  }

  /**
   * Capacity becomes length plus 250.
   */
  void grow() {
    Index tmp[] = new Index[length+INCREMENT];
    System.arraycopy(indexes, 0, tmp, 0 , length);
    indexes = tmp;
  }

  final void add(Index o) {
    if (length >= indexes.length)
      grow();
    indexes[length++] = o;
  }

  final void addAt(Index o, int idx) {
    if (length >= indexes.length)
      grow();
    // Swaps: the old occupant of the slot moves to the new last slot, so the order within the
    // deleted tail is not kept.
    Index temp = indexes[idx];
    indexes[idx] = o;
    indexes[length++] = temp;
  }

  final void insertAt(Index o, int idx) throws IOException{
    if (length >= indexes.length)
      grow();
    System.arraycopy(indexes, idx, indexes, idx+1, length-idx);
    indexes[idx] = o;
    length++;
  }
  
  final Index get(int idx) {return indexes[idx];}
  
  final void markDeleted(int idx) {
    indexes[idx].stat = Index.STAT_DELETED;
    Index temp = new Index(indexes[idx].pos, indexes[idx].len, indexes[idx].stat);
     // Shifts the later entries down one place and puts the deleted copy last; for the last slot
     // nothing shifts.
     System.arraycopy(indexes, idx+1, indexes, idx, length-(idx+1));
     indexes[length-1] = temp;
  }

  final int size() {
    return length;
  }

  /**
   * Drops entries 0 through cutoff and moves positions so the first kept entry starts at
   * headerSize. With cutoff 1, indexes[2].pos 100 and headerSize 30, every pos drops by 70.
   */
  void reduceAndRecalculate(int cutoff, int headerSize) {
    long cutoffPos = indexes[cutoff+1].pos;
    cutoffPos-=headerSize;
    System.arraycopy(indexes, cutoff+1, indexes, 0, length-(cutoff+1));
    length-=(cutoff+1);
    for (int i=0;i<length; i++) {
      Index idx = indexes[i];
      if (idx != null)
        idx.pos-=cutoffPos;
    }
  }

  byte[] toByteArray() throws IOException{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    for (int i=0; i<length; i++)
      baos.write(indexes[i].toByteArray());
    return baos.toByteArray();
  }

  public void dump() {
    for (int i=0; i<length; i++)
      System.out.println("#" + i + "-" + indexes[i]);
  }
    
  byte[] getDeletedBytes(int startOfDeletes) throws IOException{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    for (int i=startOfDeletes; i<length; i++)
      baos.write(indexes[i].toByteArray());
    return baos.toByteArray();
  }
}
