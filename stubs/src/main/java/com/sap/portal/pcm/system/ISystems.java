/*
 * Stand-in for the portal content's ISystems (com.sap.portal.pcm.system): the system landscape
 * service, which maps system aliases to system object ids.
 */
package com.sap.portal.pcm.system;

public interface ISystems {
	String[] getDefaultAliases();

	String getSystemId(String alias);
}
