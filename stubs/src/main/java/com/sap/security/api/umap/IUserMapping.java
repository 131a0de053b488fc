/*
 * Stand-in for the user store's IUserMapping (com.sap.security.api.umap): which backend user a
 * portal user is mapped to for a system (null: the user store's master system); null where the
 * user is not mapped.
 */
package com.sap.security.api.umap;

import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.umap.system.ISystemLandscapeObject;

public interface IUserMapping {
	String getR3UserName(IUser user, ISystemLandscapeObject system, boolean enforceUnique) throws UMException;

	String getInverseMappingData(String backendUser, ISystemLandscapeObject system) throws UMException;

	IUserMappingData getUserMappingData(ISystemLandscapeObject system, IUser user);
}
