/*
 * Holds the printer emulator's paper settings as static state and exposes the media list as a
 * Swing table model. When the class loads, the closing static block calls loadMediaConfiguration,
 * which reads the SupportedMedia property set, or writes and uses defaults if none is stored. It
 * builds one EmulatedMedia per listed name into mediaList, keyed by name, while mediaIndexes keeps
 * the list order. It also reads page count, continuous length, unit system and print head widths.
 * Setters push current values to StateModel through updateState, and store writes the same key
 * layout back, so every table instance shows one shared list.
 */
package pios.emulator.printer.models;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pios.emulator.PeripheralHelpers;
import pios.emulator.printer.Inch;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.Units;
import pios.emulator.printer.output.Margin;
import pios.emulator.printer.output.OutputView;
import pios.emulator.printer.output.PrintCanvas;

public class MediaModel extends AbstractTableModel{
   /**
    * Localized labels; PAPERCOUNT, PAPERLENGTH and title also serve as the keys under which
    * updateState publishes values to StateModel.
    */
   private final static String MEDIA = PrinterPerf.getResourceString("MediaModel_Media");
   private final static String CONTINUOUS = PrinterPerf.getResourceString("MediaModel_Continuous");
   private final static String PAPERCOUNT = PrinterPerf.getResourceString("MediaModel_PaperCount");
   private final static String PAPERLENGTH = PrinterPerf.getResourceString("MediaModel_PaperLength");
   private final static String INCH = PrinterPerf.getResourceString("MediaModel_Inch");
   private final static String CM = PrinterPerf.getResourceString("MediaModel_CM");
   private final static String NAME = PrinterPerf.getResourceString("MediaModel_Name");
   private final static String SIZE = PrinterPerf.getResourceString("MediaModel_Size");
   private final static String MARGIN = PrinterPerf.getResourceString("MediaModel_Margin");
   private final static String PREPRINT = PrinterPerf.getResourceString("MediaModel_Preprint");
   private final static String UNEXPECTED = PrinterPerf.getResourceString("MediaModel_Unexpected");
   private final static String SUPPORTED = PrinterPerf.getResourceString("MediaModel_Supported");

   /**
    * Keys of the stored property set; per-media entries are the media name plus one of the
    * suffixes below, and list values are comma-separated.
    */
   private final static String PROPERTY_FILENAME = "SupportedMedia";
   private final static String KEY_SUPPORTED = "SupportedMedia";
   private final static String KEY_SUPPORTED_PHW = "SupportedPrintHeadWidth";
   private final static String KEY_CURRENT_PHW   = "CurrentPrintHeadWidth";

   private final static String SUFFIX_SIZE = ".Size";
   private final static String SUFFIX_MARGIN = ".Margin";
   private final static String SUFFIX_PREPRINT = ".Preprint";
   private final static String SUFFIX_LABEL = ".Label";
   private final static String KEY_CURRENT = "CurrentMedia";
   private final static String KEY_PAPERCOUNT = "PaperCount";
   private final static String KEY_PAPERLENGTH = "PaperLength";
   /**
    * Read only as a fallback when UnitSystem cannot be parsed as an integer.
    */
   private final static String KEY_LENGTH_DISPLAY_UNIT = "PaperLengthDispalyUnit";
   private final static String KEY_UNIT_SYSTEM = "UnitSystem";   
   private final static String DELIMETER = ",";   
   
   /**
    * Continuous-printing switch, persisted under its own property name and starting disabled until
    * the loaded configuration sets it.
    */
   private static PrinterCapability continuous = new PrinterCapability("continuous",CONTINUOUS,"CONTINUOUS_PAPER",null);
   
   static {
         continuous.setEnabled(false);
   }

   /**
    * Filled from the comma list under SupportedPrintHeadWidth; the index lookups below expect
    * ascending order.
    */
   private static float[] supportedPrintHeadWidths;
   private static float currentPrintHeadWidth;
   
   /**
    * Positions inside the arrays parsed from Size strings (width, height) and Margin strings (top,
    * left, bottom, right).
    */
   private static final int sizeWidth = 0;
   private static final int sizeHeight = 1;

