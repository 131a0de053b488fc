/*
 * Keeps a process-wide registry of installed font families, read from the "InstalledFont"
 * properties store when the class is initialized, and shows it as a Swing table with one row per
 * family. If nothing is stored yet, two built-in families are registered and written out first.
 * Incoming FontParameters are checked against the registry and given an AWT Font, which is built
 * once per family, style and size and then reused from a cache. The default family, style and size
 * are shared static state: setDefaultFont publishes a change to the state model, and store()
 * writes the whole registry back and resets the two font-type capabilities.
 */
package pios.emulator.printer.models;

import java.awt.Font;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pios.emulator.PeripheralHelpers;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.rmi.FontParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

public class FontModel extends AbstractTableModel {

    private static final String BITMAPPEDFONT = PrinterPerf.getResourceBundle().getString("FontModel_BitmappedFont");
    private static final String SCALABLEFONT = PrinterPerf.getResourceBundle().getString("FontModel_ScalableFont");
    private static final String DEFAULTFONT =  PrinterPerf.getResourceBundle().getString("FontModel_DefaultFont");
    private static final String FAMILYNAME = PrinterPerf.getResourceBundle().getString("FontModel_FamilyName");
    private static final String TYPE = PrinterPerf.getResourceBundle().getString("FontModel_Type");
    private static final String STYLE = PrinterPerf.getResourceBundle().getString("FontModel_Style");
    private static final String SIZE = PrinterPerf.getResourceBundle().getString("FontModel_Size");
    private static final String FONT = PrinterPerf.getResourceBundle().getString("FontModel_Font");
    private static final String UNEXPECTED = PrinterPerf.getResourceBundle().getString("FontModel_Unexpected");
    private static final String SUPPORTED = PrinterPerf.getResourceBundle().getString("FontModel_Supported");
    private static final String MISMATCHEDTYPE = PrinterPerf.getResourceBundle().getString("FontModel_MismatchedType");
    private static final String PROPERTY_FILENAME = "InstalledFont";
    private static final String KEY_INSTALLED = "InstalledFontFamilies";
    private static final String SUFFIX_SIZES = ".Sizes";
    private static final String SUFFIX_STYLES = ".Styles";
    private static final String SUFFIX_TYPE = ".Type";
    private static final String KEY_DEFAULT_FAMILY = "DefaultFont.Family";
    private static final String KEY_DEFAULT_STYLE = "DefaultFont.Style";
    private static final String KEY_DEFAULT_SIZE = "DefaultFont.Size";
    private static final String DELIMETER = ",";

    /**
     * Column order must match the switch in getValueAt: 0 supported flag, 1 family name, 2 type, 3
     * styles, 4 sizes; columnWidths runs parallel to it.
     */
    private static final String[] Headers = {SUPPORTED, FAMILYNAME, TYPE, STYLE, SIZE};
    private static final int columnWidths[] = {60, 60, 50, 200, 160};
    private static String title = FONT;

    /**
     * Maps keys built by toKey to Font objects; filled lazily by createFont.
     */
    private static Hashtable fontCache = new Hashtable();
    /**
     * Name-to-FontFamily map with no order of its own; fontFamilyIndexes holds the same names in
     * load order and so fixes table row order, which is why both are only filled together through
     * addFontFamily.
     */
    private static Hashtable installedFontFamilyList = new Hashtable();
    private static Vector fontFamilyIndexes = new Vector();

    public static PrinterCapability bitmappedFont = new PrinterCapability(
        "bitmappedFont", BITMAPPEDFONT, "FONT_BITMAPPED", null);

    public static PrinterCapability scalableFont = new PrinterCapability(
        "scalableFont", SCALABLEFONT, "FONT_SCALABLE", null);

    private static String defaultFontFamilyName;
    private static int defaultFontStyle;
    private static double defaultFontSize;

    static {
        // Runs on first use of the class, so any reference to FontModel reads, or first creates,
        // the properties store.
        loadInstalledFontFamilies();
    }

