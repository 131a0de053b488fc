package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.logging.CategoryName;

/**
 * Exception for connection related errors, optionally carrying a connector type and a
 * connector specific error code.
 */
public class ConnectionException extends BIBaseRuntimeException {

  /** Explicit serialversionuid. */
  private static final long serialVersionUID = -5769060320440977632L;

  /**
   * Category under which every public localized constructor logs; the protected constructors let
   * subclasses pass their own category instead.
   */
  public static final CategoryName CATEGORY_CONNECTION =
      CategoryName.create(CategoryName.CATEGORY_BASE_APPLICATION_BI, "Connection");

  /**
   * a possible generic error type
   *
   */
  public enum GenericErrorType {
    /** something */
    OTHER,
    /** authentication issue */
    AUTHENTICATION,
    /** configuration issue */
    CONFIGURATION,
    /** general connection issue */
    CONNECTION,
    /** general application issue */
    APPLICATION_EXCEPTION
  }

  /**
   * a possible connector type
   *
   */
  public enum ConnectorType {
    /** JCo based */
    JCO,
    /** something else */
    OTHER
  }

  /**
   * Connection exception type 'ERROR_PROGRAM' (JCo error code = 101).
   */
  public static final int JCO_ERROR_PROGRAM = 101;

  /**
   * Connection exception type 'ERROR_CONFIGURATION' (JCo error code = 101).
   */
  public static final int JCO_ERROR_CONFIGURATION = 101;

  /**
   * Connection exception type 'ERROR_COMMUNICATION' (JCo error code = 102).
   */
  public static final int JCO_ERROR_COMMUNICATION = 102;

  /**
   * Exception type 'ERROR_LOGON_FAILURE' (JCo error code = 103).
   */
  public static final int JCO_ERROR_LOGON_FAILURE = 103;

  /**
   * Exception type 'ERROR_SYSTEM_FAILURE' (JCo error code = 104).
   */
  public static final int JCO_ERROR_SYSTEM_FAILURE = 104;

  /**
   * Exception type 'ERROR_APPLICATION_EXCEPTION' (JCo error code = 105).
   */
  public static final int JCO_ERROR_APPLICATION_EXCEPTION = 105;

  /**
   * Exception type 'ERROR_RESOURCE' (JCo error code = 106).
   */
  public static final int JCO_ERROR_RESOURCE = 106;

  /**
   * Exception type 'ERROR_PROTOCOL' (JCo error code = 107).
   */
  public static final int JCO_ERROR_PROTOCOL = 107;

  /**
   * Exception type 'ERROR_INTERNAL' (JCo error code = 108).
   */
  public static final int JCO_ERROR_INTERNAL = 108;

  /**
   * Exception type 'ERROR_CANCELLED' (JCo error code = 109).
   */
  public static final int JCO_ERROR_CANCELLED = 109;

  /**
   * Exception type 'ERROR_STATE_BUSY' (JCo error code = 110).
   */
  public static final int JCO_ERROR_STATE_BUSY = 110;

  /**
   * Exception type 'ERROR_EXTENSION' (JCo error code = 120).
   */
  public static final int JCO_ERROR_EXTENSION = 120;

  /**
   * Exception type 'ERROR_NULL_HANDLE' (JCo error code = 121).
   */
  public static final int JCO_ERROR_NULL_HANDLE = 121;

  /**
   * Exception type 'ERROR_CONVERSION' (JCo error code = 122).
   */
  public static final int JCO_ERROR_CONVERSION = 122;

  /**
   * Exception type 'ERROR_FUNCTION_NOT_FOUND' (JCo error code = 123).
   */
  public static final int JCO_ERROR_FUNCTION_NOT_FOUND = 123;

  /**
   * Connection exception type 'ERROR_ILLEGAL_TID' (JCo error code = 124).
   */
  public static final int JCO_ERROR_ILLEGAL_TID = 124;

  /**
   * Connection exception type 'ERROR_UNSUPPORTED_CODEPAGE' (JCo error code = 125).
   */
  public static final int JCO_ERROR_UNSUPPORTED_CODEPAGE = 125;

