package pios.emulator.printer.output.barcodeprintout;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

import pios.emulator.printer.models.FontModel;
import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 *	The human readable options for the barcode.
 */
public class HumanreadableOptions
{
    /**
     *	Definition of Human Readable options.
     */
    protected static final long NO_HUMAN_READABLE = 0;
    /**
     * The constructor accepts only values 0 to 2.
     */
    protected static final long HUMAN_READABLE_BELOW = 1;
    protected static final long HUMAN_READABLE_ABOVE = 2;
    /**
     * The default choice means no text is shown.
     */
    private long choice = NO_HUMAN_READABLE;

    /**
     * These flags stay false unless a symbology sets them. When false, the check digits and
     * start/stop text are left out of the layout.
     */
    private boolean showCheckDigit = false;
    private boolean showStartStop = false;
    private boolean forUPC = false;
    private String start = "";
    private String stop = "";
    private String checkDigits = "";
    /**
     * Must be set before createLayout, because it is appended unconditionally.
     */
    private String userData;
    /**
     * The font is taken from the default font model when the object is built.
     */
    private Font font = FontModel.getDefaultFont().getFont();

    /**
     *	Constructor.
     */
    public HumanreadableOptions(long choice) throws PrinterRemoteException
    {
        this.choice = choice;
        // Out-of-range values raise error code 3, so no instance exists with any other choice.
        if (choice < NO_HUMAN_READABLE || choice > HUMAN_READABLE_ABOVE) {
            throw new PrinterRemoteException(3,
										"Invalid Barcode Option:"+choice);
        }
    }

    /**
     *	Initialize whether show the check digits.
     */
    public void setShowCheckDigit(boolean checked)
    {
        showCheckDigit = checked;
    }

    /**
     *	Initialize whether show the start and stop characters.
     */
    public void setShowCheckStartStop(boolean checked)
    {
        showStartStop = checked;
    }

    /**
     *	Mark the barcode is UPC
     */
    public void setForUPC()
    {
        forUPC = true;
    }

    public boolean getForUPC()
    {
        return forUPC;
    }

    /**
     *	Is the human readable visible?
     */
    public boolean isShow()
    {
        return NO_HUMAN_READABLE != choice;
    }

    /**
     *	Is the human readable above the barcode?
     */
    public boolean isAbove()
    {
        return HUMAN_READABLE_ABOVE == choice;
    }

    /**
     *	Is the human readable below the barcode?
     */
    public boolean isBelow()
    {
        return HUMAN_READABLE_BELOW == choice;
    }

    /**
     *	Is the option match the choice?
     */
    public boolean checkOption(long option)
    {
        // Compares the raw value, so callers must pass one of the three constants above.
        return (choice == option);
    }

    /**
     *	Carry the user data.
     */
    public void setUserData(String userData)
    {
        this.userData = userData;
    }

    /**
     *	Set the value of checkDigits
     */
    public void setCheckDigits(String checkDigits)
    {
        this.checkDigits = checkDigits;
    }

    /**
     *	Set the value of start and stop
     */
    public void setStartStop(String start, String stop)
    {
        this.start = start;
        this.stop = stop;
    }

    /**
     *	Create TextLayout for the human readable text.
     */
    public TextLayout createLayout()
    {
        // The text order is start, data, check digits, stop. Start and stop default to empty, so
        // enabling the flag without calling setStartStop adds nothing.
        StringBuffer text = new StringBuffer();
        if (showStartStop) {
            text.append(start);
        }
        text.append(userData);
        if (showCheckDigit) {
            text.append(checkDigits);
        }
        if (showStartStop) {
            text.append(stop);
        }
        // TextLayout rejects an empty string, so the assembled text must not be empty.
        return new TextLayout(text.toString(), font, new FontRenderContext(null, false, false));
    }
}
