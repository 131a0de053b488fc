package com.sap.ip.me.api.pios.printer;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;

import java.awt.Image;

/**
 *A class for a printer connection that supports graphic printing methods.
 */

 
public abstract class GraphicPrinter extends PrinterConnection
{

 /**
  *Only applies when rotating Text,Image,  and Barcodes.
  */

  /** No rotation.*/
  public static final int NO_ROTATION = 0;
  /**90 Degree Rotation*/
  public static final int ROTATE_90_DEGREES = 1;
  /**180 Degree Rotation*/
  public static final int ROTATE_180_DEGREES = 2;
  /**270 Degree Rotation*/
  public static final int ROTATE_270_DEGREES = 3;

 /**
  *Constructor For derived classes.
  */
  protected GraphicPrinter() throws PIOSException{}

 /**
  * Get the metrics for the currently loaded page.
  *<br>
  *<br>The following criteria must be met in order to use this method:
  *<br>- The printer is in graphic mode.<br>
  *<br>- A page is currently loaded. Note that this method will return an error if it is called after <code>restart()</code> or
  * <code>loadPage()</code> or after <code>endPage()</code> or <code>doPrint()</code>.
  * @return  Metrics Object with metrics of the page
  * @exception  UnsupportedException  One of the necessary criteria is not met.
  * @exception  PrinterException  A known error occurred during the execution of this method.
  */
  public abstract Metrics getPageMetrics() throws UnsupportedException,PrinterException;
  
 /**
  *A  method to draw text on the  printer.
  *<br>
  *<br>Conditions that must be met before calling this method are:
  * - The printer is in graphic mode.
  *<br>- A page is currently loaded. Note that this method will return an error if it is called
  * after <code>restart()</code> or <code>endPage()</code> or <code>doPrint()</code>.
  *<br>- The the x,y coordinates that define the top left corner of the text
  *  are within the dimensions of the current page.
  *<br>The X,Y coordinates of the text string <code>data</code> to print is defined by the top left corner of the printing area
  *defined by <code>font</code>.
  *<br>Rotation is in positive direction. Meaning that for example if the value of <code>rotation</code> is
  * set to <code>ROTATE_90_DEGREES</code>, the text is rotated 90 degrees in a positive direction.
  *
  * @param  font  The scalable printer font for the text printed.
  * @param  x 	The distance the left edge of the text box is from the left edge of the page.
  * @param  y 	The distance the top edge of the text box is from the top edge of the page.
  * @param  data 	The text string to be printed
  * @param  rotation 	The clockwise rotation of the text string where rotation may take on the
  * values of <code>NO_ROTATION</code>,  <code>ROTATE_90_DEGREES</code>, <code>ROTATE_180_DEGREES</code>, or <code>ROTATE_270_DEGREES</code>.
  * @exception  UnsupportedException  One of the necessary criteria is not met.
  * @exception  PrinterException  A known error occurred during the execution of this method.
  */
  public abstract void drawText(PrinterFont font,float x,float y,String data,int rotation) throws UnsupportedException,PrinterException;
  
 /**
  *Draw a barcode on the printer
  */
  public abstract void drawBarcode(PrinterBarcode barcode,float x,float y,byte[] data,int rotation)throws UnsupportedException,PrinterException;
  
 /**
  *Draw an image on the printer
  */
  public abstract void drawImage(String imagename,float x,float y,int rotation) throws UnsupportedException,PrinterException;
    
 /**
  *A method to draw lines on the printer.
  *<br>
  *<br>Conditions that must be met before calling this method are:
  * - The printer is in graphic mode.
  *<br>- A page is currently loaded. Note that this method will return an error if it is called after
  * <code>restart()</code> or <code>endPage()</code> or <code>doPrint()</code>.
  *<br>- The two (x,y) coordinate pairs (defined by the function) for the line are within the dimensions of the current page.
  *
  * @param x1 			The x coordinate of the one end of the line.
  * @param y1 			The y-coordinate of the one end of the line.
  * @param x2 			The x coordinate of the other end of the line.
  * @param y2 			The y-coordinate of the other end of the line.
  * @param lineThickness 	The thickness of the line in pixels.
  * @exception  UnsupportedException  One of the necessary criteria is not met.
  * @exception  PrinterException  A known error occurred during the execution of this method.
  */
  public abstract void drawLine(float x1,float y1,float x2,float y2,float lineThickness) throws UnsupportedException,PrinterException;

 /**
  *
  *A method to draw a Rectangle on the  printer.
  *<br>
  *<br>Conditions that must be met before calling this method are:
  * - The printer is in graphic mode.
  *<br>- A page is currently loaded. Note that this method will return an error if it is called after
  * <code>restart()</code> or <code>endPage()</code> or <code>doPrint()</code>.
  *<br>- The (x,y) coordinates of the top-left corner are within the dimensions of the current page, and the box defined by the corner
  * x+width and y+height is within the the dimensions of the current page.
  *
  * @param x 		The distance the left edge of the Rectangle is from the left edge of the page.
  * @param y 		The distance the top edge of the Rectangle is from the top edge of the page.
  * @param width 	The width of the rectangle.
  * @param height 	The perpendicular height of the rectangle (at a right angle to the top edge of the rectangle).
  * @param lineThickness
  *                  The thickness of the rectangle in pixels.
  * @exception  UnsupportedException  One of the necessary criteria is not met.
  * @exception  PrinterException  A known error occurred during the execution of this method.
  */
  public abstract void drawRectangle(float x,float y,float width,float height,float lineThickness) throws UnsupportedException,PrinterException;
  
   /**
  *Draw an Image on the printer
  *@param image - Image to be printed.
  *@param x
  *           The x-coordinate of upper left of the image
  *@param y
  *           The y-coordinate of upper left of the image
  *@param rotation
  *           The rotation of the image
  *<br>
  *<br>Conditions that must be met before calling this method...
  * - The printer is in graphic mode.
  *<br>- A page is currently loaded. Note that this method will return an error if it is called after
  * <code>restart()</code> or <code>endPage()</code>.
  *<br>- The (x,y) coordinates  are within the dimensions of the current page.
  *<br>
  * @throws  UnsupportedException  <code>PrinterConnection.Attributes.GRAPHIC_PRINT_TRANSIENT_IMAGES</code>
  *                attribute not supported.
  *@throws  PrinterException  A known error occurred during the execution of this method.
  */
  public abstract void drawTransientImage(Image image,float x,float y,int rotation) throws UnsupportedException,PrinterException;
}