  /**
   * Connection exception type 'ERROR_ABAP_EXCEPTION' (JCo error code = 126).
   */
  public static final int JCO_ERROR_ABAP_EXCEPTION = 126;

  /**
   * Connection exception type 'ERROR_FIELD_NOT_FOUND' (JCo error code = 127).
   */
  public static final int JCO_ERROR_FIELD_NOT_FOUND = 127;

  /**
   * Connection exception type 'ERROR_NOT_SUPPORTED' (JCo error code = 128).
   */
  public static final int JCO_ERROR_NOT_SUPPORTED = 128;

  /**
   * Connection exception type 'ERROR_SERVER_STARTUP' (JCo error code = 129).
   */
  public static final int JCO_ERROR_SERVER_STARTUP = 129;

  /**
   * Connection exception type 'ERROR_XML_PARSER' (JCo error code = 130).
   */
  public static final int JCO_ERROR_XML_PARSER = 130;

  /**
   * Connection exception type 'ERROR_ILLEGAL_ARGUMENT' (JCo error code = 131).
   */
  public static final int JCO_ERROR_ILLEGAL_ARGUMENT = 131;

  /**
   * Connection exception type 'ERROR_CONCURRENT_CALL' (JCo error code = 132).
   */
  public static final int JCO_ERROR_CONCURRENT_CALL = 132;

  /**
   * Connection exception type 'ERROR_INVALID_HANDLE' (JCo error code = 133).
   */
  public static final int JCO_ERROR_INVALID_HANDLE = 133;

  /**
   * Connection exception type 'ERROR_INITIALIZATION' (JCo error code = 134).
   */
  public static final int JCO_ERROR_INITIALIZATION = 134;

  /**
   * Connection exception type 'ERROR_TIMEOUT' (JCo error code = 135).
   */
  public static final int JCO_ERROR_TIMEOUT = 135;

  /**
   * Connection exception type 'ERROR_ILLEGAL_STATE' (JCo error code = 136).
   */
  public static final int JCO_ERROR_ILLEGAL_STATE = 136;

  /**
   * Connection exception type 'ERROR_CONTEXT_NOT_FOUND' (JCo error code = 137).
   */
  public static final int JCO_ERROR_CONTEXT_NOT_FOUND = 137;

  /**
   * Connection exception type 'ERROR_DSR_LOAD_ERROR' (JCo error code = 150).
   */
  public static final int JCO_ERROR_DSR_LOAD_ERROR = 150;

  /**
   * Connection exception type 'ERROR_DSR_PASSPORT_NOT_RECEIVED' (JCo error code = 151).
   */
  public static final int JCO_ERROR_DSR_PASSPORT_NOT_RECEIVED = 151;

  /**
   * Connection exception type 'ERROR_DSR_PASSPORT_NOT_VALID' (JCo error code = 152).
   */
  public static final int JCO_ERROR_DSR_PASSPORT_NOT_VALID = 152;

  /**
   * Connection exception type 'ERROR_SESSION_REF_NOT_VALID' (JCo error code = 153).
   */
  public static final int JCO_ERROR_SESSION_REF_NOT_VALID = 153;

  /**
   * Connection exception type 'ERROR_JARM_LOAD_ERROR' (JCo error code = 155).
   */
  public static final int JCO_ERROR_JARM_LOAD_ERROR = 155;

  /**
   * Connection exception type 'ERROR_SHAREABLE_CONTAINER' (JCo error code = 160).
   */
  public static final int JCO_ERROR_SHAREABLE_CONTAINER = 160;

  /**
   * Connection exception type 'ERROR_CREATE_SESSION' (JCo error code = 170).
   */
  public static final int JCO_ERROR_CREATE_SESSION = 170;

  /**
   * Connection exception type 'ERROR_PASSIVATE_SESSION' (JCo error code = 171).
   */
  public static final int JCO_ERROR_PASSIVATE_SESSION = 171;

  /**
   * Connection exception type 'ERROR_RESTORE_SESSION' (JCo error code = 172).
   */
  public static final int JCO_ERROR_RESTORE_SESSION = 172;

