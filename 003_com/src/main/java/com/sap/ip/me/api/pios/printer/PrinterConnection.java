package com.sap.ip.me.api.pios.printer;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.connection.Connection;
import com.sap.ip.me.api.pios.symbology.InvalidSymbologyException;
import com.sap.ip.me.api.pios.symbology.Symbology;
import com.sap.ip.me.api.pios.symbology.SymbologyAttributes;

/**
 * The base class for the printer syncronous object model, common to both line and graphic mode printers.
 */

 
public abstract class PrinterConnection extends Connection
{
  

  /** Attribute dependendant subclasses */  
  public interface Attributes extends SymbologyAttributes 
  {
    /** Graphic mode attribute. */
    public static final String GRAPHIC_MODE = "GRAPHIC_MODE";
    /** Line mode attribute. */
    public static final String LINE_MODE = "LINE_MODE";
    /** Backwards advancement attribute. */
    public static final String ADVANCE_BACK = "ADVANCE_BACK";
    /** Forward advancement attribute. */
    public static final String ADVANCE_FORWARD = "ADVANCE_FORWARD";
    /** Continuous paper attribute. */
    public static final String CONTINUOUS_PAPER = "CONTINUOUS_PAPER";
    /** Send data to printer attribute. */
    public static final String SEND_RAW_BYTES = "SEND_RAW_BYTES";
    /** Printer page metrics attribute. */
    public static final String PAGE_METRICS = "PAGE_METRICS";
    /** Clear printer error attribute. */
    public static final String CLEAR_PRINTER_ERROR = "CLEAR_PRINTER_ERROR";

    /** Image load attribute. */
    public static final String IMAGE_LOAD = "IMAGE_LOAD";
    /** Bitmap attribute. */
    public static final String IMAGE_BMP = "IMAGE_BMP";
    /** PCX image upload attribute. */
    public static final String IMAGE_PCX = "IMAGE_PCX";
    /** Delete image attribute. */
    public static final String IMAGE_DELETE = "IMAGE_DELETE";
    /** Print image attribute. */
    public static final String IMAGE_PRINT = "IMAGE_PRINT";
    /** Scalable fonts attribute. */
    public static final String FONT_SCALABLE = "FONT_SCALABLE";
    /** Bit-mapped fonts attribute. */
    public static final String FONT_BITMAPPED = "FONT_BITMAPPED";

    /** Text rotation attribute. */
    public static final String TEXT_ROTATION = "TEXT_ROTATION";
    /** Barcode rotation attribute. */
    public static final String BARCODE_ROTATION = "BARCODE_ROTATION";
    /** Image rotation attribute. */
    public static final String IMAGE_ROTATION = "IMAGE_ROTATION";

    /** Line thickness attribute. */
    public static final String LINE_THICKNESS = "LINE_THICKNESS";
    /** Line alignment attribute. */
    public static final String LINE_ALIGNMENT = "LINE_ALIGNMENT";
    /** Graphics available attribute. */
    public static final String GRAPHICS = "GRAPHICS";
    /** Diagonal line drawing attribute. */
    public static final String DRAW_DIAGONAL_LINES = "DRAW_DIAGONAL_LINES";
    /** Variable line spacing attribute. */
    public static final String LINE_SPACING = "LINE_SPACING";

    /** Barcode CODABAR attributes. */
    public static final String CODABAR_SCALABLE = "CODABAR_SCALABLE";
    /** Human-readable text position and enable attribute. */
    public static final String CODABAR_HUMAN_READABLE_BELOW = "CODABAR_HUMAN_READABLE_BELOW";
    /** Human-readable text position and enable attribute. */
    public static final String CODABAR_HUMAN_READABLE_ABOVE = "CODABAR_HUMAN_READABLE_ABOVE";
    /** Human-readable check digits show . */
    public static final String CODABAR_HUMAN_READABLE_SHOW_CHECK_DIGIT = "CODABAR_HUMAN_READABLE_SHOW_CHECK_DIGIT";
    /** Human-readable start/stop field transmit attribute. */
    public static final String CODABAR_HUMAN_READABLE_SHOW_START_STOP = "CODABAR_HUMAN_READABLE_SHOW_START_STOP";

    /** Barcode Code128 attributes. */
    public static final String CODE128_SCALABLE = "CODE128_SCALABLE";
    /** Start codeset 'Automatic mode'. */
    public static final String CODE128_START_CODESET_AUTO = "CODE128_START_CODESET_AUTO";
    /** Start codeset 'Manual mode'. */
    public static final String CODE128_START_CODESET_MANUAL = "CODE128_START_CODESET_MANUAL";
    /** Human-readable text position and enable attribute. */
    public static final String CODE128_HUMAN_READABLE_BELOW = "CODE128_HUMAN_READABLE_BELOW";
    /** Human-readable text position and enable attribute. */
    public static final String CODE128_HUMAN_READABLE_ABOVE = "CODE128_HUMAN_READABLE_ABOVE";

