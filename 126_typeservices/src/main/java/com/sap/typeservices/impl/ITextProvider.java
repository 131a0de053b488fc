package com.sap.typeservices.impl;

import java.util.Locale;
import java.util.Map;

/**
 * A text provider allows lazy loading of the different kind of texts that may be associated with a simple type. 
 */
public interface ITextProvider {

	public enum Text {
		ColumnLabel, Description, FieldLabel, QuickInfo,
	}

	/**
	 * Fills the caller's target map instead of returning a new map.
	 */
	void getValueSetTexts(String qualifiedName, Locale locale, Map<String, String> target);
	void getTexts(String qualifiedName, Locale locale, Map<String, String> target);
}
