/*
 * Stand-in for the user store's IGroupFactory (com.sap.security.api).
 */
package com.sap.security.api;

public interface IGroupFactory {
	IGroup getGroup(String uniqueId) throws UMException;

	IGroup getGroupByUniqueName(String uniqueName) throws UMException;

	IGroup getMutableGroup(String uniqueId) throws UMException;
}
