/*
 * Lays out an Interleaved 2 of 5 barcode from digit-only data. create reads the human-readable
 * choice and the 2of5 bar parameters. createLayout needs those parameters: it pads the data to an
 * even length, adding a mod-10 check digit when either check option is set. It then appends to
 * layoutShapes a quiet zone, the start pattern, one interleaved pattern per digit pair followed by
 * a gap, the stop pattern and a closing quiet zone. charPattern, built once in the static block,
 * holds the pattern for each pair value from 00 to 99.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 *	Interleaved 2 of 5 Basrcode Printout
 */
public final class Interleaved2of5Printout extends BarcodePrintout
{
    private static final String DISPLAY_NAME = PrinterPerf.getResourceString("Interleaved2of5Printout_Interleave2of5");
    private static final String STR_MOD10_USS = PrinterPerf.getResourceString("Interleaved2of5Printout_Mod10USS");
    private static final String STR_MOD10_OPCC = PrinterPerf.getResourceString("Interleaved2of5Printout_Mod10OPCC");
    private static final PrinterCapability capability =
							new PrinterCapability(getName(), DISPLAY_NAME, "INTERLEAVED2OF5", null);
    private static final PrinterCapability showCheckDigit =
							new PrinterCapability("ShowCheckDigit", SHOWCHECKDIGIT,
							    "INTERLEAVED2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT", capability);
    private static final PrinterCapability scalable =
							new PrinterCapability("Scalable", SCALABLE, "INTERLEAVED2OF5_SCALABLE", capability);
    /**
     * Both option ids lead to the same mod-10 computation in createLayout; either one being set
     * adds a check digit.
     */
    private static final long CHECK_DIGIT_MOD10_USS = 1;
    private static final long CHECK_DIGIT_MOD10_OPCC = 2;
    private static final OptionCapability[] options = {
							new OptionCapability(CHECK_DIGIT_MOD10_USS, "MOD10_USS", STR_MOD10_USS, capability,
							    "INTERLEAVED2OF5_CHECK_DIGIT_MOD10_USS"),
							new OptionCapability(CHECK_DIGIT_MOD10_OPCC, "MOD10_OPCC", STR_MOD10_OPCC, capability,
							    "INTERLEAVED2OF5_CHECK_DIGIT_MOD10_OPCC")};
    private static final OptionCapability[] barcodeOptions = {
							new OptionCapability(1L, "TextBelow", TEXTBELOW, capability,
							    "INTERLEAVED2OF5_HUMAN_READABLE_BELOW"),
							new OptionCapability(2L, "TextAbove", TEXTABOVE, capability,
							    "INTERLEAVED2OF5_HUMAN_READABLE_ABOVE")};

    // encodation of each single digit.
    private static final String charEncodation[] = {
		"00110"	, "10001" , "01001" , "11000", "00101",
		"10100", "01100", "00011" , "10010" , "01010"
	};

    // interleaved pattern for every 2 digit value.
    private static final String charPattern[] = new String[100];
    static {
        // Each two-digit value gets its pattern by alternating the high digit's encodation
        // characters with the low digit's. For 12, high "10001" and low "01001" give "1001000011".
        for (int high = 0; high < 10; high++) {
            for (int low = 0; low < 10; low++) {
                int key =  high * 10 + low;
                String lowString = charEncodation[low];
                StringBuffer buf = new StringBuffer(lowString.length() * 2);
                buf.append(charEncodation[high]);
                for (int i = 0; i < lowString.length(); i++) {
                    // Inserting at i*2+1 places low character i right after high character i,
                    // because each earlier insertion has already shifted the remaining high
                    // characters one place right.
                    buf.insert(i * 2 + 1, lowString.charAt(i));
                }
                charPattern[key] = new String(buf.toString());
            }
        }
    }
				
