package xsql.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Predefined class for handling the settings property file.
 **/

public class PropertyFile extends Properties
{
    /**
     * Create a PropertyFile object to manipulate the setting file through
     * the JAR or ZIP files.
     *
     */

    public PropertyFile(Class c, String sFileName) throws IOException
    {
        // A name with no '.' gets ".properties" appended: "settings" loads "settings.properties",
        // while "app.cfg" is used as given.
        String fileToLoad = sFileName;
        if (sFileName.indexOf('.') < 0)
            fileToLoad = sFileName + ".properties";
        // The name resolves relative to the package of c unless it starts with '/'. A missing
        // resource yields null here, so load fails with NullPointerException rather than
        // IOException.
        InputStream is = c.getResourceAsStream(fileToLoad);
        load(is);
        is.close();


    }
    /**
     * Constructor. Creates a new PropertyFile instance and loads the contents
     * of the property file.
     *
     * @param   sFileName The name of the property file. If a period is not included
     *          in the name, then a default ".properties" extension will be added.
     *
     */
    public PropertyFile(String sFileName) throws IOException

    {
        // The cast picks the (String, String) constructor; a bare null would match both
        // two-argument constructors and not compile. A null path resolves the file against the
        // working directory.
        this((String)null, sFileName);
    }

    public PropertyFile(String sPath, String sFileName) throws IOException
    {
        String fileToLoad = sFileName;
        if (sFileName.indexOf('.') < 0)
            fileToLoad = sFileName + ".properties";

        // With a path, e.g. "conf" and "app", this loads "conf" + File.separator +
        // "app.properties".
        String loadFrom = null;
        if (sPath == null)
            loadFrom = fileToLoad;
        else
            loadFrom = sPath + File.separator + fileToLoad;

        // Throws FileNotFoundException when the file is absent; nothing is loaded then.
        FileInputStream fis = new FileInputStream(loadFrom);
        load(fis);
        fis.close();
    }

    /**
     * Add an entry to a properties file.
     *
     * @param   sFileName Filename of the property file.
     * @param   sEntryName Entry (key) name.
     * @param   sEntryValue Entry (key) value.
     *
     **/

    public static void addEntry(    String sFileName,
                                    String sEntryName,
                                    String sEntryValue) throws IOException {

        //--check for the existence of the properties file
        File fProperties = new File (sFileName);

        Properties newProps = new Properties();

        //--check to see if the property file exists

        if (fProperties.exists())
        {
            // load props file into a vector
            Vector vEntries = getAllEntries(sFileName);
            // Opening the output stream truncates the file, so the entries must be read into
            // vEntries before this line.
            FileOutputStream fout = new FileOutputStream(fProperties);
            //copy vec into props
            Enumeration e = vEntries.elements();
            while(e.hasMoreElements())
            {
                // split at the first '=' so values may contain '=' or be empty
                String sEntry = (String)e.nextElement();
                // "a=b=c" gives key "a" and value "b=c"; "a=" gives an empty value. A key
                // containing '=' would be split inside the key.
                int iSep = sEntry.indexOf('=');
                String sKey = sEntry.substring(0, iSep);
                String sValue = sEntry.substring(iSep + 1);
                newProps.put(sKey, sValue);
            }
            //add entry to props
            newProps.put(sEntryName, sEntryValue);

            // The rewrite keeps only key/value pairs: comment lines and the previous entry order
            // are not carried over.
            newProps.save(fout, null);
            fout.close();
        }

        else //the property file does not exist
        {
            // Creates the file; a missing parent directory makes this throw FileNotFoundException.
            FileOutputStream fout = new FileOutputStream(fProperties);
            //no vec needed
            //add entry to props
            newProps.put(sEntryName, sEntryValue);

            newProps.save(fout, null);
            fout.close();
        }


    } // end of method addEntry


    /**
     * Add an boolean entry to a properties file.
     *
     * @param   sFileName Filename of the property file.
     * @param   sEntryName Entry (key) name.
     * @param   bEntryValue Entry (key) value.
     *
     **/

    public static void addBooleanEntry(     String sFileName,
                                            String sEntryName,
                                            boolean bEntryValue) throws IOException    {

        if (bEntryValue)
        {
            // Stored as lower-case "true"/"false", the only spelling getBooleanEntry treats as
            // true.
            addEntry(sFileName, sEntryName, "true");
        }
        else
        {
            addEntry(sFileName, sEntryName, "false");
        }


    } // end of method addBooleanEntry


    /**
     * Delete an entry from the table.
     *
     * @param   sFileName Filename of the property file.
     * @param   sEntryName Entry (key) name.
     *
     **/

