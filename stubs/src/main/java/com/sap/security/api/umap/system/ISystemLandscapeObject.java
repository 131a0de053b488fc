/*
 * Stand-in for the user store's ISystemLandscapeObject (com.sap.security.api.umap.system): a
 * system of the landscape users are mapped to, known by its alias.
 */
package com.sap.security.api.umap.system;

public interface ISystemLandscapeObject {
	String getAlias();
}
