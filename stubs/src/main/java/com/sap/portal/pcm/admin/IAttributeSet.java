/*
 * Stand-in for the portal content's IAttributeSet (com.sap.portal.pcm.admin): the attributes of a
 * content object; type 1 is a string attribute, 0 an absent one.
 */
package com.sap.portal.pcm.admin;

import java.util.Enumeration;

public interface IAttributeSet {
	int getAttributeType(String attributeId);

	String getAttribute(String attributeId);

	Enumeration getAttributeIds();
}