   private static final int marginTop = 0;
   private static final int marginLeft = 1;
   private static final int marginBottom = 2;
   private static final int marginRight = 3;

   private static final String[] EnglishNumbers = new String[] {"ZERO","ONE","TWO","THREE","FOUR","FIVE","SIX","SEVEN","EIGHT","NINE","TEN"};

   private static void parseRange(String rangeString,boolean onlyOneValue) {
   }

   public static String getLengthUnit() {
      // unitSystemIndex is clamped to 0..1 on load, so it always indexes LengthUnits.
      return LengthUnits[unitSystemIndex];
   }
   
   private static void addMedia(int index, String key,EmulatedMedia emulatedMedia) {
      // The map gives lookup by name, the vector gives table row order; a repeated name replaces
      // the map entry but adds a second index entry.
      mediaList.put(key,emulatedMedia);
      mediaIndexes.add(index,key);
   }

   public static boolean isDispalyMetric() {
      return unitSystemIndex==UNIT_METRIC;
   }
   
   public static void setDisplayUnitSystemIndex(int newIndex) {
      // paperLength is held in the displayed unit, so switching converts it in place. To metric it
      // goes through inchTomm and is divided by 10; back to English it is multiplied by 10 and
      // passed through mmToInch, so the two branches undo each other. Passing the current index
      // changes nothing.
      if ( newIndex != unitSystemIndex) {
         if (UNIT_METRIC == newIndex) { // set metrics
            paperLength = Units.inchTomm(paperLength) / 10.0;
         } else { // set english system
            paperLength  = Units.mmToInch(10.0*paperLength);
         }
         unitSystemIndex = newIndex; 
      }
   }

   public static void setCurrentPrintHeadWidthByIndex(int currentIndex) {
      // No range check: an index outside the supported array throws
      // ArrayIndexOutOfBoundsException.
      currentPrintHeadWidth = supportedPrintHeadWidths[currentIndex];
   }
   
   public static int getCurrentPrintHeadWidthIndex() {
      // Picks the first width at least as large as the current one. With the default list
      // 1,2,3,4,8.27,8.5,12, a current width of 8.5 gives index 5 and a width of 5 gives index 4
      // (8.27). A width above all entries falls through to the last index, and an empty array
      // gives -1.
      for (int i=0;i<supportedPrintHeadWidths.length;i++) {
         if (supportedPrintHeadWidths[i] >= currentPrintHeadWidth ) {
            return i;
         }
      }
      // assume last index
      return supportedPrintHeadWidths.length-1;
   }
   
