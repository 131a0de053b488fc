/*
 * Converts lengths between millimetres, inches, typographic points at 72 per inch, printer dots
 * and screen pixels. Pixels use the screen resolution read once from the AWT toolkit. Dots use the
 * printer resolution currently chosen in ResolutionModel, which is read again on each call, so a
 * resolution change takes effect at once. Also maps a unit index to its localized name.
 */
package pios.emulator.printer;

import java.awt.Toolkit;

import pios.emulator.printer.models.ResolutionModel;
import pios.emulator.ui.PResourceBundle;

public final class Units {
    private static final PResourceBundle resource = PrinterPerf.getResourceBundle();

    private static final String POINT = resource.getString("Units_Point");
    private static final String CM = resource.getString("Units_cm");
    private static final String INCH = resource.getString("Units_Inch");

    /**
     * Indexes into unitStrings: 0 is point, 1 centimetre, 2 inch; getUnitString throws
     * ArrayIndexOutOfBoundsException for any other index.
     */
    public static final int NEUTROL = 0;
    public static final int METRIC = 1;
    public static final int ENGLISH = 2;
    private static final String unitStrings[] = new String[] {POINT, CM, INCH};

    private static final double screenDPI;
    static {
        // Read once at class load, so a later change of screen settings is not picked up.
        screenDPI = Toolkit.getDefaultToolkit().getScreenResolution();
    }

    private static double getPrinterDPI() {
        return ResolutionModel.getCurrentResolutionValue();
    }

    public static double mmToPoint(double mm) {
        return inchToPoint(mmToInch(mm));
    }
    
    public static double mmToPixel(double mm) {
        return pointToPixel(mmToPoint(mm));
    }
    
    public static double mmToInch(double mm) {
        return (mm / 25.4);
    }
    
    public static double inchToPoint(double inch) {
        return inch * 72;
    }
    
    public static double getScreenDPI() {
        return screenDPI;
    }

    private static double getPixelToDotRatio() {
        // Screen pixels per printer dot, for example a 96 dpi screen over a 203 dpi printer gives
        // about 0.47.
        return screenDPI / getPrinterDPI();
    }
    
    public static double pointToDot(double point) {
        return point * getPrinterDPI() / 72;
    }
    
    public static double dotToPoint(double dot) {
        return dot * 72 / getPrinterDPI();
    }

    public static double dotToInch(double dot) {
        // Goes through pixels, so the screen DPI cancels out: dot times screen over printer DPI,
        // divided by screen DPI, is dot over printer DPI.
        return dotToPixel(dot) / getScreenDPI();
    }

    public static double dotToPixel(double dot) {
        return dot * getPixelToDotRatio();
    }
    
    public static double pointToPixel(double point) {
        // Converts points to dots and dots to pixels, so the printer DPI cancels; 72 points on a
        // 96 dpi screen give 96 pixels.
        return pointToDot(point) * getPixelToDotRatio();
    }
    
    public static double pointToInch(double point) {
        return point / 72;
    }

    public static double inchToPixel(double inch) {
        return inch * getScreenDPI();
    }

    public static double inchTomm(double inch) {
        return inch * 25.4;
    }
    
    public static double pixelToInch(double pixel) {
        return pixel / getScreenDPI();
    }
    
    public static double pixelToPoint(double pixel) {
        return pixelToInch(pixel) * 72;
    }
    
    public static String getUnitString(int unitIndex) {
        return unitStrings[unitIndex];
    }
}
