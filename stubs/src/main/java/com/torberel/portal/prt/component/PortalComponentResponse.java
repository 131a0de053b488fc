/*
 * Stand-in response of the portal runtime (com.torberel.portal.prt.component): collects what the
 * component writes.
 */
package com.torberel.portal.prt.component;

public class PortalComponentResponse implements IPortalComponentResponse {
	private final StringBuffer content = new StringBuffer();

	public void write(String text) { content.append(text); }

	public String getContent() { return content.toString(); }
}