   /**
    * Builds and saves the factory configuration used when no stored set exists. Sizes are
    * width,height in inches, and the continuous rolls use a height of 0.
    */
   private static Properties createDefaults() {
      Properties properties = new Properties();
      StringBuffer supportedMedia = new StringBuffer();
      String name;

      name = "Letter";
      // The first name is appended without a delimiter so the list never starts with a comma.
      supportedMedia.append(name);
      properties.put(name + SUFFIX_SIZE, "8.5,11");

      name = "Legal";
      supportedMedia.append(DELIMETER+name);
      properties.put(name + SUFFIX_SIZE, "8.5,14");

      name = "A3";
      supportedMedia.append(DELIMETER + name);
      properties.put(name+SUFFIX_SIZE, "11.69,16.54");

      name = "A4";
      supportedMedia.append(DELIMETER + name);
      properties.put(name+SUFFIX_SIZE, "8.27,11.67");
      
      name = "B4";
      supportedMedia.append(DELIMETER + name);
      properties.put(name+SUFFIX_SIZE, "10.12,14.33");

      name = "B5";
      supportedMedia.append(DELIMETER + name);
      properties.put(name+SUFFIX_SIZE, "7.17,10.12");

      name = "Plain11x17";
      supportedMedia.append(DELIMETER+name);
      properties.put(name + SUFFIX_SIZE, "11,17");

      name = "Plain4x8";
      supportedMedia.append(DELIMETER+name);
      properties.put(name + SUFFIX_SIZE, "4,8");
      properties.put(name + SUFFIX_MARGIN, "0.2,0.2,0.2,0.2");

      // add continuous paper
      name = "Continuous_1";
      supportedMedia.append(DELIMETER + name);
      properties.put(name+SUFFIX_SIZE, "1,0");

      name = "Continuous_2";
      supportedMedia.append(DELIMETER + name);
      properties.put(name+SUFFIX_SIZE, "2,0");

      name = "Continuous_3";
      supportedMedia.append(DELIMETER + name);
      properties.put(name+SUFFIX_SIZE, "3,0");

      name = "Continuous_4";
      supportedMedia.append(DELIMETER + name);
      properties.put(name+SUFFIX_SIZE, "4,0");

      name = "Continus_6_Label";
      supportedMedia.append(DELIMETER + name);
      properties.put(name+SUFFIX_SIZE, "6,0");
      properties.put(name+ SUFFIX_MARGIN,  "0.2,0.1,0.2,0.1"); // top, left, bottom, right (inch)
      // Label entries are width, height, gap in inches plus a column count; loadMediaConfiguration
      // reads them as value[0..3].
      properties.put(name+ SUFFIX_LABEL,   "1.5,0.8,0.125,3");    // width, height, gap (inch), columns
      
      // add wider continuous paper
      name = "Continuous_8.5";
      supportedMedia.append(DELIMETER + name);
      properties.put(name+SUFFIX_SIZE, "8.5,0");

      properties.put(KEY_SUPPORTED, supportedMedia.toString());
      properties.put(KEY_CURRENT, "A4");
      
      continuous.setEnabled(false);
      // Paper length and count defaults come from PreferenceModel, so loading parses whatever
      // strings those preferences hold.
      properties.put(KEY_PAPERLENGTH, PreferenceModel.getInstance().getStringProperty("continuous.paper.length.default"));
      // Only reached during class initialization, where unitSystemIndex still has its initial
      // English value of 0.
      properties.put(KEY_UNIT_SYSTEM, Integer.toString(unitSystemIndex));
      properties.put(KEY_PAPERCOUNT,PreferenceModel.getInstance().getStringProperty("pagecount.default"));

      properties.put(continuous.getPropertyName(),continuous.getPropertyValue());

      properties.put(KEY_SUPPORTED_PHW, "1,2,3,4,8.27,8.5,12");
      properties.put(KEY_CURRENT_PHW, "8.5");      
      PeripheralHelpers.storeProperties(PrinterPerf.getInstance(),false,PROPERTY_FILENAME, properties);
      return properties;
   }

   public static String getPaperAlias(float width) {
      String result = "";
      // Only a width within 0.001 of 8.27 maps to "A4"; any other width yields the empty string.
      if (Math.abs(width-8.27)<=0.001f)
         result = "A4";
      return result;
   }
   
   public static void store() {
      Properties properties = new Properties();
      StringBuffer supportedMedia = new StringBuffer();

      // Walks mediaIndexes rather than the map, so the saved SupportedMedia list keeps table
      // order.
      for (Enumeration e = mediaIndexes.elements(); e.hasMoreElements();) {
         String key = (String) e.nextElement();
         EmulatedMedia emulatedMedia = (EmulatedMedia) mediaList.get(key);
         properties.put(key + SUFFIX_MARGIN, emulatedMedia.getMarginString());
         properties.put(key + SUFFIX_SIZE, emulatedMedia.getSizeString());
         properties.put(key + SUFFIX_LABEL, emulatedMedia.getLabelString());
         supportedMedia.append(key);
         // The delimiter is added only between names, so the list has no trailing comma and parses
         // back to the same names.
         if (e.hasMoreElements())
            supportedMedia.append(DELIMETER);
      }
      properties.put(KEY_SUPPORTED, supportedMedia.toString());

      properties.put(KEY_CURRENT, currentMediaName);
      properties.put(KEY_PAPERLENGTH, Double.toString(paperLength));
      properties.put(KEY_UNIT_SYSTEM,Integer.toString(unitSystemIndex));
      properties.put(KEY_PAPERCOUNT, Integer.toString(paperCount));
      properties.put(continuous.getPropertyName(),continuous.getPropertyValue());

      StringBuffer sb = new StringBuffer();
      // Floats are joined with the comma delimiter, giving "1.0,2.0,...,8.27,..." that
      // Float.parseFloat reads back on the next load.
      for (int i=0;i<supportedPrintHeadWidths.length;i++) {
         if ( 0 != i) {
            sb.append(DELIMETER);
         }
         sb.append(supportedPrintHeadWidths[i]);
      }
      properties.put(KEY_SUPPORTED_PHW, sb.toString());
      properties.put(KEY_CURRENT_PHW,Float.toString(currentPrintHeadWidth));
      
      PeripheralHelpers.storeProperties(PrinterPerf.getInstance(),true,PROPERTY_FILENAME, properties);
      // Runs after saving so the printer attributes match the settings just written.
      resetAttribute();
   }

