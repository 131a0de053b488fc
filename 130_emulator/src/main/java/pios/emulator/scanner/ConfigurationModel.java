package pios.emulator.scanner;

import pios.emulator.scanner.panels.StateModel;
import pios.emulator.ui.PResourceBundle;

/**
 * The configuration model for the scanner general options, preamble and 
 * postamble states.
 */
public class ConfigurationModel { 
  /** resource bundle used by the panels */
  private static PResourceBundle rb = ScannerPerf.getResourceBundle();
  /** beep state: string */
  public static final String STATE_BEEP = rb.getString("STATE_BEEP");
  /** preamble state: string */
  public static final String STATE_PREAMBLE = rb.getString("STATE_PREAMBLE");
  /** postamble state: string */
  public static final String STATE_POSTAMBLE = rb.getString("STATE_POSTAMBLE");
  /** addon state: string */
  public static final String STATE_ADDON = rb.getString("STATE_ADDON");
  /** 2 digit addon state: string */
  public static final String STATE_ADDON2 = rb.getString("STATE_ADDON2");
  /** 5 digit addon state: string */
  public static final String STATE_ADDON5 = rb.getString("STATE_ADDON5");
  /** beep state off: string */
  public static final String STATE_BEEP_OFF = rb.getString("STATE_BEEP_OFF");
  /** beep state on read: string */
  public static final String STATE_BEEP_ON_READ = rb.getString("STATE_BEEP_ON_READ");
  /** beep state on fail: string */
  public static final String STATE_BEEP_ON_FAIL = rb.getString("STATE_BEEP_ON_FAIL");
  /** beep state on scan: string */
  public static final String STATE_BEEP_ON_SCAN = rb.getString("STATE_BEEP_ON_SCAN");
  /** addon state: string */
  public static final String STATE_ADDON_REQUIRED = rb.getString("STATE_ADDON_REQUIRED");
  /** addon state: string */
  public static final String STATE_ADDON_NOT_REQUIRED = rb.getString("STATE_ADDON_NOT_REQUIRED");
  /** 2/5 digit addon state: string */
  public static final String STATE_ADDON_ACTIVE = rb.getString("STATE_ADDON_ACTIVE");
  /** 2/5 digit addon state: string */
  public static final String STATE_ADDON_INACTIVE = rb.getString("STATE_ADDON_INACTIVE");
  
  /**
   * Independent bit flags combined with OR. For example, BEEP_ON_READ | BEEP_ON_FAIL = 0x03, which
   * is displayed as STATE_BEEP_ON_SCAN.
   */
  public static final long BEEP_ON_READ = 0x01L;
  public static final long BEEP_ON_FAIL = 0x02L;
  public static final long BEEP_OFF = 0x04L;
  public static final long UPC_EAN_TWO_DIGIT_ADDON = 0x08L;
  public static final long UPC_EAN_FIVE_DIGIT_ADDON = 0x10L;
  public static final long UPC_EAN_ADDON_DIGITS_REQUIRED = 0x20L;
  
  /** the current options */
  private long generalOptions;
  /** the current preamble */
  private byte[] preamble;
  /** the current postamble */
  private byte[] postamble;
  /** reference to the active symbology model */
  private ActiveSymbologyModel activeSymbologyModel = null;
  /** singleton instance */
  private static ConfigurationModel instance = null;
  
  /**
   * Gets the singleton instance of this class.
   * @return the singleton model
   */
  public static ConfigurationModel getInstance() {
    // Created on the first call, and the constructor then publishes the default states.
    if (null == instance) {
      instance = new ConfigurationModel();
    }
    return instance;
  }
  
  /**
   * Constructor. 
   */
  private ConfigurationModel() {
    activeSymbologyModel = ActiveSymbologyModel.getInstance();
    // reset also pushes the initial states into StateModel.
    reset();
  }

  /**
   * Return the filename for the properties for this model.
   * @return the filename of the properties
   */
  private String getPropertyFilename() {
    return "Configuration";
  }

  /**
   * Resets this model to its defaults.
   */
  public void reset() {
    // Empty arrays rather than null, so that display, clone and the getters work before any
    // preamble or postamble is set.
    postamble = "".getBytes();
    preamble = "".getBytes();
    // The default beep option depends on whether the beepOnSuccess capability is enabled.
    if (ScannerCapability.beepOnSuccess.getEnabled()) {
      generalOptions = BEEP_ON_READ;
    } else {
      generalOptions = BEEP_OFF;
    }
    updateStates();
  }
  
  /**
   * Returns a human readable beep option.
   * @return the beep option description
   */
  private String getBeepOptionDisplay() {
    // The order matters. The combined read-and-fail case must be tested before the single ones, or
    // 0x03 would show as "on read". For example, 0x07 shows "on scan" and 0 shows "?".
    if (isOptionSelected(BEEP_ON_READ) && isOptionSelected(BEEP_ON_FAIL)) {
      return STATE_BEEP_ON_SCAN;
    } else if (isOptionSelected(BEEP_ON_READ)) {
      return STATE_BEEP_ON_READ; 
    } else if (isOptionSelected(BEEP_ON_FAIL)) {
      return STATE_BEEP_ON_FAIL;
    } else if (isOptionSelected(BEEP_OFF)) {
      return STATE_BEEP_OFF;
    }
    return "?";
  }
  
