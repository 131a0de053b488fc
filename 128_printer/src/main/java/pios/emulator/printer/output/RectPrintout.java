/*
 * Describes a rectangle outline as a printout. The constructor records its corner and size, and
 * shows them as properties along with the line width. createLayout turns these into a pixel
 * rectangle and a stroke, which getSizePixel, getMaxYPixel and render all read. createLayout must
 * therefore run first, and again after any setLineWidth.
 */
package pios.emulator.printer.output;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import pios.emulator.printer.DimensionEx;
import pios.emulator.printer.PointEx;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.TwoD;
import pios.emulator.printer.Units;
import pios.emulator.ui.PResourceBundle;

/**
 * A rectangle outline, drawn like a line: its corner and size in points, its line thickness in
 * points.
 */
public final class RectPrintout extends Printout {
    /**
     * Display labels, read once from the resource bundle when the class loads; they serve as
     * property keys and as the type name.
     */
    private final static String BASEPOINT;
    private final static String DIMENSION;
    private final static String RECTANGLE;
    private final static String THICKNESS;

    static {
        PResourceBundle resourceBundle = PrinterPerf.getResourceBundle();
        BASEPOINT = resourceBundle.getString("RectPrintout_BasePoint");
        DIMENSION = resourceBundle.getString("RectPrintout_Dimension");
        RECTANGLE = resourceBundle.getString("RectPrintout_Rectangle");
        THICKNESS = resourceBundle.getString("RectPrintout_Thickness");
    }

    private PointEx base;
    private DimensionEx dimension;
    private double lineWidth = 1;
    /**
     * Null until createLayout runs, so getSizePixel, getMaxYPixel and render need that call first.
     */
    private Rectangle2D rectShape;
    private BasicStroke lineStroke;

    public RectPrintout(PointEx base, DimensionEx dimension) {
        this.base = base;
        this.dimension = dimension;
        setProperty(BASEPOINT, base);
        setProperty(DIMENSION, dimension);
    }

    public String getPrintoutTypeName() {
        return RECTANGLE;
    }

    /**
     * Only the property and the field change here; the stroke built by an earlier createLayout
     * keeps the old width until createLayout runs again.
     */
    public void setLineWidth(double width) {
        lineWidth = width;
        setProperty(THICKNESS, Double.toString(lineWidth));
    }

    public void createLayout() {
        rectShape = new Rectangle2D.Double(base.getPixelX(), base.getPixelY(),
            dimension.getPixelWidth(), dimension.getPixelHeight());
        lineStroke = new BasicStroke((float) Units.pointToPixel(lineWidth));
    }

    public TwoD getSizePixel() {
        return new TwoD(rectShape.getWidth(), rectShape.getHeight());
    }

    /**
     * The bottom edge plus half the stroke.
     */
    public double getMaxYPixel() {
        // Half the stroke lies outside the geometric edge, so a 2-point line adds one point's
        // worth of pixels below the rectangle.
        return rectShape.getMaxY() + Units.pointToPixel(lineWidth) / 2;
    }

    public void render(Graphics2D g2D, AffineTransform rootTransform) {
        // The stroke and transform are saved and restored around the draw, so later printouts on
        // the same Graphics2D are unaffected.
        Stroke oldStroke = g2D.getStroke();
        g2D.setStroke(lineStroke);
        AffineTransform oldAT = g2D.getTransform();
        AffineTransform mixtedAT = new AffineTransform(rootTransform);
        // The root transform is applied first and this printout's own transform after it, so the
        // printout transform works in the root's coordinate space.
        mixtedAT.concatenate(getTransform());
        g2D.transform(mixtedAT);
        g2D.draw(rectShape);
        g2D.setTransform(oldAT);
        g2D.setStroke(oldStroke);
    }
}
