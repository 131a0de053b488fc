/*
 * Unchecked failure of a metadata read, carrying an optional key that callers test to treat
 * expected backend exceptions as ordinary results.
 */
package com.sap.mdi;

/**
 * Reading metadata from the backend system failed: the connection, the call of a function
 * module or an exception the function module raised.
 */
public class MetaDataAccessException extends RuntimeException {

  private final String key;

  public MetaDataAccessException(String message) {
    // Key and cause stay null, so the NOT_FOUND and NO_FUNCTION_FOUND checks in ObjectFactory
    // never match this form.
    this(null, message, null);
  }

  public MetaDataAccessException(String key, String message, Throwable cause) {
    super(message, cause);
    this.key = key;
  }

  /**
   * Key of the exception raised by the function module, or of the connector's error; may be null.
   */
  public String getKey() {
    return key;
  }
}
