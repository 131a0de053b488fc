/*
 * Stand-in for the portal content's IAdminBase (com.sap.portal.pcm.admin): the administration
 * aspect of a content object, which hands out its implementations by interface name.
 */
package com.sap.portal.pcm.admin;

public interface IAdminBase {
	Object getImplementation(String interfaceName);
}
