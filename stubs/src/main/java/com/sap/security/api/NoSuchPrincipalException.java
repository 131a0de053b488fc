/*
 * Stand-in for the user store's NoSuchPrincipalException (com.sap.security.api).
 */
package com.sap.security.api;

public class NoSuchPrincipalException extends UMException {
	public NoSuchPrincipalException(String message) {
		super(message);
	}
}
