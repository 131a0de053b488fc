/*
 * Keeps a single shared table of application preferences, built the first time getInstance is
 * called. The constructor asks PeripheralHelpers.loadProperties for the file named by
 * getPropertyFilename. If that returns null, createDefaults builds a full set, stores it under the
 * same name and uses it. Every value is held as a string, so each typed getter parses the stored
 * text on every call: booleans through Boolean.valueOf, numbers through Integer.parseInt, and
 * colours as a packed RGB integer.
 */
package pios.emulator.printer.models;

import java.awt.Color;
import java.util.Properties;

import pios.emulator.PeripheralHelpers;
import pios.emulator.printer.PrinterPerf;

/**
 * Single instance of the application preferences as defined in Preferences.properties
 */
public final class PreferenceModel
{
  // Preferences defined in Preferences.properties file
  public static final String STATE_W = "view.state.width";
  /**
   * The key strings below are the exact names used in the stored file, so changing a value makes
   * any previously stored entry for it unreachable.
   */
  public static final String OUTPUT_W = "view.output.width";
  public static final String ZOOM = "view.output.zoom";
  public static final String CANVAS_LF = "canvas.linefeed";

  /**
   * Defaults are 64, 320 and 640 for minimum, default and maximum. Nothing here checks that a
   * loaded file keeps min <= default <= max.
   */
  public static final String CONTINUOUS_LENGTH_MIN = "continuous.paper.length.min";
  public static final String CONTINUOUS_LENGTH_MAX = "continuous.paper.length.max";
  public static final String CONTINUOUS_LENGTH_DEFAULT = "continuous.paper.length.default";
  public static final String PAPER_COUNT_MIN = "papercount.min";
  public static final String PAPER_COUNT_DEFAULT = "pagecount.default";
  public static final String PAPER_COUNT_MAX = "pagecount.max";
  /**
   * Colour entries hold the decimal text of Color.getRGB(), which includes the alpha byte. For
   * opaque red that is -65536, so negative numbers are normal here.
   */
  public static final String COLOR_QUIET_ZONE = "color.quietzone";
  public static final String COLOR_RULER = "color.ruler";
  public static final String COLOR_CANVAS = "color.canvas";
  public static final String COLOR_PAGEBREAK = "color.pagebreak";
  public static final String COLOR_PAGE_ORIGIN = "color.page.origin";
  public static final String RESET_ON_CAPABILITY_CHANGE = "reset.on.capability.change";
  public static final String RESET_ON_SETUP_CHANGE = "reset.on.setup.change";
  public static final String AUTO_SELECT_FONT = "auto.select.font";
  public static final String AUTO_SELECT_DPI = "auto.select.resolution";
  public static final String AUTO_SELECT_MEDIA = "auto.select.media";
  public static final String ALWAYS_VALIDATE_SETUP = "always.validate.setup";
  public static final String VALIDATION_BAR_PARAMETER = "validation.bar.parameter";
  public static final String VALIDATION_BARCODE_EX = "validation.barcode.external";
  public static final String PRINTHEAD_VISIBLE = "printhead.visible";
  public static final String QUIET_ZONE_VISIBLE = "quiet.zone.visible";
  
  /** List of available preferences for the current application */ 
  private Properties preferences = new Properties();

  /** instance of this singleton */
  private static PreferenceModel instance = null;

  public static PreferenceModel getInstance()
  {
    // Created lazily. The first caller therefore triggers the file load or the default write.
    if (null == instance)
      instance = new PreferenceModel();
    return instance;
  }

  private PreferenceModel()
  {
    // Loading runs inside the private constructor, so the table is filled before getInstance
    // returns the instance.
    InitializePreferences();
  }

  protected String getPropertyFilename()
  {
    return "Preferences";
  }
  
  protected void InitializePreferences()
  {
    // A non-null result is used as is, even if some keys are missing. Those keys then fall through
    // to the getters' behaviour for absent values.
    Properties pref = PeripheralHelpers.loadProperties(PrinterPerf.getInstance(), getPropertyFilename());
    if (null == pref)
      pref = createDefaults();
    
    preferences = pref;    
  }
  
