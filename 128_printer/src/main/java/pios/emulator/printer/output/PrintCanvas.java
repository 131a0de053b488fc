/*
 * Singleton panel that paints, at the preferences' zoom, the media pages from MediaModel, every
 * print buffer from PrinterBufferModel and an optional red head line. It also tracks the head
 * position moved by advance and the reset methods. Its preferred size changes only in resetSize,
 * so a change of media, page count or zoom reaches the scroll area only after that call.
 */
package pios.emulator.printer.output;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.JPanel;

import pios.emulator.printer.PointEx;
import pios.emulator.printer.Units;
import pios.emulator.printer.models.EmulatedMedia;
import pios.emulator.printer.models.MediaModel;
import pios.emulator.printer.models.PreferenceModel;
import pios.emulator.printer.models.PrintBuffer;
import pios.emulator.printer.models.PrinterBufferModel;

/**
 * The paper of the emulated printer: the current media (its pages, or a length of continuous
 * paper) with every printed buffer drawn on it, and the print head, whose position (in points from
 * the top left of the paper) is where the next buffer is printed. Dragging the mouse measures a
 * distance.
 */
public final class PrintCanvas extends JPanel
{
	private static PrintCanvas instance = null;
	private Point headPosition = new Point(0, 0);
	/**
	 * Exact head y in points. headPosition is an int Point, so keeping the sum here stops small
	 * advances from being lost to rounding.
	 */
	private double headY = 0;
	private double lineSpace = 0;
	private Point displayLocation = new Point(0, 0);

	public static PrintCanvas getInstance()
	{
		if (null == instance)
			instance = new PrintCanvas();
		return instance;
	}

	private PrintCanvas()
	{
		setBackground(PreferenceModel.getInstance().getColorProperty(PreferenceModel.COLOR_CANVAS));
		Point anchor = new Point(Integer.MIN_VALUE, Integer.MIN_VALUE);
		Point motion = new Point(Integer.MIN_VALUE, Integer.MIN_VALUE);
		PointEx distance = new PointEx(0, 0);
		addMouseListener(new myMouseListener(this, anchor, motion, distance));
		addMouseMotionListener(new myMouseMotionListener(this, anchor, motion, distance));
		resetSize();
	}

	/**
	 * The size of the paper in pixels: the width of the media by the height of all its pages, or
	 * the length of continuous paper.
	 */
	public Dimension getPaperSize()
	{
		EmulatedMedia media = MediaModel.getCurrentMedia();
		double height = media.getHeight().getPixel();
		if (!media.isContinuous())
			height *= MediaModel.getPageCount();
		return new Dimension((int)Math.ceil(media.getWidth().getPixel()), (int)Math.ceil(height));
	}

	/**
	 * Sizes the canvas to the paper, at the zoom of the preferences.
	 */
	public void resetSize()
	{
		Dimension paper = getPaperSize();
		double zoom = PreferenceModel.getInstance().getOutputZoom();
		// A paper of 600 by 2526 pixels at zoom 1.5 gives 900 by 3789. revalidate lets an
		// enclosing scroll pane pick up the new size.
		setPreferredSize(new Dimension((int)Math.ceil(paper.width * zoom), (int)Math.ceil(paper.height * zoom)));
		revalidate();
		repaint();
	}

	/**
	 * The print head position in points.
	 */
	public Point getPrinterHeadPosition()
	{
		return new Point(headPosition);
	}

	/**
	 * Moves the paper under the head by the distance in points; backwards for a negative one, but
	 * not before the top of the paper.
	 */
	public void advance(double distance)
	{
		headY = Math.max(0, headY + distance);
		// setLocation rounds headY to whole points: three advances of 0.4 give 0, 1 and 1, while
		// headY holds 1.2.
		headPosition.setLocation(headPosition.getX(), headY);
		repaint();
	}

	/**
	 * Brings the head back to the start of its line.
	 */
	public void realignPrinterHead()
	{
		// Only x changes, and the head line spans the whole paper, so nothing on screen moves and
		// no repaint is made.
		headPosition.setLocation(0, headPosition.getY());
	}

	/**
	 * Brings the head back to the top of the paper.
	 */
	public void resetHeadPosition()
	{
		headPosition.setLocation(0, 0);
		// headY must be reset along with the Point, or the next advance would resume from the old
		// position.
		headY = 0;
		repaint();
	}

	public void setLineSpace(double lineSpace)
	{
		this.lineSpace = lineSpace;
	}

	public double getLineSpace()
	{
		return lineSpace;
	}

	public Point getDisplayLocation()
	{
		return displayLocation;
	}

	public void setDisplayLocation(Point location)
	{
		displayLocation = location;
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// Drawing goes on a copy, so the scale, colours and stroke set below do not leak into the
		// Graphics that Swing reuses.
		Graphics2D g2d = (Graphics2D)g.create();
		double zoom = PreferenceModel.getInstance().getOutputZoom();
		g2d.scale(zoom, zoom);
		Dimension paper = getPaperSize();
		g2d.setColor(Color.white);
		g2d.fillRect(0, 0, paper.width, paper.height);
		// each page with its labels and its page break
		EmulatedMedia media = MediaModel.getCurrentMedia();
		int pages = media.isContinuous() ? 1 : MediaModel.getPageCount();
		double pageHeight = media.getHeight().getPixel();
		for (int i = 0; i < pages; i++)
		{
			// Each page draws on its own copy, so the translations do not add up from page to
			// page.
			Graphics2D page = (Graphics2D)g2d.create();
			page.translate(0, pageHeight * i);
			Rectangle clip = page.getClipBounds();
			if (null == clip)
				page.setClip(0, 0, paper.width, (int)Math.ceil(pageHeight));
			page.setColor(Color.black);
			media.render(page);
			page.dispose();
		}
		g2d.setColor(Color.black);
		Enumeration buffers = PrinterBufferModel.getInstance().getPrintBuffers();
		while (buffers.hasMoreElements())
			((PrintBuffer)buffers.nextElement()).render(g2d);
		if (PreferenceModel.getInstance().getBooleanProperty(PreferenceModel.PRINTHEAD_VISIBLE))
		{
			// The head y is in points and is converted to pixels before the zoom applies; the
			// one-unit stroke is zoomed too.
			int y = (int)Math.ceil(Units.pointToPixel(headPosition.getY()));
			g2d.setColor(Color.red);
			g2d.setStroke(new BasicStroke(1));
			g2d.drawLine(0, y, paper.width, y);
		}
		g2d.dispose();
	}
}
