/*
 * Stand-in for the user store's IPrincipal (com.sap.security.api), which no registry serves: a
 * user or group with a unique id.
 */
package com.sap.security.api;

public interface IPrincipal {
	String getUniqueID();
}
