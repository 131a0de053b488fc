package pios.emulator.scanner;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import pios.emulator.DeviceCapability;
import pios.emulator.PeripheralHelpers;

/**
 * Singleton holding the scanner-wide capabilities, whose enabled states persist in the
 * "GeneralCapability" properties file.
 */
public final class GeneralCapabilityModel { 
  // instance properties
  
  /** singleton instance */
  private static GeneralCapabilityModel instance = null;
  
  /** properties filename for scanner related global capabilities */
  private static final String PROPERTY_FILENAME = "GeneralCapability";
  
  /** version of the model  */
  private int version = 1;
  
  /** the list of general capabilities  */
  private static Vector capabilities = new Vector();
  
  /**
   * Constructor. 
   */
  private GeneralCapabilityModel() {
    initializeCapabilities();
  }
  
  /**
   * Returns the singleton instance of this model.
   * @return the model
   */
  public static GeneralCapabilityModel getInstance() {
    if (null == instance) {
      instance = new GeneralCapabilityModel();
    }
    return instance;
  }

  /**
   * Gets the list of defined general capabilities.
   * @return the list 
   */
  public Vector getList() {
    // Returns the live static list, not a copy.
    return capabilities;
  }

  /**
   * Registers the given capability in a static list.
   * @param capability to register
   */
  public static void registerCapability(ScannerCapability capability) {
    // The list is static and read only when the singleton is first built. A capability registered
    // after the first getInstance call is not loaded from the properties.
    capabilities.add(capability);
  }

  /**
   * Stores all capabilities.
   */
  public void store() {
    // transfer enabling status to properties
    Properties properties = new Properties();
    Enumeration en = getList().elements();
    while (en.hasMoreElements()) {
      DeviceCapability capa = (DeviceCapability) en.nextElement();
      properties.put(capa.getPropertyName(), capa.getPropertyValue());
    }
    PeripheralHelpers.storeProperties(
        ScannerPerf.getInstance(), true, getPropertyFilename(), properties);
    // Attribute changes are reset only after the properties have been written.
    resetAttributes();
  }

  /**
   * Resets the checked attribute to normal state.
   */
  public void resetAttributes() {
    // reset attribut changes
    Enumeration en = getList().elements();
    while (en.hasMoreElements()) {
      ((DeviceCapability) en.nextElement()).resetAttriubte();
    }
  }

  /**
   * Returns the filename of this property.
   * @return the filename without path and extension
   */
  protected String getPropertyFilename() {
    return PROPERTY_FILENAME;
  }

  /**
   * Creates defaults and stores the properties. In addition sets all 
   * capabilities as enabled.
   * @return the default properties
   */
  private Properties createDefaults() {
    // save the default capabilities to file
    Properties properties = new Properties();
    Enumeration en = getList().elements();
    while (en.hasMoreElements()) {
      DeviceCapability capa = (DeviceCapability) en.nextElement();
      // Every capability is enabled before its value is written, so a freshly created file lists
      // them all as enabled.
      capa.setEnabled(true);
      properties.put(capa.getPropertyName(), capa.getPropertyValue());
    }
    PeripheralHelpers.storeProperties(
        ScannerPerf.getInstance(), false, getPropertyFilename(), properties);
    return properties;
  }

  /**
   * Initialize the capabilities model.
   */
  protected void initializeCapabilities() {
    Properties properties = PeripheralHelpers.loadProperties(
        ScannerPerf.getInstance(), getPropertyFilename());
    // A missing file is replaced by written defaults, which the loop below then applies.
    if (null == properties) {
      // save the default capabilities to file
      properties = createDefaults();
    }
    // Initialize capabilities from property list
    Enumeration en = getList().elements();
    while (en.hasMoreElements()) {
      DeviceCapability capa = (DeviceCapability) en.nextElement();
      String value = properties.getProperty(capa.getPropertyName());
      if (null == value) {
        // unknown property: warn and enable it
        ScannerPerf.getInstance().getLog().appendWarning(
            "?new property:" + capa.getPropertyName());
        // This also covers capabilities registered after the file was first written.
        value = "1";
      }
      capa.setEnabled(value);
    }
  }

}
