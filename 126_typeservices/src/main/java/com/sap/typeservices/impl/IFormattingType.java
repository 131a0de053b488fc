/*
 * Converts values of an associated class to and from text, and names the qualified name, locale
 * and class loader used for resource lookups.
 */
package com.sap.typeservices.impl;

import java.text.ParseException;
import java.util.Locale;

public interface IFormattingType<T> {

	String getQualifiedName();
	Locale getLocale();
	Class<T> getAssociatedClass();
	ClassLoader getClassLoader();

	String toString(T value);
	T valueOf(String text) throws ParseException;

	String format(T value);
	T parse(String text) throws ParseException;
}
