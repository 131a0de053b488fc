package com.sap.ip.me.api.pios.rfid;

import com.sap.ip.me.api.pios.PIOSException;

/**
 * Represents an Exception occured while working with {@link RfidConnection} to an RFID device.
 */
public class RfidException extends PIOSException {

	//WARNING: Add the new error code lines to RfidException class and do not modify the existing lines.
	// Modified or inserted error codes may cause forward/ backward compatibility issues.

	/** The RFID Open call failed. */
	public static final int RFID_OPEN_FAILED            = 0x100000;
	/** The RFID Close call failed. */
	public static final int RFID_CLOSE_FAILED           = 0x100001;
	/** The RFID identify call failed. */
	public static final int RFID_IDENTIFY_FAILED        = 0x100002;
	/** The RFID read call failed. */
	public static final int RFID_READ_FAILED            = 0x100003;
	/** The RFID write call failed. */
	public static final int RFID_WRITE_FAILED           = 0x100004;
	/** The RFID call failed when an invalid tag type configuration is set. */
	public static final int RFID_INVALID_TAG_TYPE_CONFIGURATION = 0x100005;
	/** The RFID call failed when it was unable to perfrom configuration. */
	public static final int RFID_UNABLE_TO_CONFIGURE = 0x100006;
	/** The RFID call failed due to hardware error. */
	public static final int RFID_HARDWARE_ERROR = 0x100007;
	/** The RFID call failed due to Tag ID program failure. */
	public static final int RFID_TAGID_PROGRAM_ERROR = 0x100008;
	/** The RFID call failed due to Tag ID lock failure. */
	public static final int RFID_TAGID_LOCK_ERROR = 0x100009;
	/** The RFID call failed due to Tag ID reset failure. */
	public static final int RFID_TAGID_RESET_ERROR = 0x10000A;
	/** The RFID call failed due to invalid tag type name. */
	public static final int RFID_INVALID_TAG_TYPE_NAME = 0x10000B;
	/** The RFID call failed due to invalid tag index. */
	public static final int RFID_TAG_INDEX_OUT_OF_BOUNDS = 0x10000C;

	/**
	 * Private, so outside code cannot create an exception with no message, code or cause. RFID
	 * codes form one block that starts at 0x100000; the last is 0x10000C, so the next new code is
	 * 0x10000D. Codes are only ever appended, because callers compare the numeric values. This
	 * block is far from the scanner block at 0x20000, so the two never collide.
	 */
	private RfidException() {
	}

	/**
	 * @param message A text message describing the exception.
	 */
	public RfidException(String message) {
		super(message);
	}

	/**
	 * @param errorCode     Identifies the error condition.
	 * @param message A text message describing the exception.
	 */
	public RfidException(int errorCode, String message) {
		super(errorCode, message);
	}
	
	/**
	 * @param cause The cause of the exception.
	 */
	public RfidException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param errorCode     Identifies the error condition.
	 * @param cause The cause of the exception.
	 */
	public RfidException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}
}
