package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.logging.CategoryName;

/**
 * Exception used for errors in Connector Layer operations.<br>
 * <br>
 */
public class ConnectionException extends BIBaseRuntimeException {

    /** @serial */
    private static final long serialVersionUID = -5769060320440977632L;

    /**
     * Category name for BI Connection-related exceptions.<br>
     * <br>
     */
    public static final CategoryName CATEGORY_CONNECTION =
        CategoryName.create(CategoryName.CATEGORY_BASE_APPLICATION_BI, "Connection");

    /** Controlled exception or programming error. */
    public static final int ERROR_PROGRAM = 101;

    /** Controlled exception or programming error. */
    public static final int ERROR_CONFIGURATION = 101;

    /** Runtime Environment: Communication error. */
    public static final int ERROR_COMMUNICATION = 102;

    /** Logon failure (invalid credentials, password expired...). */
    public static final int ERROR_LOGON_FAILURE = 103;

    /** Internal system error. */
    public static final int ERROR_SYSTEM_FAILURE = 104;

    /** Application-specific exception. */
    public static final int ERROR_APPLICATION_EXCEPTION = 105;

    /** Runtime Environment: Resource failure (out of memory...). */
    public static final int ERROR_RESOURCE = 106;

    /** Runtime Environment: Protocol failure. */
    public static final int ERROR_PROTOCOL = 107;

    /** Runtime Environment: internal error. */
    public static final int ERROR_INTERNAL = 108;

    /** Call cancelled from outside. */
    public static final int ERROR_CANCELLED = 109;

    /** Object in invalid state for this request. */
    public static final int ERROR_STATE_BUSY = 110;

    /** DSR Extension error. */
    public static final int ERROR_EXTENSION = 120;

    /** Connection handle not set. */
    public static final int ERROR_NULL_HANDLE = 121;

    /** Conversion error. */
    public static final int ERROR_CONVERSION = 122;

    /** Function not found. */
    public static final int ERROR_FUNCTION_NOT_FOUND = 123;

    /** TID exists already. */
    public static final int ERROR_ILLEGAL_TID = 124;

    /** Unsupported SAP codepage. */
    public static final int ERROR_UNSUPPORTED_CODEPAGE = 125;

    /** ABAP Exception. */
    public static final int ERROR_ABAP_EXCEPTION = 126;

    /** Field not found. */
    public static final int ERROR_FIELD_NOT_FOUND = 127;

    /** Operation not supported. */
    public static final int ERROR_NOT_SUPPORTED = 128;

    /** No connection could be established. */
    public static final int ERROR_SERVER_STARTUP = 129;

    /** XML parsing error. */
    public static final int ERROR_XML_PARSER = 130;

    /** Illegal argument. */
    public static final int ERROR_ILLEGAL_ARGUMENT = 131;

    /** Concurrent call event. */
    public static final int ERROR_CONCURRENT_CALL = 132;

    /** Invalid handle. */
    public static final int ERROR_INVALID_HANDLE = 133;

    /** Initialization error. */
    public static final int ERROR_INITIALIZATION = 134;

    /** Operation timed out. */
    public static final int ERROR_TIMEOUT = 135;

    /** Illegal State. */
    public static final int ERROR_ILLEGAL_STATE = 136;

    /** Context not found. */
    public static final int ERROR_CONTEXT_NOT_FOUND = 137;

    /** DSR: Error loading */
    public static final int ERROR_DSR_LOAD_ERROR = 150;

    /** DSR: Passport not received. */
    public static final int ERROR_DSR_PASSPORT_NOT_RECEIVED = 151;

    /** DSR: Passport not valid. */
    public static final int ERROR_DSR_PASSPORT_NOT_VALID = 152;

    /** DSR: Session reference not valid. */
    public static final int ERROR_SESSION_REF_NOT_VALID = 153;

    /** DSR: JARM error. */
    public static final int ERROR_JARM_LOAD_ERROR = 155;

    /** Shareable.Container error. */
    public static final int ERROR_SHAREABLE_CONTAINER = 160;

    /** Session Balancing */
    public static final int ERROR_CREATE_SESSION = 170;

    public static final int ERROR_PASSIVATE_SESSION = 171;

    public static final int ERROR_RESTORE_SESSION = 172;
    
    public static final int ERROR_DESTINATION_DATA_INVALID = 180;
    
    public static final int ERROR_SERVER_DATA_INVALID = 181;

    /**
     * User canceled the logon screen.<br>
     * <br>
     */
    public static final int LOGON_CANCEL = 182;
    

    /**
     * Only JCO enables the error-code mapping in getGenericErrorType.
     */
    public enum ConnectorType {
        JCO,
        OTHER
    }

    /**
     * Coarse classification returned by getGenericErrorType, independent of the connector-specific
     * error codes.
     */
    public enum GenericErrorType {
        OTHER,
        AUTHENTICATION,
        CONFIGURATION,
        CONNECTION,
        APPLICATION_EXCEPTION
    }

    /**
     * Stays 0 unless the three-argument constructor is used; 0 matches no constant, so the derived
     * generic type is then OTHER.
     */
    private int m_errorCode = 0;
    /**
     * Null means "derive from connector type and error code"; a non-null value overrides that
     * derivation.
     */
    private GenericErrorType m_genericErrorType;

    /**
     * Only the three-argument constructor changes this; it may then also become null, which
     * getGenericErrorType treats like OTHER.
     */
    private ConnectorType m_type = ConnectorType.OTHER;

