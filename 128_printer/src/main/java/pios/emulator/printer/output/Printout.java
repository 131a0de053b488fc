/*
 * Base of all printouts: subclasses lay out, size and draw the content, while this class handles
 * placement, bounds, the visibility test and the text details. Each instance takes a creation
 * index and, from the PrintCanvas singleton, the line spacing current at that moment.
 */
package pios.emulator.printer.output;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Properties;

import pios.emulator.printer.DimensionEx;
import pios.emulator.printer.PointEx;
import pios.emulator.printer.TwoD;
import pios.emulator.printer.Units;

/**
 * Something printed: text, an image, a barcode, a line or a rectangle. It is placed at its base
 * point (in pixels of the canvas, relative to the origin of its print buffer), turned by its
 * rotation (quarter turns), and on a line printer aligned on its line and followed by the line
 * spacing in effect when it was made. Its details are kept as named text properties.
 */
public abstract class Printout
{
	private static int count = 0;
	private int index = 0;
	private Properties parameters = new Properties();
	private double baseX = 0;
	private double baseY = 0;
	private int rotation = 0;
	private int lineAlignment = 0;
	private double lineSpace;

	protected Printout()
	{
		// count is shared by all subclasses, so indexes rise in creation order across kinds: the
		// first printout gets 0, the next 1, and an index is never reused.
		index = count++;
		// Creating a printout therefore builds the canvas if it does not exist yet. A later
		// setLineSpace on the canvas does not change this value.
		lineSpace = PrintCanvas.getInstance().getLineSpace();
	}

	/**
	 * The name of the kind of printout, shown in the print buffer tree.
	 */
	public abstract String getPrintoutTypeName();

	/**
	 * Lays the printout out; needed before it is sized or rendered.
	 */
	public abstract void createLayout();

	/**
	 * Draws the printout; baseTransform places the origin of its print buffer.
	 */
	public abstract void render(Graphics2D g, AffineTransform baseTransform);

	/**
	 * The size in pixels, unrotated.
	 */
	public abstract TwoD getSizePixel();

	public int getIndex()
	{
		return index;
	}

	public TwoD getSizePoint()
	{
		TwoD size = getSizePixel();
		// Converts the unrotated pixel size, so width and height are not swapped for a quarter
		// turn.
		return new TwoD(Units.pixelToPoint(size.width), Units.pixelToPoint(size.height));
	}

	/**
	 * Base point in pixels.
	 */
	public void setBasePoint(double x, double y)
	{
		baseX = x;
		baseY = y;
	}

	/**
	 * Base point in points.
	 */
	public void setBasePoint(PointEx point)
	{
		setBasePoint(point.getPixelX(), point.getPixelY());
	}

	/**
	 * Rotation in quarter turns: 1 is 90, 2 is 180, 3 is 270 degrees.
	 */
	public void setRotation(int rotation)
	{
		this.rotation = rotation;
	}

	public void setLineAlignment(int alignment)
	{
		lineAlignment = alignment;
	}

	public int getLineAlignment()
	{
		return lineAlignment;
	}

	/**
	 * Space after the printout on a line printer, in points.
	 */
	public double getLineSpace()
	{
		return lineSpace;
	}

	/**
	 * The placement of the printout: moved to its base point, then turned.
	 */
	public AffineTransform getTransform()
	{
		AffineTransform transform = AffineTransform.getTranslateInstance(baseX, baseY);
		// The turn is about the base point, after the move. quadrantRotate takes any int, so 5
		// acts as 1 and -1 as 3.
		transform.quadrantRotate(rotation);
		return transform;
	}

	private Rectangle2D getBoundsPixel()
	{
		TwoD size = getSizePixel();
		// Bounds of the placed rectangle: a 100 by 20 printout at base (50,10), turned once,
		// covers x 30 to 50 and y 10 to 110.
		return getTransform().createTransformedShape(new Rectangle2D.Double(0, 0, size.width, size.height)).getBounds2D();
	}

	/**
	 * The lowest y the placed printout reaches, in pixels.
	 */
	public double getMaxYPixel()
	{
		return getBoundsPixel().getMaxY();
	}

	/**
	 * Tells whether the printout, with its print buffer at the offset yOffset, reaches into the
	 * visible area.
	 */
	public boolean isVisible(Rectangle visible, int yOffset)
	{
		double top = getBoundsPixel().getMinY() + yOffset;
		double bottom = getMaxYPixel() + yOffset;
		// Touching counts: with visible y 200 and height 100, a printout spanning 280 to 320 at
		// offset 0 is visible.
		return (bottom >= visible.y) && (top <= visible.y + visible.height);
	}

	public Properties getParameters()
	{
		// Returns the live table, not a copy.
		return parameters;
	}

	protected void setProperty(String key, String value)
	{
		parameters.setProperty(key, value);
	}

	protected void setProperty(String key, PointEx value)
	{
		parameters.setProperty(key, value.getDisplayString());
	}

	protected void setProperty(String key, DimensionEx value)
	{
		parameters.setProperty(key, value.getDisplayString());
	}

	public static double getTextLayoutWidth(TextLayout layout)
	{
		// Uses the advance rather than the drawn bounds of the glyphs.
		return layout.getAdvance();
	}

	public static double getTextLayoutHeight(TextLayout layout)
	{
		// Ascent plus descent, without the leading between lines.
		return layout.getAscent() + layout.getDescent();
	}
}
