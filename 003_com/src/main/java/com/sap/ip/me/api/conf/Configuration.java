/*
 * Holds the process-wide configuration as four chained Properties layers: built-in defaults from a
 * classpath resource, a server file layer, a per-user file layer and an in-memory temporary layer,
 * each falling back to the one below. Every read goes through the temporary layer, so a lookup
 * sees the highest layer that defines the key. Each setter writes to one specific layer, and the
 * file-backed layers rewrite their file whenever a value changes. The single instance is shared
 * through the JVM system properties. loadConfiguration must run before switchUserConfiguration,
 * because it derives the installation and settings paths. The class also creates shared
 * implementation objects from class names read from the configuration.
 */
package com.sap.ip.me.api.conf;

import com.sap.ip.me.api.logging.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Represents Mobile Engine configuration, consists of the following layers
 * of properties:
 * <code><ul>
 *   <li>defaults.properties
 *   <li>server configuration
 *   <li>user settings (.uconfig)
 *   <li>temporary in-memory properties
 * </ul></code>
 */
public final class Configuration {
  /**
   * The constructor reads this resource; the leading slash makes getResourceAsStream resolve it
   * from the classpath root rather than from this class's package.
   */
  private static final String DEFAULT_PROPERTIES = "/com/sap/ip/me/defaults.properties";

  /**
   * Bottom layer: filled once by the constructor, with no defaults of its own and no file, so
   * nothing written here is ever saved.
   */
  private final Properties defaultProperties = new Properties();

  /**
   * Server layer, falling back to the built-in defaults; loadConfiguration gives it its file, and
   * setDefaultProperty writes here.
   */
  private final MeProperties userDefaultProperties = new MeProperties(this,
      this.defaultProperties);

  /**
   * User layer, falling back to the server layer; its file is the per-user .uconfig chosen by
   * switchUserConfiguration, and setProperty and the typed setters write here.
   */
  private final MeProperties properties = new MeProperties(this,
      this.userDefaultProperties);

  /**
   * Top layer and the entry point of every read; it never gets a file, so its values live only in
   * memory while overriding all lower layers.
   */
  private final MeProperties temporary = new MeProperties(this,
      this.properties);

  /**
   * Set once in the static initializer, either to a new object or to one already stored in the
   * system properties.
   */
  private final static Configuration instance;

  /**
   * Null until finalizeInit has run; it always ends with a separator, so a user name can be
   * appended directly.
   */
  private static String SETTINGS_FOLDER = null;

  private static String INSTALLATION_DIRECTORY = null;

  private static final String GET_INSTANCE = "getInstance";

  /**
   * Each char of an encoded value is XORed with this key. XOR with the same key twice restores the
   * input, so one routine both encodes and decodes.
   */
  private static final int ENCRYPT_KEY = 0x1E;

  /**
   * False until setTraceInitialized is called; until then, failures go to standard error instead
   * of to Trace.
   */
  private boolean isTraceInitialized;

  /**
   * Returned for a null prefix; every such caller receives this same instance.
   */
  private static final Vector EMPTY_VECTOR = new Vector(0);

  static {
    // The system properties act as a JVM-wide registry: if an object is already stored under this
    // key it becomes the instance, otherwise a new one is created and stored there.
    Properties props = java.lang.System.getProperties();
    Object value = props
        .get("com.sap.ip.me.api.conf.Configuration");
    if (value == null){
      instance = new Configuration();
      props.put(
          "com.sap.ip.me.api.conf.Configuration",
          instance);
    }
    else {
      instance = (Configuration) value;
    }
  }

  /**
   * Loads only the built-in defaults; the file-backed layers stay empty until loadConfiguration
   * and switchUserConfiguration give them files.
   */
  private Configuration() {
    try {
      this.isTraceInitialized = false;
      InputStream defProps = getClass().getResourceAsStream(DEFAULT_PROPERTIES);
      this.defaultProperties.load(defProps);
      defProps.close();
    }
    catch (Exception ex) {
      // A failed load is reported but not rethrown, so the instance is still created, with an
      // empty defaults layer.
      System.err.println("Cannot load default configuration file '"
          + DEFAULT_PROPERTIES + "' because " + ex);
      ex.printStackTrace(System.err);
    }
  }

