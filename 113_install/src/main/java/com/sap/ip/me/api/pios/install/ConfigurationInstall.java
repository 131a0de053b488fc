package com.sap.ip.me.api.pios.install;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.pios.util.PIOSPaths;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <p>Title: ConfigurationInstall</p>
 * <p>Description: This class is made to handle the installation process for PIOS, more specific
 * for the update of the confguration files when new configuration is installed.</p>
 */
public class ConfigurationInstall
{
    /** The Configs section name **/
    private static final String CONFIGS  = "Configs";
    /** The Transport adapter name **/
    private static final String TRANSPORT = "Transport";
    /** The backup directory name **/
    private static final String BACKUP   = "Backup";
    
    /**
     * Assigned in the static initializer only after the config directories have been created.
     */
    private static Trace meTrace = null;
    
    static {
        // create the PIOS config directory if necessary
        File confDir = new File(PIOSPaths.getPIOSConfigDir());
        // If we can't create the /PIOS/Configs/ dir, try to create the parent top level dirs  
        if (!(confDir.exists() || confDir.mkdirs()))
        {
            // mkdirs failed, so the PIOS directory and then the config directory are created one
            // level at a time. The results are not checked; a directory that is still missing
            // shows up later as a file error.
            File piosDir  = new File(PIOSPaths.getPIOSDir());
            piosDir.mkdir();
            confDir.mkdir();
        }
        
        meTrace = Trace.getInstance( "MI/PIOS" );
    }
    
    /**
     * Method to print line path for debug
     * @param method
     */
    private static void logPath(final String method)
    {
        meTrace.log(80, "Called method: " + method);
    }

    /**
     * Method for logging debug method parameters.
     *
     * @param name     The name of the parameter being logged.
     * @param value    The value of the parameter being loggeg.
     */
    public static void logDebugMethodParam(final String name, final String value)
    {
        meTrace.log(90, "param: " + name + "=" + value);
    }

    /**
     * This method verifies if the trace is running in debug mode or not.
     *
     * @return   true if running debug mode and output trace is enabled.
     */
    private static boolean isDebug()
    {
        // Debug mode needs both severity 90 or more and an active trace. Parameter logging also
        // writes at 90.
        if(meTrace.getEffectiveSeverity() >= 90 && 
               meTrace.isOn())
        {
            return true;
        }
        return false;
    }
    
    /**
     * Prevents instantiation of static class
     */
    private ConfigurationInstall()
    {
    }

