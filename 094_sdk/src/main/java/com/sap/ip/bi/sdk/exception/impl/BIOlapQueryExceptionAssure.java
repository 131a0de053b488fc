/*
 * The log location is derived once from the checked class's name, so every failed check of that
 * class is logged under it before the exception carrying the method name is thrown.
 */
package com.sap.ip.bi.sdk.exception.impl;

import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;

/**
 * Checks the arguments of the methods of a class, raising
 * BIOlapQueryException (logged to the category) when one fails.
 */
public class BIOlapQueryExceptionAssure {

	private final Location location;
	private final Category category;

	public BIOlapQueryExceptionAssure(Class checkedClass, Category category) {
		this.location = Location.getLocation(checkedClass.getName());
		this.category = category;
	}

	/** The object of the method must not be null. */
	public void notNull(String method, Locale locale, Object object) throws BIOlapQueryException {
		// Both the log entry and the exception name the method passed in; for method "find" the
		// log reads "find: argument is null".
		if (object == null) {
			category.errorT(location, method + ": argument is null");
			throw new BIOlapQueryException(locale, "sdk.dac.olap.query_1011", new Object[] { method });
		}
	}
}