  /**
   * Convert bytes to a string to print.
   * @param b the bytes to display
   * @return the string to display
   */
  private String bytesToString(byte[] b) {
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < b.length; i++) {
      text.append((char)b[i]);
    }
    return text.toString();     
  }

  /**
   * Get the textual representation of the preamble.
   * @return string representation of the bytes
   */
  private String getPreambleDisplay() {
    return bytesToString(preamble);
  }

  /**
   * Get the textual representation of the postamble.
   * @return string representation of the bytes
   */
  private String getPostambleDisplay() {
    return bytesToString(postamble);
  }

  /**
   * Update the state data to the state model.
   */
  public void updateStates() {
    // update states
    StateModel.getInstance().set(STATE_ADDON, 
        isOptionSelected(UPC_EAN_ADDON_DIGITS_REQUIRED) ?
            STATE_ADDON_REQUIRED : STATE_ADDON_NOT_REQUIRED);
    StateModel.getInstance().set(STATE_ADDON2,
        isOptionSelected(UPC_EAN_TWO_DIGIT_ADDON) ?
            STATE_ADDON_ACTIVE : STATE_ADDON_INACTIVE);
    StateModel.getInstance().set(STATE_ADDON5,
        isOptionSelected(UPC_EAN_FIVE_DIGIT_ADDON) ?
            STATE_ADDON_ACTIVE : STATE_ADDON_INACTIVE);
    // Every setter calls this method, so all six displayed states are rewritten after each change.
    StateModel.getInstance().set(STATE_BEEP, getBeepOptionDisplay());
    StateModel.getInstance().set(STATE_PREAMBLE, getPreambleDisplay());
    StateModel.getInstance().set(STATE_POSTAMBLE, getPostambleDisplay());
  }

  /**
   * Set the general options. 
   * @param options beep option flags
   */
  public void setOptions(long options) {
    // No validation: any bit combination is stored as given, including contradictory beep flags.
    generalOptions = options;
    updateStates();
  }
  
  /**
   * Get the general options.
   * @return the beep option flags
   */
  public long getOptions() {
    return generalOptions;
  }
  
  /**
   * Check beep on read.
   * @return true if beep on read is active, false otherwise
   */
  public boolean isBeepOnRead() {
    return (generalOptions & BEEP_ON_READ) == BEEP_ON_READ;
  }

  /**
   * Check beep on fail.
   * @return true if beep on fail is active, false otherwise
   */
  public boolean isBeepOnFail() {
    return (generalOptions & BEEP_ON_FAIL) == BEEP_ON_FAIL;
  }

  /**
   * Check beep off.
   * @return true if beep off is active, false otherwise
   */
  public boolean isBeepOff() {
    return (generalOptions & BEEP_OFF) == BEEP_OFF;
  }
  
  /**
   * Sets the preamble of the scanner.
   * @param data bytes
   */
  public void setPreamble(byte[] data) {
    // Stores a copy, so later changes to the caller's array have no effect. A null data throws
    // NullPointerException.
    preamble = data.clone();
    updateStates();
  }

  /**
   * Returns the preamble of the scanner.
   * @return a copy of the preamble bytes
   */
  public byte[] getPreamble() {
    // Returns a copy so that callers cannot alter the stored preamble.
    return preamble.clone();
  }

  /**
   * Sets the postamble of the scanner.
   * @param data bytes
   */
  public void setPostamble(byte[] data) {
    postamble = data.clone();
    updateStates();
  }

  /**
   * Returns the postamble of the scanner.
   * @return a copy of the postamble bytes
   */
  public byte[] getPostamble() {
    return postamble.clone();
  }

  /**
   * Returns whether an option is selected.
   * @param option the option flag to check
   * @return true if selected, false otherwise
   */
  public boolean isOptionSelected(long option) {
    // All bits of option must be set. Option 0 always returns true.
    return (generalOptions & option) == option;
  }

  /**
   * Returns whether addons are required for UPC/EAN.
   * @return true if addons are required for UPC/EAN, false otherwise
   */
  public static boolean requiredAddon() {
    return getInstance().isOptionSelected(UPC_EAN_ADDON_DIGITS_REQUIRED);
  }

  /**
   * Returns whether an addon is active.
   * @param addon the addon index (2 or 5 for UPC/EAN)
   * @return true if the general options activate the addon type, false otherwise
   */
  public static boolean addonActive(int addon) {
    // Only 2 and 5 are recognized; any other addon value returns false.
    if (2 == addon) {
      return getInstance().isOptionSelected(UPC_EAN_TWO_DIGIT_ADDON);
    } else if (5 == addon) {
      return getInstance().isOptionSelected(UPC_EAN_FIVE_DIGIT_ADDON);
    }
    return false;
  }
}
