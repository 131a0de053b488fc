/*
 * Stand-in for the portal runtime's IPortalComponentRequest (com.torberel.portal.prt.component):
 * the request a portal component answers.
 */
package com.torberel.portal.prt.component;

import com.torberel.portal.prt.session.IUserContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IPortalComponentRequest {
	IUserContext getUser();

	String getParameter(String name);

	IPortalComponentContext getComponentContext();

	HttpServletRequest getServletRequest();

	HttpServletResponse getServletResponse(boolean direct);

	/** The folder of the application's public resources. */
	String getPublicResourcePath();

	/** The URL path of the component's application's web resources. */
	String getWebResourcePath();

	/** The URL path of an application's web resources. */
	String getWebResourcePath(String applicationName);
}
