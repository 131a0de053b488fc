/*
 * Stand-in for the user store's IRoleFactory (com.sap.security.api).
 */
package com.sap.security.api;

public interface IRoleFactory {
	IRole getRole(String uniqueId) throws UMException;

	IRole getRoleByUniqueName(String uniqueName) throws UMException;

	IRole getMutableRole(String uniqueId) throws UMException;
}
