package pios.emulator.printer.output.barcodeprintout;

import java.awt.Color;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.Units;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 * class for MAXICODE barcode produce instance of PrintoutImageBarcode
 */
public final
class MaxiCodePrintout extends BarcodePrintout {

    private static final String DISPLAY_NAME =
     PrinterPerf.getResourceString("MaxiCodePrintout_MaxiCode");

    private static final String STR_MODE2 =
     PrinterPerf.getResourceString("MaxiCodePrintout_Mode2");

    private static final String STR_MODE3 =
     PrinterPerf.getResourceString("MaxiCodePrintout_Mode3");

    private static final PrinterCapability capability =
     new PrinterCapability(MaxiCodePrintout.getName(), DISPLAY_NAME,
                            "MAXICODE", null);

    // symbology option flags for the MAXICODE modes
    public static final long
     MODE_2_NUMERIC_POSTAL_CODE = 1;
    public static final long
     MODE_3_ALPHANUMERIC_POSTAL_CODE = 2;
    public static final long
     MODE_4_STANDARD_SYMBOL = 4;
    public static final long
     MODE_5_FULL_ERRORCORRECTION = 8;
    public static final long
     MODE_6_READER_PROGRAMMMING = 16;

    /**
     * Only modes 2 and 3 are offered as options; modes 4 to 6 have flags but no entry here.
     */
    private static final OptionCapability[] options = {
     new OptionCapability(MODE_2_NUMERIC_POSTAL_CODE,"Mode2",STR_MODE2,
                          capability,null),
     new OptionCapability(MODE_3_ALPHANUMERIC_POSTAL_CODE,"Mode3",STR_MODE3,
                          capability,null)
    };