   private static void loadMediaConfiguration() {
      Properties properties = PeripheralHelpers.loadProperties(PrinterPerf.getInstance(),PROPERTY_FILENAME);
      if (null == properties ) {
         // Defaults are stored as well as returned, so the next load finds a file.
         properties = createDefaults();
      }
      String supportedMedia = properties.getProperty(KEY_SUPPORTED);
      // The count is parsed before setContinuousPrinting runs, because that call may replace it
      // with 1 or with the preference default.
      paperCount = Integer.parseInt(properties.getProperty(KEY_PAPERCOUNT));
      continuous.setEnabled(properties.getProperty(continuous.getPropertyName()));
      setContinuousPrinting(continuous.getEnabled());

      String sphw = properties.getProperty(KEY_SUPPORTED_PHW);      
      StringTokenizer tokenizer = new StringTokenizer(sphw,DELIMETER);      
      supportedPrintHeadWidths = new float[tokenizer.countTokens()];
      for (int i=0;tokenizer.hasMoreTokens();i++) {
         supportedPrintHeadWidths[i] = Float.parseFloat(tokenizer.nextToken());
      }
      
      String cphw = properties.getProperty(KEY_CURRENT_PHW);
      currentPrintHeadWidth = Float.parseFloat(cphw);
      
      currentMediaName = properties.getProperty(KEY_CURRENT);
      tokenizer = new StringTokenizer(supportedMedia, DELIMETER);
      // The loop counter matches each name's position, so addMedia inserting at i is the same as
      // appending.
      for (int i = 0; tokenizer.hasMoreTokens(); i++) {
         String key = tokenizer.nextToken();
         String sizeString = properties.getProperty(key + SUFFIX_SIZE);
         String marginString = properties.getProperty(key + SUFFIX_MARGIN);
         String preprintString = null;
         String labelString = properties.getProperty(key + SUFFIX_LABEL);
         Inch[] size = parseSizeString(sizeString);
         Margin margin = parseMarginString(marginString);
         EmulatedMedia emulatedMedia;
         // A Label entry takes precedence over Preprint; a media has either a label layout, a
         // computed preprint layout, or plain size and margin.
         if ( null != labelString && 0 != labelString.length()) {
            double value[] = parseValueString(labelString);
            emulatedMedia = new EmulatedMedia(size[sizeWidth],size[sizeHeight],margin,
                                              new Inch(value[0]),
                                              new Inch(value[1]),
                                              new Inch(value[2]),
                                              (int)value[3]);
         } else {
            double[] number;
            preprintString = properties.getProperty(key + SUFFIX_PREPRINT);
            // A preprint layout is computed only for media with a positive height, and it needs a
            // four-value Margin entry because that string is parsed here directly.
            if (null != preprintString && preprintString.length() > 0 && size[sizeHeight].get() > 0) {
               number = parseValueString(preprintString);
               double numberValue[] = parseValueString(marginString);
               int preprintRows = (int) number[0];
               int preprintColumns = (int) number[1];
               double rowGap = number[2];
               double columnGap = number[3];
               
               // Each cell's size is what remains after margins and inner gaps, divided by the
               // count. Example: size 8.5,11, margin 0.5,0.25,0.5,0.25 and preprint 2,3,0.1,0.2
               // give width (8.5-0.25-0.25-0.1)/2 = 3.95 and height (11-0.5-0.5-0.4)/3 = 3.2, with
               // gap 0.2 and column count 2.
               double effectiveWidth = size[sizeWidth].get() - numberValue[1] - numberValue[3] - rowGap * (preprintRows-1);
               double effectiveHeight = size[sizeHeight].get() - numberValue[0] - numberValue[2] - columnGap * (preprintColumns-1);
               Inch printableWidth = new Inch(effectiveWidth/preprintRows);
               Inch printableHeight = new Inch(effectiveHeight/preprintColumns);
               Inch printableGap = new Inch(columnGap);
               emulatedMedia = new EmulatedMedia(size[sizeWidth], size[sizeHeight], margin, printableWidth, printableHeight, printableGap, preprintRows);
            } else {
               emulatedMedia = new EmulatedMedia(size[sizeWidth], size[sizeHeight], margin);
            }
         }
         addMedia(i, key, emulatedMedia);
      }
      paperLength = Double.parseDouble(properties.getProperty(KEY_PAPERLENGTH));
      // Integer.parseInt throws NumberFormatException on a missing or non-numeric value, which
      // routes configurations without UnitSystem to the older PaperLengthDispalyUnit key.
      try {
         unitSystemIndex = Integer.parseInt(properties.getProperty(KEY_UNIT_SYSTEM));
      } catch (NumberFormatException e) {
         // compliant with old setting
         unitSystemIndex = Integer.parseInt(properties.getProperty(KEY_LENGTH_DISPLAY_UNIT));
      }
      // Clamps any stored index to 0 (English) or 1 (metric) so LengthUnits lookups stay in range.
      if (unitSystemIndex < UNIT_ENGLISH)
         unitSystemIndex = UNIT_ENGLISH;
      if (unitSystemIndex >  UNIT_METRIC)
         unitSystemIndex = UNIT_METRIC;
      // Runs last, after the media list and counts are loaded, because auto-selection scans the
      // list and updates state.
      if ( !getCurrentMedia().isSupported()) {
         autoSelectMedia();
      }
   }

