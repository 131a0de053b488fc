/*
 * Stand-in for the portal content directory's IAclEntry (com.torberel.portal.pcd.gl).
 */
package com.torberel.portal.pcd.gl;

import com.sap.security.api.IPrincipal;

public interface IAclEntry {
	IPrincipal getPrincipal();

	String getPermission();
}