    /** Barcode Code39 attributes. */
    public static final String CODE39_SCALABLE = "CODE39_SCALABLE";
    /** Human-readable text position and enable attribute. */
    public static final String CODE39_HUMAN_READABLE_BELOW = "CODE39_HUMAN_READABLE_BELOW";
    /** Human-readable text position and enable attribute. */
    public static final String CODE39_HUMAN_READABLE_ABOVE = "CODE39_HUMAN_READABLE_ABOVE";
    /** Human-readable check digits show . */
    public static final String CODE39_HUMAN_READABLE_SHOW_CHECK_DIGIT = "CODE39_HUMAN_READABLE_SHOW_CHECK_DIGIT";
    /** Human-readable start/stop field transmit attribute. */
    public static final String CODE39_HUMAN_READABLE_SHOW_START_STOP = "CODE39_HUMAN_READABLE_SHOW_START_STOP";

    /** Barcode EAN13 attributes. */
    public static final String EAN13_SCALABLE = "EAN13_SCALABLE";
    /** Human-readable text and enable attribute. */
    public static final String EAN13_SHOW_HUMAN_READABLE = "EAN13_SHOW_HUMAN_READABLE";
    /** 2-digit addon attribute for 13 position bar code. */
    public static final String EAN13_TWO_DIGIT_ADDON = "EAN13_TWO_DIGIT_ADDON";
    /** 5-digit addon attribute for 13 position bar code. */
    public static final String EAN13_FIVE_DIGIT_ADDON = "EAN13_FIVE_DIGIT_ADDON";

    /** Barcode EAN8 attributes. */
    public static final String EAN8_SCALABLE = "EAN8_SCALABLE";
    /** Human-readable text and enable attribute. */
    public static final String EAN8_SHOW_HUMAN_READABLE = "EAN8_SHOW_HUMAN_READABLE";
    /** 2-digit addon attribute for 8 position bardcode. */
    public static final String EAN8_TWO_DIGIT_ADDON = "EAN8_TWO_DIGIT_ADDON";
    /** 5-digit addon attribute for 8 position bardcode. */
    public static final String EAN8_FIVE_DIGIT_ADDON = "EAN8_FIVE_DIGIT_ADDON";

    /** Barcode Interleaved 2 of 5 attributes. */
    public static final String INTERLEAVED2OF5_SCALABLE = "INTERLEAVED2OF5_SCALABLE";
    /** Human-readable text position and enable attribute. */
    public static final String INTERLEAVED2OF5_HUMAN_READABLE_BELOW = "INTERLEAVED2OF5_HUMAN_READABLE_BELOW";
    /** Human-readable text position and enable attribute. */
    public static final String INTERLEAVED2OF5_HUMAN_READABLE_ABOVE = "INTERLEAVED2OF5_HUMAN_READABLE_ABOVE";
    /** Human-readable check digits show . */
    public static final String INTERLEAVED2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT = "INTERLEAVED2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT";

    /** Barcode PDF417 attributes*/
    public static final String PDF417_SCALABLE = "PDF417_SCALABLE";
    /** Truncated barcode attribute. */
    public static final String PDF417_TRUNCATE = "PDF417_TRUNCATE";
    /**
     * Set detection of the security level to automatic attribute.
     */
    public static final String PDF417_SECURITY_LEVEL_AUTOMATIC = "PDF417_SECURITY_LEVEL_AUTOMATIC";

    /** Barcode UCC EAN 128 attributes. */
    public static final String UCCEAN128_SCALABLE = "UCCEAN128_SCALABLE";
    /** Human-readable text position and enable attribute. */
    public static final String UCCEAN128_HUMAN_READABLE_BELOW = "UCCEAN128_HUMAN_READABLE_BELOW";
    /** Human-readable text position and enable attribute. */
    public static final String UCCEAN128_HUMAN_READABLE_ABOVE = "UCCEAN128_HUMAN_READABLE_ABOVE";

    /** Barcode UPCA attributes. */
    public static final String UPC_A_SCALABLE = "UPC_A_SCALABLE";
    /** Human-readable text and enable attribute. */
    public static final String UPC_A_SHOW_HUMAN_READABLE = "UPC_A_SHOW_HUMAN_READABLE";
    /** 2-digit addon attribute for UPC-A bar code. */
    public static final String UPC_A_TWO_DIGIT_ADDON = "UPC_A_TWO_DIGIT_ADDON";
    /** 5-digit addon attribute for UPC-A bar code. */
    public static final String UPC_A_FIVE_DIGIT_ADDON = "UPC_A_FIVE_DIGIT_ADDON";