   private static Margin parseMarginString(String marginString) {
      // A missing or empty margin falls back to Margin's no-argument constructor.
      if ( null == marginString || 0 == marginString.length()) {
         return new Margin();
      }
      StringTokenizer tokenizer = new StringTokenizer(marginString, DELIMETER);
      // Needs at least four values in top, left, bottom, right order; fewer throws
      // ArrayIndexOutOfBoundsException and extra ones are ignored.
      Inch margin[] = new Inch[tokenizer.countTokens()];
      for (int i = 0; tokenizer.hasMoreTokens(); i++) {
         // pending - validate range
         margin[i] = new Inch(Double.parseDouble(tokenizer.nextToken()));
      }
      return new Margin(margin[marginTop], margin[marginLeft], margin[marginBottom], margin[marginRight]);
   }
   
   private static Inch[] parseSizeString(String sizeString) {
      // Returns every comma-separated value as inches; callers read index 0 as width and index 1
      // as height.
      StringTokenizer tokenizer = new StringTokenizer(sizeString, DELIMETER);
      Inch margin[] = new Inch[tokenizer.countTokens()];
      for (int i = 0; tokenizer.hasMoreTokens(); i++) {
         margin[i] = new Inch(Double.parseDouble(tokenizer.nextToken()));
      }
      return margin;
   }   

   private static double[] parseValueString(String sizeString) {
      // Generic comma list of doubles; a non-numeric token throws NumberFormatException.
      StringTokenizer tokenizer = new StringTokenizer(sizeString, DELIMETER);
      double number[] = new double[tokenizer.countTokens()];
      for (int i = 0; tokenizer.hasMoreTokens(); i++) {
         number[i] = Double.parseDouble(tokenizer.nextToken());
      }
      return number;
   }   
   
