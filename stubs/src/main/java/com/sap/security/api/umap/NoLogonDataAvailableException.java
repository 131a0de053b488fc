/*
 * Stand-in for the user store's NoLogonDataAvailableException (com.sap.security.api.umap): a user
 * has no logon data mapped for a system.
 */
package com.sap.security.api.umap;

import com.sap.security.api.UMException;

public class NoLogonDataAvailableException extends UMException {
	public NoLogonDataAvailableException(String message) {
		super(message);
	}
}
