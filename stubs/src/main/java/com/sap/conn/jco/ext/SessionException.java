/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.ext): a session that can't
 * change its state.
 */
package com.sap.conn.jco.ext;

public class SessionException extends Exception {

	public SessionException(String message) {
		super(message);
	}
}