    /**
     * the six ellipses in the center of the MaxiCode
     */
    private static Ellipse2D[] finderPattern = new Ellipse2D[6];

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
        // MaxiCode has a fixed size, so it never reports itself scalable.
        return false;
    }

    /**
     * get Option capabilties for this barcode type
     * @return Option capabilities
     */
    protected OptionCapability[] getOptionCapabilities() {
        return options;
    }

    /**
     * get capabilities of this barcode type
     * @param cap vector of capabilities to be appended to
     */
    public static void registerCapability(Vector cap) {
        cap.addElement(capability);
        for(int index=0; index<options.length; ++index) {
            cap.addElement(options[index]);
        }
    }

    /**
     * initialize the six ellipses in the center of the MaxiCode
     * @param width width of the barcode
     * @param height height of the barcode
     */
    private static void initializeEllipses(double width, double height) {
        // Builds six concentric circles at the symbol centre, with radii from 0.51 mm to 3.87 mm
        // in steps of about 0.67 mm. Each bounding box is (centre - r) with side 2r, so for a 100
        // px wide symbol and r = 10 px, x = 40 and the diameter is 20.
        double x, y;
        double w, h;
        width = Units.pointToPixel(width);
        height = Units.pointToPixel(height);

        double radius = Units.mmToPixel(.51);
        w = h = radius;
        x = (width/2) - w;
        y = (height/2) - h;

        finderPattern[0] = new Ellipse2D.Double(x,y,w*2,h*2);

        radius = Units.mmToPixel(1.18);
        w = h = radius;
        x = (width/2) - w;
        y = (height/2) - h;

        finderPattern[1] = new Ellipse2D.Double(x,y,w*2,h*2);

        radius = Units.mmToPixel(1.86);
        w = h = radius;
        x = (width/2) - w;
        y = (height/2) - h;

        finderPattern[2] = new Ellipse2D.Double(x,y,w*2,h*2);

        radius = Units.mmToPixel(2.53);
        w = h = radius;
        x = (width/2) - w;
        y = (height/2) - h;

        finderPattern[3] = new Ellipse2D.Double(x,y,w*2,h*2);

        radius = Units.mmToPixel(3.20);
        w = h = radius;
        x = (width/2) - w;
        y = (height/2) - h;

        finderPattern[4] = new Ellipse2D.Double(x,y,w*2,h*2);

        radius = Units.mmToPixel(3.87);
        w = h = radius;
        x = (width/2) - w;
        y = (height/2) - h;

        finderPattern[5] = new Ellipse2D.Double(x,y,w*2,h*2);
    }

    /**
     * create bar code with specified parameters
     * @param parameters bar code parameters
     * @throws PrinterRemoteException if any error
     */
    public void create(BarcodeParameters parameters)
     throws PrinterRemoteException {

        long barcodeOptions = parameters.getBarcodeOptions();

        // Any human-readable text option is rejected, so the options object below is always built
        // from 0.
        if(0L != barcodeOptions) {
            throw new PrinterRemoteException(2,
             "Unsupported Barcode option:"+barcodeOptions);
        }

        HumanreadableOptions options = new HumanreadableOptions(barcodeOptions);

        // Must run before layout so finderPattern matches this symbol's width and height.
        initializeEllipses(parameters.getWidth(),parameters.getHeight());

        create(parameters.getUserData(),options,parameters.getSymbologyOptions());

        // override the height and with for MAXICODE
        setHeight(parameters.getHeight());
        setWidth(parameters.getWidth());
    }

    /**
     * Validate User data
     * @param userData user input data
     * @throws PrinterRemoteException if user data is invalid
     */
    protected void validateUserData(String userData)
     throws PrinterRemoteException {
        
        boolean numericCode = true;
        boolean alphaNumericCode = true;
        
        for(int i = 0; i < userData.length(); i++) {
            char temp = userData.charAt(i);
            // A char is never negative, so only values above 255 are rejected here.
            if( temp < 0 || temp > 255) {
                throw new PrinterRemoteException(
                 3,
                 INVALIDDATA+":not extented ascii-"+temp);
            }
            // All numeric data holds up to 138 characters,
            // all alphanumeric data up to 93 characters
            if(!ByteChar.isDigital(temp))
                numericCode = false;
            
            // This also accepts non-ASCII letters in the 128 to 255 range.
            if(!Character.isLetterOrDigit(temp))
                alphaNumericCode = false;
        }

        // All-digit data also passes isLetterOrDigit, so it is excluded here and checked against
        // the 138 limit instead. Data with spaces or punctuation meets neither length check, and
        // empty data passes both.
        if(alphaNumericCode && !numericCode && userData.length() > 93) {
                throw new PrinterRemoteException(
                 3,
                 INVALIDDATA+":too much alphanumeric data");
        }
        
        if(numericCode && userData.length() > 138) {
                throw new PrinterRemoteException(
                 3,
                 INVALIDDATA+":too much numeric data");
        }
        
        // Checks that the selected mode agrees with the content flags gathered above.
        if(checkSymbologyOption(MODE_2_NUMERIC_POSTAL_CODE) && !numericCode) {
                throw new PrinterRemoteException(
                 3,
                 INVALIDDATA+":not numeric postal code");
        }
        
        if(checkSymbologyOption(MODE_3_ALPHANUMERIC_POSTAL_CODE) &&
         !alphaNumericCode) {
            throw new PrinterRemoteException(
             3,
             INVALIDDATA+":not alphanumeric postal code");
        }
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
        return "MAXICODE";
    }

    /**
     * create Layout for this barcode
     */
    public void createLayout() {
        super.createLayout();

        // An unfilled outline around the whole symbol area.
        LayoutShape shape = new
         LayoutShape(new Rectangle2D.Double(0,0,getWidthPixel(),
                                            getHeightPixel()),
                                            Color.black);
        shape.setToFill(false);
        layoutShapes.addElement(shape);

        // Draws from the largest ring to the smallest so each smaller circle paints over the one
        // before. Odd indexes are black and even indexes white, so the outermost ring is black and
        // the centre is white.
        for(int index=5; index>=0; --index) {
            shape = new
             LayoutShape(finderPattern[index],
                         ((index%2 == 0) ? Color.white : Color.black));
            layoutShapes.addElement(shape);
        }
    }
}
