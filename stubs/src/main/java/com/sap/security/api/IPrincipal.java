/*
 * Stand-in for the user store's IPrincipal (com.sap.security.api): a user, group or role with its
 * unique id.
 */
package com.sap.security.api;

public interface IPrincipal {
	String getUniqueID();

	String getDisplayName();
}