  /**
   * Sets the initialized flag of trace. This method is called after the trace
   * is initialized and ready for use.
   */
  public void setTraceInitialized() {
    // From now on, createInstanceForType and the typed getters log their failures through Trace.
    isTraceInitialized = true;
  }

  /**
   * Returns the vendor of the Java Virtual Machine.
   * 
   * @return The String that holds the vendor of the Java Virtual Machine.
   */
  public static final String getJVMVendorName() {
    return System.getProperty("java.vendor");
  }

  /**
   * Returns the name of the operating system.
   * 
   * @return The name of the operating system.
   */
  public static final String getOperatingSystemName() {
    return System.getProperty("os.name");
  }

  /**
   * Returns the Mobile Engine runtime that the application is running in. This
   * is determined based on the configuration value <code>Runtime</code>, which
   * defaults to tomcat.
   * 
   * @return the runtime name that mobile engine is running in. Always returns
   *         uppercase string, e.g. "TOMCAT".
   */
  public static final String getMERuntime() {
    // Example: with no Runtime key in any layer, the default "tomcat" comes back as "TOMCAT"; a
    // configured "custom" would give "CUSTOM".
    return getInstance().getProperty("Runtime",
        "tomcat").toUpperCase();
  }

  /**
   * Returns the path to the settings folder.
   * 
   * @return The path of the settings folder.
   */
  public static final String getSettingsFolder() {
    // Null until loadConfiguration has run.
    return SETTINGS_FOLDER;
  }

  /**
   * Returns the installation directory.
   * 
   * @return The installation directory.
   */
  public static final String getInstallationDirectory() {
    return INSTALLATION_DIRECTORY;
  }

  /**
   * Returns the <code>Configuration</code> instance.
   * 
   * @return The <code>Configuration</code> instance.
   */
  public static Configuration getInstance() {
     return instance;
  }

  /**
   * Reads server configuration from the given file.
   * 
   * @param configurationFile
   *          file name of server configuration, absolute path or relative
   */
  public void loadConfiguration(String configurationFile) {
    // Attaching the file loads it at once; the server layer's contents are replaced when the file
    // can be read.
    this.userDefaultProperties.setPropertyFilename(configurationFile);
    // Must follow the load, because the installation path it reads may come from the file just
    // loaded.
    finalizeInit();
  }

  /**
   * Switch user properties in the configuration and load the new user's
   * properties.
   * 
   * @param username
   *          the user name
   */
  public void switchUserConfiguration(String username) {
    String userFilename = null;
    int usernamelength = (username == null) ? 0 : username.length();
    // A null user name detaches the user file and empties the user layer, so reads fall through to
    // the server layer.
    if (username != null) {
      // SETTINGS_FOLDER must already be set by loadConfiguration, or this throws
      // NullPointerException. The extra 8 chars fit ".uconfig"; for example, settings folder
      // "/me/settings/" and user "u1" give "/me/settings/u1.uconfig".
      StringBuffer sb = new StringBuffer(SETTINGS_FOLDER.length()
          + usernamelength + 8);
      sb.append(SETTINGS_FOLDER).append(username).append(".uconfig");
      userFilename = sb.toString();
    }
    // The user file is loaded immediately, and later setProperty calls save into it.
    this.properties.setPropertyFilename(userFilename);
  }

  /**
   * Sets a property <i>key</i> with the value of (String)<i>value</i> in the
   * in-memory "temporary" configuration.
   * 
   * @param key
   *          the key of the property
   * @param value
   *          the value of the property as a String
   */
  public void setTemporary(String key, String value) {
    // Hashtable.put is used directly, so nothing is saved and the value is stored even if
    // unchanged; a null key or value throws NullPointerException.
    this.temporary.put(key, value);
  }