    /**
     * Registers Courier New (type 1) at index 0 as the default and SansSerif (type 2) at index 1,
     * then persists them with the flag false; the caller clears and re-parses the returned
     * properties, so the registry ends up built from them.
     */
    private static Properties createDefaults() {
        defaultFontFamilyName = "Courier New";
        addFontFamily(0, new FontFamily(defaultFontFamilyName,
                                        1,
                                        new int[] {Font.PLAIN, Font.BOLD, Font.ITALIC, Font.BOLD + Font.ITALIC},
                                        new double[] {1.0, 2.0, 4.0, 6.0, 8.0, 9.0, 10.0, 12.0, 14.0, 16.0}));

        // Must be set before createProperties below, which serializes these statics into the
        // default properties.
        defaultFontStyle = Font.PLAIN;
        defaultFontSize = 8.0;

        addFontFamily(1, new FontFamily("SansSerif",
                                        2,
                                        new int[] {Font.PLAIN, Font.BOLD, Font.ITALIC, Font.BOLD + Font.ITALIC},
                                        new double[] {1.0, 2.0, 4.0, 6.0, 8.0, 9.0, 10.0, 12.0, 14.0, 16.0, 18.0, 20.0, 22.0, 24.0}));

        Properties properties = createProperties();
        PeripheralHelpers.storeProperties(PrinterPerf.getInstance(), false, PROPERTY_FILENAME, properties);
        return properties;
    }

    private static void addFontFamily(int index, FontFamily family) {
        installedFontFamilyList.put(family.getFamilyName(), family);
        // Vector.add inserts at index, which must not exceed the current size; loading uses 0, 1,
        // 2… after clearing, so rows follow the stored name list. A repeated name keeps only the
        // last family in the map but appears twice in the vector.
        fontFamilyIndexes.add(index, family.getFamilyName());
    }

    public static void store() {
        Properties properties = createProperties();
        PeripheralHelpers.storeProperties(PrinterPerf.getInstance(), true, PROPERTY_FILENAME, properties);
        resetAttributes();
    }

    /**
     * Writes three keys per family, e.g. "SansSerif.Type" = "2", plus the comma list of names; the
     * list follows Hashtable enumeration order, not fontFamilyIndexes, so a store and reload can
     * change row order.
     */
    private static Properties createProperties() {
        Properties properties = new Properties();
        StringBuffer familes = new StringBuffer();

        for (Enumeration e = installedFontFamilyList.elements(); e.hasMoreElements(); ) {
            FontFamily family = (FontFamily) e.nextElement();
            properties.put(family.getFamilyName() + SUFFIX_STYLES, family.getStylesString(true));
            properties.put(family.getFamilyName() + SUFFIX_SIZES, family.getSizesString());
            properties.put(family.getFamilyName() + SUFFIX_TYPE, Integer.toString(family.getType()));

            familes.append(family.getFamilyName());
            // Separator only between names, giving "A,B" with no trailing comma.
            if (e.hasMoreElements()) {
                familes.append(DELIMETER);
            }
        }

        properties.put(KEY_INSTALLED, familes.toString());
        properties.put(KEY_DEFAULT_FAMILY, defaultFontFamilyName);
        properties.put(KEY_DEFAULT_STYLE, Integer.toString(defaultFontStyle));
        properties.put(KEY_DEFAULT_SIZE, Double.toString(defaultFontSize));

        properties.put(bitmappedFont.getPropertyName(), bitmappedFont.getPropertyValue());
        properties.put(scalableFont.getPropertyName(), scalableFont.getPropertyValue());

        return properties;
    }

    /**
     * "1.0,2.0" gives {1.0, 2.0}; StringTokenizer skips empty tokens, so ",,8.0" gives one element
     * and "" an empty array; null throws NullPointerException and a non-number throws
     * NumberFormatException.
     */
    private static double[] parseSizesString(String string) {
        StringTokenizer tokenizer = new StringTokenizer(string, DELIMETER);
        double[] sizes = new double[tokenizer.countTokens()];

        for (int i = 0; tokenizer.hasMoreTokens(); ) {
            sizes[i++] = Double.parseDouble(tokenizer.nextToken());
        }

        return sizes;
    }

    /**
     * Same tokenizing rules as parseSizesString, with integer style codes.
     */
    private static int[] parseStylesString(String string) {
        StringTokenizer tokenizer = new StringTokenizer(string, DELIMETER);
        int[] styles = new int[tokenizer.countTokens()];

        for (int i = 0; tokenizer.hasMoreTokens(); ) {
            styles[i++] = Integer.parseInt(tokenizer.nextToken());
        }

        return styles;
    }

