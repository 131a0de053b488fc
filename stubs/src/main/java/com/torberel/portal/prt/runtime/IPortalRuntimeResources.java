/*
 * Stand-in for the portal runtime's IPortalRuntimeResources (com.torberel.portal.prt.runtime): the
 * services the runtime holds by name and its folders.
 */
package com.torberel.portal.prt.runtime;

import com.torberel.portal.prt.service.IService;

public interface IPortalRuntimeResources {
	/** Folder of the public resources (mimes) of the portal applications. */
	String LT_PUBLIC_RESOURCES = "public_resources";
	/** Home folder of the server. */
	String LT_SYSTEM_HOME = "system_home";

	IService getService(String name);

	String getPath(String locationType);
}