    private static final String START = "0000";
    private static final String STOP = "100";
    /**
     * Set only in create; createLayout reads it for every width and gap, so create must be called
     * first.
     */
    private BarParameters barParameters;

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
        // showCheckDigit is registered after the barcode options and before the symbology options.
        c.addElement(capability);
        c.addElement(scalable);
        for (int i = 0; i < barcodeOptions.length; i++) {
            c.addElement(barcodeOptions[i]);
        }
        c.addElement(showCheckDigit);
        for (int i = 0; i < options.length; i++) {
            c.addElement(options[i]);
        }
    }

    /**
     *	Create the barcode from the parameters.
     */
    public void create(BarcodeParameters bp) throws PrinterRemoteException
    {
        // The HumanreadableOptions constructor throws PrinterRemoteException for a choice outside
        // 0 to 2, before any data is taken.
        HumanreadableOptions ho = new HumanreadableOptions(bp.getBarcodeOptions());
        ho.setShowCheckDigit(showCheckDigit.getEnabled());
        super.create(bp.getUserData(), ho, bp.getSymbologyOptions());
        // This is read only after super.create returns, so if super.create throws, barParameters
        // keeps its earlier value.
        barParameters = bp.get2of5BarParameters();
        setHeight(barParameters.getHeight());
    }

    /**
     *	Validate barcode user data.
     */
    public void validateUserData(String data) throws PrinterRemoteException
    {
        // Throws on the first character ByteChar.isDigital rejects; empty data passes the loop.
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (!ByteChar.isDigital(c)) {
                throw new PrinterRemoteException(3,
                    BarcodePrintout.INVALIDDATA + ":not digital char-" + c);
            }
        }
    }

    public String getSymbology()
    {
        return getName();
    }

    public static String getName()
    {
        return "INTERLEAVED2OF5";
    }

    public void createLayout()
    {
        double right = 0.0;
        right = createBarQuietZone(right, barParameters);

        right = createBarSpace(layoutShapes, START, right, barParameters);
        
        // Prefix leading zero
        String data = new String(getUserData());
        // With a check option, even-length data first gets a leading zero so that the one appended
        // check digit makes it even. For example, "1234" becomes "01234", then "012348".
        if (checkSymbologyOption(CHECK_DIGIT_MOD10_USS) || checkSymbologyOption(CHECK_DIGIT_MOD10_OPCC)) {
            if (0 == data.length() % 2) {
                data = addLeadZero(data);
            }
            // Create check digit; the data length becomes even.
            data = addCheckDigitMod10(data);
        }
        else if (1 == data.length() % 2) {
            data = addLeadZero(data);
        }

        for (int i = 0; i < data.length(); i += 2)
        {
            // Each pair parses to 0 to 99, the charPattern index; digits already validated keep
            // parseInt from failing.
            int value = Integer.parseInt(data.substring(i, i + 2));
            right = createBarSpace(layoutShapes, charPattern[value], right, barParameters);
            // The gap follows every pair, including the last, so it also separates the final pair
            // from STOP.
            right += barParameters.getInterCharGapPixel();
        }
        right = createBarSpace(layoutShapes, STOP, right, barParameters);
        right = createBarQuietZone(right, barParameters);
        setWidthPixel(right);
        if (PrinterPerf.isDebugMode()) {
            int dataLen = data.length();
            double w = ((4 * barParameters.getWideToNarrowRatio() + 6) * (dataLen / 2)
				+ barParameters.getWideToNarrowRatio() + 6) * barParameters.getBarWidthPixel(0)
				+ 2 * barParameters.getQuietZonePixel();
        }
        super.createLayout();
    }

    private String addCheckDigitMod10(String data)
    {
        // Weights 3 and 1 alternate from the rightmost digit leftwards, and the check digit raises
        // the sum to a multiple of 10. For "123": 3*3 + 2*1 + 1*3 = 14, 14 % 10 = 4, so the digit
        // is 6, giving "1236".
        int[] weights = {3, 1};
        int checkSum = 0;
        int len = data.length();

        for (int i = 0; i < len; i++) {
            checkSum += weights[i % 2] * (data.charAt(len - i - 1) - '0');
        }
        checkSum %= 10;
        // A sum already divisible by 10 gives check digit 0 rather than 10.
        if (0 != checkSum) {
            checkSum = 10 - (checkSum);
        }

        char checkDigit = (char)('0' + checkSum);
        // Stored for the human-readable text, which appends it only when showCheckDigit was
        // enabled in create.
        getHumanreadableOptions().setCheckDigits(String.valueOf(checkDigit));
        return data + String.valueOf(checkDigit);
    }

    private String addLeadZero(String data)
    {
        // The text copy gets its zero from getUserData rather than from data, so the printed text
        // matches the padded bars.
        getHumanreadableOptions().setUserData("0" + getUserData());
        return "0" + data;
    }
}