  /**
   * Sets a property <i>key</i> with the value of (String)<i>value</i> in the
   * user properties configuration. All other properties will not be changed.
   * 
   * @param key
   *          the key of the property
   * @param value
   *          the value of the property as a String
   */
  public void setProperty(String key, String value) {
    // Saved to the user file when one is set. A null value is not stored, and neither is a value
    // equal to what the key already reads as through the lower layers.
    this.properties.setProperty(key, value);
  }

  /**
   * Sets a property <i>key</i> with the value of (String)<i>value</i> in the
   * server defaults configuration. Use with care because other options might
   * be set as user settings and can't be overridden by a server default
   * afterwards.
   * 
   * @param key
   *          the key of the property
   * @param value
   *          the value of the property as a String
   */
  public void setDefaultProperty(String key, String value) {
    // A value for the same key in the user or temporary layer still wins on reads.
    this.userDefaultProperties.setProperty(key, value);
  }

  /**
   * Returns the value of the property with the specified key.
   * 
   * @param key
   *          a key for a configuration property
   * @return the String value of the key in the property set or
   *         <code>null</code> if the key with this name doesn't exist
   */
  public String getProperty(String key) {
    // Resolution order is temporary, user, server, then built-in defaults; the first layer holding
    // the key supplies the value.
    return this.temporary.getProperty(key);
  }

  /**
   * Returns the value of the property with the specified key.
   * 
   * @param key
   *          a key for a configuration property
   * @param defaultValue
   *          the default value returned if key not found
   * @return the String value of the key in the property set, or the default
   *         value if not found
   */
  public String getProperty(String key, String defaultValue) {
    return this.temporary.getProperty(key, defaultValue);
  }

  /**
   * Gets the boolean value of the property with the specified key, true values
   * are "true" or "x". Do not use "1" as a boolean property value! Use a string
   * explicitly such as "true", "false" or "x".
   * 
   * @param key
   *          a key for a configuration property
   * @param defaultValue
   *          the default value returned if key not found
   * @return the boolean true or false
   */
  public boolean getBoolean(String key, boolean defaultValue) {
    // Whitespace is trimmed and case is ignored. A present value such as "1" or "yes" yields
    // false; the default is used only when no layer has the key.
    return this.temporary.getBoolean(key, defaultValue);
  }

  /**
   * Sets the boolean value of the property with the specified key.
   * 
   * @param key
   *          a key for a configuration property
   * @param value
   *          the boolean value for the property
   */
  public void setBoolean(String key, boolean value) {
    this.properties.setBoolean(key, value);
  }

  /**
   * Gets the integer value of the property <code>key</code>.
   * 
   * @param key
   *          the string value of the key in the property set or
   *          <code>defaultValue</code> if not found
   * @param defaultValue
   *          the default value returned if key not found
   * @return the integer value of the property or default value if not a valid
   *         integer
   */
  public int getInt(String key, int defaultValue) {
    // A value that is not a plain decimal int, such as " 5" with a space or "5.0", yields the
    // default.
    return this.temporary.getInt(key, defaultValue);
  }

  /**
   * Set the integer value of the property with key <code>key</code>.
   * 
   * @param key
   *          the string value of the key in the property set
   * @param value
   *          the value of the property
   */
  public void setInt(String key, int value) {
    this.properties.setInt(key, value);
  }

  /**
   * Gets the long value of the property <code>key</code>.
   * 
   * @param key
   *          the string value of the key in the property set or
   *          <code>defaultValue</code> if not found
   * @param defaultValue
   *          the default value returned if key not found
   * @return the long value of the property or default value if not a valid
   *         long
   */
  public long getLong(String key, long defaultValue) {
    // A missing key also yields the default, but only after the parse failure has been logged.
    return this.temporary.getLong(key, defaultValue);
  }

  /**
   * Sets the long value of the property with key <code>key</code>.
   * 
   * @param key
   *          the string value of the key in the property set
   * @param value
   *          the value of the property
   */
  public void setLong(String key, long value) {
    this.properties.setLong(key, value);
  }