    /** Transient image attribute for Line printers */
    public static final String LINE_PRINT_TRANSIENT_IMAGES = "LINE_PRINT_TRANSIENT_IMAGES";
    /** Transient image attribute for Graphics printers */
    public static final String GRAPHIC_PRINT_TRANSIENT_IMAGES = "GRAPHIC_PRINT_TRANSIENT_IMAGES";
  }
  

  /** Possible status value: OK */
  public static final int STATUS_IDLE = 0;
  /** Possible status value: out of paper */
  public static final int STATUS_OUT_OF_PAPER = 1;
  /** Possible status value: data errors */
  public static final int STATUS_DATA_ERROR = 2;
  /** Possible status value: out of memory */
  public static final int STATUS_OUT_OF_MEMORY_ERROR = 3;
  /** Possible status value: font not available */
  public static final int STATUS_FONT_NOT_AVAILABLE_ERROR = 4;
  /** Possible status value: coordinates are invalid (out of bounds?) */
  public static final int STATUS_INVALID_COORDINATE_ERROR = 5;
  /** Possible status value: unknown error encountered */
  public static final int STATUS_UNKNOWN_ERROR = 6;
  /** Possible status value: Printer is a busy state and cannot print */
  public static final int STATUS_BUSY = 7;
 

	/**
	 * The base protocol constructor.
	 *
	 * @exception PIOSException If the connection could not be set up
	 */
  protected PrinterConnection() throws PIOSException
  {
  }
  
	/**
	 * Get the printer status.
	 *@return <code>int</code> printer status
	 *@exception PrinterException if any errors occured when getting the status.
	 */
   public abstract int getStatus() throws PrinterException;
  
	/**
	 * Get the printer's DPI.
	 *@return printer DPI<code>int</code> printer DPI
	 *@exception PrinterException if any errors occured when getting the DPI.
	 */
   public abstract int getPrinterDPI() throws PrinterException;
  
	/**
	 * Get the width of the printer head.
	 *
	 *@return <code>float</code> printer head width
	 *@exception PrinterException if any error occured when getting the width.
	 */
   public abstract float getPrintHeadWidth() throws PrinterException;
  
	/**
	 * Clear the Printer's error status.
	 *@exception PrinterException if any error occured when clearing error.
	 *@exception UnsupportedException if not supported
	 */
   public abstract void clearError() throws PrinterException , UnsupportedException;

	/**
	 * Sends bytes directly to the printer.
	 *@param bytes bytes to send
	 *@exception PrinterException if any errors occured when sending the bytes.
	 *@exception UnsupportedException if feature is not supported
	 */
   public abstract void sendRawBytes(byte[] bytes) throws UnsupportedException,PrinterException;

	/**
	 *  List fonts that're designed for graphic printing
	 */
   public abstract PrinterFont[] listFonts(float height,int style,long flags) throws PrinterException;
  
	/**
	 * Returns a <code>PrinterFont</code> object for rendering text.
	 *
	 * @param fontName
	 *                  A string or <code>null</code>.
	 *                  <br>If <code>name</code> is <code>null</code>, a default font is returned; otherwise, an attempt is made to find the font specified by <code>name</code>
	 * @return  a printer font object
	 * @throws  PrinterException  An error occurred while getting the <code>PrinterFont</code> object.
	 * If <code>name</code> is not <code>null</code>, 
	 * then this will be thrown if <code>name</code> is not found.
	 */
	public abstract PrinterFont getFont(String fontName) throws PrinterException;

	/**
	 * Get the FontConfigurationManager for making customized fonts.
	 * @return printer ConfigurationManager
	 * @throws  ConfigurationException Can't create a FontConfigurationManager
	 */
	public abstract FontConfigurationManager getFontConfigurationManager() throws ConfigurationException;

  
	/**
	 *  Create barcode
	 */
   public abstract PrinterBarcode createBarcode(Symbology symbology,long flags)
                                                               throws UnsupportedException,InvalidSymbologyException,PrinterException;
  
	/**
	 *  Create an image
	 */
   public abstract PrinterImage createImage(String name,int alignment,byte[] data)
                                                                    throws UnsupportedException,PrinterException;

 	/**
	 * Prints the current job.
	 *@exception PrinterException if any error occured when printing.
	 */
   public abstract void doPrint(int numOfCopies) throws PrinterException;

  	/**
	 * advances the paper
	 * @param distance the distance to advance paper
	 * @exception UnsupportedException advanceback is unsupported
	 * @exception PrinterException printer error
	 */
   public abstract void advance(float distance) throws UnsupportedException,PrinterException;

   /** Disconnnect and dispose of our underlying connection */
   public abstract void dispose() throws PrinterException;

  /**
   *Load Outline image to Printer.
   */
   public abstract void loadImage(PrinterImage image) throws UnsupportedException,PrinterException;

  /**
   *Removes an Outline image from the printer
   */
   public abstract void deleteImage(String imageName) throws UnsupportedException,PrinterException;
}
