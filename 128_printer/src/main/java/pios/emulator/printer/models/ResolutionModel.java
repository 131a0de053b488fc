package pios.emulator.printer.models;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import pios.emulator.PeripheralHelpers;
import pios.emulator.printer.PrinterPerf;

/**
 * Model for managing all resolutions supported, 
 */
public class ResolutionModel {
    /**
     * Title of this model
     */
    private final static String RESOLUTION = PrinterPerf.getResourceString("ResolutionModel_Resolution");

    /**
     * The title doubles as the row key in StateModel, so every updateState call overwrites the
     * same row instead of adding a new one.
     */
    private static String title = RESOLUTION;

    /**
     * List of all the supported resolutions
     */
    private static Vector resolutionList = new Vector();

    /**
     * Currently selected resolution
     */
    private static PrinterCapability currentResolution = null;

    private static final String PROPERTY_FILENAME = "SupportedResolution";
    private static final String KEY_SUPPORTED = "SupportedResolution";
    private static final String KEY_CURRENT = "CurrentResolution";
    /**
     * Joins the supported list on store and splits it on load, so an identification that contains
     * a comma would come back as two entries.
     */
    private static final String DELIMETER = ",";
    private final static String DPI = "DPI";

    static {
        // Loads once, the first time the class is used. KEY_CURRENT must name one of the supported
        // entries, because updateState and getCurrentResolutionValue dereference
        // currentResolution.
        loadResolutionList();
    }

    /**
     * Create default settings and store
     */
    private static Properties createDefaults() {
        // Create default properties
        Properties properties = new Properties();
        // Loading keeps token order, so this string also fixes the display order of the list.
        properties.put(KEY_SUPPORTED, "200" + DELIMETER + "300" + DELIMETER + "400" + DELIMETER + "600");

        // Each resolution's own key holds its enabled flag, which is read back through
        // PrinterCapability.setEnabled.
        properties.put("200", "1");
        properties.put("300", "1");
        properties.put("400", "1");
        properties.put("600", "1");

        // The default current value has to be one of the listed sizes so that loading finds a
        // match.
        properties.put(KEY_CURRENT, "300");

        // Save changes to phsical file
        PeripheralHelpers.storeProperties(PrinterPerf.getInstance(), false, PROPERTY_FILENAME, properties);

        return properties;
    }

    /**
     * Get DPI description string to display
     */
    private static String getDPIDisplayString(String size) {
        // The resource key is built per size, e.g. "ResolutionModel_DPI_300". A missing or empty
        // text falls back to "300 DPI".
        String pageSize = PrinterPerf.getResourceString("ResolutionModel_DPI_" + size);

        if (null == pageSize || 0 == pageSize.length())
            pageSize = size + " " + DPI;

        return pageSize;
    }

    ////////////////////////////////////////////////////////////////////
    // Methods of public acess
    ////////////////////////////////////////////////////////////////////

    /**
     * Store the resolution list
     */
    public static void store() {
        // Create temporary properties for storing
        Properties properties = new Properties();

        // Builds e.g. "200,300,400,600" with no trailing delimiter, because the separator is added
        // only when another element follows.
        StringBuffer buffer = new StringBuffer();
        Enumeration e = resolutionList.elements();
        while (e.hasMoreElements()) {
            PrinterCapability resolution = (PrinterCapability) e.nextElement();

            // Stored under the identification, the same key that loading reads with
            // getProperty(size).
            properties.put(resolution.getIdentification(), resolution.getPropertyValue());

            buffer.append(resolution.getIdentification());
            if (e.hasMoreElements())
                buffer.append(DELIMETER);
        }

        properties.put(KEY_SUPPORTED, buffer.toString());
        // The current value is written as a parsed int, so the identification must be numeric or
        // parseInt throws.
        properties.put(KEY_CURRENT, Integer.toString(getCurrentResolutionValue()));

        // Save properties, create backup for restoring
        PeripheralHelpers.storeProperties(PrinterPerf.getInstance(), true, PROPERTY_FILENAME, properties);

        resetAttribute();
    }

    /**
     * Load a list of supported resolutions and selected ones
     */
    private static void loadResolutionList() {
        // Get properties
        Properties properties = PeripheralHelpers.loadProperties(PrinterPerf.getInstance(), PROPERTY_FILENAME);

        // If there is no file, create defalts
        if (null == properties)
            properties = createDefaults();

        String currentDPI = properties.getProperty(KEY_CURRENT);

        // This key must be present. An empty value yields no entries, which leaves
        // currentResolution null.
        String dpis = properties.getProperty(KEY_SUPPORTED);
        StringTokenizer tokens = new StringTokenizer(dpis, DELIMETER);

        int index = 0;
        while (tokens.hasMoreTokens()) {
            String size = tokens.nextToken();

            PrinterCapability resolution = new PrinterCapability(size, getDPIDisplayString(size));
            resolution.setEnabled(properties.getProperty(size));

            // The list is empty at this point, so add(index++) appends in file order.
            resolutionList.add(index++, resolution);

            // If a size appears twice, the last matching entry becomes current.
            if (currentDPI.equalsIgnoreCase(size))
                currentResolution = resolution;
        }

        updateState();
    }

