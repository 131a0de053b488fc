package pios.emulator.printer.output.barcodeprintout;

import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PrinterCapability;

/**
 * class for Matrix 2 of 5 barcode produce instance of PrintoutImageBarcode
 */
public final class Matrix2of5Printout extends Base2of5Printout {

    private static final String DISPLAY_NAME =
     PrinterPerf.getResourceString("Matrix2of5Printout_Matrix2of5");

    /**
     * Parent entry for the other capabilities of this class; its key "MATRIX2OF5" is the same
     * string getName() and getSymbology() return.
     */
    private static final PrinterCapability capability =
     new PrinterCapability(Matrix2of5Printout.getName(), DISPLAY_NAME,
                            "MATRIX2OF5", null);

    /**
     * Child of capability; it uses the same key string as the scalable entry below.
     */
    private static final PrinterCapability showCheckDigit =
     new PrinterCapability("ShowCheckDigit", BarcodePrintout.SHOWCHECKDIGIT,
                            "MATRIX2OF5_SCALABLE", capability);

    private static final PrinterCapability scalable =
     new PrinterCapability("Scalable",BarcodePrintout.SCALABLE,
                           "MATRIX2OF5_SCALABLE",capability);

    /**
     * Offers only a MOD10 check-digit choice, with option value 1.
     */
    private static final OptionCapability[] options = {
     new OptionCapability(1,"MOD10",STR_MOD10, capability,
                          "MATRIX2OF5_CHECK_DIGIT_MOD10")
    };

    private static final OptionCapability[] barcodeOptions = {
     new OptionCapability(1,"TextBelow",BarcodePrintout.TEXTBELOW,capability,
                          "MATRIX2OF5_HUMAN_READABLE_BELOW"),
     new OptionCapability(2,"TextAbove",BarcodePrintout.TEXTABOVE,capability,
                          "MATRIX2OF5_HUMAN_READABLE_ABOVE")
    };

    /**
     * check this barcode is enabled
     * @return true if enabled else false
     */
    protected boolean isEnabled() {
        return capability.getEnabled();
    }

    /**
     * check this barcode is scalable
     * @return true if scalable else false
     */
    public boolean isScalable() {
        return scalable.getEnabled();
    }

    /**
     * get Option capabilties for this barcode type
     * @return Option capabilities
     */
    protected OptionCapability[] getOptionCapabilities() {
        return options;
    }

    /**
     * get Human readable option capabilties this barcode type
     * @return Human readable option capabilities
     */
    protected OptionCapability[] getBarcodeOptionCapabilities() {
        return barcodeOptions;
    }

    /**
     * get capabilities of this barcode type
     * @param cap vector of capabilities to be appended to
     */
    public static void registerCapability(Vector cap) {
        // The parent capability goes in before the entries that name it as parent, followed by the
        // human-readable options and then the check-digit option.
        cap.addElement(capability);
        cap.addElement(showCheckDigit);
        cap.addElement(scalable);

        for(int index=0; index<barcodeOptions.length; ++index) {
            cap.addElement(barcodeOptions[index]);
        }

        for(int index=0; index<options.length; ++index) {
            cap.addElement(options[index]);
        }
    }

    /**
     * get start pattern for this barcode
     * @return start pattern
     */
    protected String getStartPattern() {
        // Start and stop use the same pattern, so changing one alone makes the symbol asymmetric.
        return "10000";
    }

    /**
     * get stop pattern for this barcode
     * @return stop pattern
     */
    protected String getStopPattern() {
        return "10000";
    }
    
    protected boolean getShowCheckDigit(){
        return showCheckDigit.getEnabled();
    }

    /**
     * get symbology type of this barcode type
     * @return symbology
     */
    public String getSymbology() {
        return getName();
    }

    /**
     * get name of this barcode type
     * @return name
     */
    public static String getName() {
        return "MATRIX2OF5";
    }
    
    /**
     * The gap between characters is exactly one narrow element width.
     */
    protected double getInterCharGap(BarParameters parameters){
        return parameters.getNarrowElementWidth();
    }
}