   public static Vector getActiveList() {
      // Names of supported media only, in table order.
      Vector result = new Vector();
      for (Enumeration e = mediaIndexes.elements(); e.hasMoreElements();) {
         String key = (String) e.nextElement();
         EmulatedMedia emulatedMedia = (EmulatedMedia) mediaList.get(key);
         if (emulatedMedia.isSupported()) {
            result.add(key);
         }
      }
      return result;
   }

   public static String getTitle() {
      return title;
   }

   public static EmulatedMedia getMedia(String name) {
      return (EmulatedMedia) mediaList.get(name);
   }
   
   public static EmulatedMedia getCurrentMedia() {
      return (EmulatedMedia) mediaList.get(currentMediaName);
   }

   public static String getCurrentMediaName() {
      return currentMediaName;
   }

   public static void setCurrentMediaName(String currentMediaName) {
      // The name is stored before updateState, which reads the current media through it; no check
      // is made that the name exists in mediaList.
      MediaModel.currentMediaName = currentMediaName;
      updateState();
      PrintCanvas.getInstance().resetSize();
      OutputView.getInstance().resetSize();      
   }

   public static void setPageCount(int pageCount) {
      MediaModel.paperCount = pageCount;
      updateState();
   }
   
   public static void setPapaerLength(double length) {
      // The value is taken in the current display unit, the same unit getContinuousPaperLengthInch
      // converts from.
      MediaModel.paperLength = length; 
      updateState();
   }
   
   public static int getUnitSystemIndex() {
      return unitSystemIndex;
   }
   
   public static int getPageCount() {
      return paperCount;
   }
   
   public static float getCurrentPrintHeadWidth() {
      return currentPrintHeadWidth;
   }
      
   public static double getContinuousPaperLength() {
      return paperLength;
   }

   public static Inch getContinuousPaperLengthInch() {
      // In metric mode the stored value is multiplied by 10 before mmToInch, reversing the
      // conversion in setDisplayUnitSystemIndex.
      if ( UNIT_ENGLISH == unitSystemIndex) {
         return new Inch(paperLength);
      } else {
         return new Inch(Units.mmToInch(paperLength*10.0));
      }
   }

   public static boolean getContinuousPrinting() {
      return continuous.getEnabled();
   }
   
   public static void setContinuousPrinting(boolean mode) {
      continuous.setEnabled(mode);
      // Continuous mode forces a count of 1. Otherwise the current count is kept only if it lies
      // between the min and max preferences, else it is reset to the default.
      if ( mode) {
         paperCount = 1;
      } else {
         if ( paperCount < PreferenceModel.getInstance().getIntProperty("papercount.min") || 
              paperCount > PreferenceModel.getInstance().getIntProperty("pagecount.max")) {
                 paperCount = PreferenceModel.getInstance().getIntProperty("pagecount.default");
         }
      }
   }
   
   public static float[] getSupportedPrintHeadWidth() {
      return supportedPrintHeadWidths;
   }
   
   /**
    * Index values into LengthUnits: 0 for English, 1 for metric.
    */
   private final static int UNIT_ENGLISH = 0;
   private final static int UNIT_METRIC = 1;
   private static final String LengthUnits[] = {INCH,CM};
   private static String title = MEDIA;
   /**
    * These initializers run before the closing static block, which then overwrites them with
    * loaded values; loading placed above them would be overwritten in turn.
    */
   private static int paperCount = PreferenceModel.getInstance().getIntProperty("pagecount.default");
   private static double paperLength = PreferenceModel.getInstance().getIntProperty("continuous.paper.length.default");
   private static int unitSystemIndex = UNIT_ENGLISH;
   private static String currentMediaName;
   /**
    * Maps media name to EmulatedMedia; mediaIndexes holds the names in list order and maps table
    * rows to keys.
    */
   private static Hashtable mediaList = new Hashtable();
   private static Vector mediaIndexes = new Vector();
   /**
    * Headers and columnWidths are parallel arrays, one entry per table column, and their order
    * must match the cases in getValueAt.
    */
   private static final String[] Headers = new String[] {
      SUPPORTED,
      NAME,
      SIZE,
      MARGIN,
      PREPRINT
   };
   private static final int[] columnWidths = new int[] {
      150,
      200,
      200,
      300,
      300
   };