    /**
     * Get the currently selected resoution
     * @return the resolution value
     */
    public static int getCurrentResolutionValue() {
        return Integer.parseInt(currentResolution.getIdentification());
    }

    /**
     * Get the currently selected resoution
     * @return the PrinterCapability object
     */
    public static PrinterCapability getCurrentResolution() {
        return currentResolution;
    }

    /**
     * Set the currently selected resolution
     * @param cap the resolution selected
     */
    public static void setCurrentResolution(PrinterCapability cap) {
        currentResolution = cap;
        updateState();
    }

    /**
     * Get the title of this model
     * @return resolution
     */
    public static String getTitle() {
        return title;
    }

    /**
     * Update model attributes
     */
    public static void updateState() {
        StateModel.getInstance().set(title, currentResolution.getDisplayName());
    }

    /**
     * Get the list of supported resolutions
     * @return the resolution list
     */
    public static Vector getList() {
        // The copy is shallow. Callers may reorder it, but they share the PrinterCapability
        // objects with the model.
        return (Vector) resolutionList.clone();
    }

    /**
     * Get the list of resolutions that is active
     */
    public static Vector getActiveList() {
        // Holds the enabled entries in list order and may be empty.
        Vector list = new Vector();

        Enumeration e = resolutionList.elements();
        while (e.hasMoreElements()) {
            PrinterCapability cap = (PrinterCapability) e.nextElement();
            if (cap.getEnabled())
                list.add(cap);
        }

        return list;
    }

    ////////////////////////////////////////////////////////////////////
    // Resolution related methods
    ////////////////////////////////////////////////////////////////////

    /**
     * Check the DPI requirements; currently always valid
     * @param requirementModel the printer requirement model
     */
    private static boolean isDPIRequirementValid(PrinterRequirementModel requirementModel) {
        // Always true, so resetByRequirement never returns early here.
        return true;
    }

    /**
     * Enable each resolution only if its DPI requirement is selected.
     * @param requirementModel the printer requirement model
     */
    private static void setAllByRequirement(PrinterRequirementModel requirementModel) {
        PrinterCapability resolution;
        for (int i = 0; i < resolutionList.size(); i++) {
            resolution = (PrinterCapability) resolutionList.get(i);
            // Uses the raw identification, e.g. "DPI_300", while autoSelectResolution uses the
            // parsed int. The two agree for plain digit strings.
            resolution.setEnabled(
                requirementModel.isRequirementSelected("DPI_" + resolution.getIdentification()));
        }
    }

    /**
     * If the auto select resolution option is unchecked, the current setting is kept.
     * If it is checked, the lowest DPI whose requirement is selected becomes the current resolution.
     * @param requirementModel the printer requirement model
     */
    private static void autoSelectResolution(PrinterRequirementModel requirementModel) {
        // Check if auto select resolution option is un-checked
        PreferenceModel prefModel = PreferenceModel.getInstance();
        // With the option off, a disabled current resolution is kept as it is.
        if (!prefModel.getBooleanProperty("auto.select.resolution"))
            return;

        PrinterCapability resolution;
        // MAX_VALUE makes the first selected entry win. If no requirement is selected,
        // currentResolution is left unchanged.
        int newResolution = Integer.MAX_VALUE;
        int currentValue;

        for (int i = 0; i < resolutionList.size(); i++) {
            resolution = (PrinterCapability) resolutionList.get(i);
            currentValue = Integer.parseInt(resolution.getIdentification());

            if (requirementModel.isRequirementSelected("DPI_" + currentValue)
                && newResolution > currentValue) {
                currentResolution = resolution;
                newResolution = currentValue;
            }
        }
    }

    /**
     * Set resolution list and select resolutions based on printer input requirements
     */
    public static void resetByRequirement() {
        PrinterRequirementModel requirementModel = PrinterRequirementModel.getInstance();

        if (!isDPIRequirementValid(requirementModel))
            return;

        setAllByRequirement(requirementModel);

        // If the current setting is disabled, select the lowest applicable resolution
        if (!currentResolution.getEnabled())
            autoSelectResolution(requirementModel);

        updateState();
    }

    /**
     * Reset printer attribute about resolution selection 
     */
    public static void resetAttribute() {
        // Set attribute display
        String attribute = "DPI_" + Integer.toString(getCurrentResolutionValue());
        // For current 300 this sets "DPI_300". Attributes of other resolutions are not cleared
        // here.
        PrinterAttributesModel.getInstance().setAttribute(attribute, true);
    }
}
