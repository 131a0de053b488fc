/*
 * Stand-in for the portal content directory's IPermissionCheckAcl (com.torberel.portal.pcd.gl).
 */
package com.torberel.portal.pcd.gl;

import java.util.List;

public interface IPermissionCheckAcl {
	List getAclEntries();
}