  /**
   * Sets an encoded property for a particular key. Use this method to set
   * property for things like a password.
   * 
   * @param key
   *          the key (identifier) of the property
   * @param value
   *          the value of the property
   */
  public void setEncodedProperty(String key, String value) {
    // Stored XOR-encoded in the user layer and saved at once; a null value is stored as an empty
    // string.
    this.properties.setEncodedProperty(key, value);
  }

  /**
   * Gets an decoded property for a particular key.
   * 
   * @param key
   *          the key (identifier) of property
   * @return the decoded String value of the key in property set or an empty
   *         String if not found
   */
  public String getDecodedProperty(String key) {
    // Reads through all layers, so a value from any layer passes through the XOR; a missing key
    // gives an empty string.
    return this.temporary.getDecodedProperty(key);
  }

  /**
   * Gets all property keys starting with the given prefix, including the keys
   * of all underlying default layers.
   * 
   * @return list of strings, or an empty list if the prefix is
   *         <code>null</code>
   */
  public Vector getKeysWithPrefix(String prefix) {
    if (prefix == null)
      return EMPTY_VECTOR;

    Vector result = new Vector(16);
    // Walks the layers from temporary down to the built-in defaults and adds each matching key
    // once, even when several layers define it.
    this.temporary.getPropertyKeysWithPrefix(prefix, result);
    return result;
  }

  /**
   * Retrieve the singleton-instance from the system-properties. If no
   * instance is stored a new one is created, stored and returned.<br>
   * <br>
   * To create a instance to the specified type the property named by
   * <code>clazz</code> is checked for the name of the implementor-class.
   * This class of the implementation is created and returned as an instance
   * of the given type.
   * 
   * @param clazz
   *          The property key under which the implementor is stored in the
   *          configuration-properties.
   * @return The singleton-<code>Object</code> for the class specified.
   */
  public Object getSingletonInstanceForType(String clazz) {
    // The property key doubles as the cache key, so each key maps to at most one object per JVM:
    // the first caller creates it and later callers receive the cached object.
    Properties props = java.lang.System.getProperties();
    Object singletonInstance = props.get(clazz);
    if (singletonInstance == null) {
      // If creation throws FactoryException nothing is cached, so the next call tries again.
      singletonInstance = createInstanceForType(clazz);
      props.put(clazz, singletonInstance);
    }
    return singletonInstance;
  }

  /**
   * Retrieves the instance of the class whose name is stored in the property
   * <code>clazz</code>, using its static <code>getInstance</code> method.
   * 
   * @param clazz
   *          the property key holding the name of the class
   * @return the instance of the given class
   */
  public Object getInstanceForType(String clazz) {
    // An unset key gives null, which makes Class.forName throw; that ends in FactoryException.
    String clazzname = getProperty(clazz);
    try {
      if (this.configurationClass == null) {
        this.configurationClass = classForName("com.sap.ip.me.api.conf.Configuration");
      }
      else {
        this.configurationClass = this.configurationClass;
      }

      Class instclazz = Class.forName(clazzname);

      // call the static getInstance method
      Method get;
      // getDeclaredMethod finds only a parameterless getInstance declared by that class itself,
      // not an inherited one. Invoking with a null target relies on that method being static.
      get = instclazz.getDeclaredMethod(GET_INSTANCE, null);
      return get.invoke(null, null);
    }
    catch (Exception t) {
      // Unlike createInstanceForType, this always prints the failure to standard error, whether or
      // not Trace is ready.
      t.printStackTrace(System.err);

      throw new FactoryException(
          "Exception while instantiating " + clazzname, t);
    }
  }

