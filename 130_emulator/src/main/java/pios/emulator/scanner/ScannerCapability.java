/*
 * Defines scanner capabilities as DeviceCapability entries and creates the general ones as static
 * fields that register themselves with GeneralCapabilityModel when the class is initialized. A
 * capability can check that it is enabled before use. It can also copy its enabled state into the
 * shared ScannerAttributesModel properties, keyed by its attribute name or, when that is null, by
 * its property name.
 */
package pios.emulator.scanner;

import pios.emulator.DeviceCapability;
import pios.emulator.scanner.rmi.ScannerRemoteException;
import pios.emulator.ui.PResourceBundle;

/**
 * @file ScannerCapability.java
 * @brief class for capabability structure
 *
 */

public class ScannerCapability extends DeviceCapability
{
    /**
     * Static initializers run in textual order, so rb is read before the display strings, and
     * those before the capability fields that use them. A ScannerPerf must already have been
     * constructed, or rb is null and the first getString call fails during class initialization.
     */
    private static PResourceBundle rb = ScannerPerf.getAttributesResourceBundle();

    private static final String NOTSUPPORTED = rb.getString("NOT_SUPPORTED");

    private static final String BEEPONSUCCESS = rb.getString("BEEP_ON_READ");
    private static final String BEEPOFF = rb.getString("BEEP_OFF");
    private static final String BEEPONFAIL = rb.getString("BEEP_ON_FAIL");

    private static final String WEDGEMODE = rb.getString("WEDGE_MODE");
    private static final String SCANAWAREMODE = rb.getString("SCAN_AWARE_MODE");
    private static final String SOFTTRIGGER = rb.getString("SOFTTRIGGER");

    private static final String SCANMODE = rb.getString("SCAN_MODE");

    private static final String UPCEANADDONREQUIRED = rb.getString("UPC_EAN_ADDON_REQUIRED");
    private static final String UPCEANADDON5 = rb.getString("UPC_EAN_ADDON5");
    private static final String UPCEANADDON2 = rb.getString("UPC_EAN_ADDON2");



    public static ScannerCapability ScanAwareMode =
                createGeneralCapability("ScanAwareMode", SCANAWAREMODE, "SCAN_AWARE_MODE", null);
    public static ScannerCapability wedgeMode =
                createGeneralCapability("WedgeMode", WEDGEMODE, "WEDGE_MODE", null);
    public static ScannerCapability beepOnSuccess =
                createGeneralCapability("BeepOnSuccess", BEEPONSUCCESS, "BEEP_ON_READ", null);
    public static ScannerCapability beepOnFail =
                createGeneralCapability("BeepOnFail", BEEPONFAIL, "BEEP_ON_FAIL", null);
    public static ScannerCapability beepOff =
                createGeneralCapability("BeepOff", BEEPOFF, "BEEP_OFF", null);

    public static ScannerCapability UPCEANAddon5 =
        createGeneralCapability("UPCEANAddon5", UPCEANADDON5, "UPC_EAN_FIVE_DIGIT_ADDON", null);
    public static ScannerCapability UPCEANAddon2 =
                createGeneralCapability("UPCEANAddon2", UPCEANADDON2, "UPC_EAN_TWO_DIGIT_ADDON", null);
    public static ScannerCapability UPCEANAddonRequired =
                createGeneralCapability("UPCEANAddonRequired", UPCEANADDONREQUIRED, "UPC_EAN_ADDON_DIGITS_REQUIRED", null);

    public static ScannerCapability SoftTrigger =
                createGeneralCapability("SoftTrigger", SOFTTRIGGER, "SOFT_TRIGGER", null);

    public ScannerCapability(String id, String desc, String propName, ScannerCapability parent)
    {
        super(id, desc, propName, parent);
    }

    /**
     * Only the static fields call this, so each general capability is registered exactly once,
     * when this class is initialized.
     */
    private static ScannerCapability createGeneralCapability(String id, String desc, String propName, ScannerCapability parent)
    {
        ScannerCapability retVal = new ScannerCapability(id, desc, propName, parent);
        GeneralCapabilityModel.registerCapability(retVal);
        return retVal;
    }

    /**
     * Rewrites the attribute only for capabilities that have a requirement name; the others are
     * left as they are.
     */
    public void resetByRequirement()
    {
        if(null != requirementName)
            resetAttriubte();
    }

    /**
     * A disabled capability throws, with the localized not-supported text put before its display
     * name in the message; an enabled one returns without doing anything.
     */
    public void verifyCapability() throws ScannerRemoteException
    {
        if(getEnabled() == false)
            throw new ScannerRemoteException(2, NOTSUPPORTED + getDisplayName(), 9);
    }

    public void resetAttriubte()
    {
        if(null == attributeName)
            ScannerAttributesModel.getInstance().setAttribute(getPropertyName(), enabled);
        else
            ScannerAttributesModel.getInstance().setAttribute(attributeName, enabled);
    }

    /**
     * The body is empty, but calling it forces class initialization, which creates and registers
     * the static capabilities above.
     */
    public static void load()
    {
    }
}
