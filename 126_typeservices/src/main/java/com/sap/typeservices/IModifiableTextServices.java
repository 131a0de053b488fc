/*
 * Write side of ITextServices: each text has one setter for an explicit locale and one for the
 * type's own locale, the one that getLocale reports.
 */
package com.sap.typeservices;

import java.util.Locale;

/**
 * Text services whose texts can be set, for the type's locale or for a given locale.
 */
public interface IModifiableTextServices extends ITextServices {

	void setFieldLabel(Locale locale, String fieldLabel);

	void setFieldLabel(String fieldLabel);

	void setColumnLabel(Locale locale, String columnLabel);

	void setColumnLabel(String columnLabel);

	void setQuickInfo(Locale locale, String quickInfo);

	void setQuickInfo(String quickInfo);

	void setDescription(Locale locale, String description);

	void setDescription(String description);
}
