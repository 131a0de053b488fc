package com.sap.ip.me.api.pios.printer;

import com.sap.ip.me.api.pios.PIOSException;

/**
 * Class for Printer exceptions.
 */

 
public class PrinterException extends PIOSException 
{
	// Define all the error codes...
	/**Unknown  Printer Error*/
	public static final int UNKNOWN_PRINTER_ERROR = 65536;
	/**Invalid Font Type Error*/
	public static final int INVALID_FONT_ERROR = 65537;
	/**Invalid parameter error*/
	public static final int INVALID_PARAMETER  = 65538;
	/**Invalid font configuration error */
	public static final int INVALID_FONT_CONFIGURATION  = 65539;
	/**Invalid coordinates error */
	public static final int INVALID_COORDINATES  = 65540;
	/**Invalid alignment error*/
	public static final int INVALID_ALIGNMENT  = 65541;
	/**Invalid rotation error*/
	public static final int INVALID_ROTATION  = 65542;
	/**Invalid image type error*/
	public static final int INVALID_IMAGE_TYPE  = 65543;
	/**Invalid line thickness error*/
	public static final int INVALID_LINE_THICKNESS  = 65544;

	/**Cant open specified printer error*/
	public static final int UNABLE_TO_OPEN_PRINTER = 65545;
	/**Can't get printer status errors */
	public static final int UNABLE_TO_QUERY_STATUS  = 65546;
	/** Print Job can't be created */
	public static final int UNABLE_TO_CREATE_JOB  = 65547;
	/**Print Job can't be printed*/
	public static final int UNABLE_TO_PRINT_JOB  = 65548;
	/**Image can't be created */
	public static final int UNABLE_TO_CREATE_IMAGE = 65549;
	/**An Error occured when uploading a Image */
	public static final int UNABLE_TO_UPLOAD_IMAGE = 65550;
	/**Image can't be drawn*/
	public static final int UNABLE_TO_DRAW_IMAGE  = 65551;
	/**Image can't be deleted*/
	public static final int UNABLE_TO_DELETE_IMAGE = 65552;
	/**Metrics can't be calculated*/
	public static final int UNABLE_TO_CALCULATE_METRICS = 65553;

	/**Unsupported Barcode Symbology*/
	public static final int PRINTER_UNSUPPORTED_SYMBOLOGY  = 65554;
	/**Unsupported image type*/
	public static final int PRINTER_UNSUPPORTED_IMAGETYPE  = 65555;
	/**Invalid Barcode Data*/
	public static final int INVALID_BARCODE_DATA = 65556;

	/**printer is busy*/
	public static final int BUSY_AFTER_PRINT = 65557;

	// disable the default constructor...
	@SuppressWarnings("unused")
	private PrinterException(){}

	/**
	 * Class Constructor.
	 */
	public PrinterException(String error)
	{
		// Message only. No code from this class is supplied here.
		super(error);
	}
  
	/**
	 * Class Constructor.
	 * @param errorCode  the PrinterException error code.
	 * @param error the error message.
	 */
	public PrinterException(int errorCode,String error)                            
	{
		// The codes defined above run consecutively from 65536 to 65557. errorCode is passed on
		// without being checked against that range.
		super(errorCode,error);
	}
  
	/**
	 * Class Constructor.
	 */
	public PrinterException(Throwable e)
	{
		// Wraps the cause without choosing one of the codes defined in this class.
		super(e);
	}
  
	/**
	 * Class Constructor.
	 *@param errorCode the PrinterException error code.
	 *@param e the Throwable that caused the exception
	 */
	public PrinterException(int errorCode,Throwable e)
	{ 
		// Keeps both an error code and the underlying cause. Use this form when wrapping a
		// lower-level failure that maps to one of the codes above.
		super(errorCode,e);
	}
}
