/*
 * Layered settings store built as a chain of Properties objects, each using the next one as its
 * defaults. Reads start at the temporary layer and fall through the per-user file, then the
 * configuration file, then the built-in defaults resource. Writes go to the per-user layer, or to
 * the configuration-file layer through setDefaultProperty, and MeProperties writes each change
 * back to that layer's file. The single instance is created by the static initializer and parked
 * in the system properties. loadConfiguration must run before switchUserConfiguration, because it
 * sets the settings folder that user file names are built from.
 */
package com.sap.ip.me.api.conf;

import com.sap.tc.logging.Location;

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
 * 
 * This class contains the configuration information for the Java mobile runtime engine.
 * The information is stored in property files.
 * 
 */
public final class Configuration 
{
  /**Default property fields. Defaults are loaded from resource source in the constructor*/
  private final Properties defaultProperties;
  /**Default property bundle: defaults are overriden in this one*/
  private final MeProperties userDefaultProperties;
  /**Property fields. Values are set in this object*/
  private final MeProperties properties;
  /**Volatile property bundle: temporary values are set here and are not saved*/
  private final MeProperties temporary;
  
  /**
   * Stays null until finalizeInit runs, so a non-null username passed to switchUserConfiguration
   * before then fails on SETTINGS_FOLDER.length().
   */
  private static String SETTINGS_FOLDER = null;
  /**Default resource source file for the defaults*/
  private static final String DEFAULT_PROPERTIES = "/com/sap/ip/me/defaults.properties";
  /**Instance of the object*/
  private static Configuration instance;  
  // installation directory, set when the configuration file is loaded
  private static String INSTALLATION_DIRECTORY = null;
  
  /**Helper object for logging*/
  private Location wcLoc = Location.getLocation("com.sap.ip.me.conf");
  
  /**
   * The XOR mask that xorString applies to every char; applying it twice restores the text, so the
   * same value both encodes and decodes.
   */
  private final static int ENCRYPT_KEY = 0x1E;

  public final static String getInstallationDirectory()
  {
    return INSTALLATION_DIRECTORY ;
  }
  /**
   * Returns the instance of the object. 
   * The instance is stored in the System properties (VM) so that it is shared
   * even if this class is loaded more than once.
   * 
   * @return instance of the configuration class.
   * */
  public static Configuration getInstance()
  {
    return instance;
  }
  
  /**
   * An object that is already stored under the class name is reused; if the cast fails, a new
   * instance is made and replaces it in the system properties.
   */
  static
  {
    Properties props = System.getProperties();
    Object value = props.get("com.sap.ip.me.api.conf.Configuration");
    if (value == null) 
    {
      instance = new Configuration();
      props.put("com.sap.ip.me.api.conf.Configuration", instance);
    }
    else
    {
      try
      {
        instance = (Configuration)value;
      }
      catch(Exception ex)
      {
        Location.getLocation("com.sap.ip.me.conf").traceThrowableT(300, "Exception while casting to Configuration class", ex);
        instance = new Configuration();
        props.put("com.sap.ip.me.api.conf.Configuration", instance);
      }
    }
  }
  
  
  /**Private constructor. The defaults are loaded here.
   * */
  private Configuration() 
  {
    // The order of construction sets up the lookup chain: each layer gets the one built just
    // before it as its defaults.
    defaultProperties = new Properties();
    userDefaultProperties = new MeProperties(this, defaultProperties);
    properties = new MeProperties(this, userDefaultProperties);
    temporary = new MeProperties(this, properties);
    
    try 
    {
      // If the resource is absent, the stream is null and load throws; the catch logs this and
      // leaves the bottom layer empty.
      InputStream defProps = this.getClass().getResourceAsStream(DEFAULT_PROPERTIES);
      defaultProperties.load(defProps);
      defProps.close();
    }
    catch(Exception ex)
    {
      wcLoc.traceThrowableT(100, "Cannot load default configuration file '" + DEFAULT_PROPERTIES + "'", ex);
    }
  }
  
  
  public void loadConfiguration(String configurationFile)
  {
    // The configuration file fills the layer just above the built-in defaults; finalizeInit then
    // reads the installation path through the full chain.
    userDefaultProperties.setPropertyFilename(configurationFile);
    finalizeInit();
  }
  
  public void switchUserConfiguration(String username)
  {
    // A null username clears the per-user layer and detaches it from any file. Otherwise the file
    // is the settings folder plus the name plus ".uconfig", which explains the extra 8 chars: for
    // example "/opt/me/settings/" and "u1" give "/opt/me/settings/u1.uconfig".
    int usernamelength = (username == null ? 0 : username.length());
    String userFilename = null;
    if (username != null)
    {
      StringBuffer sb = new StringBuffer(SETTINGS_FOLDER.length() + usernamelength + 8);
      sb.append(SETTINGS_FOLDER).append(username).append(".uconfig");
      userFilename = sb.toString();
    }
    properties.setPropertyFilename(userFilename);    
  }
  
