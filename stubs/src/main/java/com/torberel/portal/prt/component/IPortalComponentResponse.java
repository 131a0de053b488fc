/*
 * Stand-in for the portal runtime's IPortalComponentResponse (com.torberel.portal.prt.component):
 * what a portal component writes.
 */
package com.torberel.portal.prt.component;

public interface IPortalComponentResponse {
	void write(String text);
}
