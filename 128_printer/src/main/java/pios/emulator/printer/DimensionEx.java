/*
 * Adds point-to-pixel conversion through Units and a display form built from Java's double text,
 * so width 10.5 and height 20 show as "(10.5,20.0)".
 */
package pios.emulator.printer;

/**
 * A size in points (or a count of columns and rows), shown in the printout details.
 */
public final class DimensionEx extends TwoD {
    public DimensionEx(double width, double height) {
        super(width, height);
    }

    public double getPixelWidth() {
        return Units.pointToPixel(width);
    }

    public double getPixelHeight() {
        return Units.pointToPixel(height);
    }

    public String getDisplayString() {
        return "(" + width + "," + height + ")";
    }
}
