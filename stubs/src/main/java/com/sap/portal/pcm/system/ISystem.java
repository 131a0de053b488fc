/*
 * Stand-in for the portal content model's ISystem (com.sap.portal.pcm.system): a system object of
 * the landscape with its attributes and aliases.
 */
package com.sap.portal.pcm.system;

import com.sap.portal.pcm.OperationFailedException;
import com.sap.portal.pcm.admin.ValidationException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;

public interface ISystem {
	Enumeration getAttributeIds();

	Object getAttribute(String attributeId);

	String getMetaAttribute(String attributeId, String metaAttributeId, Locale locale);

	void putAttribute(String attributeId, String value);

	void save() throws ValidationException, IOException;

	String[] getAliases();

	String getDefaultAlias();

	void addAlias(String alias) throws OperationFailedException;

	void removeAlias(String alias) throws OperationFailedException;

	void changeDefaultAlias(String alias) throws OperationFailedException;
}
