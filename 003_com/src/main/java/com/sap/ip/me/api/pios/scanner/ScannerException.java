package com.sap.ip.me.api.pios.scanner;

import com.sap.ip.me.api.pios.PIOSException;

/**
 * Represents an Exception occured while working with {@link ScannerConnection} to a scanner device.
 * <p>
 * This class defines a number of constants to represent typical  error conditions.
 * </p> 
 */
public class ScannerException extends PIOSException {

	//WARNING: Add the new error code lines to scannerException class and do not modify the existing lines.
	// Modified or inserted error codes may cause forward/ backward compatibility issues.

	/** Failure during Scanner Open call. */ 
	public static final int SCANNER_OPEN_FAILED = 0x20000;
	/** Failure during Scanner Close call. */ 
	public static final int SCANNER_CLOSE_FAILED = 0x20001;
	/** Failure during Get Scanner Soft Trigger Call. */ 
	public static final int SCANNER_GET_SOFTTRIGGER_FAILED = 0x20002;
	/** Failure during Set Scanner Soft Trigger Call  */ 
	public static final int SCANNER_SET_SOFTTRIGGER_FAILED = 0x20003;
	/** Failure during Start Read/ polling on the scanner connection. */ 
	public static final int SCANNER_START_READ_FAILED = 0x20004;
	/** Failure during End Read/ polling on the scanner connection.
	 * This is applicable for wedge mode only. */ 
	public static final int SCANNER_END_READ_FAILED = 0x20005;
	/** Failure while unable to set the configuration for scanner connection. */
	public static final int SCANNER_UNABLE_TO_CONFIGURE = 0x20006;
	/** Failure while unable to set the symbologies for the scanner connection
	 * in configuration stage. */
	public static final int SCANNER_UNABLE_TO_CONFIGURE_SYMBOLOGY = 0x20007;
	/** Failure during reading the configuration file with invalid entries. */
	public static final int SCANNER_INVALID_CONFIGURATION_FILE = 0x20008;
	/** Failure while set or unset the unsupported symbology. */
	public static final int SCANNER_UNSUPPORTED_SYMBOLOGY = 0x20009;
	/** Failure while accessing scanner functionality. */
	public static final int SCANNER_UNKNOWN_ERROR = 0x2000A;
	/** Failure while working in wedge mode only, when the operation was not performed
	 * while polling is enabled. */
	public static final int SCANNER_NOT_IN_READ_MODE = 0x2000B;
	/** Failure while working in wedge mode only, when the operation was performed
	 * while polling is enabled.*/
	public static final int SCANNER_IN_READ_MODE = 0x2000C;
	/** Failed to add symbology to array of supported symbologies. */
	public static final int SCANNER_UNABLE_TO_ADD_SYMBOLOGY = 0x2000D;
	/** Failed to remove symbology from array of supported symbologies. */
	public static final int SCANNER_UNABLE_TO_REMOVE_SYMBOLOGY = 0x2000E;
	/** Failed since the requested operation is not available in wedge mode */
	public static final int SCANNER_OPERATION_NOT_AVAILABLE_IN_WEDGE_MODE = 0x2000F;
	/** Failed since no event listener was registered with this connection */
	public static final int SCANNER_EVENT_LISTENER_NOT_SPECIFIED = 0x20010;

	/**
	 * Private, so outside code cannot create an exception with no message, code or cause. Scanner
	 * codes run from 0x20000 to 0x20010, where 0x20010 follows 0x2000F as 16 follows 15, so the
	 * next new code is 0x20011. Codes are only ever appended, because callers compare the numeric
	 * values. The block does not overlap the RFID codes starting at 0x100000.
	 */
	private ScannerException() {
	}

	/**
	 * @param message A text message describing the exception.
	 */
	public ScannerException(String message) {
		super(message);
	}

	/**
	 * @param errorCode     Identifies the error condition.
	 * @param message A text message describing the exception.
	 */
	public ScannerException(int errorCode, String message) {
		super(errorCode, message);
	}

	/**
	 * @param cause The cause of the exception.
	 */
	public ScannerException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param errorCode     Identifies the error condition.
	 * @param cause The cause of the exception.
	 */
	public ScannerException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

}
