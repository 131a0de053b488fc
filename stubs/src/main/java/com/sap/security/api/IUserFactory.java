/*
 * Stand-in for the user store's IUserFactory (com.sap.security.api).
 */
package com.sap.security.api;

public interface IUserFactory {
	IUser getUserByLogonID(String logonId) throws UMException;
}
