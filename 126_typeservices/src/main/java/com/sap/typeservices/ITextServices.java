/*
 * Read-only text lookup in which each text comes either for an explicit Locale or for getLocale's
 * locale. getModifiableVariant hands out the IModifiableTextServices side for changing the texts.
 */
package com.sap.typeservices;

import java.util.Locale;

/**
 * The texts of a simple type: field label, column label, description and
 * quick info, for the type's locale or for a given locale.
 */
public interface ITextServices {

	String getFieldLabel(Locale locale);

	String getFieldLabel();

	String getColumnLabel(Locale locale);

	String getColumnLabel();

	String getQuickInfo(Locale locale);

	String getQuickInfo();

	String getDescription(Locale locale);

	String getDescription();

	Locale getLocale();

	IModifiableTextServices getModifiableVariant();
}
