package pios.emulator.scanner.rmi;

/**
 * This interface describes the PrintingPDA specific error codes which may occur within a peripheral. 
 * 
 */
public interface PIOSErrorCode {
	/**
	 * Un-specified exception.
	 */
	public static final int UNSPECIFIED_ERROR                    = 0x0000;
	/**
	 * Default code if error type cant be determined
	 */
	public static final int UNKNOWN_ERROR                        = 0x0001;
	/**
	 * Generic peripheral error code
	 */	
	public static final int GENERIC_ERROR                        = 0x0002;
	/**
	 * Invalid object passed to JPOS API call.
	 */	
    public static final int INVALID_OBJECT                       = 0x0003;
    /**
	 * Object has been already created previously
	 */	
	public static final int ALREADY_CREATED                      = 0x0004;	
	/**
	 * Invalid method parameter
	 */	 
	public static final int INVALID_PARAMETER                    = 0x0005;
	/**
	 * Object has not been created previously
	 */	
	public static final int NOT_CREATED                          = 0x0006;
	/**
	 * Object is not open
	 */	
	public static final int NOT_OPENED                           = 0x0007;
	/**
	 * Object is already open
	 */	
	public static final int ALREADY_OPENED                       = 0x0008;
	/**
	 * The attempted operation is not applicable to the specific peripheral device
	 */	
	public static final int UNSUPPORTED                          = 0x0009;
	/**
	 * Can not load library for JNI
	 */	 	
	public static final int LIBRARY_NOT_LOADED                   = 0x000A;
	/**
	 * time out occurred when accessing the printer
	 */
	public static final int TIMEOUT                              = 0x000B;
	/**
	 * JVM is out of memory
	 */
	public static final int OUT_OF_MEMORY                        = 0x000C; 
	/**
	 * unable to create Property object
	 */
	public static final int CONFIGURATION_ERROR                  = 0x000D;
	/**
	 * The attempted operation is trying to use a symbology that is either not supported on the PDA or 
	 * the engine cannot decode code sample or invalide symbology being detected
	 */	
	public static final int INVALID_SYMBOLOGY                    = 0x000E;

	/**
	 * Base of printer specific error codes
	 */	
	public static final int SPECIFIC_PRINTER_ERROR               = 0x00010000;
	
	/**
	 * Base of scanner specific error codes
	 */
	public static final int SPECIFIC_SCANNER_ERROR               = 0x00020000;
	/**
	 * Scanner codes are offsets from SPECIFIC_SCANNER_ERROR. For example, SCANNER_OPEN_FAILED is
	 * 0x00020000 and SCANNER_CLOSE_FAILED is 0x00020001. Every offset must stay unique within this
	 * range.
	 */
	public static final int SCANNER_OPEN_FAILED                  = SPECIFIC_SCANNER_ERROR + 0x0000; 
	public static final int SCANNER_CLOSE_FAILED                 = SPECIFIC_SCANNER_ERROR + 0x0001;
	public static final int SCANNER_GET_SOFTTRIGGER_FAILED       = SPECIFIC_SCANNER_ERROR + 0x0002;
	public static final int SCANNER_SET_SOFTTRIGGER_FAILED       = SPECIFIC_SCANNER_ERROR + 0x0003;
	public static final int SCANNER_START_READ_FAILED            = SPECIFIC_SCANNER_ERROR + 0x0004;
	public static final int SCANNER_END_READ_FAILED              = SPECIFIC_SCANNER_ERROR + 0x0005; 
	
	public static final int SCANNER_UNABLE_TO_CONFIGURE               = SPECIFIC_SCANNER_ERROR + 0x0006;
	public static final int SCANNER_UNABLE_TO_CONFIGURE_SYMBOLOGY     = SPECIFIC_SCANNER_ERROR + 0x0007;
	public static final int SCANNER_INVALID_CONFIGURATION_FILE        = SPECIFIC_SCANNER_ERROR + 0x0008;
	public static final int SCANNER_UNSUPPORTED_SYMBOLOGY             = SPECIFIC_SCANNER_ERROR + 0x0009;
	public static final int SCANNER_UNKNOWN_ERROR                     = SPECIFIC_SCANNER_ERROR + 0x000A;
	
	/**
	 * ScannerEmServer raises SCANNER_NOT_IN_READ_MODE from its armed check and
	 * SCANNER_IN_READ_MODE from its busy check.
	 */
	public static final int SCANNER_NOT_IN_READ_MODE              = SPECIFIC_SCANNER_ERROR + 0x000B; 
	public static final int SCANNER_IN_READ_MODE                  = SPECIFIC_SCANNER_ERROR + 0x000C; 
	public static final int SCANNER_UNABLE_TO_ADD_SYMBOLOGY       = SPECIFIC_SCANNER_ERROR + 0x000D;
	public static final int SCANNER_UNABLE_TO_REMOVE_SYMBOLOGY    = SPECIFIC_SCANNER_ERROR + 0x000E;
	/**
	 * ScannerEmServer raises this from setEventListener, because wedge mode sends data to the
	 * wedge window and not to a listener.
	 */
	public static final int SCANNER_OPERATION_NOT_AVAILABLE_IN_WEDGE_MODE 
																  = SPECIFIC_SCANNER_ERROR + 0x000F;
	/**
	 * Raised by startRead in scan-aware mode when no listener has been set.
	 */
	public static final int SCANNER_EVENT_LISTENER_NOT_SPECIFIED  = SPECIFIC_SCANNER_ERROR + 0x0010;

}