    /**
     * Updates the different properties files as needed when new configuration is installed.
     * @param newConfiguration the new config files or config files to be updated
     * @param targetFile the complete targetFile name in which the configuration will be preserved
     * @throws java.lang.Exception
     */
    public static void updateConfiguration(final Properties newConfiguration,
                                           final String targetFile) throws Exception
    {
        logPath("ConfigurationInstall.updateConfiguration()");
        if (isDebug())
        {
            logDebugMethodParam("newConfiguration", targetFile);
        }

        Properties newFileProperties = new Properties();
        Properties mergedProperties  = new Properties();
        // Keys of newConfiguration are "<targetFile>.<rest>"; the +1 also skips the dot. For
        // targetFile "Printer" (7 characters), "Printer.Dev1._Type" becomes "Dev1._Type". A key
        // shorter than 8 characters would throw.
        int        namespaceLen      = targetFile.length() + 1;
        String configs = null;
        String newValue = null;
        String oldValue = null;
        String currentValue = null;
        int x = 0;
        String section = null;
        Properties backupProperties = null;
        Properties currentProperties = null;
        String backupDir  = null;

        // Initialize the string with the backup directory
        backupDir = PIOSPaths.getPIOSConfigDir() + BACKUP;

        // create the Backup directory if necessary
        File backupDirectory = new File(backupDir);
        // mkdir creates only the last level, so the config directory must already exist; the
        // static initializer creates it.
        if (!backupDirectory.exists())
        {
            backupDirectory.mkdir();
        }

        // Load the backup file if it exists
        backupProperties = loadConfigurationFile(backupDir + File.separator + targetFile);

        // Load the current file if it exists
        currentProperties = loadConfigurationFile(PIOSPaths.getPIOSConfigDir() + targetFile);

        // Iterate through new config file
        for (Enumeration e = newConfiguration.keys(); e.hasMoreElements(); /**/)
        {
            // get the property
            String originalKey = (String)e.nextElement();
            // newValue starts as the shipped value and may be replaced by the user's current value
            // below.
            newValue       = newConfiguration.getProperty(originalKey);

            // Strip the namespace off the key
            String key    = originalKey.substring(namespaceLen);

            // Add the new property to the new backup properties
            newFileProperties.put(key, newValue);

            // Transport is the only key without a section. Every other key must contain a '.',
            // otherwise indexOf returns -1 and substring throws.
            if (!key.equalsIgnoreCase(TRANSPORT))
            {
                // Find the end of the section name
                x = key.indexOf(".");

                // Save the section name
                section = key.substring(0,x);

                // Is this key the type?
                if (key.substring(x+1).equalsIgnoreCase("_Type"))
                {
                    // Update the Backup file
                    newFileProperties.put(section, "");
                    // Update the merged file
                    mergedProperties.put(section, "");

                    // Update the Configs string
                    configs = newFileProperties.getProperty(CONFIGS, null);
                    // A "<section>._Type" key registers the section as an empty entry and appends
                    // it to the comma-separated Configs list. Sections Dev1 then Dev2 give
                    // "Dev1,Dev2".
                    if (configs == null)
                    {
                        // no Configs section was found, so create one
                        newFileProperties.put(CONFIGS, section);
                        mergedProperties.put(CONFIGS, section);
                    }
                    else
                    {
                        // append the string
                        newFileProperties.put(CONFIGS, configs + "," + section);
                        // The merged Configs list is built from the new backup properties, so it
                        // names only sections of the new configuration.
                        mergedProperties.put(CONFIGS, configs + "," + section);
                    }
                } // if the _Type property
            } // If not a transport header

            // Without a backup file, any value already in the current file wins. Without a current
            // file, the shipped value is used.
            if (backupProperties == null || currentProperties == null)
            {
                // without a backup file, a value already present in the current file is kept
                if (currentProperties != null)
                {
                    currentValue = currentProperties.getProperty(key, null);
                    if (currentValue != null)
                    {
                        newValue = currentValue;
                    }
                }
            }
            else
            {
                // compare the new value with the backup file
                oldValue = backupProperties.getProperty(key, null);

                currentValue = currentProperties.getProperty(key, null);

                // Three-way merge: the current value is kept only when it differs from the backup,
                // meaning it was changed since the last install. A key missing from either file
                // takes the shipped value.
                if (oldValue != null && currentValue != null)
                {
                    // The comparison ignores case, so a change of letter case alone is overwritten
                    // by the shipped value.
                    if (!currentValue.equalsIgnoreCase(oldValue))
                    {
                        // The user modified the property, the new value must not be used.
                        newValue = currentValue;
                    }
                }
            }

            // Update the new config file properties
            mergedProperties.put(key, newValue);
        } // while not through new props file

        // Save the new config files
        saveOrderedProperties(PIOSPaths.getPIOSConfigDir() + targetFile, mergedProperties);

        // Save the backup config files
        saveOrderedProperties(backupDir + File.separator + targetFile, newFileProperties);

    }


    /**
     * This method is used to update 1 value of the PIOS configuration files.
     *
     * @param   x  The full qualified name Namespace.File.Transport or Namespace.File.Section.Key.
     * @param   v  The value to set the property to.
     */
    public static void updateSingleConfigurationValue(final String x, final String v) throws Exception
    {
        // The load and save steps share one table, so each file is loaded once and written back
        // once.
        Hashtable files = new Hashtable();

        updateConfigValue(x, v, true, files);

        saveAllConfigs(files);
    }

    //************************************************************************
    //************************************************************************

