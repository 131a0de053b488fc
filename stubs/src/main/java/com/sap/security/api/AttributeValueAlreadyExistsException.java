/*
 * Stand-in for the user store's AttributeValueAlreadyExistsException (com.sap.security.api).
 */
package com.sap.security.api;

public class AttributeValueAlreadyExistsException extends UMException {
	public AttributeValueAlreadyExistsException(String message) {
		super(message);
	}
}
