/*
 * Automatic fix that gives a user-management group a permission on one PCD object. fix() resolves
 * the PCD service user and the group, then looks up the object relative to the content root
 * context. It makes sure the object has its own ACL and adds an entry for the group with the given
 * permission, created by the service user. Any exception along the way is rethrown as
 * PortalRuntimeException.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.model.impl.AbstractAutomaticFix;
import com.sap.ip.bi.supportdesk.utils.PcdUtils;
import com.sap.ip.bi.supportdesk.utils.UserUtils;
import com.sap.security.api.IGroup;
import com.sap.security.api.IUser;
import com.sap.security.api.UMFactory;
import com.torberel.portal.pcd.gl.IAcl;
import com.torberel.portal.pcd.gl.IAclHandle;
import com.torberel.portal.pcd.gl.IPcdContext;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

public class AutomaticPermissionsFix extends AbstractAutomaticFix {

	private final String pcdPath;
	private final String uniqueGroupId;
	private final String permission;


	public AutomaticPermissionsFix(String description, String pcdPath, String uniqueGroupId,
	    String permission) {

		super(description);

		this.pcdPath = pcdPath;
		this.uniqueGroupId = uniqueGroupId;
		this.permission = permission;
	}


	public void fix() {
		try {
			IUser pcdServiceUser = UserUtils.getPcdServiceUser();
			IGroup permissionGroup = UMFactory.getGroupFactory().getGroup(uniqueGroupId);

			IPcdContext pcdContentRootContext =
			    (IPcdContext) PcdUtils
			        .getPcdContentRootContext("com.sap.portal.pcd.gl.PersistencyAspect");
			IPcdContext pcdContext = (IPcdContext) pcdContentRootContext.lookup(pcdPath);
			IAclHandle aclHandle = pcdContext.getAclHandle();
			IAcl ownAcl = aclHandle.getOwnAcl();
			// An object without its own ACL has nothing to add entries to, so an ACL is created
			// first, owned by the service user.
			if (ownAcl == null) {
				ownAcl = aclHandle.createAcl(pcdServiceUser);
			}

			ownAcl.createAclEntry(pcdServiceUser, permissionGroup, permission);
		} catch (Exception e) {
			throw new PortalRuntimeException("Error during automatic fix of permissions.", e);
		}
	}

}