  /**
   * put bypasses saving, and the temporary layer never has a file; a value set here overrides
   * every lower layer for reads.
   */
  public void setTemporary(String key, String value)
  {
    temporary.put(key, value);
  }
  
  /**
   * Because reads start at the temporary layer, a temporary value under the same key still hides
   * what is written here.
   */
  public void setProperty(String key, String value)
  {
    properties.setProperty(key, value);
  }
  
  public void setDefaultProperty(String key, String value)
  {
    userDefaultProperties.setProperty(key, value);
  }
  
  public String getProperty(String key)
  {
    return temporary.getProperty(key);
  }
  
  public String getProperty(String key, String defaultValue)
  {
    return temporary.getProperty(key, defaultValue);
  }
  
  /**
   * Only "true" or "x" (in any case) count as true; any other stored text gives false, and the
   * default is used only when the key is absent from every layer.
   */
  public boolean getBoolean(String key, boolean defaultValue)
  {
   return temporary.getBoolean(key, defaultValue); 
  }
  
  public void setBoolean(String key, boolean value)
  {
    properties.setBoolean(key, value);
  }
  
  public int getInt(String key, int defaultValue)
  {
    return temporary.getInt(key, defaultValue);
  }
  
  public void setInt(String key, int value)
  {
    properties.setInt(key, value);
  }
  
  public long getLong(String key, long defaultValue)
  {
    return temporary.getLong(key, defaultValue);
  }
  
  public void setLong(String key, long value)
  {
    properties.setLong(key, value);
  }
  
  public void setEncodedProperty(String key, String value)
  {
    properties.setEncodedProperty(key, value);
  }
  
  public String getDecodedProperty(String key)
  {
    return temporary.getDecodedProperty(key);
  }
  
  
/**
   * 
   * Property bundle backed by a property file, falling back to 
   * the parent bundle for missing keys. Changes are saved to the file.
   *
   */
  private static class MeProperties extends Properties
  {
    /**
     * When null, the layer lives only in memory: saveConfiguration does nothing and
     * loadConfiguration just logs.
     */
    File propertyFile;
    private final Configuration configuration;
    MeProperties(Configuration configuration, Properties parent)
    {
      super(parent);
      this.configuration = configuration;
      this.propertyFile = null;
      this.propertyFile = null;
    }
    
    public void loadConfiguration() 
    {
      if (propertyFile == null) 
      {
        configuration.wcLoc.infoT("Cannot load 'null' configuration file.");
        return;
      }
      
      // The file is read into a separate object first, and clear runs only after reading succeeds,
      // so a missing or unreadable file leaves the current entries as they were.
      Properties newProperties = new Properties();
      try 
      {
        FileInputStream fis = new FileInputStream(propertyFile);
        newProperties.load(fis);
        fis.close();
        clear();
        for (Enumeration keys = newProperties.keys(); keys.hasMoreElements();)
        {
          String key = (String)keys.nextElement();
          put(key, newProperties.getProperty(key));
        }
      }
      catch(FileNotFoundException fex)
      {
        configuration.wcLoc.infoT("Configuration file '" + propertyFile + "' cannot be found");
        configuration.wcLoc.traceThrowableT(100, "Configuration: exception while loading configuration file", fex);
      }
      catch(IOException ioex)
      {
        configuration.wcLoc.infoT("Cannot load configuration file '" + propertyFile + "'");
        configuration.wcLoc.traceThrowableT(100, "Configuration: exception while loading configuration file", ioex);
      }
    }
    
      
    /**
     * getProperty also searches the lower layers, so a null value, or one equal to the inherited
     * value, is neither stored nor saved. The return value is the previous effective value, which
     * may come from a lower layer.
     */
    public Object setProperty(String key, String value)
    {
      Object old = getProperty(key);
      if ((value != null) && (!value.equals(old)))
      {
        put(key, value);
        saveConfiguration();
      }
      
      return old;
    }
    
    public String getProperty(String key)
    {
      return (String)super.getProperty(key);
    }
    
    public String getProperty(String key, String defaultValue)
    {
      return (String)super.getProperty(key, defaultValue);
    }
    
    public boolean getBoolean(String key, boolean defaultValue)
    {
      String value = super.getProperty(key);
      if (value == null) 
      {
        return defaultValue;
      }
      else
      {
        return ("true".equalsIgnoreCase(value)) || ("x".equalsIgnoreCase(value));
      }
    }
    
    public void setBoolean(String key, boolean value)
    {
      setProperty(key, String.valueOf(value));
    }
    
    public int getInt(String key, int defaultValue)
    {
      int result = defaultValue;
      try 
      {
        // A missing key passes null to parseInt and a text such as "12a" fails to parse; both
        // throw, and the default is returned.
        result = Integer.parseInt(super.getProperty(key));
      }
      catch(Exception ex)
      {
        configuration.wcLoc.infoT("Cannot parse integer out of '" + key + "', use default " + defaultValue);
      }
      
      return result;
    }
    
