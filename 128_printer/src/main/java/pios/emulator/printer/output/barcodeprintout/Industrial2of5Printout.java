package pios.emulator.printer.output.barcodeprintout;

import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PrinterCapability;

/**
 *	Industrial 2 of 5 Basrcode Printout.
 */
public final class Industrial2of5Printout extends AllBar2of5Printout
{
    /**
     * The display name is read from the resource strings once, when the class loads.
     */
    private static final String DISPLAY_NAME = PrinterPerf.getResourceString("Industrial2of5Printout_Industrial2of5");
    private static final PrinterCapability capability =
							new PrinterCapability(getName(), DISPLAY_NAME, "INDUSTRIAL2OF5", null);
    /**
     * This is a child of capability. Enabling it affects every Industrial 2 of 5 barcode, because
     * the field is static.
     */
    private static final PrinterCapability showCheckDigit =
							new PrinterCapability("ShowCheckDigit", SHOWCHECKDIGIT,
							    "INDUSTRIAL2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT", capability);
    private static final PrinterCapability scalable =
							new PrinterCapability("Scalable", SCALABLE, "INDUSTRIAL2OF5_SCALABLE", capability);
    /**
     * Only one check-digit option exists. Its value 1 is what the base class compares against.
     */
    private static final OptionCapability[] options = {
							new OptionCapability(1L, "MOD10", Base2of5Printout.STR_MOD10, capability,
							    "INDUSTRIAL2OF5_CHECK_DIGIT_MOD10")};
    /**
     * Values 1 and 2 match HUMAN_READABLE_BELOW and HUMAN_READABLE_ABOVE in HumanreadableOptions.
     */
    private static final OptionCapability[] barcodeOptions = {
							new OptionCapability(1L, "TextBelow", TEXTBELOW, capability,
							    "INDUSTRIAL2OF5_HUMAN_READABLE_BELOW"),
							new OptionCapability(2L, "TextAbove", TEXTABOVE, capability,
							    "INDUSTRIAL2OF5_HUMAN_READABLE_ABOVE")};
									
    /**
     *	Return is this barcoded supported or not.
     */
    protected boolean isEnabled()
    {
        return capability.getEnabled();
    }

    /**
     *	Return is the symbology scalable. If true, ratio is proper, size is variable.
     */
    public boolean isScalable()
    {
        return scalable.getEnabled();
    }

    /**
     *	Return all options capabilities can be applied on this symbology.
     */
    protected OptionCapability[] getOptionCapabilities()
    {
        return options;
    }

    /**
     *	Return all the barcode options capabilities of this barcode.
     */
    protected OptionCapability[] getBarcodeOptionCapabilities()
    {
        return barcodeOptions;
    }
    /**
     *	Register my capabilities.
     */
    public static void registerCapability(Vector c)
    {
        // Here scalable is registered before its parent capability. The other symbologies register
        // the parent first.
        c.addElement(scalable);
        c.addElement(capability);
        c.addElement(showCheckDigit);
        for (int i = 0; i < barcodeOptions.length; i++) {
            c.addElement(barcodeOptions[i]);
        }
        for (int i = 0; i < options.length; i++) {
            c.addElement(options[i]);
        }
    }

    /**
     *	Return the pattern of the start character.
     */
    protected String getStartPattern()
    {
        // Element strings are passed to the base class's bar and space builder as they stand.
        return "110";
    }

    /**
     *	Return the pattern of the stop character.
     */
    protected String getStopPattern()
    {
        return "101";
    }

    /**
     *	Return show check digit or not.
     */
    protected boolean getShowCheckDigit()
    {
        // Reads the shared static capability, so the value is the same for every instance.
        return showCheckDigit.getEnabled();
    }

    public String getSymbology()
    {
        return getName();
    }

    public static String getName()
    {
        return "INDUSTRIAL2OF5";
    }
}
