package pios.emulator.printer.output.barcodeprintout;

import pios.emulator.printer.models.PrinterCapability;

/**
 * Option that can be specified as barcode option.
 * 
 * @see PrinterCapability
 */
public class OptionCapability extends PrinterCapability {
    /**
     * The value this option stands for; OPTIMUM_SIZE uses 0.
     */
    private long option;

    /**
     * Instantiates an <code>OptionCapability</code>.
     */
    public OptionCapability(long option, String name, String displayName,
            PrinterCapability parent, String languagePack) {
        // The super constructor takes languagePack before parent, the reverse of this
        // constructor's argument order.
        super(name, displayName, languagePack, parent);
        this.option = option;
    }

    /**
     * @return Returns the option.
     */
    public long getOption() {
        return option;
    }
}
