/*
 * Stand-in for the portal content's ISystem (com.sap.portal.pcm.system), which no registry serves:
 * a system object of the landscape with its attributes.
 */
package com.sap.portal.pcm.system;

import java.util.Enumeration;

public interface ISystem {
	Enumeration getAttributeIds();

	Object getAttribute(String attributeId);
}