  /**
   * Connection exception type 'ERROR_DESTINATION_DATA_INVALID' (JCo error code = 180).
   */
  public static final int JCO_ERROR_DESTINATION_DATA_INVALID = 180;

  /**
   * Connection exception type 'ERROR_SERVER_DATA_INVALID' (JCo error code = 181).
   */
  public static final int JCO_ERROR_SERVER_DATA_INVALID = 181;

  /**
   * Only the (Throwable, ConnectorType, int) constructor changes the code and type, so all other
   * constructors leave code 0 and type OTHER; a null generic type means "derive it in
   * getGenericErrorType".
   */
  private int m_errorCode = 0;
  private GenericErrorType m_genericErrorType;
  private ConnectorType m_type = ConnectorType.OTHER;

  /**
   * Constructor wrapping a previous exception.
   *
   * @param ex
   *          the previous exception
   */
  public ConnectionException(Throwable ex) {
    // The cause is the only thing wrapped here, so getGenericErrorType yields OTHER unless
    // setGenericErrorType is called.
    super(ex);
  }

  /**
   * Initial ctor.
   *
   * @param ex
   *          previous exception
   * @param connectorType
   *          connector type
   * @param errorCode
   *          internal error code
   */
  public ConnectionException(Throwable ex, ConnectorType connectorType, int errorCode) {
    // The connector type is stored as given; a null type never matches JCO, so derivation then
    // falls back to OTHER.
    super(ex);
    m_errorCode = errorCode;
    m_type = connectorType;
  }

  /**
   * Constructor using class and localization i18n key.
   *
   * @param classForExceptionAndLocalization
   *          the class
   * @param keyToLocalizedMessage
   *          the i18n key
   */
  public ConnectionException(final Class<?> classForExceptionAndLocalization, final String keyToLocalizedMessage) {
    // The message comes from the i18n key resolved against the given class, and is logged under
    // CATEGORY_CONNECTION.
    super(classForExceptionAndLocalization, keyToLocalizedMessage, CATEGORY_CONNECTION);
  }

  /**
   * Constructor using class and localization i18n key and a list of arguments.
   *
   * @param classForExceptionAndLocalization
   *          the class
   * @param keyToLocalizedMessage
   *          the i18n key
   * @param arguments
   *          values to pass into format pattern retrieved via i18n key
   */
  public ConnectionException(final Class<?> classForExceptionAndLocalization, final String keyToLocalizedMessage,
      final Object[] arguments) {
    super(classForExceptionAndLocalization, keyToLocalizedMessage, arguments, CATEGORY_CONNECTION);
  }

  /**
   * Constructor using class and localization i18n key.
   *
   * @param classForExceptionAndLocalization
   *          the class
   * @param keyToLocalizedMessage
   *          the i18n key
   * @param rootCause
   *          the original exception that is wrapped
   *
   */
  public ConnectionException(final Class<?> classForExceptionAndLocalization, final String keyToLocalizedMessage,
      final Throwable rootCause) {
    super(classForExceptionAndLocalization, keyToLocalizedMessage, rootCause, CATEGORY_CONNECTION);
  }

  /**
   * Constructor using class and localization i18n key and a list of arguments.
   *
   * @param classForExceptionAndLocalization
   *          the class
   * @param keyToLocalizedMessage
   *          the i18n key
   * @param arguments
   *          values to pass into format pattern retrieved via i18n key
   * @param rootCause
   *          the original exception that is wrapped
   */
  public ConnectionException(final Class<?> classForExceptionAndLocalization, final String keyToLocalizedMessage,
      final Object[] arguments, final Throwable rootCause) {
    super(classForExceptionAndLocalization, keyToLocalizedMessage, arguments, rootCause, CATEGORY_CONNECTION);
  }

  /**
   * Constructor using class and localization i18n key and category for logging.
   *
   * @param classForExceptionAndLocalization
   *          class name
   * @param keyToLocalizedMessage
   *          i18n key
   * @param catName
   *          category name for logging
   */
  protected ConnectionException(final Class<?> classForExceptionAndLocalization, final String keyToLocalizedMessage,
      final CategoryName catName) {
    // For subclasses that need a logging category other than CATEGORY_CONNECTION.
    super(classForExceptionAndLocalization, keyToLocalizedMessage, catName);
  }

