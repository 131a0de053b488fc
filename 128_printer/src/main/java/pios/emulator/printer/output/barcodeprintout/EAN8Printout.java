/*
 * Lays out and draws an EAN-8 barcode: eight digits split four and four between guard patterns,
 * with optional text centered under each half. Unlike EAN-13 it has no leading digit outside the
 * bars. It reuses EAN13Printout.encodeLeft with parity row 0 and EAN13Printout.encodeRight for the
 * bar patterns. createLayout fills the text layouts, the origins and layoutShapes, and must run
 * before render, which draws the two text halves in the placement transform and then restores the
 * Graphics2D transform.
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
 *	EAN-8 Basrcode Printout
 */
public final class EAN8Printout extends UPCPrintout
{
    private static final String DISPLAY_NAME = PrinterPerf.getResourceString("EAN8Printout_EAN8");
    private static final PrinterCapability capability = new PrinterCapability(getName(), DISPLAY_NAME, "EAN8", null);
    private static final PrinterCapability scalable =
							new PrinterCapability("Scalable", SCALABLE, "EAN8_SCALABLE", capability);
    private static final OptionCapability[] options = {
							new OptionCapability(1L, "TwoDigitAddon", STR_TWODIGITADDON, capability,
							    "EAN8_TWO_DIGIT_ADDON"),
							new OptionCapability(2L, "FiveDigitAddon", STR_FIVEDIGITADDON, capability,
							    "EAN8_FIVE_DIGIT_ADDON")};
    private static final OptionCapability[] barcodeOptions = {
							new OptionCapability(1L, "TextBelow", STR_TEXTSHOW, capability,
							    "EAN8_SHOW_HUMAN_READABLE")};
    /**
     * createLayout reads eight characters from the string addCheckDigit returns, so anything
     * shorter throws StringIndexOutOfBoundsException there.
     */
    private final static int BASE_LEN = 7;
    /**
     * Null until createLayout runs; render reads these layouts and the origins below whenever text
     * is shown.
     */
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
        return "EAN8";
    }

    /**
     *	Render.
     */
    public void render(Graphics2D g2d, AffineTransform moveori)
    {
        // The superclass renders first; the text is then drawn in moveori followed by this
        // printout's own transform.
        super.render(g2d, moveori);
        AffineTransform oriTransform = g2d.getTransform();
        AffineTransform concatTransform = new AffineTransform(moveori);
        concatTransform.concatenate(getTransform());
        g2d.transform(concatTransform);

        // Draw human readable of the barcode
        if (getHumanreadableOptions().isShow()) {
            leftDigits.draw(g2d, (float)leftTextBase.getX(), (float)leftTextBase.getY());
            rightDigits.draw(g2d, (float)rightTextBase.getX(), (float)rightTextBase.getY());
        }
        // Restoring the saved transform keeps the concatenated one from leaking into later drawing
        // on g2d.
        g2d.setTransform(oriTransform);
    }

    /**
     *	Create TextLayout
     */
    public void createLayout()
    {
        super.createLayout();
        String data = addCheckDigit(getUserBaseData());
        leftDigits = new TextLayout(data.substring(0, 4), barcodeFont, new FontRenderContext(null, false, false));
        rightDigits = new TextLayout(data.substring(4, 8), barcodeFont, new FontRenderContext(null, false, false));
        double humanReadableHeight = getTextLayoutHeight(leftDigits);
        
        BarParameters bp = getBarParameters();
        // Digit bars lose half the text height, converted to points to match bp, while the guard
        // patterns keep bp's full height.
        double tall = bp.getHeight() - (Units.pixelToPoint(humanReadableHeight) / 2);
        BarParameters guardParameters = BarParameters.createUniwidth(tall, bp.getNarrowElementWidth());

        double left = 0.0;
        double humanReadableBase = left + guardParameters.getHeightPixel() + humanReadableHeight;
        setHumanreadableHeight(humanReadableHeight);		

        double endPos = 0.0;
        // With no digit outside the bars, the left guard starts at x 0 whether or not text is
        // shown.
        left = 0;
        // Left guard pattern
        endPos = createBarSpace(layoutShapes, "101", left, bp);

        // First 4 digits
        left = endPos;
        StringBuffer buf = new StringBuffer();
        // Parity row 0 makes each of the four left digits take charPattern column 0; only the
        // first four entries of the row are read.
        EAN13Printout.encodeLeft(0, data.substring(0, 4), buf);
        endPos = createBarSpace(layoutShapes, buf.toString(), left, guardParameters);
        // Centers the left text under its bars. For bars spanning 3 to 31 and text 20 wide: x = 3
        // + 14 - 10 = 7.
        leftTextBase.setLocation(left + (endPos - left) / 2 - getTextLayoutWidth(leftDigits) / 2,  humanReadableBase);

        // Middle guard pattern
        left = endPos;
        endPos = createBarSpace(layoutShapes, "01010", left, bp);

        // Second 4 digits
        left = endPos;
        buf = new StringBuffer();
        // Every right-half digit takes charPattern column 2.
        EAN13Printout.encodeRight(data.substring(4, 8), buf);
        endPos = createBarSpace(layoutShapes, buf.toString(), left, guardParameters);
        rightTextBase.setLocation(left + (endPos - left) / 2 - rightDigits.getBounds().getWidth() / 2, humanReadableBase);

        // Right guard pattern
        left = endPos;
        endPos = createBarSpace(layoutShapes, "101", left, bp);

        // barcode image width
        setWidthPixel(endPos);
        // The width is set before the supplement is created from the full height and the narrow
        // element width.
        createSupplement(getHeight(), bp.getNarrowElementWidth());
    }
}
