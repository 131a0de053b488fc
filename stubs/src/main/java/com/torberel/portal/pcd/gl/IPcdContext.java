/*
 * Stand-in for the portal content directory's IPcdContext (com.torberel.portal.pcd.gl): a folder or
 * object of the directory, a naming context with an access control list.
 */
package com.torberel.portal.pcd.gl;

import javax.naming.Context;

public interface IPcdContext extends Context {
	IAclHandle getAclHandle();
}
