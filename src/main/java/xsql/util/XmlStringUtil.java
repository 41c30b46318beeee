/*
 * Splits an XML string into its tags. It pairs each '<' with the '>' at the same position in the
 * order they occur. main runs this on a sample table definition and prints each tag.
 */
package xsql.util;

/**
 *
 * General utility methods for working with XML-related strings.
 * For more general string processing utilities, see {@link StringUtil}.
 *
 * @see xsql.util.StringUtil
 */
public class XmlStringUtil
    {
    public static String [] getTags(String xmlBuf)
        {
        Integer [] lessThans = StringUtil.getOccurrences(xmlBuf,'<');
        Integer [] gtrThans = StringUtil.getOccurrences(xmlBuf,'>');
        // Pairing by position needs equal counts of '<' and '>'. For "<a x='1>'>" there is one '<'
        // and two '>', so null is returned.
        if (lessThans.length != gtrThans.length)
            return null;
        String [] tags = new String[lessThans.length];

        // now extract the tags
        for (int i=0;i < lessThans.length;i++)
            {
            // Adding 1 keeps the closing '>' in the tag: for "<a>" at index 0, the result is
            // substring(0, 3).
            tags[i] = xmlBuf.substring(lessThans[i].intValue(),gtrThans[i].intValue() + 1);

            }

        return tags;
        }

    public static String getPrecedingWord(int idx)
        {
        return null;
        }

    public static void main(String [] args)
        {
        String testXML = "<table name='employee'>"
                            + "  <field name='f1' type='0' size='4' />"
                            + "  <field name='f2' type='1' size='5' />"
                            + "  <field name='f3' type='2' size='6' />"
                            + "</table>";

        String[] tags = XmlStringUtil.getTags(testXML);
        if (tags != null)
            {
            for (int i=0;i < tags.length;i++)
                {
                System.out.println("Tag#" + i + ":" + tags[i]);
                }
            }

        }

    }