    /**
     * Any missing key (a family's .Type, .Styles or .Sizes, the name list, or a default) makes a
     * parse throw, and since this runs from the static initializer the class then fails to
     * initialize.
     */
    private static void loadInstalledFontFamilies() {
        Properties properties = PeripheralHelpers.loadProperties(PrinterPerf.getInstance(), PROPERTY_FILENAME);

        if (null == properties) {
            properties = createDefaults();
        }

        // Cleared after createDefaults so the families it added are not registered twice.
        installedFontFamilyList.clear();
        fontFamilyIndexes.clear();

        String installedFontFamilies = properties.getProperty(KEY_INSTALLED);
        defaultFontFamilyName = properties.getProperty(KEY_DEFAULT_FAMILY);

        StringTokenizer tokenizer = new StringTokenizer(installedFontFamilies, DELIMETER);

        for (int i = 0; tokenizer.hasMoreTokens(); i++) {
            String familyName = tokenizer.nextToken();
            String sizes = properties.getProperty(familyName + SUFFIX_SIZES);
            String styles = properties.getProperty(familyName + SUFFIX_STYLES);
            String type = properties.getProperty(familyName + SUFFIX_TYPE);
            addFontFamily(i, new FontFamily(familyName,
                                            Integer.parseInt(type),
                                            parseStylesString(styles),
                                            parseSizesString(sizes)));
        }

        defaultFontStyle = Integer.parseInt(properties.getProperty(KEY_DEFAULT_STYLE));
        defaultFontSize = Double.parseDouble(properties.getProperty(KEY_DEFAULT_SIZE));

        // Restores each capability's enabled state from its stored value.
        bitmappedFont.setEnabled(properties.getProperty(bitmappedFont.getPropertyName()));
        scalableFont.setEnabled(properties.getProperty(scalableFont.getPropertyName()));
    }

    public static Vector getFontFamilyList() {
        // Shallow copy, so callers cannot change the table's row order.
        return (Vector) fontFamilyIndexes.clone();
    }

    /**
     * Keeps load order and keeps only families whose isSupported is true.
     */
    public static Vector getActiveFontFamilyList() {
        Vector activeFamilyList = new Vector();

        for (Enumeration e = fontFamilyIndexes.elements(); e.hasMoreElements(); ) {
            String fontFamilyName = (String) e.nextElement();

            if (((FontFamily) installedFontFamilyList.get(fontFamilyName)).isSupported()) {
                activeFamilyList.add(fontFamilyName);
            }
        }

        return activeFamilyList;
    }

    public static String getDefaultFontFamilyName() {
        return defaultFontFamilyName;
    }

    /**
     * Starts from the family's emulated parameters for the default size, then attaches the cached
     * Font for the default style and size; an unregistered default name leaves family null.
     */
    public static FontParameters getDefaultFont() {
        FontFamily family = (FontFamily) installedFontFamilyList.get(defaultFontFamilyName);
        FontParameters params = family.getEmulatedFont(defaultFontSize);
        params.setFont(createFont(family, defaultFontStyle, defaultFontSize));
        return params;
    }

    /**
     * Checks in order: unknown family (code 1, UNEXPECTED), type differing from the registered one
     * (code 1, MISMATCHEDTYPE), unsupported family (code 2, name only); on success the Font is set
     * on param in place.
     */
    public static void implementFont(FontParameters param) throws PrinterRemoteException {
        FontFamily family = (FontFamily) installedFontFamilyList.get(param.getFamilyName());

        if (null == family) {
            throw new PrinterRemoteException(1, param.getFamilyName() + ":" + UNEXPECTED);
        }

        if (family.getType() != param.getType()) {
            throw new PrinterRemoteException(1, family.getFamilyName() + ":" + MISMATCHEDTYPE);
        }

        if (!family.isSupported()) {
            throw new PrinterRemoteException(2, family.getFamilyName());
        }

        param.setFont(createFont(family, chooseStyle(param, family), param.getSize()));
    }

    /**
     * Later checks override earlier ones: start from the family's first style (styles must be
     * non-empty), flag 0 gives PLAIN, flag 1 restores the first style, 2 gives BOLD, 4 ITALIC, and
     * 2 with 4 gives BOLD+ITALIC. Flags 0 and 2 together give BOLD, because 2 is checked after 0.
     */
    private static int chooseStyle(FontParameters param, FontFamily family) {
        int style = family.getStyles()[0];

        if (param.hasOption(0L)) {
            style = Font.PLAIN;
        }

        if (param.hasOption(1L)) {
            style = family.getStyles()[0];
        }

        if (param.hasOption(2L)) {
            style = Font.BOLD;
        }

        if (param.hasOption(4L)) {
            style = Font.ITALIC;
        }

        if (param.hasOption(2L)  &&
            param.hasOption(4L)) {

            style = Font.BOLD + Font.ITALIC;
        }

        return style;
    }

