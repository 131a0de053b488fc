/*
 * Stand-in for the user store's IUserMappingData (com.sap.security.api.umap): the logon data of
 * one user for one system.
 */
package com.sap.security.api.umap;

import com.sap.security.api.UMException;

import java.util.Map;

public interface IUserMappingData {
	void storeLogonData(Map logonData) throws UMException;
}
