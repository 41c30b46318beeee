/*
 * Static string, array and file-name helpers, with no state except the debug flag, the id counter
 * lCount and the file that persistentSequenceNumber reads and rewrites. replaceString is the main
 * search routine: it takes its skip table from initSkip and scans with it.
 * replacePredefinedXmlEntities calls it to turn the entities written by normalizeXmlValue back
 * into characters. The stringExists overloads serve intersect and uniqueSet, and indexOfString
 * serves getTargetValues. test, run from main, prints sample results and writes test.dat in the
 * working directory.
 */
package xsql.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtil
{
  /**
   * True only when the system property debug is "true" in any letter case. It is read once, when
   * the class loads, through temp, because a final static field can be assigned only once.
   */
  public static final boolean debug;
  
  static {
    boolean temp = false;
    // Any exception from reading the property is swallowed, leaving temp false, so loading the
    // class never fails here.
    try {
      String sdebug = System.getProperty("debug");
      if (sdebug!=null && sdebug.equalsIgnoreCase("true")) {
        temp = true;
      }
      else {
        temp = false;
      }
    }catch (Exception e) {}

    debug = temp;
  }

  /**
   * Replaces occurrences of target from left to right with plain indexOf and substring, rebuilding
   * the string for each hit. A limit of 0 or less replaces all of them; a positive limit stops
   * after that many.
   */
  public static String replaceString1(String source,String target,
                                      String replace,int limit)
  {
    String result=source;
    int len=target.length();
    int pos=source.indexOf(target);
    
    for(int count=0;(pos >= 0) && (limit<=0 || count<limit);count++)
    {
      result = result.substring(0, pos)+replace+result.substring(pos+len,result.length());
      // The next search starts after the inserted replacement, so text in replace that contains
      // target is not replaced again. Example: "aa" with "a" to "aa" gives "aaaa" and ends.
      pos=result.indexOf(target,pos+replace.length());
    }

    return result;
  }

  // skip table for the ASCII characters used by replaceString
  private static final int[] initSkip(String pattern){
    // Builds a Horspool-style table. A character absent from the pattern may skip the full pattern
    // length.
    int plen = pattern.length();
    int[] skip = new int[128];
    for(int i=0; i<128; i++) 
      skip[i]=plen;
    // Later occurrences overwrite earlier ones, so each entry is the distance from that
    // character's last position to the end. For "is", 'i' gets 1 and 's' gets 0.
    for(int i=0; i<plen; i++)
      if(pattern.charAt(i) < 128)
        skip[pattern.charAt(i)]=plen-(i+1);
    return skip;
  }

  /**
   * Gives the same result as replaceString1, but works on char arrays and copies each unchanged
   * run once. Each window is compared from the pattern's last character backwards, and a mismatch
   * moves the window by the skip table. Example: "This is a test" with "is" to "XX". 'h'
   * mismatches at index 1, and skip['h'] of 2 moves the window to index 2. There "is" matches, so
   * "Th" and then "XX" are copied. The same happens at index 5, giving "ThXX XX a test".
   */
  public static String replaceString(String source,
                                     String target, 
                                     String replace,
                                     int limit)
  {
    // Skip table sized for ASCII. Non-ASCII source characters fall back to a skip of one.
    int[] skipArray = initSkip(target);

    int slen = source.length();
    int tlen = target.length();
    int rlen = replace.length();

    char[] src = new char[slen];
    char[] tgt = new char[tlen];
    char[] rep = new char[rlen];

    source.getChars(0,slen,src,0);
    target.getChars(0,tlen,tgt,0);
    replace.getChars(0,rlen,rep,0);

    // The result array is sized once, up front. When the replacement is shorter, the output never
    // exceeds slen.
    int offset = rlen - tlen;
    char[] result = null;
    if (offset < 0) {
      // the result string will not be longer than it was originally
      result = new char[slen];
    }
    else {
      // the result string could be longer than original
      int maxPossible = slen / tlen;
      int pad = maxPossible * offset;
      result = new char[slen+pad];
    }
    
    int totalOffset = 0;
    int srcIdx = 0;
    int resultLen = 0;
    int lastPos = 0;
    boolean copiedEnd = false;
    int newCharCnt = 0;

    int replaceCount = 0;
    // resultLen counts the characters written so far, and lastPos marks where the next unchanged
    // run begins. A positive limit ends the scan after that many matches, and the tail is then
    // copied below.
    while( (srcIdx < slen) &&
           (limit <= 0 || replaceCount < limit) )
    {
      for(int j=tlen-1; j>=0; j--)
      {
        try { 
          if(src[srcIdx+j]!=tgt[j]) {
            // On a mismatch at the last pattern position the skip comes from the table, otherwise
            // the scan moves one place, as a match may start within the pattern length. The table
            // entry is never 0 here, because a character equal to the pattern's last character
            // would have matched.
            srcIdx+=(j==tlen-1 && src[srcIdx+j] < 128) ? skipArray[src[srcIdx+j]] : 1;
            break; // break out
          }
          // All pattern characters matched. The text between the previous match and this one is
          // copied, then the replacement, and scanning resumes just past the match, so matches
          // never overlap.
          if(j==0){
            newCharCnt = srcIdx - lastPos;
            System.arraycopy(src,lastPos,result,resultLen,newCharCnt);
            resultLen += newCharCnt;

            srcIdx+=tlen; 
            lastPos=srcIdx;

            System.arraycopy(rep,0,result,resultLen,rlen);
            resultLen += rlen;

            replaceCount++;
          }
        }
        catch(ArrayIndexOutOfBoundsException aooe) { 
          newCharCnt = slen - lastPos;
          System.arraycopy(src,lastPos,result,resultLen,newCharCnt);
          resultLen += newCharCnt;

          copiedEnd=true; 
          srcIdx=slen; 
          break;   //break out of loop
        }
      }
    }

    // Reached when the scan ended by index or by limit rather than by the bounds exception. The
    // unchanged tail is copied here.
    if(!copiedEnd){ 
      newCharCnt = slen - lastPos;
      System.arraycopy(src,lastPos,result,resultLen,newCharCnt);
      resultLen += newCharCnt;
    }

    return new String(result,0,resultLen);
  }  

  public static Vector arrayToVector(String[] data)
  {
    // Keeps the array order. The Vector is created with the array's length as capacity.
    Vector result=new Vector(data.length);
    for(int i=0;i<data.length;i++)
      result.addElement(data[i]);
    return result;
  }

  public static String[] vectorToArray(Vector v)
  {
    // A null Vector gives null rather than an empty array. Each element is cast to String.
    String[] result=null;
    if (v!=null) {
      result=new String[v.size()];
      for (int i=0;i<v.size();i++)
        result[i] = (String)v.elementAt(i);
    }
    return result;
  }

  /**
   * Splits source on any single character of delim with StringTokenizer and trims each token, so
   * empty tokens between adjacent delimiters do not appear.
   */
  public static String[] delimitedToArray(String delim,String source)
  {
    StringTokenizer st = new StringTokenizer(source,delim);

    // The array is sized from countTokens before any token is read, so the loop fills it exactly.
    String[] newarray = new String[st.countTokens()]; 

    for(int i=0;i<newarray.length;i++){
      try{
        newarray[i]=st.nextToken().trim();
      }catch(NoSuchElementException nse){
        nse.printStackTrace();
        break;
      }
    }
    return newarray;
  }

  /**
   * Counts each occurrence of c by repeated indexOf, resuming one past each hit. For "(a(b))" and
   * '(' it returns 2.
   */
  public static int countOccurrences(String s, char c)
  {
    int iCount = 0;
    int iLength = s.length();
    int iMark = 0;
    int idx = -1;
    while (iMark < iLength) {
      idx = s.indexOf(c, iMark);
      if (idx < 0)
        break;
      iCount++;
      iMark = idx + 1;
    }
    return iCount;
  }

  public static String stripPound(String s)
  {
    // Only one leading '#' is removed: "##x" becomes "#x".
    if(s.startsWith("#")) {
      return s.substring(1,s.length());
    }
    return s;
  }
    
  /**
   * Keeps only the text between the first and last double quote. Text outside them is dropped:
   * a"b"c becomes b. A string with fewer than two double quotes comes back as it is.
   */
  public static String trimQuotes(String s) 
  {
    int iFirstIdx = s.indexOf('\"');
    int iLastIdx = s.lastIndexOf('\"');
    if (iFirstIdx>=0 && iLastIdx>iFirstIdx) {
      return s.substring(iFirstIdx+1,iLastIdx);
    }
    else {
      return s;
    }
  }

  /**
   * Linear search of sNames, optionally ignoring case. A null s or a null array gives false.
   */
  public static boolean stringExists(String s, 
                                     String[] sNames,
                                     boolean ignoreCase)
  {
    boolean bStat = false;
    if (s != null && sNames != null) { 
      for (int i=0;i<sNames.length;i++) {
        if ( ignoreCase ? s.equalsIgnoreCase(sNames[i]) : s.equals(sNames[i]) ) {
          bStat = true;
          break;
        }
      }
    }
    return bStat;
  }

  /**
   * Same search over an ArrayList. Each element is cast to String.
   */
  public static boolean stringExists(String s,
                                     ArrayList sNames,
                                     boolean ignoreCase)
  {
    boolean bStat = false;
    if (s != null && sNames != null) {
      int size = sNames.size();
      for (int i=0;i<size;i++) {
        String sTarget = (String)sNames.get(i);
        if ( ignoreCase ? s.equalsIgnoreCase(sTarget) : s.equals(sTarget) ) {
          bStat = true;
          break;
        }
      }
    }
    return bStat;
  }

  public static String getFileExtension(String sFileName) 
  {
    // Uses the first dot, so "a.tar.gz" gives "tar.gz". A name without a dot gives null, and a
    // trailing dot gives an empty string.
    int iDotIdx = sFileName.indexOf(".");
    if (iDotIdx < 0)
      return null;
    return sFileName.substring(iDotIdx+1,sFileName.length());
  }

  /**
   * n counts from 1: n of 2 on "a,b,c" with "," returns "b". When the string has n or fewer
   * tokens, or n is 0 or less, the result is null.
   */
  public static String extractNthField(int n, String sBuf, String delimiter) {
    String sOutField = null;   
    StringTokenizer st = new StringTokenizer(sBuf, delimiter);
    if (st.countTokens()>n) {
      for (int i=0;i<n;i++) {
        sOutField=st.nextToken();
      }
    }
    return sOutField;
  }

  public static String replaceNull(String s,String pattern) {
    if (s == null) { return pattern; }
    else { return s; }
  }

  /**
   * Reads the tokenizer until it has no more tokens, so it comes back consumed. The array is sized
   * from the tokens still left when the call starts.
   */
  public static String[] copyTokensToArray(StringTokenizer st)
  {
    String[] tokens = new String[st.countTokens()];
    int i = 0;
    while(st.hasMoreTokens()) {
      tokens[i]=st.nextToken();
      i++;
    }
    return tokens;
  }

  public static boolean isRequiredLength(int tokenLength, int reqLength)
  {
    if (tokenLength == reqLength) {
      return true;
    }
    else {
      return false;
    }
  }
  
  /**
   * Both bounds are inclusive: a length of 3 passes for 3 to 5.
   */
  public static boolean isRequiredLength(int tokenLength, int minLength, int maxLength)
  {
    if (tokenLength >= minLength && tokenLength <= maxLength) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Accepts only strings whose every character is a digit by Character.isDigit. Signs, decimal
   * points and spaces fail, and so do null and the empty string.
   */
  public static boolean isStringNumeric(String token)
  {
    if (token != null && token.length()>0) {
      for (int i=0;i<token.length();i++) {
        if ( !Character.isDigit(token.charAt(i)) ) {
          return false; 
        }
      }
    } 
    else {
      return false;
    }
    return true;
  }  

    /** 
     * Splits a string into tokens delimited by whitespace.
     *   
     * @param input The string to tokenize.
     *
     * @return An array of string tokens.
     */
    public static String[] tokenize(String input)
    {
        Vector v = new Vector();
        StringTokenizer t = new StringTokenizer(input);
        
        while (t.hasMoreTokens())
            v.addElement(t.nextToken());

        String[] cmd = new String[v.size()];
        v.copyInto(cmd);
        return(cmd);
    }

    /** Overloaded version for non-standard delimiters.
     * 
     * @param input The string to tokenize.
     * @param delimiter Delimiting character(s); each character
     * is a separate delimiter, as with StringTokenizer.
     *
     * @return An array of string tokens.
     *
     */
    public static String[] tokenize(String input, String delimiter)
    {
        Vector v = new Vector();
        StringTokenizer t = new StringTokenizer(input, delimiter);
        
        while (t.hasMoreTokens())
            v.addElement(t.nextToken());

        String[] cmd = new String[v.size()];
        v.copyInto(cmd);
        return(cmd);
    }
    
    /**
     * When delimiterAsGroup is false this behaves like tokenize(input, delimiter). When it is
     * true, the whole delimiter string is matched with indexOf. "123###4#5###9" then gives "123",
     * "4#5" and "9", where single-character mode would split at each '#'.
     */
    public static String[] tokenize(String input, String delimiter, boolean delimiterAsGroup)
    {
    Vector v = new Vector();
    String[] cmd = null;

    if( !delimiterAsGroup )
    {
        StringTokenizer t = new StringTokenizer(input, delimiter);

        while (t.hasMoreTokens())
            v.addElement(t.nextToken());
    }
    else
    {
        int start = 0;
        int end = input.length();
        int delimIdx = 0;
        String tok = null;
        while( start < end )
        {
            // In group mode, adjacent delimiters yield an empty token and a leading delimiter
            // yields an empty first token. A trailing delimiter adds nothing, because start then
            // equals end. An empty input yields no tokens.
            delimIdx = input.indexOf(delimiter, start);
            if(delimIdx < 0)
            {
                tok = input.substring(start);
                v.addElement(tok);

                //will cause loop to exit
                start = end;
            }
            else
            {
                tok = input.substring(start, delimIdx);
                v.addElement(tok);
                start = delimIdx + delimiter.length();
            }
        }

    }

    cmd = new String[v.size()];
    v.copyInto(cmd);
    return(cmd);
    }

  /**
   * Shared by all uniqueId calls. The Counter constructor increments it once per call.
   */
  static long lCount = 0; 
  /**
   * Constructs a unique identifier 
   */
  public static String uniqueId(String sPattern, int iMaxLength) {
    return uniqueId(sPattern, iMaxLength, false);   
  }

  /**
   * Builds "ID.", a number, ".", the pattern and ".", then the current time in milliseconds with
   * its digits reversed, ".", the user.name property and ".". With sequence true the number is
   * lCount itself; otherwise it is the Counter object's hashCode plus lCount. A positive
   * iMaxLength cuts the result to that many characters, and the cut can drop the time and user
   * parts.
   */
  public static String uniqueId(String sPattern, int iMaxLength, boolean sequence) {
    StringBuffer sb = new StringBuffer();
    sb.append("ID.");

    class Counter {
      public Counter() { lCount++; }
    }

    Counter tmp = new Counter();
    long l = sequence ? lCount : ( tmp.hashCode() + lCount );

    sb.append(l);
    sb.append(".");
    if (sPattern!=null) {
      sb.append(sPattern+".");
    }
    sb.append(new StringBuffer(""+System.currentTimeMillis()).reverse());
    sb.append(".");
    sb.append(System.getProperty("user.name")+".");
    if (iMaxLength>0 && sb.length()>iMaxLength) {
      sb.setLength(iMaxLength);
    }
    return sb.toString();
  }

  /**
   * Returns fileName unchanged if no such file exists. Otherwise it appends 1, 2, … and returns
   * the first name without a file. If "log" and "log1" exist, the result is "log2".
   */
  public static String nextVersion(String fileName) {
    String nextFileName = null;
    File f = new File(fileName);
    if (f.exists()) {
      int versionNum = 1;
      String tmpFileName = fileName+versionNum;
      f = new File(tmpFileName);
      while(f.exists()) {
        versionNum++;
        tmpFileName = fileName+versionNum;
        f = new File(tmpFileName);
      }
      nextFileName = tmpFileName;
    }
    else {
      nextFileName = fileName;
    }
    return nextFileName;
  }

  /**
   * The first candidate is always the name with 1 appended. From the second candidate on, prepend
   * puts the number and an underscore in front instead, as in "2_log".
   */
  public static String nextVersion(String fileName, boolean prepend) {
    String nextFileName = null;
    File f = new File(fileName);
    if (f.exists()) {
      int versionNum = 1;
      String tmpFileName = fileName+versionNum;
      f = new File(tmpFileName);
      while(f.exists()) {
        versionNum++;
        if (prepend) {
          tmpFileName = versionNum+"_"+fileName;
        }
        else {
          tmpFileName = fileName+versionNum;
        }
        f = new File(tmpFileName);
      }
      nextFileName = tmpFileName;
    }
    else {
      nextFileName = fileName;
    }
    return nextFileName;
  }

  /**
   * Checks existence under path but returns only the file name, without the path. prepend chooses
   * "N_name" or "nameN" for every candidate.
   */
  public static String nextVersion(String path, String fileName, boolean prepend) {
    String nextFileName = null;
    File f = new File(path+File.separator+fileName);
    if (f.exists()) {
      int versionNum = 1;
      String tmpFileName = prepend ? versionNum+"_"+fileName : fileName+versionNum;
      f = new File(path+File.separator+tmpFileName);
      while(f.exists()) {
        versionNum++;
        tmpFileName = prepend ? versionNum+"_"+fileName : fileName+versionNum;
        f = new File(path+File.separator+tmpFileName);
      }
      nextFileName = tmpFileName;
    }
    else {
      nextFileName = fileName;
    }
    return nextFileName;
  }
 
  /**
   * The base is the text before the first dot, and extension is appended as given, so it carries
   * its own dot. If "report.txt" exists, then with ".txt" the result is "report1.txt", or the next
   * free number.
   */
  public static String nextVersion(String fileName, String extension) {
    int dotidx = fileName.indexOf('.');
    String truncatedFileName = null;
    if (dotidx >= 0) {
      truncatedFileName = fileName.substring(0,dotidx);
    }
    else {
      truncatedFileName = fileName;
    }
    String nextFileName = null;
    File f = new File(fileName);
    if (f.exists()) {
      int versionNum = 1;
      String tmpFileName = truncatedFileName+versionNum+extension;
      f = new File(tmpFileName);
      while(f.exists()) {
        versionNum++;
        tmpFileName = truncatedFileName+versionNum+extension;
        f = new File(tmpFileName);
      }
      nextFileName = tmpFileName;
    }
    else {
      nextFileName = fileName;
    }
    return nextFileName;
  }

  public static String persistentSequenceNumber(String filename, int start) throws IOException
  {
    return persistentSequenceNumber(filename, start, -1);
  }

  /**
   * Keeps a counter as a four-byte int at the start of the file. The first call creates the file
   * with start and returns it. Later calls add one to the stored value, or go back to start once
   * it equals max (a max of -1 means no reset). The new value is written back and returned as
   * text. With max 9999: stored 5 gives "6", and stored 9999 gives start.
   */
  public static String persistentSequenceNumber(String filename, 
                                                int start,
                                                int max)
     throws IOException
  {
    int current = 0;
    
    File f = new File(filename);
    RandomAccessFile raf=null;
    if (f.exists()) {
      raf = new RandomAccessFile(f,"rw");
      current = raf.readInt();
    }
    else {
      // start with this new value
      current = start;
    }
    if (max != -1 && current == max) {
      // reset back to start
      current = start;
    }
    else {
      // just increment
      if (raf != null)
        current++;
    }

    if (raf == null)
      raf = new RandomAccessFile(f,"rw");

    // The value is always written at offset 0, overwriting the old value in place.
    raf.seek(0);
    raf.writeInt(current);
    raf.close();

    return ""+current;
  }
    

  /**
   * Pads on the right up to desiredLength: pad("7",3,'0') gives "700". Longer input is returned
   * unchanged, not cut.
   */
  public static String pad(String inString, int desiredLength, char padChar) 
  {
    if (inString.length() >= desiredLength) return inString;
    StringBuffer newStr = new StringBuffer(inString);
    for (int i=inString.length();i<desiredLength;i++) {
      newStr.append(padChar);
    }
    return newStr.toString();
  }

  /**
   * The left-side counterpart of pad: prepend("7",3,'0') gives "007".
   */
  static String prepend (String inString, int desiredLength, char padChar) 
  {
    if (inString.length() >= desiredLength) return inString;
    StringBuffer newStr = new StringBuffer(inString);
    for (int i=inString.length();i<desiredLength;i++) {
      newStr.insert(0, padChar);
    }
    return newStr.toString();
  }

  /**
   * Builds a six-character YYMMDD string from the default calendar. Calendar months start at 0,
   * hence the increment. Month and day are padded to two digits, and a four-digit year keeps its
   * last two.
   */
  static String simpleCurrentDate()
  {
    Calendar c = Calendar.getInstance();
    int mon = c.get(Calendar.MONTH);
    mon++;
    int day = c.get(Calendar.DATE);
    int yr = c.get(Calendar.YEAR);
    String sYear = ""+yr;
    if (sYear.length()==4) {
      sYear = sYear.substring(2);
    }
    String sDate = sYear+(mon <10 ? "0"+mon : ""+mon)+(day <10 ? "0"+day : ""+day);
    return sDate;
  }

  /**
   * Writes each string on its own line with println. The bytes use the platform default charset
   * and line separator.
   */
  public static byte[] stringArrayToBuf(String[] strs)
  {
    byte[] buf = null;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    OutputStreamWriter osw = new OutputStreamWriter(baos);
    PrintWriter pw = new PrintWriter(osw);
    for (int i=0;i<strs.length;i++) {
      pw.println(strs[i]);
    }
    // The flush moves text through the writer's buffer into baos. Without it the byte array could
    // be missing text.
    pw.flush();
    buf = baos.toByteArray();
    return buf;
  }

  /**
   * Every element is followed by delim, including the last: {"a","b"} with ',' gives "a,b,".
   */
  public static String concat(String[] strs, char delim)
  {
    StringBuffer buf = new StringBuffer();
    if (strs==null)
      return null;
    for (int i=0;i<strs.length;i++) {
      buf.append(strs[i]);
      buf.append(delim);
    }
    return buf.toString();
  }

  /**
   * Case-sensitive linear search. A null set gives false.
   */
  public static boolean stringExists(String target, String[] set)
  {
    if (set==null)
      return false;
    for (int i=0;i<set.length;i++) {
      if (target.equals(set[i]))
        return true;
    }
    return false;
  }

  // returns -1 if target is not in set
  public static int indexOfString(String target, String[] set)
  {
    if (set==null)
      return -1;
    for (int i=0;i<set.length;i++) {
      if (target.equals(set[i]))
        return i;
    }
    return -1;
  }

  /**
   * values and valueNames are parallel arrays. For each target name, the value at that name's
   * position is picked. With names {"x","y"}, values {"1","2"} and targets {"y"}, the result is
   * {"2"}.
   */
  public static String[] getTargetValues(String[] values,
                                         String[] valueNames,
                                         String[] targetNames)
  {
    String[] targetValues = new String[targetNames.length];
    for (int i=0;i<targetNames.length;i++) {
      // find the value of this target name in the value
      int targetIdx = indexOfString(targetNames[i],valueNames);
      targetValues[i] = values[targetIdx];
    }
    return targetValues;
  }

  /**
   * True as soon as any element of setA also appears in setB. Null on either side gives false.
   */
  public static boolean intersect(String[] setA,
                                  String[] setB)
  {
    boolean result=false;
    if (setA==null || setB ==null)
      return false;
    for(int i=0; i<setA.length; i++) {
      if (stringExists(setA[i],setB)) {
        result = true;
        break;
      }
    }
    return result;
  }

  public static boolean stringExists(String target, Vector set)
  {
    if (set==null)
      return false;
    int setSize = set.size();
    for (int i=0;i<setSize;i++) {
      String s = (String)set.elementAt(i);
      if (target.equals(s))
        return true;
    }
    return false;
  }

  /**
   * Keeps the first occurrence of each string, in the original order, by a linear check against
   * the strings kept so far. Both a null input and an empty input return null, not an empty array.
   */
  public static String[] uniqueSet(Vector nonUniqueSet)
  {
    String[] resultSet=null;
    if (nonUniqueSet==null) return null;
    Vector tempVector=new Vector();
    int size=nonUniqueSet.size();
    for(int i=0; i<size; i++) {
      String next=(String)nonUniqueSet.elementAt(i);
      if (!stringExists(next, tempVector))
        tempVector.addElement(next);
    }
    if (tempVector.size() > 0) {
      resultSet = new String[tempVector.size()];
      tempVector.copyInto(resultSet);
    }
      
    return resultSet;
  }
  
  /**
   * Adds newStrings to the end of allStrings in place. A null allStrings makes the call do
   * nothing.
   */
  public static void append(Vector allStrings, String[] newStrings) 
  {
    if (allStrings == null) return;
    for (int i=0;i<newStrings.length;i++) {
      allStrings.addElement(newStrings[i]);
    }
  }

  /**
   * Returns a new array holding array1's elements followed by array2's. Neither input is changed.
   */
  public static String[] append(String[] array1, String[] array2)
  {
    ArrayList list = new ArrayList();
    for (int i=0;i<array1.length;i++) {
      list.add(array1[i]);
    }
    for (int i=0;i<array2.length;i++) {
      list.add(array2[i]);
    }
    return (String[])list.toArray(new String[list.size()]);
  }

  public static void append(ArrayList allStrings, String[] newStrings) 
  {
    if (allStrings == null) return;
    for (int i=0;i<newStrings.length;i++) {
      allStrings.add(newStrings[i]);
    }
  }
  
  public static String quote(String s)
  {
    // The value is wrapped unchanged; quotes already inside s are not doubled.
    return "'"+s+"'";
  }

  /**
   * The loop's idx++ resumes the search one past each match start, so matches may overlap: "aa" in
   * "aaa" gives {0, 1}. When nothing matches the result is null.
   */
  public static int[] matchIndexes(String word,String buf)
  {
    int iarray[] = null;
    int len = buf.length();
    Vector v = new Vector();
    int idx=0;
    for(; idx<len; idx++)
    {
      idx=buf.indexOf(word, idx);
      if(idx < 0) break;
      v.addElement(new Integer(idx));
     
    }
    if( v.size() > 0 )
    {
      iarray = new int[v.size()];
      for(int i=0; i<iarray.length; i++)
        iarray[i] = ((Integer)v.elementAt(i)).intValue(); 
    }
    return iarray;
  }
  

  public static String[] normalizeXmlValues(String[] vals)
  {
    if (vals==null)
      return null;
    String[] outVals = new String[vals.length];
    for (int i=0;i<vals.length;i++) {
      outVals[i] = normalizeXmlValue(vals[i]);
    }
    return outVals;
  }

  /**
   * Escapes the five XML special characters in place. Each is turned into '&' and the rest of its
   * entity is inserted after it, and size grows to cover the inserted text. Inserted letters and
   * semicolons are not special, so nothing is escaped twice. "P&G" becomes "P&amp;G".
   */
  public static String normalizeXmlValue(String value) 
  {
    StringBuffer buf = new StringBuffer(value);
    int size=buf.length();
    char ch = ' ';
    int insertPos = -1;
    for (int i=0;i<size;i++) {
      ch = buf.charAt(i);
      switch(ch) {
      case '&':
        buf.setCharAt(i,'&');
        insertPos=i+1;
        buf.insert(insertPos,"amp;");
        size += 4;
        break;
      case '<':
        buf.setCharAt(i,'&');
        insertPos=i+1;
        buf.insert(insertPos,"lt;");
        size += 3;
        break;
      case '>':
        buf.setCharAt(i,'&');
        insertPos=i+1;
        buf.insert(insertPos,"gt;");
        size += 3;
        break;
      case '\"':
        buf.setCharAt(i,'&');
        insertPos=i+1;
        buf.insert(insertPos,"quot;");
        size += 5;
        break;
      case '\'':
        buf.setCharAt(i,'&');
        insertPos=i+1;
        buf.insert(insertPos,"apos;");
        size += 5;
        break;
      }
    }

    return buf.toString();
  }
  
  /**
   * Input without '&' is returned as it is, skipping the five replaceString passes.
   */
  public static String replacePredefinedXmlEntities(String value)
  {
    String newValue = null;
    int entityBeginIdx = value.indexOf('&');
    if (entityBeginIdx>=0) {
      newValue = value;
      newValue = replaceString(newValue, "&gt;", ">", 0);
      newValue = replaceString(newValue, "&lt;", "<", 0);
      newValue = replaceString(newValue, "&quot;", "\"", 0);
      newValue = replaceString(newValue, "&apos;", "'", 0);
      // "&amp;" last so that escaped entities are not decoded twice
      newValue = replaceString(newValue, "&amp;", "&", 0);
    }
    else {
      return value;
    }
    return newValue;
  }

  public static boolean isBlank(String buf)
  {
    // Null counts as not blank, while an empty string or one of only whitespace counts as blank.
    if (buf==null) return false;
    int len = buf.length();
    char c;
    for (int i=0;i<len;i++) {
      c = buf.charAt(i);
      if (!Character.isWhitespace(c)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Trims the elements in place and leaves null elements as they are.
   */
  public static void trimStrings(String[] vals)
  {
    if (vals==null) return;
    for (int i=0;i<vals.length;i++) {
      if (vals[i]!=null) {
        vals[i]=vals[i].trim();
      }
    }
  }

  public static String[] reverseStrings(String[] vals)
  {
    if (vals==null)
      return null;
    String[] reversed = new String[vals.length];
    for (int i=0,j=vals.length-1;i<vals.length;i++,j--) {
      reversed[i] = vals[j];
    }
    return reversed;
  }

  /**
   * Like concat, but takes a String delimiter and also places it after the last element.
   */
  public static String concatenateStrings(String[] vals, String delim)
  {
    if (vals==null)
      return null;
    StringBuffer buf = new StringBuffer();
    for (int i=0;i<vals.length;i++) {
      buf.append(vals[i]);
      buf.append(delim);
    }
    return buf.toString();
  }

  public static String removeChar(String input, char c)
  {
    if (input==null)
      return null;
    StringBuffer buf = new StringBuffer();
    int count = input.length();
    char curChar;
    for (int i=0;i<count;i++) {
      curChar = input.charAt(i);
      if (curChar!=c) {
        buf.append(curChar);
      }
    }
    return buf.toString();
  }

  /**
   * Drops only the leading run of c: "00120" with '0' gives "120".
   */
  public static String removeLeadingChar(String input, char c)
  {
    if (input==null)
      return null;
    StringBuffer buf = new StringBuffer();
    boolean leading = true;
    int count = input.length();
    char curChar;
    for (int i=0;i<count;i++) {
      curChar = input.charAt(i);
      if (curChar!=c || leading==false) {
        leading=false;
        buf.append(curChar);
      }
    }
    return buf.toString();
  }
  


  /**
   * Finds the positions of a particular character in a string.
   *
   * @param s The input string to inspect.
   * @param c The character to look for.
   * 
   * @return The indexes at which 'c' appears in the given string.
   *
   */
  public static Integer[] getOccurrences(String s, char c)
  {
    // The same indexOf scan as countOccurrences, but it collects each position. For "a,b," and ','
    // the result is {1, 3}.
    int iCount = 0;
    int iLength = s.length();
    int iMark = 0;
    int idx = -1;
    ArrayList list = new ArrayList();
    while (iMark < iLength) {
      idx = s.indexOf(c, iMark);
      if (idx < 0)
        break;
      iCount++;
      iMark = idx + 1;
      list.add(new Integer(idx));
    }
    return (Integer[])list.toArray(new Integer[iCount]);
  }

  /**
   * Prints the results of the helpers for fixed inputs. Each run advances the counter stored in
   * test.dat in the working directory ten times.
   */
  public static void test()
  {
    try {
      String s = StringUtil.replaceString("This is a test","is","XX",0);
      System.out.println("1) "+s);
      s = StringUtil.replaceString("This is a test","is","XX",1);
      System.out.println("2) "+s);
      s = StringUtil.replaceString("This is a test"," ","< >",0);
      System.out.println("3) "+s);
      s = StringUtil.replaceString("Token","Token","Completely replaced",0);
      System.out.println("4) "+s);

      System.out.println("\n");
      String testString="An expression ( a + b * (c - (a/2)))";
      System.out.println("testString: "+testString);
      int iOpenParen = StringUtil.countOccurrences(testString, '(');
      System.out.println("Open parentheses: "+iOpenParen);
      for (int i=0;i<3;i++) {
        System.out.println("#"+i+": "+StringUtil.uniqueId("Robin",-1));
      }

      for (int i=0;i<10;i++) {
        System.out.println("seq # "+StringUtil.persistentSequenceNumber("test.dat",1,9999));
      }

      String input = "123###4#5###678###hello###wo#rld###9";
      String delim = "###";
      System.out.println("input: "+input);
      System.out.println("delim: "+delim);
      System.out.println("Tokenize with delimiter as single character...");
      String[] toks = tokenize(input, delim);
      for (int i=0;i<toks.length;i++) {
        System.out.println("tok["+i+"]: "+toks[i]);
      }
      System.out.println("Tokenize with delimiter as a group...");
      toks = tokenize(input, delim, true);
      for (int i=0;i<toks.length;i++) {
        System.out.println("tok["+i+"]: "+toks[i]);
      }
      System.out.println("tokenize on a single token, delim as group");
      String input2 = "123";
      toks = tokenize(input2, delim, true);
      for (int i=0;i<toks.length;i++) {
        System.out.println("tok["+i+"]: "+toks[i]);
      }

      String notNormal = "this is an xml value with a less than (<) and the company P&G.";
      System.out.println("Not normal value: "+notNormal);
      String normal = normalizeXmlValue(notNormal);
      System.out.println("Normalized value: "+normal);
      String abiNormal = replacePredefinedXmlEntities(normal);
      System.out.println("String returned to non-xml form: "+abiNormal);
    }
    catch (Throwable t) {
      t.printStackTrace();
    }
  }

  public static void main(String args[])
  {
    test();
  }
}
