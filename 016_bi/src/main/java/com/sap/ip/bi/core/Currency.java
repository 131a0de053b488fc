/*
 * Declares Currency as a Unit subtype that adds only its qualified names.
 */
package com.sap.ip.bi.core;

public interface Currency extends Unit
{
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "Currency" };;
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Currency";
}