    /**
     * Each family, style and size combination is built by the family once; later calls return the
     * same Font object.
     */
    private static Font createFont(FontFamily family, int style, double size) {
        String key = toKey(family.getFamilyName(), style, size);

        if (fontCache.containsKey(key)) {
            return (Font) fontCache.get(key);
        }

        Font font = family.createFont(style, size);
        fontCache.put(key, font);
        return font;
    }

    /**
     * Plain concatenation: "Courier New", 0, 8.0 gives "Courier New08.0".
     */
    private static String toKey(String familyName, int style, double size) {
        return familyName + style + size;
    }

    /**
     * Text published as the default font in the state model, the family name followed by the size
     * in parentheses.
     */
    private static String getFontString(FontParameters font) {
        return font.getFamilyName() + "(" + font.getSize() + ")";
    }

    public static int getDefaultFontStyle() {
        return defaultFontStyle;
    }

    public static double getDefaultFontSize() {
        return defaultFontSize;
    }

    public static void resetAttributes() {
        bitmappedFont.resetAttriubte();
        scalableFont.resetAttriubte();
    }

    /**
     * Capabilities are reset first, so the isSupported check below sees their new state before an
     * automatic switch of the default family.
     */
    public static void resetByRequirement() {
        bitmappedFont.resetByRequirement();
        scalableFont.resetByRequirement();

        if (!getDefaultFontFamily().isSupported()) {
            autoSelectDefaultFont();
        }
    }

    /**
     * Only with preference "auto.select.font" set: picks the first family in Hashtable enumeration
     * order (not table order) that is supported and yields a non-null font at the current default
     * style and size, which are kept; if none qualifies, the default is unchanged.
     */
    private static void autoSelectDefaultFont() {
        if (!PreferenceModel.getInstance().getBooleanProperty("auto.select.font")) {
            return;
        }

        for (Enumeration e = installedFontFamilyList.elements(); e.hasMoreElements(); ) {
            FontFamily family = (FontFamily) e.nextElement();

            if (family.isSupported() &&
                null != family.createFont(defaultFontStyle, defaultFontSize)) {
                setDefaultFont(family.getFamilyName(), defaultFontStyle, defaultFontSize);
                break;
            }
        }
    }

    /**
     * The name is not checked here; updateState looks it up at once through getDefaultFont. The
     * change is not persisted until store().
     */
    public static void setDefaultFont(String familyName, int style, double size) {
        defaultFontFamilyName = familyName;
        defaultFontStyle = style;
        defaultFontSize = size;
        updateState();
    }

    public static FontFamily getFontFamily(String name) {
        return (FontFamily) installedFontFamilyList.get(name);
    }

    public static FontFamily getDefaultFontFamily() {
        return getFontFamily(defaultFontFamilyName);
    }

    public static String getTitle() {
        return title;
    }

    public static void updateState() {
        StateModel.getInstance().set(DEFAULTFONT, getFontString(getDefaultFont()));
    }

    public int getRowCount() {
        return installedFontFamilyList.size();
    }

    public int getColumnCount() {
        return Headers.length;
    }

    public String getColumnName(int columnIndex) {
        return Headers[columnIndex];
    }

    /**
     * Samples row 0, so it needs at least one family: on an empty registry
     * fontFamilyIndexes.get(0) throws. Column 0 yields Boolean, which a JTable draws as a check
     * box.
     */
    public Class getColumnClass(int columnIndex) {
        return getValueAt(0, columnIndex).getClass();
    }

    /**
     * Rows map through fontFamilyIndexes; column 1 needs no family lookup.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        String fontFamilyName = (String) fontFamilyIndexes.get(rowIndex);

        if (1 == columnIndex) {
            return fontFamilyName;
        }

        FontFamily family = (FontFamily) installedFontFamilyList.get(fontFamilyName);

        switch (columnIndex) {
            case 0: return family.isSupported() ? Boolean.TRUE : Boolean.FALSE;
            case 2: return family.getTypeString();
            case 3: return family.getStylesString(false);
            case 4: return family.getSizesString();
            default: return UNEXPECTED;
        }
    }

    public int[] getColumnWidths() {
        return columnWidths;
    }

}