  /**
   * Creates the instance of the class whose name is stored in the property
   * <code>clazz</code>.
   * 
   * @param clazz
   *          the property key holding the name of the class
   * @return the instance of the given class
   */
  private Object createInstanceForType(String clazz) {
    String clazzname = getProperty(clazz);

    try {
      if (this.configurationClass == null) {
        this.configurationClass = classForName("com.sap.ip.me.api.conf.Configuration");
      }
      else {
        this.configurationClass = this.configurationClass;
      }

      // Class.forName resolves the configured name with the class loader of Configuration.
      Class instclazz = Class.forName(clazzname);

      // Needs an accessible no-argument constructor; otherwise InstantiationException or
      // IllegalAccessException ends in FactoryException.
      return instclazz.newInstance();
    }
    catch (Exception t) {
      String message = "Exception while instantiating " + clazzname;
      // Before setTraceInitialized has been called, the stack trace goes to standard error instead
      // of to Trace.
      if (this.isTraceInitialized) {
        Trace.getInstance("MI/Core").logException(
            50,
            message,
            t,
            true);
      }
      else {
        t.printStackTrace();
      }

      // The caught exception is passed on as the cause.
      throw new FactoryException(message, t);
    }
  }

  /**
   * Reads MobileEngine.InstallationPath through all layers; if no layer has it, instDir.length()
   * throws NullPointerException. The extra 10 chars cover two separators plus "settings". For
   * example, "/opt/me" gives the settings folder "/opt/me/settings/" where the separator is '/'.
   */
  private void finalizeInit() {
    String instDir = getProperty(
        "MobileEngine.InstallationPath");
    INSTALLATION_DIRECTORY = instDir;
    StringBuffer sb = new StringBuffer(instDir.length() + 10);
    sb.append(instDir);
    sb.append(File.separatorChar);
    sb.append("settings");
    sb.append(File.separatorChar);
    SETTINGS_FOLDER = sb.toString();
  }

  static Class configurationClass;