    /**
     * Update a single config value.
     *
     * @param   x       The full qualified name Namespace.File.Transport or Namespace.File.Section.Key.
     * @param   v       The value to set the property to.
     * @param   update  Boolean value to identify if the config value should be
     *                  updated or not.
     * @param   files   The Hastable of configuration files:
     */
    private static void updateConfigValue(final String x, final String v, final boolean update, Hashtable files) throws Exception
    {
        // No part of the name may contain a dot. StringTokenizer skips empty tokens, so "a..b.c"
        // counts as three tokens.
        StringTokenizer name = new StringTokenizer(x, ".");
        String namespace     = null;
        String file          = null;
        String section = null;
        String key    = null;

        Properties properties = null;
        boolean transport = false;

        // Three tokens mean Namespace.File.Transport; four mean Namespace.File.Section.Key. Any
        // other count aborts the update.
        if (name.countTokens() == 3)
        {
            // This is the section update
            namespace = name.nextToken();
            file      = name.nextToken();
            section      = name.nextToken();

            if (!section.equals(TRANSPORT))
            {
                throw new Exception("Invalid configuration parameter '" + x + "'. The configuration update process was aborted.");
            }
            transport = true;
        }
        else if (name.countTokens() == 4)
        {
            // This is the key update
            namespace = name.nextToken();
            file      = name.nextToken();
            section = name.nextToken();
            key    = name.nextToken();
        }
        else
        {
            throw new Exception("Invalid configuration parameter '" + x + "'. The configuration update process was aborted.");
        }

        properties = loadConfigurationFile(namespace + '.' + file, files);

        // See if the property needs to be added or updated
        if (!properties.containsKey(section+'.'+key))
        {
            if (transport)
            {
                // adding a transport
                if (!properties.containsKey(TRANSPORT))
                {
                    // only adding a transport header if one doesn't exist
                    properties.put(section, v);
                }
                else if (update)
                {
                    // replace the existing transport header
                    properties.put(section, v);
                }
            }
            else
            {
                // make sure the Configs prop is updated
                if (!properties.containsKey(section))
                {
                    // A new section gets an empty entry and is appended to Configs, for example
                    // "Dev1" becomes "Dev1,Dev2".
                    properties.put(section, "");
                    if (!properties.containsKey(CONFIGS))
                    {
                        // no Configs section was found, so create one
                        properties.put(CONFIGS, section);
                    }
                    else
                    {
                        // append the string
                        String configs = (String)properties.get(CONFIGS);
                        properties.put(CONFIGS, configs + "," + section);
                    }
                }

                // adding a new key.
                properties.put(section + '.' + key, v);
            }
        }
        else if (update)
        {
            // Update the property
            properties.put(section + '.' + key, v);
        }
    }  // updateConfigValue

    //************************************************************************
    //************************************************************************

    /**
     * Loads a properties file and returns a Properties object
     *
     * @param   name   The name of the file without the path.
     * @param   files  The previously loaded files. If the named file is loaded and updated multiple times, then only 1 instance of the file exists.
     * @return  The loaded properties, empty if the file does not exist.
     */
    private static Properties loadConfigurationFile(String name, Hashtable files) throws Exception
    {
        Properties p      = null;
        FileInputStream   fis = null;
        BufferedInputStream in  = null;

        // The cached instance is returned, so repeated updates to the same file act on one object.
        if (files.containsKey(name))
        {
            p = (Properties)files.get(name);
            return (p);
        }

        p = new Properties();
        // The instance is cached before reading, so a missing file gives an empty Properties that
        // saveAllConfigs still writes out, creating the file.
        files.put(name, p);

        try
        {
            // try opening the PIOS directory
            fis = new FileInputStream(PIOSPaths.getPIOSConfigDir() + name);
            in = new BufferedInputStream(fis);
            p.load(in);
            return (p);
        }
        catch (FileNotFoundException fnf)
        {
            // no file yet, so start with empty properties
        }
        catch (IOException ioe)
        {
            throw new Exception("Error loading configuration file '" + name + "'. The configuration update process was aborted. '" + ioe.getMessage() + "'");
        }
        finally
        {
            try
            {
                in.close();
            }
            catch (Exception ee){}

            try
            {
                fis.close();
            }
            catch (Exception ee){}
        }

        return (p);

    }



    //************************************************************************
    //************************************************************************


    /**
     * Saves the config files
     *
     * @param   files  The configuration files to save.
     */
    private static void saveAllConfigs(Hashtable files) throws Exception
    {
        String name = null;
        Properties p = null;

        // Files are saved in Hashtable order, and the first failure aborts the remaining saves.
        for (Enumeration e = files.keys(); e.hasMoreElements();/**/)
        {
            name = (String)e.nextElement();

            p = (Properties)files.get(name);
            saveProperties(name, p);
        }
    }


    //************************************************************************
    //************************************************************************


