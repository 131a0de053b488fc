/*
 * Stand-in for the user store's IRole (com.sap.security.api): a role with user members.
 */
package com.sap.security.api;

public interface IRole extends IPrincipal {
	void addUserMember(String uniqueIdOfUser) throws UMException;

	void commit() throws UMException;
}
