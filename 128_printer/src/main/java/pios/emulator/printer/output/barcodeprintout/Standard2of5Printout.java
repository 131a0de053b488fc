/*
 * Declares the standard 2 of 5 symbology to the printer model and gives AllBar2of5Printout its
 * fixed pieces. The static capabilities form a tree under the base capability. registerCapability
 * publishes them, and the instance methods report whether each one is enabled. The start and stop
 * patterns and the check-digit visibility flag are the symbol-specific data supplied here;
 * building the bars is left to the superclass.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PrinterCapability;

/**
 * Represents a standard 2 of 5 barcode.
 */

public final class Standard2of5Printout extends AllBar2of5Printout{
	private static final String DISPLAY_NAME = PrinterPerf.getResourceString("Standard2of5Printout_Standard2of5"); //$NON-NLS-1$

	private static final PrinterCapability capability = new PrinterCapability(getName(), DISPLAY_NAME, "STANDARD2OF5", null);  //$NON-NLS-1$
	private static final PrinterCapability showCheckDigit = new PrinterCapability("ShowCheckDigit", SHOWCHECKDIGIT, "STANDARD2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT", capability); //$NON-NLS-1$ //$NON-NLS-2$
	private static final PrinterCapability scalable = new PrinterCapability("Scalable", SCALABLE, "STANDARD2OF5_SCALABLE", capability); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Symbology option value 1 selects a modulo-10 check digit, the single such option for this
	 * symbology.
	 */
	private static final OptionCapability[] options = {
		new OptionCapability(1L, "MOD10", STR_MOD10, capability, "STANDARD2OF5_CHECK_DIGIT_MOD10") //$NON-NLS-1$ //$NON-NLS-2$
	};

	/**
	 * Human-readable placement values: 1 puts the text below the bars, 2 above.
	 */
	private static final OptionCapability[] barcodeOptions = {
 		new OptionCapability(1L, "TextBelow", TEXTBELOW, capability, "STANDARD2OF5_HUMAN_READABLE_BELOW"), //$NON-NLS-1$ //$NON-NLS-2$
 		new OptionCapability(2L, "TextAbove", TEXTABOVE, capability, "STANDARD2OF5_HUMAN_READABLE_ABOVE") //$NON-NLS-1$ //$NON-NLS-2$
	};

    @Override protected boolean isEnabled() {
	    return capability.getEnabled();
	    }

    @Override public boolean isScalable() {
	    return scalable.getEnabled();
	    }

    @Override protected OptionCapability[] getOptionCapabilities() {
	    return options;
	    }

    @Override protected OptionCapability[] getBarcodeOptionCapabilities(){
		return barcodeOptions;
		}
	/**
	 * Registers itself to the vector capabilities to indicate that it is supported.
	 */
	public static void registerCapability(Vector capabilities) {
		// Added in this order: base capability, show-check-digit, scalable, the human-readable
		// placements, then the check-digit option.
		capabilities.addElement(capability);
		capabilities.addElement(showCheckDigit);
		capabilities.addElement(scalable);

		for(int i = 0; i < barcodeOptions.length; i++)
			capabilities.addElement(barcodeOptions[i]);

		for(int i = 0; i < options.length; i++)
			capabilities.addElement(options[i]);
		}

    @Override protected String getStartPattern() {
	    return "00"; //$NON-NLS-1$
	    }

    @Override protected String getStopPattern() {
	    return "10"; //$NON-NLS-1$
	    }

    /**
     * Whether the check digit shows in the human-readable text comes from the registered
     * capability, not from the options passed with each barcode.
     */
    @Override protected boolean getShowCheckDigit() {
	    return showCheckDigit.getEnabled();
		}

    @Override public String getSymbology() {
	    return getName();
	    }

    public static String getName() {
	    return "STANDARD2OF5"; //$NON-NLS-1$
	    }
	}