    /**
     * Constructs a ConnectionException with the specified <code>rootCause</code>.<br>
     * <br>
     * 
     * @param rootCause
     *            Original Throwable generating the exception
     */
    public ConnectionException(final Throwable rootCause) {
        super(rootCause);
    }

    /**
     * Constructs a ConnectionLayer Exception.<br>
     * <br>
     * 
     * @param rootCause
     *            Original Throwable generating the exception
     * @param type
     *            type of connector in use
     * @param errorCode
     *            error code
     */
    public ConnectionException(final Throwable rootCause, final ConnectorType type, final int errorCode) {

        // The flag passed to the base constructor is true only for LOGON_CANCEL (182); every other
        // code passes false.
        super(rootCause, (errorCode == LOGON_CANCEL));
        this.m_errorCode = errorCode;
        this.m_type = type;

    }

    /**
     * Creates a new exception without an argument and an unspecified cause.
     * 
     * @param classForExceptionAndLocalization
     *            reference class for which the exception is thrown.
     * @param key
     *            resource bundle entry key
     */
    public ConnectionException(final Class<?> classForExceptionAndLocalization, final String key) {

        // Localized constructors fix the category to CATEGORY_CONNECTION and leave error code 0
        // and type OTHER.
        super(classForExceptionAndLocalization, key, CATEGORY_CONNECTION);

    }

    /**
     * Creates a new exception with arguments and an unspecified cause.
     * 
     * @param classForExceptionAndLocalization
     *            reference class for which the exception is thrown.
     * @param key
     *            resource bundle entry key
     * @param arguments
     *            arguments for parameterized string
     */
    public ConnectionException(final Class<?> classForExceptionAndLocalization, final String key,
        final Object[] arguments) {

        super(classForExceptionAndLocalization, key, arguments, CATEGORY_CONNECTION);

    }

    /**
     * Creates a new exception without an argument and with the given cause.
     * 
     * @param classForExceptionAndLocalization
     *            reference class for which the exception is thrown.
     * @param key
     *            resource bundle entry key
     * @param rootCause
     *            the original Throwable/Exception which caused this exception to be created.
     */
    public ConnectionException(final Class<?> classForExceptionAndLocalization, final String key,
        final Throwable rootCause) {

        super(classForExceptionAndLocalization, key, rootCause, CATEGORY_CONNECTION);

    }

    /**
     * Creates a new exception with arguments and the given cause.
     * 
     * @param classForExceptionAndLocalization
     *            reference class for which the exception is thrown.
     * @param key
     *            resource bundle entry key
     * @param arguments
     *            arguments for parameterized string
     * @param rootCause
     *            the original Throwable/Exception which caused this exception to be created.
     */
    public ConnectionException(final Class<?> classForExceptionAndLocalization, final String key,
        final Object[] arguments, final Throwable rootCause) {

        super(classForExceptionAndLocalization, key, arguments, rootCause, CATEGORY_CONNECTION);

    }

    // for subclasses
    protected ConnectionException(final Class<?> classForExceptionAndLocalization, final String key,
        final CategoryName categoryName) {
        // Subclasses pick their own category; error code and connector type keep their defaults.
        super(classForExceptionAndLocalization, key, categoryName);
    }

    protected ConnectionException(final Class<?> classForExceptionAndLocalization, final String key,
        final Object[] arguments, final CategoryName categoryName) {
        super(classForExceptionAndLocalization, key, arguments, categoryName);
    }

    protected ConnectionException(final Class<?> classForExceptionAndLocalization, final String key,
        final Throwable rootCause, final CategoryName categoryName) {
        super(classForExceptionAndLocalization, key, rootCause, categoryName);
    }

    protected ConnectionException(final Class<?> classForExceptionAndLocalization, final String key,
        final Object[] arguments, final Throwable rootCause, final CategoryName categoryName) {
        super(classForExceptionAndLocalization, key, arguments, rootCause, categoryName);
    }

    /**
     * Gets the Error Code.
     * 
     * @return the error code
     */
    public int getErrorCode() {
        return m_errorCode;
    }

    /**
     * Gets the Connector type.
     * 
     * @return the connector type
     */
    public ConnectorType getConnectorType() {
        return m_type;
    }

    /**
     * An explicitly set type always wins; otherwise only JCO codes are mapped, e.g. JCO with 107
     * gives CONNECTION, while OTHER with 103 gives OTHER.
     */
    public GenericErrorType getGenericErrorType() {
        if (m_genericErrorType != null) {
            return m_genericErrorType;
        }
        if (m_type == ConnectorType.JCO) {
            switch (this.m_errorCode) {
                case ConnectionException.ERROR_APPLICATION_EXCEPTION:
                    return GenericErrorType.APPLICATION_EXCEPTION;
                // ERROR_PROGRAM shares the value 101, so this label also maps ERROR_PROGRAM to
                // CONFIGURATION; adding a separate case for it would be a duplicate-label compile
                // error.
                case ConnectionException.ERROR_CONFIGURATION:
                    return GenericErrorType.CONFIGURATION;
                case ConnectionException.ERROR_COMMUNICATION:
                case ConnectionException.ERROR_PROTOCOL:
                    return GenericErrorType.CONNECTION;
                case ConnectionException.ERROR_LOGON_FAILURE:
                    return GenericErrorType.AUTHENTICATION;

            }
        }
        // Unlisted codes such as ERROR_TIMEOUT (135) end here even for JCO, as does the default
        // code 0.
        return GenericErrorType.OTHER;
        
    }
    
    /**
     * Passing null returns getGenericErrorType to deriving the value from connector type and code.
     */
    public void setGenericErrorType(GenericErrorType e) {
        m_genericErrorType = e;
    }
}
