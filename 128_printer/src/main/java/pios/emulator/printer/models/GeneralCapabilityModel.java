/*
 * Singleton model for the general printer capabilities. Capabilities join a static list through
 * registerCapability, apart from any instance, and getList hands out that list itself. Building
 * the one instance runs the inherited initializeCapabilities, then sets a fixed display order on
 * eight known capabilities.
 */
package pios.emulator.printer.models;

import java.util.Vector;

import pios.emulator.printer.PrinterPerf;

public class GeneralCapabilityModel extends CapabilityModel {

    private static final String GENERAL =  PrinterPerf.getResourceBundle().getString("GeneralCapabilityModel_General");
    private static GeneralCapabilityModel instance = null;
    private static final String PROPERTY_FILENAME = "GeneralCapability";
    private static Vector generalList = new Vector();

    /**
     * Appends with no duplicate check, so registering twice lists a capability twice.
     */
    public static void registerCapability(PrinterCapability capability) {
        generalList.add(capability);
    }

    private GeneralCapabilityModel() {
        initializeCapabilities();
        setOrders();
    }

    /**
     * Created on the first call; later calls return the same object.
     */
    public static GeneralCapabilityModel getInstance() {
        if (null == instance) {
            instance = new GeneralCapabilityModel();
        }

        return instance;
    }

    public String getTitle() {
        return GENERAL;
    }

    protected String getPropertyFilename() {
        return PROPERTY_FILENAME;
    }

    public Vector getList() {
        return generalList;
    }

    /**
     * Fixed display positions 0 to 7, set after initializeCapabilities in the constructor.
     */
    private void setOrders() {
        PrinterCapability.lineMode.setOrder(0);
        PrinterCapability.xyMode.setOrder(1);
        PrinterCapability.image.setOrder(2);

        PrinterCapability.clearError.setOrder(3);
        PrinterCapability.sendRawBytes.setOrder(4);

        PrinterCapability.forward.setOrder(5);
        PrinterCapability.backward.setOrder(6);
        PrinterCapability.pageMetrics.setOrder(7);
    }

}
