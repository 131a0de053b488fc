/*
 * Extends this package's own Object interface, which shadows java.lang.Object here, and adds only
 * qualified names.
 */
package com.sap.ip.bi.core;

public interface CurrencyTranslation extends Object
{
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "CurrencyTranslation" };;
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CurrencyTranslation";
}
