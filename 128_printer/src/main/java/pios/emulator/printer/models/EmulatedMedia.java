package pios.emulator.printer.models;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;

import pios.emulator.printer.Inch;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.output.Margin;

/**
 * Media size, margins and an optional grid of labels. A height of 0 means continuous media.
 */
public class EmulatedMedia
{

  private static final String SIZETIP                   = PrinterPerf.getResourceString("EmulatedMedia_SizeTip");

  private static final String LABELTIP                  = PrinterPerf.getResourceString("EmulatedMedia_LabelTip");

  /**
   * the dash line to draw the label layout on the guide fixture.
   */
  final static float          dash1[]                   = { 10.0f };
  /**
   * A single dash value repeats, giving 10-unit dashes separated by 10-unit gaps.
   */
  final static BasicStroke    dashed                    = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);

  /**
   * width of the media
   */
  private Inch                width;
  /**
   * height of the media (0 for continuous)
   */
  private Inch                height;
  /**
   * margin of the media
   */
  private Margin              margin;
  /**
   * sticker size if there is a sticker
   */
  private Inch                labelWidth;
  private Inch                labelHeight;

  /**
   * number of label in a row.
   */
  private int                 numColumn;

  /**
   * row spacing.
   */
  private Inch                rowSpace;

  /**
   * constructor
   * @param pa1 width
   * @param pa2 height
   * @param margin margin
   */
  public EmulatedMedia(Inch pa1, Inch pa2, Margin margin)
  {
	width = pa1;
	height = pa2;
	this.margin = margin;
	numColumn = 1;
	rowSpace = new Inch(0.0);
	labelWidth = new Inch(0.0);
	labelHeight = new Inch(0.0);
  }

  /**
   * constructor if there is a sticker
   * @param pa1 width
   * @param pa2 height
   * @param margin margin
   * @param labelWidth label width
   * @param labelHeight label height
   * @param rowSpace row spacing
   * @param numCol number of label per row.
   */
  public EmulatedMedia(Inch pa1, Inch pa2, Margin margin, Inch labelWidth, Inch labelHeight, Inch rowSpace,
		  int numCol)
  {
	this(pa1, pa2, margin);
	this.labelWidth = labelWidth;
	this.labelHeight = labelHeight;
	numColumn = numCol;
	this.rowSpace = rowSpace;
  }

  public void resetSize(Inch pa1, Inch pa2)
  {
	width = pa1;
	height = pa2;
  }

  public boolean isContinuous()
  {
	return 0.0 == height.get();
  }

  /**
   * Supported only when the continuous setting matches MediaModel and the width lies between 0 and
   * the current print head width, inclusive.
   */
  public boolean isSupported()
  {
	//
	// is continuous match?
	//
	if (MediaModel.getContinuousPrinting() != this.isContinuous())
	  return false;
	//
	// width must not be negative nor wider than the print head
	//
	if (width.get() > MediaModel.getCurrentPrintHeadWidth() || width.get() < 0.0)
	  return false;
	return true;
  }

  /**
   * For continuous media the height returned is the machine's continuous paper length, not 0.
   */
  public Inch getHeight()
  {
	//
	// continuous: size depends on the machine capability
	//
	if (0.0 != height.get())
	  return height;
	else
	  return MediaModel.getContinuousPaperLengthInch();
  }

  public Inch getWidth()
  {
	return width;
  }

  public String getSizeString()
  {
	// Uses the raw height, so continuous media is written with a height of 0.
	return new StringBuffer().append(width).append(",").append(height).toString();
  }

  //Size (", ~) fixed format
  public String getSizeDisplayString()
  {
	StringBuffer s = new StringBuffer();
	if (MediaModel.isDispalyMetric())
	{
	  // The int cast drops the fraction, so 101.6 mm is shown as 101. Continuous height is shown
	  // as "~".
	  s.append((int) width.getMM());
	  s.append(", ");
	  if (0.0 == height.get())
		s.append("~");
	  else
		s.append((int) height.getMM());
	  s.append(" (mm)");
	} else
	{
	  s.append(width.get());
	  s.append(", ");
	  if (0.0 == height.get())
		s.append("~");
	  else
		s.append(height.get());
	  s.append(" (\")");
	}
	return s.toString();
  }

  public static String getSizeTip()
  {
	return SIZETIP;
  }

  public String getMarginString()
  {
	return margin.toString();
  }

  public String getMarginDisplayString()
  {
	return margin.getDisplayString();
  }

  public String getLabelDisplayString()
  {
	if (!hasSticker())
	  return "";
	StringBuffer s = new StringBuffer();
	if (MediaModel.isDispalyMetric())
	{
	  s.append(labelWidth.toMMString());
	  s.append("mm");
	  s.append(" ,");
	  s.append(labelHeight.toMMString());
	  s.append("mm");
	  s.append(" ,");
	  s.append(rowSpace.toMMString());
	  s.append("mm");
	  s.append(" ,");
	  s.append(numColumn);
	} else
	{
	  s.append(labelWidth.toString());
	  s.append("\"");
	  s.append(" ,");
	  s.append(labelHeight.toString());
	  s.append("\"");
	  s.append(" ,");
	  s.append(rowSpace.toString());
	  s.append("\"");
	  s.append(" ,");
	  s.append(numColumn);
	}
	return s.toString();
  }

  public String getLabelString()
  {
	String ret = "";
	if (hasSticker())
	{
	  StringBuffer s = new StringBuffer();
	  s.append(labelWidth.toString());
	  s.append(",");
	  s.append(labelHeight.toString());
	  s.append(",");
	  s.append(rowSpace.toString());
	  s.append(",");
	  s.append(numColumn);
	  ret = s.toString();
	}
	return ret;
  }

  public static String getLabelTip()
  {
	return LABELTIP;
  }

  public boolean hasSticker()
  {
	// Both label dimensions must be positive. The first constructor sets them to 0, so media built
	// with it has no sticker.
	return (0.0 < labelHeight.get() && 0.0 < labelWidth.get());
  }

  public void render(Graphics2D g2d)
  {
	double slwidth = labelWidth.getPixel();
	double slheight = labelHeight.getPixel();
	// Spare width shared between the columns. For example, width 400, total margin 20 and two
	// 180-pixel labels give (400 - 20 - 360) / 1 = 20.
	double horiGap = (width.getPixel() - margin.getTotalH() - slwidth * numColumn) / (numColumn - 1);
	Stroke s = g2d.getStroke();
	g2d.setStroke(dashed);
	Rectangle visibleRect = g2d.getClipBounds();
	if (hasSticker())
	{
	  double x = margin.getLeft();
	  double y = margin.getTop();
	  double rowGap = slheight + rowSpace.getPixel();
	  // Skips rows lying wholly above the clip, leaving y at the last row start before the clip
	  // top.
	  while (y + rowGap < visibleRect.y)
		y += rowGap;
	  // Stops when a full label would pass the media height or when the row starts below the
	  // visible area.
	  while (y + slheight <= getHeight().getPixel() && y <= visibleRect.y + visibleRect.height)
	  {
		for (int i = 0; i < numColumn; i++)
		{
		  // draw label by label
		  g2d.drawRoundRect((int) Math.ceil(x), (int) Math.ceil(y), (int) Math.ceil(slwidth), (int) Math.ceil(slheight), 10, 10);
		  // Advances to the next column's left edge: one label width plus the gap.
		  x += slwidth + horiGap;
		}
		x = margin.getLeft();
		y += rowGap;
	  }
	}
	Color color = g2d.getColor();
	g2d.setColor(PreferenceModel.getInstance().getColorProperty("color.pagebreak"));
	// Draws the page-break line at the raw height, so continuous media gets it at y = 0. The
	// stroke and colour are restored afterwards.
	g2d.drawLine(0,(int)Math.ceil(height.getPixel()),(int)Math.ceil(width.getPixel()),(int)Math.ceil(height.getPixel()));
	g2d.setColor(color);
	g2d.setStroke(s);
  }
}
