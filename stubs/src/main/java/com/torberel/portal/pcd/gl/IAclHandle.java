/*
 * Stand-in for the portal content directory's IAclHandle (com.torberel.portal.pcd.gl): the access
 * control list of an object: its own, or for a check the one that applies (own or inherited).
 */
package com.torberel.portal.pcd.gl;

import com.sap.security.api.IUser;

public interface IAclHandle {
	IAcl getOwnAcl();

	IAcl createAcl(IUser owner);

	IPermissionCheckAcl getAclForPermissionCheck();

	void publishChanges();
}