    public void setInt(String key, int value)
    {
      setProperty(key, Integer.toString(value, 10));
    }
    
    public long getLong(String key, long defaultValue)
    {
      long result = defaultValue;
      try 
      {
        result = Long.parseLong(super.getProperty(key));
      }
      catch(Exception ex)
      {
        configuration.wcLoc.infoT("Cannot parse long out of '" + key + "', use default " + defaultValue);
      }
      return result;
    }
    
    public void setLong(String key, long value)
    {
      setProperty(key, Long.toString(value, 10));
    }
    
    /**
     * Unlike setProperty, this always stores and saves, even when the value is unchanged; null is
     * stored as an empty string.
     */
    public void setEncodedProperty(String key, String value)
    {
        if (value == null) 
        {
          value = "";
        }        
        put(key, xorString(value, ENCRYPT_KEY));
        saveConfiguration();
    }
    
    public String getDecodedProperty(String key)
    {
        // The lookup falls through to lower layers, and a key that is missing everywhere decodes
        // to an empty string.
        String property = super.getProperty(key);
        if (property == null) 
        {
          property = "";
        }        
        return xorString(property, ENCRYPT_KEY);        
    }
        
    
    /**
     * Collects this layer's own keys first, then continues into lower layers; the contains check
     * keeps a key that appears in several layers from being added twice.
     */
    void getPropertyKeysWithPrefix(String prefix, Vector result)
    {
      if (prefix == null) 
      {
        return ;
      }
      
      for (Enumeration keys = keys(); keys.hasMoreElements();)
      {
        String key = (String)keys.nextElement();
        if (key.startsWith(prefix) && !result.contains(key))
        {
          result.addElement(key);
        }
      }
      
      if (defaults == null)
      {
        return ;
      }
      
      // The bottom layer is a plain Properties object without this method, so its keys are scanned
      // directly.
      if (defaults instanceof MeProperties)
      {
        ((MeProperties)defaults).getPropertyKeysWithPrefix(prefix, result);
      }
      else
      {
        for (Enumeration keys = defaults.keys(); keys.hasMoreElements();)
        {
          String key = (String)keys.nextElement();
          if (key.startsWith(prefix) && !result.contains(key))
          {
            result.addElement(key);
          }
        }
      }
    }
    
    void setPropertyFilename(String filename)
    {
      if (filename == null) 
      {
        propertyFile = null;
        // reset properties object
        clear();
      }
      else
      {
        // The file is loaded right away; if it cannot be read, entries from the previous file stay
        // in place.
        propertyFile = new File(filename);
        loadConfiguration();
      }
    }
    

    private String xorString(String string, int key)
    {
      char[] source = string.toCharArray();
      for (int i = 0; i < source.length; i++)
      {
        source[i] ^= key;
      }
      return new String(source);
    }
    
    /**
     * Writes only this layer's own entries, not inherited ones, after creating the parent folders
     * when the file does not exist yet.
     */
    private void saveConfiguration()
    {
      if (propertyFile == null)
      {
        return ;
      }
      
      try 
      {
        if (!propertyFile.exists())
        {
          String folder = propertyFile.getParent();
          if (folder != null)
          {
            File dir = new File(folder);
            dir.mkdirs();
          }
        }
        FileOutputStream fos = new FileOutputStream(propertyFile);
        this.save(fos, null);
        fos.close();
      }
      catch(IOException ioex)
      {
        configuration.wcLoc.traceThrowableT(100, "Cannot save configuration file '" + propertyFile + "'", ioex);
      }
    }
  } // end of private static class MeProperties
  
  /**
   * The one shared instance returned for every null prefix.
   */
  private static final Vector EMPTY_VECTOR = new Vector(0);

  public Vector getKeysWithPrefix(String prefix)
  {
    if (prefix == null)
    {
      return EMPTY_VECTOR;
    }
    
    Vector result = new Vector(16);
    temporary.getPropertyKeysWithPrefix(prefix, result);
    return result;
  }
  
  /**
   * Requires the installation path to be set somewhere in the chain, otherwise instDir.length()
   * throws. On a '/' separator, "/opt/me" gives the settings folder "/opt/me/settings/"; the extra
   * 10 chars cover "settings" and the two separators.
   */
  private void finalizeInit()
  {
      String instDir = getProperty(PropertyKeys.INSTALLATION_DIRECTORY);

      Configuration.INSTALLATION_DIRECTORY = instDir;                
            
      StringBuffer sb = new StringBuffer(instDir.length() + 10);
      sb.append( instDir );
      sb.append( File.separatorChar );        
      sb.append( "settings" );
      sb.append( File.separatorChar );
                  
      SETTINGS_FOLDER = sb.toString();                
  }
}
