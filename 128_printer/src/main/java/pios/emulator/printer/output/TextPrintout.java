package pios.emulator.printer.output;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.TwoD;
import pios.emulator.printer.rmi.FontParameters;

//******************************************
/**
* A text Printout
*/
public final class TextPrintout extends Printout 
{
	// Class constants
	private static final String XFACTOR = PrinterPerf.getResourceString("TextPrintout_XFactor"); //$NON-NLS-1$
	private static final String YFACTOR = PrinterPerf.getResourceString("TextPrintout_YFactor"); //$NON-NLS-1$
	private static final String FONTNAME = PrinterPerf.getResourceString("TextPrintout_FontName"); //$NON-NLS-1$
	private static final String FONTSIZE = PrinterPerf.getResourceString("TextPrintout_FontSize"); //$NON-NLS-1$
	private static final String DATA = PrinterPerf.getResourceString("TextPrintout_Data"); //$NON-NLS-1$
	private static final String TEXT = PrinterPerf.getResourceString("TextPrintout_Text"); //$NON-NLS-1$
	/**
	 * The placeholder gives an empty line a real height while nothing is drawn.
	 */
	boolean isEmptyString = false;	// Empty text is laid out with a placeholder string

	public String getPrintoutTypeName()
	{
		return TEXT;
	}
	// Instance members
	private TextLayout textLayout;
	private String text;
	private FontParameters font;
	private AffineTransform mutiplier;
	private AffineTransform topLeftAt;
	private boolean createdLayout;


	//******************************************
	/**
	* Constructor
	* @param text The text to print
	* @param font The FontParameters describing the font
	*/
	public TextPrintout(String text, FontParameters font)
	{
		// Checked before anything else, so a null text fails here. An empty text is laid out with
		// a placeholder because TextLayout rejects zero-length strings.
		isEmptyString = (text.length() == 0);
		this.text = text;
		this.font = font;
		// Save some data in the printout properties
		setProperty(XFACTOR, Integer.toString(font.getFactorX()));
		setProperty(YFACTOR, Integer.toString(font.getFactorY()));
		setProperty(DATA, text);
		setProperty(FONTNAME, font.getFont().getFontName());
		setProperty(FONTSIZE, Double.toString(font.getSize()));
		createdLayout = false;
		mutiplier = new AffineTransform();
		// The scale uses the integer font factors. For example, factorX 2 and factorY 1 double the
		// width and leave the height unchanged.
		mutiplier.scale(font.getFactorX(), font.getFactorY());
	}

	//******************************************
	/**
	* Create the TextLayout needed during drawing and sizing the Printout
	*/
	public void createLayout()
	{
		// The render context has no transform, no antialiasing and no fractional metrics, so the
		// layout metrics do not depend on the output device.
		textLayout = new TextLayout(isEmptyString ? "EMPTYSTRING" : text, font.getFont(), //$NON-NLS-1$
			new FontRenderContext(null, false, false));
		topLeftAt = new AffineTransform();
		// Moves the baseline down by the scaled ascent so that y = 0 is the top of the text. For
		// example, ascent 10 and factorY 2 give a shift of 20.
		topLeftAt.translate(0, font.getFactorY() * textLayout.getAscent());
		createdLayout = true;
	}


	//******************************************
	/**
	* Actually draw the text of the Printout
	* @param g2 The Graphics2D device to use while drawing
	* @param sizeAt A AffineTransform to place and size the Printout 
	*/
	public void render(Graphics2D g2, AffineTransform sizeAt)
	{
		// Empty text draws nothing, so the placeholder never appears. Non-empty text needs
		// createLayout (or getSizePixel) to have run first.
		if (isEmptyString)
			return;
		// Save the current transformation
		AffineTransform oldTransform = g2.getTransform();
		// Place the text in the possibly translated and scaled coord system
		AffineTransform renderTransform = new AffineTransform(sizeAt); // Start with passed value
		// ...add start position in page
		renderTransform.concatenate(getTransform()); // Add own transform
		// ...add factor for baseline at top
		renderTransform.concatenate(topLeftAt);		// Correct so that we start with top-left
		// ...apply the font scale factors
		renderTransform.concatenate(mutiplier);
		// The transforms are concatenated in reverse order, so coordinates are first scaled by the
		// font factors, then shifted down, then placed by the printout transform, then by sizeAt.
		g2.transform(renderTransform);
		// Draw the text
		textLayout.draw(g2, 0.0f, 0.0f);
		// Underline if needed (option bit 8)
		if (font.hasOption(8L))
		{
			// The underline runs along the baseline in the scaled space. Its width is rounded up
			// to whole units.
			int width = (int)Math.ceil(Printout.getTextLayoutWidth(textLayout));
			g2.drawLine(0, 0, width, 0);
		}
		// Restore old transformation
		g2.setTransform(oldTransform);
	}

	/**
	* Return the size in pixel of the printout onto the canvas
	* @return the size of the Printout
	*/
	public TwoD getSizePixel()
	{
		// The layout is built on first use here. render itself does not build it.
		if (!createdLayout) 
			createLayout();
		double height = Printout.getTextLayoutHeight(textLayout);
		// An empty text keeps the placeholder height but reports a width of 0.
		double width = isEmptyString ? 0 : Printout.getTextLayoutWidth(textLayout);
		// Size reflects the mutiplier transform
		width *= mutiplier.getScaleX();
		height *= mutiplier.getScaleY();
		
		return new TwoD(width, height);
	}
}
