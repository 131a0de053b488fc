/*
 * Declares whether the bag is initialized, plus lookups of named values as String, boolean or int,
 * most with a fallback default.
 */
package com.sap.ip.bi.base.propertybag;

public interface IPropertyBagReader {
	boolean initialized();

	String getValue(String name);

	String getValueWithDefault(String name, String defaultValue);

	boolean getValueBooleanWithDefault(String name, boolean defaultValue);

	int getValueIntWithDefault(String name, int defaultValue);

	int getParameterValueInt(String name);

	boolean getParameterValueBoolean(String name);
}
