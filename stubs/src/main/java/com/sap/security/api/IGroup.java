/*
 * Stand-in for the user store's IGroup (com.sap.security.api): a group with user members and the
 * roles it is assigned to.
 */
package com.sap.security.api;

public interface IGroup extends IPrincipal {
	void addUserMember(String uniqueIdOfUser) throws UMException;

	void addToRole(String uniqueIdOfRole) throws UMException;

	void commit() throws UMException;
}
