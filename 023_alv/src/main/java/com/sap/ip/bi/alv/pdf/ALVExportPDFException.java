/*
 * Defines an unchecked exception for the PDF export that carries an integer failure category next
 * to the message and optional cause, so callers can branch on getExceptionType.
 */
package com.sap.ip.bi.alv.pdf;

public class ALVExportPDFException extends RuntimeException {
	private static final long serialVersionUID = 3769103752060285401L;
	
	public int getExceptionType() {
      return exceptionType;
	}
	
	/**
	 * Every constructor overwrites this with its argument, and the value is not checked against
	 * the constants below, so any int can be stored.
	 */
	private int exceptionType = 0;
	public static final int cXMLtransformation = 1;
  public static final int cWSconfiguration = 2;
  public static final int cWSstart = 3;
  public static final int cXMLparser = 4;
  public static final int cPDFempty = 5;
  
  public ALVExportPDFException(String messageText, int exceptionType) {
    super(messageText);
    this.exceptionType = exceptionType;
  }

  public ALVExportPDFException(String messageText, Throwable reason, int exceptionType) {
      super(messageText, reason);
      this.exceptionType = exceptionType;
  }

 
  public ALVExportPDFException(Throwable reason, int exceptionType) {
      super(reason);
      this.exceptionType = exceptionType;
  }

}
