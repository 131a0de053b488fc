package com.sap.ip.me.api.services;

/**
 * Thrown if the HTTP connection could not be opened. This might indicate a
 * problem with the network or an incorrect URL.
 */
public class HttpConnectionException extends MEException {
  
  /**
   * -1 means no HTTP response code was supplied. The message-only constructors keep that value.
   */
  private int httpResponseCode = -1;

  /**
   * Constructor for HttpConnectionException.
   * @param msg
   */
  public HttpConnectionException(String msg) {
    super(msg);
    httpResponseCode = -1;
  }

  /**
   * Constructor for HttpConnectionException.
   * @param msg
   * @param nestedException
   */
  public HttpConnectionException(String msg, Throwable nestedException) {
    super(msg, nestedException);
    httpResponseCode = -1;
  }

  /**
   * @param msg
   * @param httpResponseCode
   */
  public HttpConnectionException(String msg, int httpResponseCode) {
    super(msg);
    // The caller's code is stored as it is, without a range check.
    this.httpResponseCode = httpResponseCode;
  }  

  /**
   * Constructor for HttpConnectionException
   * @param msg
   * @param httpResponseCode
   * @param nestedException
   */
  public HttpConnectionException(String msg, int httpResponseCode, Throwable nestedException) {
    super(msg, nestedException);
    this.httpResponseCode = httpResponseCode;
  }

  public int getHttpResponseCode() {
    return httpResponseCode;
  }
}