  /**
   * Create the default preferences and store them. Used when no stored preferences could be loaded. <br>
   */
  private Properties createDefaults()
  {
    Properties defaultPref = new Properties();
    defaultPref.setProperty(CANVAS_LF, Integer.toString(10));
    defaultPref.setProperty(ZOOM, Integer.toString(100));
    defaultPref.setProperty(OUTPUT_W, Integer.toString(440));
    defaultPref.setProperty(STATE_W, Integer.toString(150));
    
    defaultPref.setProperty(CONTINUOUS_LENGTH_MAX, Integer.toString(640));
    defaultPref.setProperty(CONTINUOUS_LENGTH_MIN, Integer.toString(64));
    defaultPref.setProperty(CONTINUOUS_LENGTH_DEFAULT, Integer.toString(320));
    defaultPref.setProperty(PAPER_COUNT_MIN, Integer.toString(1)); // minimum paper count 1
    defaultPref.setProperty(PAPER_COUNT_MAX, Integer.toString(1000));
    defaultPref.setProperty(PAPER_COUNT_DEFAULT, Integer.toString(100));

    defaultPref.setProperty(COLOR_PAGEBREAK, Integer.toString(Color.red.getRGB()));
    defaultPref.setProperty(COLOR_PAGE_ORIGIN, Integer.toString(Color.blue.getRGB()));
    defaultPref.setProperty(COLOR_QUIET_ZONE, Integer.toString(Color.green.getRGB()));
    defaultPref.setProperty(COLOR_RULER, Integer.toString(new Color(230,163,4).getRGB()));
    defaultPref.setProperty(COLOR_CANVAS, Integer.toString(Color.white.getRGB()));
    defaultPref.setProperty(RESET_ON_CAPABILITY_CHANGE, String.valueOf(true));
    
    defaultPref.setProperty(RESET_ON_SETUP_CHANGE, String.valueOf(true));
    defaultPref.setProperty(AUTO_SELECT_FONT, String.valueOf(true));
    defaultPref.setProperty(AUTO_SELECT_MEDIA, String.valueOf(true));
    defaultPref.setProperty(AUTO_SELECT_DPI, String.valueOf(true));      
    defaultPref.setProperty(ALWAYS_VALIDATE_SETUP, String.valueOf(true)); 
    defaultPref.setProperty(VALIDATION_BAR_PARAMETER, String.valueOf(false));
    defaultPref.setProperty(VALIDATION_BARCODE_EX, String.valueOf(true));
    defaultPref.setProperty(PRINTHEAD_VISIBLE, String.valueOf(true));
    defaultPref.setProperty(QUIET_ZONE_VISIBLE, String.valueOf(false));
    // Writes the defaults under the same filename that InitializePreferences loads from, so a
    // later start finds a stored file instead of rebuilding.
    PeripheralHelpers.storeProperties(PrinterPerf.getInstance(), false, getPropertyFilename(), defaultPref);
    return defaultPref;
  }

  public String getStringProperty(String name)
  {
    // Returns null when the key is absent.
    return preferences.getProperty(name);
  }
  
  public boolean getBooleanProperty(String name)
  {
    String strValue = preferences.getProperty(name);
    // Boolean.valueOf gives true only for text equal to "true" ignoring case. A missing key or any
    // other text yields false.
    return Boolean.valueOf(strValue).booleanValue(); 
  }
  
  /**
   * Get Integer value of property name.<br>
   */
  public int getIntProperty(String name)
  {
    String strValue = preferences.getProperty(name);
    // A missing key passes null to Integer.parseInt, which throws NumberFormatException, as does
    // non-numeric text. Callers get no fallback value.
    return (Integer.parseInt(strValue));
  }
  /**
   * Get color of property <code>name</code>, stored as RGB integer value.
   * @param name name of property
   * @return color for this property
   */
  public Color getColorProperty(String name)
  {
     int intValue = getIntProperty(name);
     // new Color(int) uses only the low 24 bits and makes the colour fully opaque, so the stored
     // alpha byte is ignored.
     return new Color(intValue);        
  }
  
  // Helpers
  
  /** Get current linefeed value (from preference selection) */
  public final int getLinefeed()
  {
     return getIntProperty(CANVAS_LF);
  }
  
  /** Get current zoom for output */
  public final double getOutputZoom()
  {
    int zoomValue = getIntProperty(ZOOM);
    // The zoom is stored as a whole percentage. The default 100 becomes 1.0, and a stored 150
    // becomes 1.5.
    return (double)zoomValue/100;
  }
}
