/*
 * Stand-in for the user store's MultipleHitException (com.sap.security.api.umap): more than one
 * user is mapped to the same backend user.
 */
package com.sap.security.api.umap;

import com.sap.security.api.UMException;

public class MultipleHitException extends UMException {
	private final String[] userNames;

	public MultipleHitException(String message, String[] userNames) {
		super(message);
		this.userNames = userNames;
	}

	public String[] getUserNames() {
		return userNames;
	}
}
