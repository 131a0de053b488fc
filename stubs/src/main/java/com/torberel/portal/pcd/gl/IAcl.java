/*
 * Stand-in for the portal content directory's IAcl (com.torberel.portal.pcd.gl): entries granting
 * a permission to a principal.
 */
package com.torberel.portal.pcd.gl;

import com.sap.security.api.IPrincipal;
import com.sap.security.api.IUser;

public interface IAcl extends IPermissionCheckAcl {
	IAclEntry createAclEntry(IUser caller, IPrincipal principal, String permission);
}
