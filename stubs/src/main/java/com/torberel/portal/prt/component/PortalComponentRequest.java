/*
 * Stand-in request of the portal runtime (com.torberel.portal.prt.component): a user and the
 * request parameters.
 */
package com.torberel.portal.prt.component;

import com.torberel.portal.prt.session.IUserContext;

import java.util.HashMap;
import java.util.Map;

public class PortalComponentRequest implements IPortalComponentRequest {
	private final IUserContext user;
	private final Map<String, String> parameters = new HashMap<String, String>();

	public PortalComponentRequest(IUserContext user) {
		this.user = user;
	}

	public IUserContext getUser() { return user; }

	public String getParameter(String name) { return parameters.get(name); }

	public void setParameter(String name, String value) { parameters.put(name, value); }
}
