/*
 * Gives each concrete bundle activator shared lifecycle and version reporting, reading every
 * resource relative to the runtime subclass. start and stop load an optional mapping.properties
 * and pass it, along with the subclass's class loader, to the IRegistrationActivator set through
 * setBaseActivator. They then flip isInitialized, so repeated calls do nothing. getProperties
 * merges the required bundle.properties with optional bundle.version, release.properties and
 * package-version.properties under renamed keys. The version, build-text and HTML methods each
 * call getProperties afresh and format those keys, so setBaseActivator must be called before start
 * or stop, which both dereference baseActivator.
 */
package com.sap.ip.bi.base.bundle.impl;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.util.BiConsole;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * activator for a specific bundle containing several
 * basic methods for registration and version information
 *
 */

public abstract class ActivatorBase implements IActivatorBase {

    /**
     * These names are relative, so Class.getResourceAsStream on getClass() looks for them in the
     * package of the concrete subclass, not of this base class.
     */
    private static final String BUNDLE_PROPERTIES = "bundle.properties";
    private static final String BUNDLE_VERSION = "bundle.version";    
    private static final String RELEASE_PROPERTIES = "release.properties";
    private static final String MAPPING_PROPERTIES = "mapping.properties";
    private static final String BUNDLE_BUILD_PROPERITES = "package-version.properties";

    /**
     * Guards registration: start acts only while this is false and stop only while it is true, so
     * a second start, or a stop before any start, does nothing.
     */
    private boolean isInitialized;
    /**
     * Set only through setBaseActivator; start and stop send every register and unregister call to
     * it.
     */
    private IRegistrationActivator baseActivator;

    /**
     * starts the registration of the mapping and classes
     * for the current Bundle
     * 
     */
    public void start() {
        if(!isInitialized) {
            // Mappings are registered before classes, and stop removes them in the same order; a
            // bundle without mapping.properties goes straight to class registration.
            Properties properties = getMappingProperties();
            if(properties != null) {
                baseActivator.registerMappings(properties);
            }

            // getClass() is the concrete subclass, so its class loader, rather than the one that
            // loaded this base class, is what gets registered.
            baseActivator.registerClasses(getClass().getClassLoader());
            isInitialized = true;
        }
    }
    
    /**
     * stops the registration of the mapping and classes
     * for the current Bundle
     * 
     */
    public void stop() {
        if(isInitialized) {
            // The mapping file is read again here instead of being kept from start, so whatever it
            // holds now is what gets unregistered.
            Properties properties = getMappingProperties();
            if(properties != null) {
                baseActivator.unregisterMappings(properties);
            }

            baseActivator.unregisterClasses(getClass().getClassLoader());
            isInitialized = false;
        }
    }

    protected Properties getMappingProperties() {
        // Both start and stop go through this hook, so a subclass can override it to supply
        // mappings another way or return null to skip mapping registration.
        return loadMappingProperties();
    }
    
    /**
     * load the mapping Properties
     * 
     * @return Properties, or null if no mapping file exists
     */
    protected Properties loadMappingProperties() {
        Class theClass = getClass();
        InputStream inputStream = null;
        // Class.getResourceAsStream returns null for a missing file, which the null check below
        // handles; the catch covers exceptions from the lookup itself, so the mapping file stays
        // optional either way.
        try {
            inputStream =
                theClass.getResourceAsStream(MAPPING_PROPERTIES);
        } catch( Exception e) {
            // mapping file is optional
        }

        Properties properties = null;    
        if(inputStream != null) {
            try {
                // A Properties object is created only when the file exists, so callers can tell a
                // missing file (null) from an empty one (empty Properties).
                properties = new Properties();
                properties.load(inputStream);
            }
            catch(IOException e) {
                // A read failure on a file that does exist is not treated as optional and surfaces
                // as an unchecked exception.
                throw new RuntimeException(e);
            } finally {
                // The stream is closed whether or not loading succeeded; a failure while closing
                // is ignored so it cannot replace the result or the earlier exception.
                try {
                    inputStream.close();
                } catch(IOException e) {
                }
            }
        }

        return properties;
    }
    
