/*
 * Stand-in for the user store's ISystemLandscapeWrapper (com.sap.security.api.umap.system): the
 * systems of a landscape by alias.
 */
package com.sap.security.api.umap.system;

public interface ISystemLandscapeWrapper {
	ISystemLandscapeObject getSystemByAlias(String alias) throws Exception;
}
