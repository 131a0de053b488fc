/*
 * Stand-in for the portal content model's ValidationException (com.sap.portal.pcm.admin).
 */
package com.sap.portal.pcm.admin;

public class ValidationException extends Exception {
	public ValidationException(String message) {
		super(message);
	}
}