    /**
     * Saves the properties entry to the name file
     *
     * @param   name  The configuration file to save.
     */
    private static void saveProperties(String name, Properties p) throws Exception
    {
        FileOutputStream fos = null;
        BufferedOutputStream    out = null;

        try
        {
            // try the PIOS directory
            fos = new FileOutputStream(PIOSPaths.getPIOSConfigDir() + name);
            out = new BufferedOutputStream(fos);

            // Properties.save writes keys in hash order and adds its own date comment, unlike
            // saveOrderedProperties.
            p.save(out, null);
        }
        catch (Exception ioe)
        {
            throw new Exception("Error saving configuration file '" + name + "'. The configuration update process was aborted. '" + ioe.getMessage() + "'");
        }
        finally
        {
            try
            {
                out.close();
            }
            catch (Exception ee){}
            try
            {
                fos.close();
            }
            catch (Exception ee){}
        }
    }

    /**
     * Saves a properties file and sorts the property keys
     *
     * @param   name  The name of the file with the path.
     * @param   p     The properties objects to be saved.
     */
    private static void saveOrderedProperties(String name, Properties p) throws Exception
    {
        logPath("ConfigurationInstall.saveOrderedProperties()");

        BufferedWriter out  = null;

        try
        {
            // Transfer the keys to a Vector
            Vector keys = new Vector();
            for (Enumeration e = p.keys(); e.hasMoreElements(); /**/)
            {
                keys.addElement((String) e.nextElement());
            }

            // Sort the keys
            String k1 = null;
            String k2 = null;

            // Bubble sort ascending by String.compareTo, which is case-sensitive: upper-case
            // letters sort first, so "Zeta" comes before "alpha".
            for (int i = keys.size() - 1; i > 0; i--)  // #members - 1 passes
            {
                for (int j = 0; j < i; j++)  // swap adjacent keys out of order
                {
                    k1 = (String) keys.elementAt(j);
                    k2 = (String) keys.elementAt(j+1);
                    if (k1.compareTo(k2) > 0)
                    {
                        keys.setElementAt(k2, j);
                        keys.setElementAt(k1, j+1);
                    }
                }
            }

            // Create the output writers
            out = new BufferedWriter(new FileWriter(name));

            // Write the time stamp first
            Date rightNow = new Date();
            // The time stamp starts with '#', so Properties.load reads it as a comment.
            out.write("#" + rightNow);
            out.newLine();

            // Write out the properties in ascending order
            for (int k = 0; k < keys.size(); k++)
            {
                String key = (String) keys.elementAt(k);

                // Special characters need to me escaped
                String value = escapeSpecial(p.getProperty(key));

                // Keys are written unescaped; only values pass through escapeSpecial.
                out.write(key + "=" + value);
                out.newLine();
            }
        }
        catch (Exception ioe)
        {
            throw new Exception("Error saving configuration file '" + name + "'. The configuration update process was aborted. '" + ioe.getMessage() + "'");
        }
        finally
        {
            try
            {
                out.close();
            }
            catch (Exception ee){}
        }
    }
    
    /**
     * Search for special characters in string
     * @param s - String to be verified
     * @return  - String with characters escaped
     */
    private static String escapeSpecial(String s)
    {
        String corrected = null;
        StringBuffer aux = new StringBuffer();

        for (int x=0; x < s.length(); x++)
        {
            // Only backslash and space are escaped. "C:\a b" is written as "C:\\a\ b", which
            // Properties.load reads back as "C:\a b".
            if (s.charAt(x) == '\\')
            {
                //replace with \\
                aux.append("\\\\");
            }
            else if (s.charAt(x) == ' ')
            {
                //escape the space
                aux.append("\\ ");                    
            }
            else
            {
                aux.append(s.charAt(x));
            }
        }
        corrected = aux.toString();
        
        return corrected;        
    }


    /**
     * Loads a properties file and returns a Properties object
     *
     * @param   fileName   The name of the file with the path.
     * @return  The loaded properties, or null if the file does not exist or cannot be opened.
     */
    private static Properties loadConfigurationFile(String fileName)
    {
        // This overload returns null for a missing file; updateConfiguration uses that null to
        // choose its merge rule.
        logPath("ConfigurationInstall.loadConfigurationFile()");
        if (isDebug())
        {
            logDebugMethodParam("fileName", fileName);
        }
    
        File file = null;
        Properties p      = null;
        FileInputStream   fis = null;

        file = new File(fileName);

        try
        {
            // The result is null only when the file does not exist. After a read error, whatever
            // was loaded so far is returned.
            if (file.exists())
            {
                fis = new FileInputStream(file);
                p = new Properties();
                p.load(fis);
            }
        }
        catch (IOException ioe)
        {
            // keep whatever could be read
        }
        finally
        {
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
            }
            catch (Exception ee){}
        }

        return (p);
    }

} //Class ConfigurationInstall
