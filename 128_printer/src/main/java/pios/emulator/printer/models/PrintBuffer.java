package pios.emulator.printer.models;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.Enumeration;
import java.util.Vector;

import pios.emulator.printer.PointEx;
import pios.emulator.printer.TwoD;
import pios.emulator.printer.Units;
import pios.emulator.printer.output.PrintCanvas;
import pios.emulator.printer.output.Printout;

/**
 * Print buffer. A printbuffer contains several printout classes
 * for printing. The printbuffer creates its layout together
 * with all printouts when printed.
 */
public final class PrintBuffer
{
  /**
   * A counter shared by all buffers, so each new buffer gets the next index starting at 0.
   */
  private static int count = 0;
  private int index = 0;
  /** position of the printer head when printing started */
  private PointEx origin;
  /** boolean indicating if output layout is created */
  private boolean createdOutputLayout = false;
  private int copies = 0;
  /** calculated height of one copy */
  private double oneCopyHeightPixel;

  /** List of printouts that are printed */
  private Vector printoutList = new Vector();

  public PrintBuffer()
  {
     index = count++;
  }
  
  /**
   * Get unique index of this {@link PrintBuffer}
   * @return index of this {@link PrintBuffer}
   */
  public int getIndex()
  {
    return index;
  }
  /**
   * Add printout to printbuffer. Equivalent to a print command.
   * @param printout {@link Printout} to print
   * @see Printout
   */
   public void addPrintout(Printout printout)
   {
     printoutList.addElement(printout);
     printout.createLayout();
  }
   
  public void reset()
  {
     printoutList.removeAllElements();
  }
  /**
   * Prints the current {@link PrintBuffer} on the paper.
   * Creates a printable output layout from all printouts and prints it
   * as many times as requested. A buffer can only be printed once.
   * 
   * @param copies number of times to print the model on the paper
   * @return true if the buffer was printed
   */
  public boolean doPrint(int copies)
  {
    // copies > 0 marks a buffer that was already printed. Empty or printed buffers are refused. A
    // count of 0 or less leaves the buffer printable and renders no copies.
    if (this.copies > 0 || printoutList.isEmpty())
      return false;

    this.copies = copies;
    // The head position is captured before createOutputLayout advances the canvas.
    origin = new PointEx(PrintCanvas.getInstance().getPrinterHeadPosition());
    
    // create layout to emulate the final output
    // this is equivalent to the printer real layout
    createOutputLayout();
    
    PrintCanvas.getInstance().repaint();
    return true;
  }
   
  private void createOutputLayout()
  {
    oneCopyHeightPixel = 0;
    
    if (PrinterModeModel.isLineMode())
    {
      double lineWidth = PrintCanvas.getInstance().getPaperSize().width;
      // Without page metrics, lines are laid out across the print head width instead of the paper
      // width.
      if (!PrinterCapability.pageMetrics.getEnabled())
        lineWidth = Units.inchToPixel(MediaModel.getCurrentPrintHeadWidth());
      oneCopyHeightPixel = createLineLayout(lineWidth);
    }
    else
      oneCopyHeightPixel = createGraphicLayout(); 

    // if not continuous take current printing height if set
    if (!MediaModel.getCurrentMedia().isContinuous())
      oneCopyHeightPixel = MediaModel.getCurrentMedia().getHeight().getPixel();
    
    // The canvas moves past all copies. Three copies of 200 px advance 600 px, converted to
    // points.
    PrintCanvas.getInstance().advance(Units.pixelToPoint(copies * oneCopyHeightPixel));
    createdOutputLayout = true;
  }

  private double createGraphicLayout()
  {
    Enumeration en = printoutList.elements();
    double height = 0;
    while (en.hasMoreElements())
    {
      Printout printout = (Printout)en.nextElement();
      printout.createLayout();
      // In graphic mode printouts keep their own positions, so the copy height is the lowest
      // printout bottom.
      double printoutHeight = printout.getMaxYPixel();
      if (printoutHeight > height)
      {
        height = printoutHeight;
      }
    }
    return height;
  }

  private double createLineLayout(double formWidthPixel)
  {
    Enumeration en = printoutList.elements();
    double currentY = 0;
    while (en.hasMoreElements())
    {
      Printout printout = (Printout)en.nextElement();
      printout.createLayout();
      TwoD printoutSize = printout.getSizePixel(); 
      double x = 0;
      double y = currentY;
      // Alignment 2 centers and 3 right-aligns; any other value is left. With a form of 400 and a
      // printout of 100, center gives x=150 and right gives x=300.
      if (2.0F == printout.getLineAlignment()) //center
      {
        x = (formWidthPixel / 2) - (printoutSize.width/2);
      }
      else if (3.0F == printout.getLineAlignment()) //right
      {
        x = formWidthPixel - printoutSize.width;
      }
      // left alignment, x will be set to 0
      printout.setBasePoint(x,y);
      // advance y with the next printout
      currentY += printoutSize.height + Units.pointToPixel(printout.getLineSpace());
    }
    return currentY;  // returns the whole height
  }
   
  /**
   * Paint command for graphics. Draws every copy at its position below the origin.
   * @param g graphics to render to
   */
  public void render(Graphics2D g)
  {
    // Nothing is drawn until doPrint has built the layout.
    if (!createdOutputLayout)
      return;
    
    for (int i = 0; i < copies; i++)
    {
      //determine the base point (xy) to draw the output at
      int xPos = (int)Math.ceil(origin.getPixelX());
      // Each copy sits one copy height below the previous one. Positions are rounded up to whole
      // pixels.
      int yPos = (int)Math.ceil(origin.getPixelY() + (oneCopyHeightPixel * i));
      
      // draw the origin of the print buffer output in the page origin color
      Color oldColor = g.getColor();
      g.setColor(PreferenceModel.getInstance().getColorProperty(PreferenceModel.COLOR_PAGE_ORIGIN));
      // The origin marker is two lines, each one screen inch long, running down and to the right.
      g.drawLine(xPos, yPos, xPos, yPos + (int)Units.getScreenDPI());
      g.drawLine(xPos, yPos, xPos + (int)Units.getScreenDPI(), yPos);
      g.setColor(oldColor);
      
      AffineTransform at = new AffineTransform();
      at.translate(xPos,yPos);
      //draw all printouts for this copy
      for (int k = 0; k < printoutList.size(); k++)
      {
        Printout printout = (Printout)printoutList.elementAt(k);
        // Check for visibility
        if (printout.isVisible(PrintCanvas.getInstance().getVisibleRect(), yPos))
          printout.render(g, at);
      }
    }
  }

  /**
   * @return the origin
   */
  public PointEx getOrigin()
  {
    return origin;
  }

  /**
   * @return the copies
   */
  public int getCopies()
  {
    return copies;
  } 
}
