/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): an exception raised by the function module in the backend, named by its key.
 */
package com.sap.conn.jco;

public class AbapException extends JCoException {

	public AbapException(String key, String message) {
		super(JCO_ERROR_ABAP_EXCEPTION, key, message);
	}

	/** An exception raised by its key, with the key as its text. */
	public AbapException(String key) {
		this(key, key);
	}
}