    public static void deleteEntry( String sFileName,
                                    String sEntryName) throws IOException {

        //--check for the existence of the properties file
        File fProperties = new File (sFileName);


        //--check to see if the property file exists

        if (fProperties.exists())
        {
            // load props file into a vector
            Vector vEntries = getAllEntries(sFileName);
            // Must come after getAllEntries, because opening the stream empties the file. If
            // sEntryName is absent, the file is still rewritten with its other entries.
            FileOutputStream fout = new FileOutputStream(fProperties);
            //copy vec into props
            Enumeration e = vEntries.elements();
            Properties newProps = new Properties();
            while(e.hasMoreElements())
            {
                // split at the first '=' so values may contain '=' or be empty
                String sEntry = (String)e.nextElement();
                int iSep = sEntry.indexOf('=');
                String sKey = sEntry.substring(0, iSep);
                String sValue = sEntry.substring(iSep + 1);
                newProps.put(sKey, sValue);
            }
            //delete entry from props
            newProps.remove(sEntryName);

            newProps.save(fout, null);
            fout.close();
        }

    } // end of method deleteEntry



    /**
     * Get an entry from the table. If the property file does not exist, a
     * blank is returned; if the entry is not found, null is returned.
     *
     * @param   sFileName Filename of the property file.
     * @param   sEntryName Entry (key) name.
     *
     **/
    public static String getStringEntry(       String sFileName,
                                        String sEntryName) throws FileNotFoundException, IOException {

        //--check for the existence of the properties file
        File fProperties = new File (sFileName);

        // A missing file yields "", a missing key yields null, so callers can tell the two apart.
        Properties newProps = new Properties();

        //--check to see if the property file exists

        if (fProperties.exists())
        {
            //load props file
            FileInputStream fin = new FileInputStream(fProperties);
            newProps.load(fin);
            //get entry
            String sPropertyValue = newProps.getProperty(sEntryName);
            fin.close();
            return sPropertyValue;
        }
        else
        {
            return (new String(""));
        }

    } // end of getStringEntry



    /**
     * Returns 0 when the file is missing. A missing key passes null to Integer.valueOf, which
     * throws NumberFormatException, as does any non-numeric value.
     */
    public static int getIntEntry( String sFileName,
                                   String sEntryName)
                    throws NumberFormatException,
                    FileNotFoundException,
                    IOException {


        //--check for the existence of the properties file
        File fProperties = new File (sFileName);

        Properties newProps = new Properties();

        //--check to see if the property file exists

        if (fProperties.exists())
        {
            //load props file
            FileInputStream fin = new FileInputStream(fProperties);
            newProps.load(fin);
            fin.close();
            //get entry
            int iPropertyValue = Integer.valueOf(newProps.getProperty(sEntryName)).intValue();
            return iPropertyValue;
        }
        else
        {
            return 0;
        }

    } // end of getIntEntry



    public static boolean getBooleanEntry( String sFileName,
                                           String sEntryName)
                    throws FileNotFoundException,
                    IOException {


        // Only the exact text "true" counts. "TRUE", an empty result from a missing file, and null
        // from a missing key all give false.
        String sValue = getStringEntry(sFileName, sEntryName);
        if ((sValue != null && sValue.equals("true")))
            {
            return true;
            }
        else
            {
            return false;
            }

    } // end of getBooleanEntry



    /**
     * Returns null when the file does not exist, and an empty Vector when it exists but has no
     * entries. addEntry and deleteEntry call this only after checking that the file exists.
     */
    public static  Vector getAllEntries(String sFileName) throws FileNotFoundException, IOException {

        //--check for the existence of the properties file
        File fProperties = new File (sFileName);

        Vector vEntries = new Vector();

        Properties newProps = new Properties();

        //--check to see if the property file exists

        if (fProperties.exists())
            {
            //load props file into vec as "key=value" strings
            FileInputStream fin = new FileInputStream(fProperties);
            newProps.load(fin);
            // The n-th key is paired with the n-th value, which relies on keys() and elements()
            // walking the table in the same order; the table must not change between them.
            Enumeration eKeys = newProps.keys();
            Enumeration eElements = newProps.elements();
            while(eKeys.hasMoreElements())
                {
                String sEntry = eKeys.nextElement() + "=" +
                                                    eElements.nextElement();
                vEntries.addElement(sEntry);
                }
            fin.close();
            return vEntries;
            }
        else // no property file
            {
            return null;
            }

    } // end of getAllEntries


} // end of PropertyFile
