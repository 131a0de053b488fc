package pios.emulator.rfid.rmi;

/**
 * This interface exposes error codes for PIOS services.  All implementations of a PIOS service
 * should agree upon these constants to provide consistency to their users.
 */
public interface PIOSErrorCode {

	/**
	 * Error code for unspecified error.
	 */
	public static final int UNSPECIFIED_ERROR = 0;
	
	/**
	 * Error code for unknown error.
	 */
	public static final int UNKNOWN_ERROR = 1;
	
	/**
	 * Error code for general error.
	 */
	public static final int GENERIC_ERROR = 2;
	
	/**
	 * Invalid object error code.
	 */
	public static final int INVALID_OBJECT = 3;
	
	/**
	 * Object already created error code.
	 */
	public static final int ALREADY_CREATED = 4;
	
	/**
	 * Invalid parameter error code.
	 */
	public static final int INVALID_PARAMETER = 5;
	
	/**
	 * Object not created error code.
	 */
	public static final int NOT_CREATED = 6;
	
	/**
	 * Object not opened error code.
	 */
	public static final int NOT_OPENED = 7;
	
	/**
	 * Object already opened error code.
	 */
	public static final int ALREADY_OPENED = 8;
	
	/**
	 * Unsupported function error code.
	 */
	public static final int UNSUPPORTED = 9;
	
	/**
	 * Library not loaded error code.
	 */
	public static final int LIBRARY_NOT_LOADED = 10;
	
	/**
	 * Timeout error code.
	 */
	public static final int TIMEOUT = 11;
	
	/**
	 * Out of memory error code.
	 */
	public static final int OUT_OF_MEMORY = 12;
	
	/**
	 * Invalid configuration error code.
	 */
	public static final int CONFIGURATION_ERROR = 13;
	
	/**
	 * Invalid symbology error code.
	 */
	public static final int INVALID_SYMBOLOGY = 14;
	
	/**
	 * First specific printer error code.
	 */
	public static final int SPECIFIC_PRINTER_ERROR = 0x10000;
	
	/**
	 * First specific scanner error code.
	 */
	public static final int SPECIFIC_SCANNER_ERROR = 0x20000;
		
	/**
	 * First specific RFID error code.
	 */
	public static final int SPECIFIC_RFID_ERROR = 0x100000;
	
	/**
	 * RFID open failed error code.
	 */
	public static final int RFID_OPEN_FAILED = SPECIFIC_RFID_ERROR;

	/**
	 * RFID close failed error code.
	 */
	public static final int RFID_CLOSE_FAILED = SPECIFIC_RFID_ERROR + 0x1;

	/**
	 * RFID identify failed error code.
	 */
	public static final int RFID_IDENTIFY_FAILED = SPECIFIC_RFID_ERROR + 0x2;

	/**
	 * RFID read failed error code.
	 */
	public static final int RFID_READ_FAILED = SPECIFIC_RFID_ERROR + 0x3;
	
	/**
	 * RFID write failed error code.
	 */
	public static final int RFID_WRITE_FAILED = SPECIFIC_RFID_ERROR + 0x4;

	/**
	 * RFID invalid tag type configuration error code.
	 */
	public static final int RFID_INVALID_TAG_TYPE_CONFIGURATION = SPECIFIC_RFID_ERROR + 0x5;

	/**
	 * RFID unable to configure error code.
	 */
	public static final int RFID_UNABLE_TO_CONFIGURE = SPECIFIC_RFID_ERROR + 0x6;

	/**
	 * RFID hardware error code.
	 */
	public static final int RFID_HARDWARE_ERROR = SPECIFIC_RFID_ERROR + 0x7;
	
	/**
	 * RFID TID program failed error code.
	 */
	public static final int RFID_TAGID_PROGRAM_ERROR = SPECIFIC_RFID_ERROR + 0x8;

	/**
	 * RFID TID lock failed error code.
	 */
	public static final int RFID_TAGID_LOCK_ERROR = SPECIFIC_RFID_ERROR + 0x9;

	/**
	 * RFID TID reset failed error code.
	 */
	public static final int RFID_TAGID_RESET_ERROR = SPECIFIC_RFID_ERROR + 0xA;
	
	/**
	 * RFID invalid tag type name error code.
	 */
	public static final int RFID_INVALID_TAG_TYPE_NAME = SPECIFIC_RFID_ERROR + 0xB;
	
	/**
	 * RFID tag index out bounds error code.
	 */
	public static final int RFID_TAG_INDEX_OUT_OF_BOUNDS = SPECIFIC_RFID_ERROR + 0xC;	
}