  /**
   * ClassNotFoundException becomes NoClassDefFoundError, which is an Error, so the callers' catch
   * (Exception) blocks do not intercept it.
   */
  static Class classForName(String className) {
    try {
      return Class
          .forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * One layer of the chain: super(parent) makes the next lower layer the Properties defaults that
   * getProperty falls back to. An optional file backs the layer for loading and saving.
   */
  private static class MeProperties extends Properties {
    /**
     * Null means the layer is memory-only: loadConfiguration refuses to run and saveConfiguration
     * does nothing.
     */
    File propertyFile;

    /**
     * Used only to check whether Trace is ready when a typed getter logs a failure.
     */
    private final Configuration configuration;

    MeProperties(Configuration configuration, Properties parent) {
      super(parent);
      this.configuration = configuration;
      this.propertyFile = null;
      this.propertyFile = null;
    }

    /**
     * Replaces the properties of this layer with the content of the property
     * file.
     */
    public void loadConfiguration() {
      if (this.propertyFile == null) {
        System.err.println("Cannot load 'null' configuration file.");
        return;
      }

      // The file is read into a separate object first, and the layer is cleared only after a
      // successful read; a missing or unreadable file leaves the previous contents in place.
      Properties newProperties = new Properties();

      try {
        FileInputStream fis = new FileInputStream(
            this.propertyFile);
        newProperties.load(fis);
        fis.close();

        this.clear();

        Enumeration keys = newProperties.keys();
        while (keys.hasMoreElements()) {
          String key = (String) keys.nextElement();
          // Entries are copied with put, so loading does not trigger a save.
          this.put(key, newProperties.getProperty(key));
        }
      }
      catch (FileNotFoundException fex) {
        // do nothing if no user properties file exists
      }
      catch (IOException ioex) {
        System.err.println("Cannot load configuration file '"
            + this.propertyFile + "' because " + ioex);
      }
    }

    /**
     * Sets the given value for the given property and saves the configuration.
     * No effect if value did not change or is <code>null</code>.
     * 
     * @param key
     *          key for the property
     * @param value
     *          String value for the property
     * @return Returns the previous value which may be <code>null</code>, if
     *         any.
     */
    public Object setProperty(String key, String value) {
      // getProperty falls back through the lower layers, so old is the effective value, not just
      // this layer's own entry.
      Object old = getProperty(key);

      // only save the setting if something really changed
      if (value != null && !value.equals(old)) {
        this.put(key, value);
        // Every change rewrites the whole layer file.
        saveConfiguration();
      }

      return old;
    }

    /**
     * Gets property value for a particular key.
     * 
     * @param key
     *          the key (identifier) of property
     * @return the String value of the key in property set or null if not found
     */
    public String getProperty(String key) {
      return super.getProperty(key);
    }

    /**
     * Gets Property value for a particular key.
     * 
     * @param key
     *          the key (identifier) of property
     * @param defaultValue
     *          the default value returned if key not found
     * @return the String value of the key in property set, or the default value
     *         if not found
     */
    public String getProperty(String key, String defaultValue) {
      return super.getProperty(key, defaultValue);
    }

    /**
     * Gets Property value for a particular key.
     * 
     * @param key
     *          the key (identifier) of property
     * @param defaultValue
     *          the default value returned if key not found
     * @return as boolean; true if "true" or "x", has to be equalsIgnoreCase,
     *         otherwise false
     */
    public boolean getBoolean(String key, boolean defaultValue) {
      String value = super.getProperty(key);
      if (value == null)
        return defaultValue;
      value = value.trim();
      // Example: " X " trims to "X" and gives true; "1" or "yes" gives false even though the key
      // is present.
      return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("x");
    }

    /**
     * Sets the boolean value of the property with the specified key.
     * 
     * @param key
     *          a key for a configuration property
     * @param value
     *          the boolean value for the property
     */
    public void setBoolean(String key, boolean value) {
      setProperty(key, String.valueOf(value));
    }

    /**
     * Gets the integer value of the property <code>key</code>.
     * 
     * @param key
     *          the string value of the key in the property set or
     *          <code>defaultValue</code> if not found
     * @param defaultValue
     *          the default value returned if key not found
     * @return the integer value of the property or default value if not a valid
     *         integer
     */
    public int getInt(String key, int defaultValue) {
      // Stays the default unless parsing succeeds.
      int result = defaultValue;
      try {
        String value = super.getProperty(key);
        if (value != null) {
          // Integer.parseInt does not trim, so " 42" fails and falls into the
          // NumberFormatException branch.
          return Integer.parseInt(value);
        }
      }
      catch (NumberFormatException e) {
        // do nothing, use default value
        return result;
      }
      catch (Exception ex) {
        // log this error
        if (this.configuration.isTraceInitialized) {
          // Other failures, such as the NullPointerException from a null key, are sent to Trace
          // once it is ready and printed otherwise; the default is still returned.
          Trace.getInstance("MI/API/Configuration").logException(90, ex.getMessage(), ex, false);
        } else {
          ex.printStackTrace();
        }
      }
      return result;
    }

    /**
     * Set the integer value of the property with key <code>key</code>.
     * 
     * @param key
     *          the string value of the key in the property set
     * @param value
     *          the value of the property
     */
    public void setInt(String key, int value) {
      setProperty(key, Integer.toString(value, 10));
    }

    /**
     * Gets the long value of the property <code>key</code>.
     * 
     * @param key
     *          the string value of the key in the property set or
     *          <code>defaultValue</code> if not found
     * @param defaultValue
     *          the default value returned if key not found
     * @return the long value of the property or default value if not a valid
     *         long
     */
    public long getLong(String key, long defaultValue) {
      long result = defaultValue;

      try {
        // A missing key passes null to Long.parseLong, and the resulting NumberFormatException is
        // caught here. Unlike getInt, an absent key is therefore logged as an error before the
        // default is returned.
        result = Long.parseLong(super.getProperty(key));
      }
      catch (Exception ex) {
        // log this error
        if (this.configuration.isTraceInitialized) {
          Trace.getInstance("MI/API/Configuration").logException(90, ex.getMessage(), ex, false);
        } else {
          ex.printStackTrace();
        }
      }
      return result;
    }

    /**
     * Sets the long value of the property with key <code>key</code>.
     * 
     * @param key
     *          the string value of the key in the property set
     * @param value
     *          the value of the property
     */
    public void setLong(String key, long value) {
      setProperty(key, Long.toString(value, 10));
    }

    /**
     * Sets an encoded property for a particular key. Use this method to set
     * property for things like a password.
     * 
     * @param key
     *          the key (identifier) of the property
     * @param value
     *          the value of the property
     */
    public void setEncodedProperty(String key, String value) {
      if (value == null)
        value = "";

      // Unlike setProperty, this stores and saves every time, even when the encoded value is
      // unchanged.
      this.put(key, xorString(value, ENCRYPT_KEY));
      saveConfiguration();
    }

    /**
     * Gets an decoded property for a particular key.
     * 
     * @param key
     *          the key (identifier) of property
     * @return the decoded String value of the key in property set or an empty
     *         String if not found
     */
    public String getDecodedProperty(String key) {
      // Also reads through the lower layers; any value found, encoded or not, is XORed.
      String property = super.getProperty(key);

      if (property == null)
        property = "";

      return xorString(property, ENCRYPT_KEY);
    }

    /**
     * Gets all property keys with a given prefix for this property configuration.
     * 
     * @param prefix
     *          the prefix to search for
     * @param result
     *          the result vector
     */
    void getPropertyKeysWithPrefix(String prefix, Vector result) {
      if (prefix == null)
        return;

      // keys() lists only this layer's own entries, not its defaults, so the lower layers are
      // visited explicitly below.
      Enumeration keys = keys();

      String key;
      while (keys.hasMoreElements()) {
        key = (String) keys.nextElement();
        // The contains check stops a key that several layers define from being added twice.
        if (key.startsWith(prefix) && !result.contains(key))
          result.addElement(key);
      }
      
      // defaults is the parent passed to the constructor; the user and server layers always have
      // one.
      if (this.defaults == null)
        return;

      // The built-in defaults layer is a plain Properties with no further defaults, so its keys
      // are read directly and the walk ends there.
      if (!(this.defaults instanceof MeProperties))
      {
        keys = this.defaults.keys();
        
        while (keys.hasMoreElements()) {
          key = (String) keys.nextElement();
          if (key.startsWith(prefix) && !result.contains(key))
            result.addElement(key);
        }
        return;
      }
      
      ((MeProperties)this.defaults).getPropertyKeysWithPrefix(prefix, result);
    }

    // load or reset the properties of this layer
    void setPropertyFilename(String filename) {
      // A null file name empties the layer and detaches the file, so later writes are no longer
      // saved.
      if (filename == null) {
        this.propertyFile = null;
        this.clear();
      }
      else {
        this.propertyFile = new File(filename);
        // The new file is read immediately; existing values are replaced only if the read
        // succeeds.
        loadConfiguration();
      }
    }

    /**
     * Returns a new string with each char XORed with key; the length is unchanged, and the empty
     * string maps to itself.
     */
    private String xorString(String string, int key) {
      char[] source = string.toCharArray();
      for (int i = 0; i < source.length; i++) {
        source[i] ^= key;
      }

      return new String(source);
    }

    private void saveConfiguration() {
      // Memory-only layers are never written.
      if (this.propertyFile == null)
        return;

      try {
        // check whether the folder exists
        if (!this.propertyFile.exists()) {
          // getParent is null for a bare file name; then no directory is created and the file is
          // resolved against the working directory.
          String folder = this.propertyFile.getParent();
          if (folder != null) {
            File dir = new File(folder);
            dir.mkdirs();
          }
        }

        FileOutputStream fos = new FileOutputStream(
            this.propertyFile);
        // Properties.save writes only this layer's own entries, not those inherited from lower
        // layers.
        save(fos, null);
        fos.close();
      }
      catch (IOException ioex) {
        System.err.println("Cannot save configuration file '"
            + this.propertyFile + "' because " + ioex);
        ioex.printStackTrace(System.err);
      }
    }
  }

}
