/*
 * Stand-in for the user store's UMException (com.sap.security.api).
 */
package com.sap.security.api;

public class UMException extends Exception {
	public UMException(String message) {
		super(message);
	}
}
