package com.sap.ip.me.api.pios;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEException;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Class to wrap PIOS Errors. Instances are thrown from the PIOS Layer to indicate errors in PIOS.
 * For errors outside the PIOS layer the class 
 * com.sap.ip.me.api.services.MEException or com.sap.ip.me.api.services.MEUncheckedException
 * should always be preferred.
 * MIError and also MIRuntimeException are not the right choice either in the first place.
 * All errors shall be accessible from the errorCode field (one of the public constants).
 */
public class PIOSException extends MEException
{

    /**
     * Starts as UNSPECIFIED_ERROR and stays so for constructors that take no error code.
     */
    private int errorCode = 0;

    /** Unspecified Error for PIOS.  *DO NOT USE !!!* */
    public static final int UNSPECIFIED_ERROR = 0;
    /** An unknown Error occurred for PIOS. */
    public static final int UNKNOWN_ERROR = 1;
    /** A generic Error occurred for PIOS. */
    public static final int GENERIC_ERROR = 2;
    /** Invalid Object or null is passed for Creation or Open Methods of PIOS. */
    public static final int INVALID_OBJECT = 3;
    /** PIOS Component is already created. */
    public static final int ALREADY_CREATED = 4;
    /** Invalid Parameter was passed for Creation or Open Methods of PIOS. */
    public static final int INVALID_PARAMETER = 5;
    /** PIOS Component is not yet created. */
    public static final int NOT_CREATED = 6;
    /** PIOS Component is not yet opened. */
    public static final int NOT_OPENED = 7;
    /** PIOS Component is already opened. */
    public static final int ALREADY_OPENED = 8;
    /** Feature or functionality is not supported by PIOS device. */
    public static final int UNSUPPORTED = 9;
    /** Required Library/DLL is not loaded. */
    public static final int LIBRARY_NOT_LOADED = 10;
    /** Timeout has occurred. */
    public static final int TIMEOUT = 11;
    /** Lack of Memory. */
    public static final int OUT_OF_MEMORY = 12;
    /** Configuration for device is bad. */
    public static final int CONFIGURATION_ERROR = 13;
    /** Invalid Symbology has occurred. */
    public static final int INVALID_SYMBOLOGY = 14;
    /** A Printer Specific Error occurred. */
    public static final int SPECIFIC_PRINTER_ERROR = 0x10000;
    /** A Scanner Specific Error occurred. */
    public static final int SPECIFIC_SCANNER_ERROR = 0x20000;
    /** An RFID Specific Error occurred. */
    public static final int SPECIFIC_RFID_ERROR = 0x100000;

    /**
     * Default constructor. ErrorCode will be UNSPECIFIED_ERROR while the 
     * exception message is set to "PIOS Error".
     */
    public PIOSException() {
        super("PIOS Error");
        // Every construction is logged, whether or not the exception is ever thrown.
        logException(UNSPECIFIED_ERROR, "PIOS Error");
    }

    /**
     * Construct a new PIOSException with the given error code while the
     * message is set to "PIOS Error".
     * 
     * @param errorCode   error code for this exception
     */
    public PIOSException(final int errorCode) {
        // Delegates so the code is stored and logged exactly once.
        this(errorCode, "PIOS Error");
    }

    /**
     * Construct a new PIOSException. The error code will be set to GENERIC_ERROR.
     * @param message message for this exception
     */
    public PIOSException(final String message) {
        // A message alone yields GENERIC_ERROR, not UNSPECIFIED_ERROR.
        this(GENERIC_ERROR, message);
    }

    /**
     *  Construct a new PIOSException.
     *  @param errorCode   error code for this exception
     *  @param message message for this exception
     */
    public PIOSException(final int errorCode, final String message) {
        super(message);
        this.errorCode = errorCode;
        // Logged after the field is set, using the same code getErrorCode() will return.
        logException(errorCode, message);
    }
    
    /**
     * Returns a printed stack trace as string of the supplied Throwable object.
     * 
     * @param cause the Throwable object to be used for the exception.
     */    
    public static String getException(final Throwable cause) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // A null cause fails here with a NullPointerException.
        cause.printStackTrace(pw);
        // Flushing before reading the buffer makes sure all printed text is in the StringWriter.
        pw.flush();
        
        String error = sw.toString();
        
        // Closing a StringWriter has no effect. Close failures are ignored, since the text has
        // already been taken.
        try { sw.close(); } catch (Exception e) { };
        try { pw.close(); } catch (Exception e) { };
        
        return error;
    }

    /**
     * Construct a new PIOSException.
     * The error code will be set to UNSPECIFIED_ERROR.
     * 
     * @param cause the Throwable object to be used for the exception.
     */
    public PIOSException(final Throwable cause) {
        // The message is the cause's full printed stack trace, not just its message.
        super(getException(cause));
        // The trace is rendered a second time for the log, so both texts come from separate calls.
        logException(UNSPECIFIED_ERROR, getException(cause));
    }
    
    /**
     * Construct a new PIOSException.
     * 
     * @param errorCode the PIOSException specific error code
     * @param cause the Throwable object to be used for the exception.
     */
    public PIOSException(final int errorCode, final Throwable cause) {
        super(getException(cause));
        this.errorCode = errorCode;
        logException(errorCode, getException(cause));
    }

    /**
     *    Returns the error code for this PIOSException
     *
     * @return errorCode error code for this exception
     */
    public int getErrorCode() {
        return this.errorCode;
    }

    private void logException(final int errorCode, final String description) {
        final Trace miTrace = Trace.getInstance("MI/PIOS");
        // Nothing is built when tracing is off.
        if (miTrace.isOn()) {
            final StringBuffer sb = new StringBuffer();
            // For example, code 11 with message "Timeout" logs "Timeout Error Code:(11)".
            sb.append(description).append(" Error Code:(").append(errorCode).append(")");
            miTrace.log(90, sb.toString());
        }
    }
}
