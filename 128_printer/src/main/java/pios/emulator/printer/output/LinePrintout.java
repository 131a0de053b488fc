package pios.emulator.printer.output;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;

import pios.emulator.printer.PointEx;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.TwoD;
import pios.emulator.printer.Units;
import pios.emulator.ui.PResourceBundle;

/**
 * Implementation of Line class
 */
public final class LinePrintout extends Printout {
    ////////////////////////////////////////////////////////////////////
    // Keys
    ////////////////////////////////////////////////////////////////////
    private final static String POINT1;

    private final static String POINT2;

    private final static String LINE;

    private final static String THICKNESS;

    static {
        PResourceBundle resourceBundle = PrinterPerf.getResourceBundle();
        POINT1 = resourceBundle.getString("LinePrintout_Point1");
        POINT2 = resourceBundle.getString("LinePrintout_Point2");
        LINE = resourceBundle.getString("LinePrintout_Line");
        THICKNESS = resourceBundle.getString("LinePrintout_Thickness");
    }

    ////////////////////////////////////////////////////////////////////
    // Data attributes
    ////////////////////////////////////////////////////////////////////
    /**
     * Two points that specify a line
     */
    private PointEx P0, P1;

    /**
     * Line thickness
     */
    private double lineWidth = 1;

    /**
     * line represent as Line2D object
     */
    private Line2D lineShape;

    /**
     * line style as Stroke
     */
    private BasicStroke lineStroke;

    ////////////////////////////////////////////////////////////////////
    // Methods of public access
    ////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     * @param in_P0 the first point to draw the line
     * @param in_P1 the seconde point to draw the line
     */
    public LinePrintout(PointEx in_P0, PointEx in_P1) {
        // Memeber initialization
        P0 = in_P0;
        // Assigning the points here only stores them. The shape is built in createLayout, so point
        // changes show up only after layout runs.
        P1 = in_P1;

        setProperty(POINT1, P0);
        setProperty(POINT2, P1);
    }

    /**
     * Get a str typename of the printout
     */
    public String getPrintoutTypeName() {
        return LINE;
    }

    /**
     * Set the line thickness in points
     */
    public void setLineWidth(double width) {
        lineWidth = width;
        // Thickness is in points and is shown as text, e.g. "1.0". The stroke keeps its old width
        // until createLayout runs again.
        setProperty(THICKNESS,Double.toString(lineWidth));
    }

    /**
     * Get the media coordinate of this printout
     */
    public TwoD getSizePixel() {
        // Requires createLayout first, because lineShape is null before that. The bounds ignore
        // stroke width.
        Rectangle boundRect = lineShape.getBounds();
        return new TwoD(boundRect);
    }
    /**
     *@return the max Y value, corresponding to the line width.
     **/
    public double getMaxYPixel()
    {
        double maxValue = 0;

        Rectangle boundRect = lineShape.getBounds();
        // The stroke is centred on the line, so half its pixel width lies beyond the bounds. A
        // 4-pixel stroke adds 2 here.
        maxValue = boundRect.getMaxY() + Units.pointToPixel(lineWidth)/2;

        return maxValue;
    }

    /**
     *@return the min Y value, corresponding to the line width.
     **/
    public double getMinYPixel()
    {
        double minValue = 0;

        Rectangle boundRect = lineShape.getBounds();
        // Mirrors getMaxYPixel: half the stroke width lies above the upper bound.
        minValue = boundRect.getMinY() - Units.pointToPixel(lineWidth)/2;

        return minValue;
    }



    ////////////////////////////////////////////////////////////////////
    // Methods of Printout implementation
    ////////////////////////////////////////////////////////////////////

    /**
     * Set the properties of the line
     */
    public void createLayout() {
        // Set the type of line
        lineShape = new Line2D.Double(P0.getPixelX(), P0.getPixelY(), P1.getPixelX(), P1.getPixelY());

        // Create stroke instance
        lineStroke = new BasicStroke((float) Units.pointToPixel(lineWidth));
    }

    /**
     * Paint the line
     * @param g2D the Graphics2D object
     */
    public void render(Graphics2D g2D, AffineTransform rootTransform) {
        // Keep the stroke currently applied
        Stroke oldStroke = g2D.getStroke();
        // BasicStroke width is in user space, so the transform set below also scales the line
        // thickness.
        g2D.setStroke(lineStroke);

        // Keep the transformation currently applied
        AffineTransform oldAT = g2D.getTransform();

        // Create transform based on root transformation
        AffineTransform mixtedAT = new AffineTransform(rootTransform);

        // Apply member specific transformation
        mixtedAT.concatenate(getTransform());

        // Apply the transformation and draw the given shape
        g2D.transform(mixtedAT);
        g2D.draw(lineShape);

        // Restore graphics
        g2D.setTransform(oldAT);
        // Both the transform and the stroke are restored so that later printouts do not inherit
        // them.
        g2D.setStroke(oldStroke);
    }
}
