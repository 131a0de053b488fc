/*
 * Stand-in for the user store's IServiceUserFactory (com.sap.security.api): the technical users of
 * the server.
 */
package com.sap.security.api;

public interface IServiceUserFactory {
	IUser getServiceUser(String uniqueName) throws UMException;

	void createServiceUser(String uniqueName) throws UMException;
}
