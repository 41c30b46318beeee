package xsql.util;

import java.util.ArrayList;

/**
 * Utility routines for parsing xml.
 */
public class XmlUtil
    {

    /** debugging message mode.
     *  can be set from a system property.
     */

    public final static boolean debug;

    public final static String LT = "<";
	public final static String GT = ">";
	public final static String AMP = "&";
	public final static String APOS = "'";
	public final static String QUOT = "\"";
    public final static String EMPTY_TOK = "/>" ;

    static
        {
        // A local is needed because a final static field must be assigned exactly once; assigning
        // it inside the try would not compile.
        boolean temp = false;

        try
            {
            // A SecurityException from reading the property is swallowed, leaving debug false.
            String sdebug = System.getProperty("debug");
            if (sdebug != null && sdebug.equalsIgnoreCase("true"))
                temp = true;
            else
                temp = false;
            }
        catch (Exception e) {}

        debug = temp;

        }

    /**
     * Recurse through general xml and extract xml portions that represent values for the
     * specified attribute.
     *
     * @param xmlBuf xml buffer that is the source for the values
     * @param elemName element that is to be parsed from xmlBuf
     * @param attName attribute that is to be parsed from elemName
     * @param empty does elemName include non-text information?
     * @return array of attribute values or null if none found
     */
    public static String [] extractAttributeValues(String xmlBuf,String elemName,
                                                      boolean empty,
                                                      String attName)
        {

        String [] values = null;

        // first recurse the input and extract certain elements
        String [] elements = extractElements(empty,elemName,xmlBuf);

        // for each of these elements, we'll want to extract only
        // the value attribute
        if (elements != null)
            {
            values = new String[elements.length];
            for (int i=0;i < values.length;i++)
                {
                values[i] = extractAttributeValue(elements[i],attName);
                }
            } // something found

        return values;
        }


    /** Recurse through general xml and extract specific xml element:
     * a single occurrence of the named element
     * ex:  <br> foo=extractElement(false,"example","......<example id='1'>data buff</example>......");
     * @param empty does elemName include non-text information?
     * @param elemName element that is to be parsed from xmlBuf
     * @param xmlBuf source XML buffer to parse
     *
    */

    public static  String extractElement(boolean empty,String elemName,String xmlBuf)
    {
      String element = null;

      int index = 0;
      // find start
      String startElem = "<" + elemName + " ";
      String endElem = "</" + elemName + ">";

      if (empty)
          {
          // Always starts at 0, so only the first occurrence is returned.
          int elemStartIdx = xmlBuf.indexOf(startElem,index);
          if (elemStartIdx < 0)
              return null;
          int elemEndIdx = elemStartIdx;
          // The element ends at the first "/>" after its start tag.
          elemEndIdx = xmlBuf.indexOf(XmlUtil.EMPTY_TOK, elemStartIdx);
          if (elemEndIdx < 0)
              return null;
          elemEndIdx += XmlUtil.EMPTY_TOK.length();
          element = xmlBuf.substring(elemStartIdx,elemEndIdx);
          }

      else // need the whole element
          {
          int elemStartIdx = xmlBuf.indexOf(startElem,index);
          if (elemStartIdx < 0)
              return null;
          int elemEndIdx = elemStartIdx + 1;
          // The end is the first closing tag after the start, so a nested element of the same name
          // ends the result early.
          elemEndIdx = xmlBuf.indexOf(endElem,elemStartIdx);
          if (elemEndIdx < 0)
              return null;

          elemEndIdx += endElem.length();
          element = xmlBuf.substring(elemStartIdx,elemEndIdx);
          }

      return element;
    }


    /**
     * Given one element ONLY, extract the value of the named attribute.
     * Currently this will get the first occurrence of the attribute name.
     *
     * @param element the specific element to extract from
     * @param attName attribute to extract value from
     */
   public static  String extractAttributeValue(String element,String attName)
        {
        String value = null;
        // The name must follow a space and precede '=', so the same letters inside the element
        // name or another attribute's value do not match.
        int attIdx = element.indexOf(" " + attName + "=");
        if (attIdx < 0)
            return null;

        // if value is delimited by a single quote,
        // we simply scan from the beginning of
        // the attribute-name to the next single-quote
        boolean singleQuote = true;
        // Whichever quote comes first after the name delimits the value.
        int firstQuoteIdx = element.indexOf('\'',attIdx);
        int doubleQuoteIdx = element.indexOf('"',attIdx);
        if (firstQuoteIdx < 0 || (doubleQuoteIdx >= 0 && doubleQuoteIdx < firstQuoteIdx))
            {
            // try a double quote
            singleQuote = false;
            firstQuoteIdx  = doubleQuoteIdx;
            if (firstQuoteIdx < 0)
                return null;
            }
        // A value with no closing quote gives null.
        int endQuoteIdx = singleQuote ? element.indexOf('\'',firstQuoteIdx + 1)
                                            : element.indexOf('"',firstQuoteIdx + 1);
        if (endQuoteIdx < 0)
            return null;

        // we have the (zero-index-based) index of the end of this attribute
        value = element.substring(firstQuoteIdx + 1,endQuoteIdx);

        return value;
        }

   /** Recurse through general xml and extract specific xml element:
    * get the content found within a matching xml element;
    * ex:  <br> foo=extractElementContent(false,"example","......<example>data buff</example>......");
    * @param hasAttributes does the start tag of elemName carry attributes?
    * @param elemName element that is to be parsed from xmlBuf
    * @param xmlBuf source XML buffer to parse
    *
   */

   public static  String extractElementContent(boolean hasAttributes, String elemName,String xmlBuf)
       {
       String content = null;

       int index = 0;
       // find start
       elemName = elemName.trim();
       // Without attributes the tag must be written exactly "<name>". For "<a>x</a>" the content
       // is "x".
       String startElem = (hasAttributes) ? ("<" + elemName + " ")
                                          :("<" + elemName + ">");
       String endElem = "</" + elemName + ">";

       // Only the first occurrence is examined.
       int elemStartIdx = xmlBuf.indexOf(startElem,index);
       if (elemStartIdx < 0)
           {
           if (debug)
               System.out.println("Not found... aborting.");
           return null;
           }
       elemStartIdx += startElem.length();

       int elemEndIdx = elemStartIdx + 1;
       elemEndIdx = xmlBuf.indexOf(endElem,elemStartIdx);
       if (elemEndIdx < 0)
           {
           if (debug)
               System.out.println("End not found.");
           return null;
           }

       content = xmlBuf.substring(elemStartIdx,elemEndIdx);
       return content;
       }


    public static void main(String [] args)
        {
        String tst1 = "<?xml version = '1.0' ?>"
            + "<bookmark_list>"
            + " <folder name='11'>"
            + "  <bookmark name='2' href='http://www.site1.example' />"
            + "  <folder name='22'>"
            + "     <bookmark name='3' href='http://www.site2.example' />"
            + "     <bookmark name='4' href='http://www.site3.example' />"
            + "  </folder>"
            + "  <boomark name='5' href='http://www.site4.example' />"
            + "  <folder name='33'>"
            + "     <bookmark name='46' href='http://www.site5.example' />"
            + "  </folder>"
            + " </folder>"
            + "</bookmark_list>";

        // first test the recursion
        String [] elems1 = extractElements(false,"folder",tst1);
        if (elems1 != null)
            {
            for (int i=0;i < elems1.length;i++)
                {
                System.out.println(i + ")" + elems1[i]);
                }
            }
        else
            {
            System.out.println("No folder elements!");
            }
        String [] elems2 = extractElements(true,"bookmark",tst1);
        if (elems2 != null)
            {
            for (int i=0;i < elems2.length;i++)
                {
                System.out.println(i + ")" + elems2[i]);
                }
            }
        else
            {
            System.out.println("No folder elements!");
            }

        System.out.println ("*** extract the href's from the bookmarks");
        String [] vals= extractAttributeValues(tst1, "bookmark", true, "href");
        if (vals != null)
            {
            for (int i=0;i < vals.length;i++)
                {
                System.out.println ("vals[" + i + "]:" + vals[i]);

                }
            }
        else
            {
            System.out.println("No href attributes!");
            }
         }





    /** Given XML and a specific XML element name, produce every matching
     * xml element (start tag through end tag, or the empty element);
     * ex:  <br> foo=extractElements(false,"example","......<example a='1'>buff # 1</example>......<example a='2'>more text</example>");
     * returns a string array of the whole matching elements.
     * @param empty does elemName include non-text information?
     * @param elemName element that is to be parsed from xmlBuf
     * @param xmlBuf source XML buffer to parse
     *
    */

    public static  String [] extractElements(boolean empty,String elemName,String xmlBuf)
        {
        String [] elements = null;
        ArrayList v = new ArrayList();
        int[][] pairs = null;

        int index = 0;
        // find start
        String startElem = "<" + elemName + " ";
        String endElem = "</" + elemName + ">";

        int bufSize = xmlBuf.length();

        if (empty)
            {
            while (index < bufSize)
                {
                int elemStartIdx = xmlBuf.indexOf(startElem,index);
                if (elemStartIdx < 0)
                    break;

                int elemEndIdx = elemStartIdx;
                // Each match runs from "<name " to the next "/>".
                elemEndIdx = xmlBuf.indexOf(XmlUtil.EMPTY_TOK, elemStartIdx);
                if (elemEndIdx < 0)
                    break;

                elemEndIdx += XmlUtil.EMPTY_TOK.length();

                // we have the (zero-index-based) index of the end of this element
                String elem = xmlBuf.substring(elemStartIdx,elemEndIdx);

                v.add(elem);
                index = elemEndIdx;
                }
            }
        else // need the whole element
            {

            if(debug) System.out.println("Not empty");
            // Every start and end tag position is collected first so that nested elements of the
            // same name can be paired.
            int[] starts = StringUtil.matchIndexes(startElem, xmlBuf);
            if(starts == null)
                return null;

            if(debug)
                {
                System.out.println("# of start indexes: " + starts.length);
                for(int i=0; i< starts.length; i++)
                    {
                    System.out.println("start " + i + ":" + starts[i]);
                    }
                }

            int[] ends = StringUtil.matchIndexes(endElem, xmlBuf);
            if(ends == null)
                return null;

            if(debug)
                {
                System.out.println("# of end indexes: " + ends.length);
                for(int i=0; i< ends.length; i++)
                    {
                    System.out.println("end " + i + ":" + ends[i]);
                    }
                }

            // An unbalanced number of start and end tags returns null instead of a partial result.
            if(starts.length != ends.length)
                return null;

            pairs = new int[starts.length][2];
            int count = 0;
            //loop from the last start tag backwards, pairing each start tag
            //with the nearest closing tag after it that is not yet used
            for(int i=starts.length-1; i>=0; i--)
                {
                if(debug)
                    System.out.println("i is : " + i);
                int aStart = starts[i];
                int theDiff = Integer.MAX_VALUE;
                int theIdx = -1;
                //find closest closing tag
                for(int j=0; j< ends.length; j++)
                    {
                    if(ends[j] > aStart)
                        {
                        int diff = ends[j] - aStart;
                        if (diff < theDiff)
                            {
                            theDiff = diff;
                            theIdx = j;
                            }
                        }
                    }
                // A start tag with no unused closing tag after it makes the whole result null.
                if(theIdx == -1)
                    return null;
                if(debug)
                    System.out.println("the closest diff is : " + theDiff + ", index is " + theIdx);
                pairs[count][0] = aStart;
                pairs[count][1] = ends[theIdx];
                count++;
                // -1 is never greater than a start index, so a used end tag cannot be paired
                // again.
                ends[theIdx] = -1;
                }

            //now assemble the pairs list into arraylist
            for(int i=0; i<pairs.length; i++)
                {
                // pairs[i][1] is where the closing tag begins, so its length is added to include
                // it.
                String elem = xmlBuf.substring(pairs[i][0], pairs[i][1] + endElem.length());
                v.add(elem);
                }
            }
         // No matches yield null, never an empty array.
         if (v.size() > 0)
         	elements = (String []) v.toArray(new String[v.size()]);

    	return elements;

        }
  }
