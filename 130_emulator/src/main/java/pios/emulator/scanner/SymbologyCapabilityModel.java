/*
 * Keeps one capability per symbology from SymbologiesFactory, each followed by one child
 * capability per option, and saves which ones are enabled in a properties file named
 * SymbologyCapability. Creating the singleton builds the list, then loads or creates the saved
 * flags, applies them and writes them into the scanner attributes. store saves the current flags
 * and pushes them into the attributes again. getCapability finds an entry by its identifier.
 */
package pios.emulator.scanner;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import pios.emulator.DeviceCapability;
import pios.emulator.PeripheralHelpers;
import pios.emulator.symbology.SymbologiesFactory;
import pios.emulator.symbology.Symbology;

public final class SymbologyCapabilityModel
{
    private static SymbologyCapabilityModel instance = null;

    private final static String PROPERTY_FILENAME = "SymbologyCapability";

    private int version = 1;

    /**
     * A flat list in build order: each symbology entry comes directly before its option entries,
     * which name it as their parent, so a symbology with three options gives four consecutive
     * entries.
     */
    private Vector symbologyList;

    private SymbologyCapabilityModel()
    {
        symbologyList = new Vector();

        // Create the list of capabilities
        ScannerCapability symbology;
        Symbology sym;
        Iterator dataSet = SymbologiesFactory.getInstance().getSymbologies();
        while (dataSet.hasNext()) {
            sym = (Symbology)dataSet.next();

            // Create the Symbology Capability
            symbology = new ScannerCapability(sym.getName(),                            // Identifier
                    sym.getConfigAttributeDisplay(0L, true),                            // Display Name
                    sym.getName(),                                      // Property Name
                    null);                                                              // Parent
            symbologyList.add(symbology);

            // Add the options of the capability
            long[] optionList = sym.getOptions();
            for(int i=0;i<optionList.length;i++){
                // Option capabilities use the symbology's attribute name as both identifier and
                // property name, so getCapability finds them by that name.
                ScannerCapability capability = new ScannerCapability(sym.getAttributeName(optionList[i]),   // Identifier
                        sym.getConfigAttributeDisplay(optionList[i], true),               // Display Name
                        sym.getAttributeName(optionList[i]),                              // Property Name
                        symbology);                                                       // Parent

                symbologyList.add(capability);
            }
        }

        // Initialize the capabilities
        initializeCapabilities();
    }

    public static SymbologyCapabilityModel getInstance()
    {
        if(null == instance)
            instance = new SymbologyCapabilityModel();
        return instance;
    }


    protected String getPropertyFilename()
    {
        return PROPERTY_FILENAME;
    }

    public Vector getList()
    {
        return symbologyList;
    }

    public int getVersion()
    {
        return version;
    }

    /**
     * Called only when no saved file loads: it enables every capability, records each property
     * value, and stores the result before returning it for initializeCapabilities to apply.
     */
    private Properties createDefaults()
    {
        Properties props = new Properties();
        Enumeration e = getList().elements();
        DeviceCapability cat;
        while (e.hasMoreElements()) {
            cat = (DeviceCapability)e.nextElement();
            cat.setEnabled(true);
            props.put(cat.getPropertyName(), cat.getPropertyValue());
        }

        PeripheralHelpers.storeProperties(ScannerPerf.getInstance(), false, getPropertyFilename(), props);
        return props;
    }

    /**
     * Must run after the list is complete, since it iterates over it. An entry with no saved
     * value, such as one added after the file was written, is logged and given the value "1".
     */
    protected void initializeCapabilities()
    {
        Properties props = PeripheralHelpers.loadProperties(ScannerPerf.getInstance(), getPropertyFilename());
        if (props == null) {
            props = createDefaults();
        }

        Enumeration e = getList().elements();
        DeviceCapability cat;
        String newProperty;
        while (e.hasMoreElements()) {
            cat = (DeviceCapability)e.nextElement();

            // Check for a "new" capability which may not be saved in the file yet.
            newProperty = props.getProperty(cat.getPropertyName());
            if (newProperty == null) {
                ScannerPerf.getInstance().getLog().appendWarning("?new property:" + cat.getPropertyName() );
                newProperty = "1";
            }

            cat.setEnabled(newProperty);
        }

        // Copies the freshly applied flags into ScannerAttributesModel, so the attributes match
        // the saved file from the start.
        resetAttributes();
    }

    /**
     * getCapability( String id ) - Get the capability based on the id.
     *
     * @param id - Identifier used to get the capability
     */
    public DeviceCapability getCapability( String id ) {
        Enumeration e = getList().elements();
        DeviceCapability capability;
        while (e.hasMoreElements()) {
            capability = (DeviceCapability)e.nextElement();
            // The reference check also lets a null id match a capability whose identifier is null;
            // otherwise equals compares the text. An id that matches nothing is logged as an error
            // and yields null.
            if ( capability.getIdentification() == id || ( id != null && id.equals(capability.getIdentification()) ) ) {
                return capability;
            }
        }

        ScannerPerf.getInstance().getLog().appendError("Unknown Capability:" + id );
        return null;
    }

    /**
     * Unlike createDefaults, this keeps each capability's current enabled state, saves it, and
     * then resets the attributes so they follow the saved values.
     */
    public void store()
    {
        Properties props = new Properties();
        Enumeration e = getList().elements();
        DeviceCapability cat;
        while (e.hasMoreElements()) {
            cat = (DeviceCapability)e.nextElement();
            props.put(cat.getPropertyName(), cat.getPropertyValue());
        }

        PeripheralHelpers.storeProperties(ScannerPerf.getInstance(), true, getPropertyFilename(), props);
        resetAttributes();
    }

    /**
     * Each capability writes its own enabled state into the scanner attributes, in list order,
     * without clearing any earlier entries.
     */
    public void resetAttributes()
    {
        Enumeration e = getList().elements();
        while (e.hasMoreElements()) {
            ((DeviceCapability)e.nextElement()).resetAttriubte();
        }
    }
}
