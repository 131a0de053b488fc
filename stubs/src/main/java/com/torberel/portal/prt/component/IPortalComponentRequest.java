/*
 * Stand-in for the portal runtime's IPortalComponentRequest (com.torberel.portal.prt.component):
 * the request a portal component answers.
 */
package com.torberel.portal.prt.component;

import com.torberel.portal.prt.session.IUserContext;

public interface IPortalComponentRequest {
	IUserContext getUser();

	String getParameter(String name);
}
