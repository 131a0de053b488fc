/*
 * Lays out and draws an EAN-13 barcode with optional human-readable digits, and holds the static
 * capability entries it registers. createLayout must run before render: it builds the three text
 * layouts and the text origins that render later draws. It also appends bar shapes to layoutShapes
 * in this order: left guard, six left digits, middle guard, six right digits, right guard, then
 * any supplement. Guard patterns use the full bar height, while digit bars use a height shortened
 * by half the text height. The static encodeLeft and encodeRight are shared with EAN8Printout.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.Units;
import pios.emulator.printer.models.PrinterCapability;

/**
 *	EAN-13 Barcode Printout.
 */
public final class EAN13Printout extends UPCPrintout
{
    private static final String DISPLAY_NAME = PrinterPerf.getResourceString("EAN13Printout_EAN13");
    private static final PrinterCapability capability = new PrinterCapability(getName(), DISPLAY_NAME, "EAN13", null);
    private static final PrinterCapability scalable =
							new PrinterCapability("Scalable", SCALABLE, "EAN13_SCALABLE", capability);
    private static final OptionCapability[] options = {
							new OptionCapability(1L, "TwoDigitAddon", STR_TWODIGITADDON, capability,
							    "EAN13_TWO_DIGIT_ADDON"),
							new OptionCapability(2L, "FiveDigitAddon", STR_FIVEDIGITADDON, capability,
							    "EAN13_FIVE_DIGIT_ADDON")};
    private static final OptionCapability[] barcodeOptions = {
							new OptionCapability(1L, "TextBelow", STR_TEXTSHOW, capability,
							    "EAN13_SHOW_HUMAN_READABLE")};
    /**
     * The leading digit (data.charAt(0) in createLayout) picks the row. The six entries in a row
     * give, for each left-half digit in turn, the charPattern column to take; row 0 takes column 0
     * for every digit.
     */
    private final static int[][] parityEncoding = {
      { 0, 0, 0, 0, 0, 0 },	// 0
      { 0, 0, 1, 0, 1, 1 },	// 1
      { 0, 0, 1, 1, 0, 1 },	// 2
      { 0, 0, 1, 1, 1, 0 },	// 3
      { 0, 1, 0, 0, 1, 1 },	// 4
      { 0, 1, 1, 0, 0, 1 },    	// 5
      { 0, 1, 1, 1, 0, 0 },	// 6
      { 0, 1, 0, 1, 0, 1 },	// 7
      { 0, 1, 0, 1, 1, 0 },	// 8
      { 0, 1, 1, 0, 1, 0 }	// 9
    };
    private final static int BASE_LEN = 12;
    /**
     * These layouts and the two origins below are set only by createLayout and read by render, so
     * rendering with text shown before createLayout has run dereferences null layouts.
     */
    private TextLayout frontDigit;
    private TextLayout leftDigits;
    private TextLayout rightDigits;
    private Point leftTextBase = new Point();
    private Point rightTextBase = new Point();
									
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
     *	Return all the options capabilities of this barcode.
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
        // Entries go in the order: main capability, scalable, barcode (text) options, then
        // symbology options.
        c.addElement(capability);
        c.addElement(scalable);
        for (int i = 0; i < barcodeOptions.length; i++) {
            c.addElement(barcodeOptions[i]);
        }
        for (int i = 0; i < options.length; i++) {
            c.addElement(options[i]);
        }
    }

    /**
     *	Return barcode base length
     */
    protected int getBaseLength()
    {
        return BASE_LEN;
    }


    public String getSymbology()
    {
        return getName();
    }

    public static String getName()
    {
        return "EAN13";
    }

    /**
     *	Render.
     */
    public void render(Graphics2D g2d, AffineTransform moveori)
    {
        // The superclass renders first; the digits are then drawn in a frame made of moveori
        // followed by this printout's own transform.
        super.render(g2d, moveori);
        AffineTransform oriTransform = g2d.getTransform();
        AffineTransform concatTransform = new AffineTransform(moveori);
        concatTransform.concatenate(getTransform());
        g2d.transform(concatTransform);

        // Draw human readable of the barcode
        if (getHumanreadableOptions().isShow()) {
            frontDigit.draw(g2d, 0, (float)getHeightPixel());
            leftDigits.draw(g2d, (float)leftTextBase.getX(), (float)leftTextBase.getY());
            rightDigits.draw(g2d, (float)rightTextBase.getX(), (float)rightTextBase.getY());
        }
        // Restoring the saved transform keeps the concatenated one from shifting whatever draws on
        // g2d next.
        g2d.setTransform(oriTransform);
    }
    /**
     *	Create TextLayout
     */
    public void createLayout()
    {
        super.createLayout();
        // The substrings below reach index 13, so the string returned by addCheckDigit must have
        // at least 13 characters, or StringIndexOutOfBoundsException is thrown.
        String data = addCheckDigit(getUserBaseData());
        frontDigit = new TextLayout(data.substring(0, 1), barcodeFont, new FontRenderContext(null, false, false));
        leftDigits = new TextLayout(data.substring(1, 7), barcodeFont, new FontRenderContext(null, false, false));
        rightDigits = new TextLayout(data.substring(7, 13), barcodeFont, new FontRenderContext(null, false, false));
        double humanReadableHeight = getTextLayoutHeight(leftDigits);
        
        BarParameters bp = getBarParameters();
        // Digit bars lose half the text height, converted from pixels to points to match bp's
        // height, while the guard patterns keep bp's full height and so reach lower than the digit
        // bars.
        double tall = bp.getHeight() - (Units.pixelToPoint(humanReadableHeight) / 2);
        BarParameters guardParameters = BarParameters.createUniwidth(tall, bp.getNarrowElementWidth());

        double left = 0.0;
        // The text baseline sits one text height below the bottom of the shortened digit bars,
        // measured from the top at 0.
        double humanReadableBase = left + guardParameters.getHeightPixel() + humanReadableHeight;
        setHumanreadableHeight(humanReadableHeight);		

        double endPos = 0.0;
        // When text is shown the left guard starts after the width of the first digit, which
        // render draws at x 0; without text the bars start at 0.
        left = getHumanreadableOptions().isShow() ? getTextLayoutWidth(frontDigit) : 0.0;
        endPos = createBarSpace(layoutShapes, "101", left, bp);

        // First 6 digits
        left = endPos;
        StringBuffer buf = new StringBuffer();
        // The first digit gets no bars of its own; it only selects the parity row for the next six
        // digits.
        encodeLeft(data.charAt(0) - '0', data.substring(1, 7), buf);
        endPos = createBarSpace(layoutShapes, buf.toString(), left, guardParameters);
        // Centers the left text under its digit bars. For bars spanning 10 to 52 and text 30 wide:
        // x = 10 + 21 - 15 = 16.
        leftTextBase.setLocation(left + (endPos - left) / 2 - getTextLayoutWidth(leftDigits) / 2,
									humanReadableBase);

        // Middle guard pattern
        left = endPos;
        endPos = createBarSpace(layoutShapes, "01010", left, bp);

        // Second 6 digits
        left = endPos;
        buf = new StringBuffer();
        // Right-half digits ignore the leading digit and always take charPattern column 2.
        encodeRight(data.substring(7, 13), buf);
        endPos = createBarSpace(layoutShapes, buf.toString(), left, guardParameters);
        rightTextBase.setLocation(left + (endPos - left) / 2 - getTextLayoutWidth(rightDigits) / 2,
									humanReadableBase);

        // Right guard pattern
        left = endPos;
        endPos = createBarSpace(layoutShapes, "101", left, bp);

        // barcode image width
        setWidthPixel(endPos);
        // The main symbol width is fixed before createSupplement, which is given the full height
        // and the narrow element width.
        createSupplement(getHeight(), bp.getNarrowElementWidth());
    }

    /**
     * Encode the left part of the barcode.
     * @param checkDigit the first digit, selecting the parity encoding
     * @param left the data string to be encoded
     * @param buf store the encoded data.
     */
    static void encodeLeft(int checkDigit, String left, StringBuffer buf)
    {
        // checkDigit must be 0 to 9, and left may hold at most six characters, the row length; a
        // non-digit character yields an out-of-range charPattern index.
        int parity[] = parityEncoding[checkDigit];

        for (int i = 0; i < left.length(); i++) {
            int n = parity[i];
            buf.append(charPattern[left.charAt(i) - '0'][n]);
        }
    }

    /**
     * Encode the right part of the barcode.
     * @param buf store the encoded data.
     */
    static void encodeRight(String right, StringBuffer buf)
    {
        for (int i = 0; i < right.length(); i++) {
            buf.append(charPattern[right.charAt(i) - '0'][2]);
        }
    }
}
