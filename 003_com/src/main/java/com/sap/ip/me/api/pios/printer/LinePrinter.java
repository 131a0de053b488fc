package com.sap.ip.me.api.pios.printer;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;

import java.awt.Image;

/**
 *A class for line printer objects.
 *<br>Current implemented for ESC/P printers, where all printer settings persist between print jobs.
 */
 
public abstract class LinePrinter extends PrinterConnection 
{


   /**
   *Only applies when aligning printer objects.
   */

   /** No alignment. */
  public static final int NO_ALIGNMENT = 0;
   /** Align to the left. */
  public static final int ALIGN_LEFT = 1;			// aligned to the left of the print area
    /** Center the alignment (align center).*/
  public static final int ALIGN_CENTER = 2;		// centered in the print area
    /** Align to the right */
  public static final int ALIGN_RIGHT = 3;		// aligned to the right of the print area
  
  /**
   * The superclass constructor declares PIOSException, so every subclass constructor must declare
   * it or a supertype too, even though this body does nothing.
   */
  protected LinePrinter() throws PIOSException
  {
  }

   /**
   *Sets the line spacing.
   * <br>Current implemented for ESC/P printers, where all printer settings persist between print jobs
   *@exception  UnsupportedException  The <code>  PrinterConnection.Attributes.LINE_SPACING  </code> attribute is unsupported
   *@exception  PrinterException  A known error occurred during the execution of this method
   */
   public abstract void setLineSpacing(float multiplier) throws UnsupportedException,PrinterException;

 /**
   *Print a line of text.
   * <br><br>Conditions that must be met before calling this method are:
   *<br>- Printer is in the appropriate mode (Line or Graphic).
   *<br>- After power-on, this method has not been called prior to <code>restart()</code>.
   * Current implemented for ESC/P printers, where all printer settings persist between print jobs
   *@exception  UnsupportedException  Cannot print a line of text when in graphic mode.
   *@exception  PrinterException  A known error occurred during the execution of this method.
   * @param font the font printer-font to use for printing the text.
   * @param data the text string to print.
   * @param alignment the alignment to use for the cursor position in the line.
   * <ul>
   * <li> <code>LinePrinter.NO_ALIGNMENT</code>
   * <li> <code>LinePrinter.ALIGN_LEFT</code>
   * <li> <code>LinePrinter.ALIGN_CENTER</code>
   * <li> <code>LinePrinter.ALIGN_RIGHT</code>
   * </ul>
   */

   public abstract void printText(PrinterFont font,String data,int alignment)
                                                   throws UnsupportedException,PrinterException;
  
	/**
	 * Print a barcode.
	 * <p>
	 * Conditions that must be met before calling this method are:
	 * <ul>
	 * <li>Printer is in the appropriate mode (Line or Graphic).</li>
	 * <li>After power-on, this method has not been called prior to
	 * <code>restart()</code>.</li>
	 * </ul>
	 * Current implemented for ESC/P printers, where all
	 * printer settings persist between print jobs.
	 *
	 * @param barcode Barcode
	 * @param data The data to encode in the barcode
	 * @param alignment The alignment to use for the cursor position in the
	 * line. LinePrinter.NO_ALIGNMENT, use last cursor position.
	 * LinePrinter.ALIGN_LEFT, useleft edge of printing area for the barcode
	 * def. in imaging part. LinePrinter.ALIGN_CENTER, center the barcode image
	 * in the page. LinePrinter.ALIGN_RIGHT, use the right edge of the printing
	 * area for the barcode define in imaging part.
	 * @exception PrinterException A known error occurred during the execution 
	 * of this method.
  */
  
  public abstract void printBarcode(PrinterBarcode barcode,byte[] data,int alignment)
                                                      throws UnsupportedException,PrinterException;
  
	/**
	 * Print an image.
	 * <p>
	 * Conditions that must be met before calling this method are:
	 * <ul>
	 * <li>Printer is in Line mode.</li>
	 * </ul>
	 * Current implemented for ESC/P printers, where all
	 * printer settings persist between print jobs.
	 *
	 * @param pimageName Name of the image to be printed.
	 * @param alignment The alignment to use for the cursor position in the
	 * line. LinePrinter.NO_ALIGNMENT, use last cursor position.
	 * LinePrinter.ALIGN_LEFT, useleft edge of printing area for the image
	 * defined in imaging part. LinePrinter.ALIGN_CENTER, center the image in
	 * the page. LinePrinter.ALIGN_RIGHT, use the right edge of the printing
	 * area for the image defined in imaging part.
	 * @exception PrinterException A known error occurred during
	 * the execution of this method.
	 */
  public abstract void printImage(String pimageName,int alignment) throws UnsupportedException,PrinterException;
  
   /**
	 * Pass a transient image to be printed.
	 * <p>
	 * Conditions that must be met before calling this method are:
	 * <ul>
	 * <li>Printer is in Line mode or <code>
	 * PrinterConnection.Attributes.LINE_PRINT_TRANSIENT_IMAGES </code>is supported.</li>
	 * </ul>
	 * Current implemented for ESC/P printers, where all
	 * printer settings persist between print jobs.
	 *
	 * @param image The image object to be printed.
	 * @param alignment The alignment to use for the cursor position in the
	 * line. LinePrinter.NO_ALIGNMENT, use last cursor position.
	 * LinePrinter.ALIGN_LEFT, useleft edge of printing area for the image
	 * defined in imaging part. LinePrinter.ALIGN_CENTER, center the image
	 * in the page. LinePrinter.ALIGN_RIGHT, use the right edge of the printing
	 * area for the image defined in imaging part.
	 * @exception PrinterException A known error occurred during
	 * the execution of this method.
	 */
  public abstract void printTransientImage(Image image,int alignment) throws UnsupportedException,PrinterException;
}
