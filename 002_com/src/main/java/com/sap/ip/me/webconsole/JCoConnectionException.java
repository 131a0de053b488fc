package com.sap.ip.me.webconsole;

import com.sap.mw.jco.JCO;

/** 
 * The exception is thrown if a connection can't be established to a SAP system by 
 * a JCoConnection
 */
public class JCoConnectionException extends JCO.Exception {
 
 /** 
  * error group passed to JCO.Exception
  */
 private final static int MAXLEN = 101;
 
 /**
  * Default Constructor: 
  * Generates an Exception with no text
  */
 public JCoConnectionException() {
	this(""); //$NON-NLS-1$
 }
	
 /** Constructor for a new Exception with the ErrorText 
  * msg
  * @param msg : String for ErrorText
  */
 public JCoConnectionException(String msg) {
	// MAXLEN is passed as the error group and "JCoConnection" as the key of JCO.Exception.
	super(MAXLEN, "JCoConnection", msg); //$NON-NLS-1$
 }
}
