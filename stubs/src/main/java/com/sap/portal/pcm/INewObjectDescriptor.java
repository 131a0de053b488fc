/*
 * Stand-in for the portal content model's INewObjectDescriptor (com.sap.portal.pcm): the title,
 * description and attributes of an object to be bound in the content directory.
 */
package com.sap.portal.pcm;

import java.util.Locale;
import java.util.Properties;

public interface INewObjectDescriptor {
	void setOriginalLocale(Locale locale);

	void setTitle(String title);

	void setDescription(String description);

	void putAttribute(String name, String value);

	/** The attributes put so far (title and description among them). */
	Properties getAttributes();
}