   private static void autoSelectMedia() {
      // With auto.select.media off, an unsupported current media stays selected.
      if ( !PreferenceModel.getInstance().getBooleanProperty("auto.select.media")) {
         return; // do not need auto selection
      }
      // Chooses the narrowest supported media. Because the test uses <=, a later media of equal
      // width wins. Every new minimum immediately switches page count and current media, so
      // several intermediate selections may be applied on the way; with no supported media,
      // nothing changes.
      double minimumWidth = Double.MAX_VALUE; 
      for (int i=0;i<mediaIndexes.size();i++) {
         String key = (String)mediaIndexes.get(i);
         EmulatedMedia emulatedMedia = (EmulatedMedia)mediaList.get(key);
         // check enabled and size
         if ( emulatedMedia.isSupported() && emulatedMedia.getWidth().get() <= minimumWidth) {
            // save smallest size
            minimumWidth = emulatedMedia.getWidth().get();
            // update state model
            if ( emulatedMedia.isContinuous()) {
               // Continuous media always print as a single page.
               setPageCount(1);
            } else {
               setPageCount(PreferenceModel.getInstance().getIntProperty("pagecount.default"));
            }
            setCurrentMediaName(key);
         }
      }
      updateState();
   }
   
   public static void resetByRequirement() {
   }
   
   public static void resetAttribute() {
      // Resets the continuous capability's attribute and marks the current media name as set in
      // the printer attributes.
      continuous.resetAttriubte();
      PrinterAttributesModel.getInstance().setAttribute(getCurrentMediaName(), true);
   }
   
   public static void updateState() {
      String pageCount;
      String paperLength;
      // Continuous media show the length with its unit label and a blank count, for example "25.4
      // " followed by the CM label. Sheet media show the count and a blank length.
      if ( getCurrentMedia().isContinuous()) {
         pageCount = "";
         paperLength = Double.toString(MediaModel.paperLength) + " " +LengthUnits[unitSystemIndex];
      } else {
         pageCount = Integer.toString(MediaModel.paperCount);
         paperLength = "";
      }
      StateModel.getInstance().set(PAPERCOUNT,pageCount);
      StateModel.getInstance().set(PAPERLENGTH,paperLength);
      StateModel.getInstance().set(title,getCurrentMediaName());
   }
   
   public int getRowCount() {
      // Equals the number of rows only while every name in mediaIndexes is unique.
      return mediaList.size();
   }

   public int getColumnCount() {
      return Headers.length;
   }
   
   public Class getColumnClass(int columnIndex) {
      // Derives each column's class from row 0, so column 0 reports Boolean, which JTable renders
      // as a checkbox. An empty list throws here.
      return getValueAt(0,columnIndex).getClass();
   }

   public Object getValueAt(int rowIndex,int columnIndex) {
      String key = (String)mediaIndexes.get(rowIndex);
      // column 1: media name
      if ( 1 == columnIndex) {
         return key;
      }
      
      EmulatedMedia em = (EmulatedMedia)mediaList.get(key);
      switch (columnIndex) {
         case 0:
            return em.isSupported() ? Boolean.TRUE : Boolean.FALSE;
         case 2:
            return em.getSizeDisplayString();
         case 3:
            return em.getMarginDisplayString();
         case 4:
            return em.getLabelDisplayString();
         default:
            // Any column outside 0..4 shows the localized UNEXPECTED text instead of throwing.
            return UNEXPECTED;
      }
   }
   
   public  String getColumnName(int columnIndex) {
      return Headers[columnIndex];
   }   
   
   public int[] getColumnWidths() {
      return columnWidths;
   }

   static {
      // Must stay after all static field declarations so the loaded values are not overwritten by
      // their initializers.
      loadMediaConfiguration();
   }
}