  /**
   * Constructor using class and localization i18n key and category for logging.
   *
   * @param classForExceptionAndLocalization
   *          class name
   * @param keyToLocalizedMessage
   *          i18n key
   * @param arguments
   *          values to pass into format pattern retrieved via i18n key
   * @param catName
   *          category name for logging
   */
  protected ConnectionException(final Class<?> classForExceptionAndLocalization, final String keyToLocalizedMessage,
      final Object[] arguments, final CategoryName catName) {
    super(classForExceptionAndLocalization, keyToLocalizedMessage, arguments, catName);
  }

  /**
   * Constructor using class and localization i18n key and category for logging.
   *
   * @param classForExceptionAndLocalization
   *          class name
   * @param keyToLocalizedMessage
   *          i18n key
   * @param rootCause
   *          the original exception that is wrapped
   * @param catName
   *          category name for logging
   */
  protected ConnectionException(final Class<?> classForExceptionAndLocalization, final String keyToLocalizedMessage,
      final Throwable rootCause, final CategoryName catName) {
    super(classForExceptionAndLocalization, keyToLocalizedMessage, rootCause, catName);
  }

  /**
   * Constructor using class and localization i18n key and category for logging.
   *
   * @param classForExceptionAndLocalization
   *          class name
   * @param keyToLocalizedMessage
   *          i18n key
   * @param arguments
   *          values to pass into format pattern retrieved via i18n key
   * @param rootCause
   *          the original exception that is wrapped
   * @param catName
   *          category name for logging
   */
  protected ConnectionException(final Class<?> classForExceptionAndLocalization, final String keyToLocalizedMessage,
      final Object[] arguments, final Throwable rootCause, final CategoryName catName) {
    super(classForExceptionAndLocalization, keyToLocalizedMessage, arguments, rootCause, catName);
  }

  /**
   * Getter error code.
   *
   * @return the internal error code
   */
  public int getErrorCode() {
    // Stays 0 unless the three-argument constructor was used; its meaning depends on
    // getConnectorType.
    return m_errorCode;
  }

  /**
   * Getter connector type.
   *
   * @return the connector type
   */
  public ConnectorType getConnectorType() {
    return m_type;
  }

  /**
   * Getter error type; an explicitly set type wins, otherwise it is derived from the JCo error code.
   *
   * @return the error type
   */
  public GenericErrorType getGenericErrorType() {
    // An explicitly set type always takes precedence, even over a JCo code that would map to
    // something else.
    if (m_genericErrorType != null) {
      return m_genericErrorType;
    }
    // Codes are interpreted only for JCo; the same number with connector type OTHER yields OTHER.
    if (m_type == ConnectorType.JCO) {
      // Only five codes are mapped, e.g. JCO with 103 gives AUTHENTICATION and 101 gives
      // CONFIGURATION, while 135 falls through to OTHER.
      switch (m_errorCode) {
        case ConnectionException.JCO_ERROR_APPLICATION_EXCEPTION:
          return GenericErrorType.APPLICATION_EXCEPTION;
        case ConnectionException.JCO_ERROR_CONFIGURATION:
          return GenericErrorType.CONFIGURATION;
        case ConnectionException.JCO_ERROR_LOGON_FAILURE:
          return GenericErrorType.AUTHENTICATION;
        case ConnectionException.JCO_ERROR_COMMUNICATION:
        case ConnectionException.JCO_ERROR_PROTOCOL:
          return GenericErrorType.CONNECTION;
      }
    }
    // Reached for non-JCo connectors and for every JCo code not listed above.
    return GenericErrorType.OTHER;
  }

  /**
   * sets error type
   *
   * @param errorType
   *          the error type
   */
  public void setGenericErrorType(final GenericErrorType errorType) {
    // Passing null drops the explicit type, so the next getGenericErrorType call derives it from
    // the code again.
    m_genericErrorType = errorType;
  }
}
