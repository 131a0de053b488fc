/*
 * Stand-in for the portal runtime's component context (com.torberel.portal.prt.component): the
 * application of the component and its profile.
 */
package com.torberel.portal.prt.component;

public interface IPortalComponentContext {
	String getApplicationName();

	IPortalComponentProfile getProfile();
}
