/*
 * Stand-in for the portal content model's OperationFailedException (com.sap.portal.pcm).
 */
package com.sap.portal.pcm;

public class OperationFailedException extends Exception {
	public OperationFailedException(String message) {
		super(message);
	}
}