    /**
     * sets the Base Activator
     * 
     * @param activator
     */
    public void setBaseActivator(IRegistrationActivator activator) {
        baseActivator = activator;
    }

    /**
     * returns the Base Activator
     * 
     * @return IRegistrationActivator
     */
    public IRegistrationActivator getBaseActivator() {
        return baseActivator;
    }

    /**
     * returns the bundle Properties
     * 
     * @return Properties
     */
    public Properties getProperties() {
        Properties result = new Properties();
        Class theClass = getClass();
        try {

            // bundle.properties is required: an IOException is rethrown unchecked, and a missing
            // resource passes null to load, which fails with an exception this catch does not
            // handle.
            result.load(theClass.getResourceAsStream(BUNDLE_PROPERTIES));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // additional optional information General version from properties
        // file
        try {
            // Each optional file has its own try block, so a missing file drops only its own keys.
            // Properties rejects null values, so a key absent from the file also throws, dropping
            // that key and every later setProperty in the same block. For example,
            // release.properties without DEV_RELEASE_WS keeps RELASE_NUMBER but loses the
            // remaining release keys.
            Properties bundleVersion = new Properties();
            bundleVersion.load(theClass.getResourceAsStream(BUNDLE_VERSION));
            // Only MINOR_VERSION is taken from bundle.version; it becomes BUNDLE_VERSION, the last
            // part of both version strings.
            result.setProperty("BUNDLE_VERSION", bundleVersion.getProperty("MINOR_VERSION"));
        }
        catch (Exception e) {
            //optional, so do nothing in case of exception
        }

        // additional release information
        try {
            Properties releaseInformation = new Properties();
            releaseInformation.load(theClass.getResourceAsStream(RELEASE_PROPERTIES));
            result.setProperty("RELASE_NUMBER", releaseInformation.getProperty("DEV_RELEASE_NUMBER"));
            result.setProperty("RELASE_WS", releaseInformation.getProperty("DEV_RELEASE_WS"));
            result.setProperty("RELASE_VERSION", releaseInformation.getProperty("DEV_RELEASE_VERSION"));
            result.setProperty("RELEASE_CODELINE", releaseInformation.getProperty("DEV_RELEASE_ORIG_CODELINE"));
            result.setProperty("RELEASE_DATE", releaseInformation.getProperty("DEV_RELEASE_DATE"));
        } catch (Exception e) {
            //optional, so do nothing in case of exception
        }
        
        // additional build information
        try {
            // Build keys are copied under BUILD_ names, which getBuildInformation and
            // getBuildInformationAsHtml read back.
            Properties buildInformation = new Properties();
            buildInformation.load(theClass.getResourceAsStream(BUNDLE_BUILD_PROPERITES));
            result.setProperty("BUILD_SOURCE_CHANGELIST", buildInformation.getProperty("source.changelist"));
            result.setProperty("BUILD_IMPLEMENENTATION_VERSION", buildInformation.getProperty("implementation.version"));
            result.setProperty("BUILD_SPECIFICATION_VERSION", buildInformation.getProperty("specification.version"));
            result.setProperty("BUILD_HOST", buildInformation.getProperty("build.host"));
            result.setProperty("BUILD_IS_CENTRAL", buildInformation.getProperty("build.is-central"));
            result.setProperty("BUILD_TIMESTAMP", buildInformation.getProperty("build.timestamp"));
            result.setProperty("BUILD_IS_FINAL", buildInformation.getProperty("build.is-final"));
            result.setProperty("BUILD_SOURCE_CODELINE", buildInformation.getProperty("source.codeline"));
        } catch (Exception e) {
            //optional, so do nothing in case of exception
        }

        return result;
    }

    /**
     * returns the Version
     * 
     * @return String
     */
    public String getVersion() {
        Properties versionProperties = getProperties();
        String version = "VERSION: ";

        // No optional block sets BI_VERSION, RELEASE_VERSION or COMPONENT_VERSION, so they can
        // only come from bundle.properties; a missing key is concatenated as the text null.
        String versionMain = versionProperties.getProperty("BI_VERSION");
        String versionDev = versionProperties.getProperty("RELEASE_VERSION");
        String versionMinor = versionProperties.getProperty("COMPONENT_VERSION");
        String versionBundle = versionProperties.getProperty("BUNDLE_VERSION");
        
        // With BI_VERSION 7, RELEASE_VERSION 30, COMPONENT_VERSION 1 and BUNDLE_VERSION 5, this
        // yields VERSION: 7.30.1.5.
        version = version + versionMain + "." + versionDev + "." + versionMinor + "." + versionBundle;

        return version;
    }

    /**
     * returns the Long Version
     * 
     * @return String
     */
    public String getVersionFull() {
        Properties versionProperties = getProperties();
        String version = "FULL VERSION: ";
        
        String versionMain = versionProperties.getProperty("BI_VERSION");
        String versionDev = versionProperties.getProperty("RELEASE_VERSION");
        String versionMinor = versionProperties.getProperty("COMPONENT_VERSION");
        String versionBundle = versionProperties.getProperty("BUNDLE_VERSION");
        // These four come from release.properties through the keys that getProperties renamed, and
        // each reads null when that block was skipped.
        String versionRelNum = versionProperties.getProperty("RELASE_NUMBER");
        String versionRelWS = versionProperties.getProperty("RELASE_WS");
        String relCodeline = versionProperties.getProperty("RELEASE_CODELINE");
        String relDate = versionProperties.getProperty("RELEASE_DATE");
        
        version = version + versionMain + "." + versionDev + "." + versionMinor + "." + versionBundle + "[ " + versionRelNum + " | " + versionRelWS + " | "+ relCodeline +" | "+ relDate +" ]";
                
        return version;
    }
    
    /**
     * returns the Build Information
     * 
     * @return String
     */
    public String getBuildInformation() {
        // Properties are loaded here and again inside getVersionFull; each build line ends in CRLF
        // and shows null for a key that package-version.properties did not supply.
        Properties versionProperties = getProperties();
        // Version String
        String version = getVersionFull();

        // Build Information
        version += "\r\n## BUILD INFORMATION ##\r\n";
        version += "Changelist: " + versionProperties.getProperty("BUILD_SOURCE_CHANGELIST") + "\r\n";
        version += "Implementation Version: " + versionProperties.getProperty("BUILD_IMPLEMENENTATION_VERSION") + "\r\n";
        version += "Specification Version: " + versionProperties.getProperty("BUILD_SPECIFICATION_VERSION") + "\r\n";
        version += "Specification Version: " + versionProperties.getProperty("BUILD_SPECIFICATION_VERSION") + "\r\n";
        version += "Build Host: " + versionProperties.getProperty("BUILD_HOST") + "\r\n";
        version += "Build Is Central: " + versionProperties.getProperty("BUILD_IS_CENTRAL") + "\r\n";
        version += "Build Timestamp: " + versionProperties.getProperty("BUILD_TIMESTAMP") + "\r\n";
        version += "Build Is Final: " + versionProperties.getProperty("BUILD_IS_FINAL") + "\r\n";
        version += "Source Codeline: " + versionProperties.getProperty("BUILD_SOURCE_CODELINE") + "\r\n";

        return version;
    }

    /**
     * Returns build information provided in HTML format.
     * 
     * @return String representing the build information in form of an HTML table
     */
    public String getBuildInformationAsHtml() {
        
        // HTML Table String
        String htmlBuildInformation = "<table width=\"100%\" style=\"font-size:12pt;\">";
      
        // Property Table Header - two columns               
        htmlBuildInformation += "<tr bgcolor=\"#3F73A3\" style=\"font-size:12pt;color:#FFFFFF;padding-right:3px\"><td width=\"150\">" + "Property Name" + "</td><td>" + "Property Value" + "</td></tr>";
        
        // Key 
        htmlBuildInformation +=  "<tr><td>" + "Key" + "</td><td>" + getKey() + "</td></tr>";
        
        //Build version
        htmlBuildInformation +=  "<tr><td>" + "Version" + "</td><td>" + getVersion() + "</td></tr>";
        // Version String
        Properties versionProperties = getProperties();

        // Release Information
        htmlBuildInformation += "<tr><td width=\"150\">" + "Release Properties" + "</td><td>" + "" + "</td></tr>";
                
        // Each row pairs a label cell with the merged property value, which reads null when
        // release.properties did not supply it; the Key and Version rows above come from getKey
        // and getVersion.
        htmlBuildInformation +=  "<tr><td>" + "Release Number" + "</td><td>" + versionProperties.getProperty("RELASE_NUMBER") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Release Weekstone" + "</td><td>" + versionProperties.getProperty("RELASE_WS") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Release Version" + "</td><td>" + versionProperties.getProperty("RELASE_VERSION") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Release Codeline" + "</td><td>" + versionProperties.getProperty("RELEASE_CODELINE") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Release Date" + "</td><td>" + versionProperties.getProperty("RELEASE_DATE") + "</td></tr>";
    
        // Build Information
        htmlBuildInformation += "<tr><td width=\"150\">" + "Build Properties" + "</td><td>" + "" + "</td></tr>";
        
        // The build rows follow the same order as the text lines of getBuildInformation.
        htmlBuildInformation +=  "<tr><td>" + "Changelist" + "</td><td>" + versionProperties.getProperty("BUILD_SOURCE_CHANGELIST") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Implementation Version" + "</td><td>" + versionProperties.getProperty("BUILD_IMPLEMENENTATION_VERSION") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Specification Version" + "</td><td>" + versionProperties.getProperty("BUILD_SPECIFICATION_VERSION") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Specification Version" + "</td><td>" + versionProperties.getProperty("BUILD_SPECIFICATION_VERSION") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Build Host" + "</td><td>" + versionProperties.getProperty("BUILD_HOST") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Build Is Central" + "</td><td>" + versionProperties.getProperty("BUILD_IS_CENTRAL") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Build Timestamp" + "</td><td>" + versionProperties.getProperty("BUILD_TIMESTAMP") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Build Is Final" + "</td><td>" + versionProperties.getProperty("BUILD_IS_FINAL") + "</td></tr>";
        htmlBuildInformation +=  "<tr><td>" + "Source Codeline" + "</td><td>" + versionProperties.getProperty("BUILD_SOURCE_CODELINE") + "</td></tr>";
        // Closes the table opened at the start, so the result is one table element with no
        // surrounding page.
        htmlBuildInformation += "</table>";
        return htmlBuildInformation;
        
    }
    
    /**
     * prints out the Version
     * 
     * @param activator
     * @param args
     */
    public static void printVersion(ActivatorBase activator, String[] args) {
        // Exactly one argument selects an extended form: long prints getVersionFull, full prints
        // getBuildInformation, and any other single argument prints nothing. No arguments, or two
        // or more, print the short getVersion, and args must not be null.
        if(args.length == 1) {
            if("long".equalsIgnoreCase(args[0])) {
                BiConsole.out.println(activator.getVersionFull());
            } else if("full".equalsIgnoreCase(args[0])) {
                BiConsole.out.println(activator.getBuildInformation());
            }
        } else {
            BiConsole.out.println(activator.getVersion());
        }
    }

    /**
     * returns Resource Bundle for bundle name
     * 
     * @param bundleName resource name of the bundle
     * @return resource bundle, or null if it cannot be loaded
     */
    public ResourceBundle getResourceBundle(final String bundleName){
        
       Properties prop = new Properties();
       ResourceBundle resource = null;
       
       Class theClass = getClass();
       try {
           // The name is resolved relative to the concrete subclass's package unless it starts
           // with a slash, and a missing resource returns null instead of throwing.
           InputStream inpStream = theClass.getResourceAsStream(bundleName);
           if(inpStream == null) {
               return resource;
           }         
           resource = new PropertyResourceBundle(inpStream);
           
       } catch (Exception e) {
           // Any failure while reading or parsing the stream also yields null, so callers must
           // check the result before use.
           return resource;
       }     
       
       return resource;
    }

}
