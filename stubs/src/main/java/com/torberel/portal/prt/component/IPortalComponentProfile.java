/*
 * Stand-in for the portal runtime's component profile (com.torberel.portal.prt.component): the
 * properties the portal content gives a component.
 */
package com.torberel.portal.prt.component;

public interface IPortalComponentProfile {
	String getProperty(String name);
}
