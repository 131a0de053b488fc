/*
 * Read-only proposal list filled once from a resource bundle. Each key k becomes the property name
 * <unqualified type name>~Proposal~k. That property is read from the bundle <package
 * path>/simpleTypesResource, using the type's locale and class loader, and the text is parsed with
 * the type's valueOf.
 */
package com.sap.typeservices.impl;

import java.text.ParseException;
import java.util.Collection;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Allows the declaration to propose a distinct number of values, without defining them programmatically
 */
public class ResourceProposalList<T> extends ProposalList<T> {

	private static final long serialVersionUID = -2253053667339640872L;

	//---- constructor ------------------------------------------------------------------

	public ResourceProposalList(IFormattingType<T> type, Collection<String> resourceKeys) {
		super(type);
		if (resourceKeys != null) {
			setResourceValues(resourceKeys);
		}
	}
	
	//---- helping methods ---------------------------------------------------------------

	private void setResourceValues(Collection<String> resourceKeys) {

		String qualifiedName = type.getQualifiedName();
		String resourceName = Services.getResourceFileName(qualifiedName);
		// Example: for the type name a.b.Color and the key red, the property Color~Proposal~red is
		// read from a/b/simpleTypesResource.
		String propertyKeyPrefix = Services.getUnqualifiedName(qualifiedName) + "~Proposal~";
		
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(resourceName, type.getLocale(), type.getClassLoader());
			//---- load all labels ---
			for (final Iterator<String> iter = resourceKeys.iterator(); iter.hasNext();) {
				final String element = iter.next();
				// A key absent from the bundle throws MissingResourceException, which is caught
				// outside the loop, so the remaining keys are not loaded while earlier proposals
				// stay.
				final String text = bundle.getString(propertyKeyPrefix + element);
				try {
					// Unparsable texts are skipped. _add drops a null result, and a value of the
					// wrong class throws SimpleValueSetException.
					_add(type.valueOf(text));
				} catch (ParseException e) {
					// skip if value can't be parsed
				}
			}
		} catch (MissingResourceException x) {
			// ignore
		}
	}

}
