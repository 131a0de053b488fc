/*
 * Within this package, Date names this KeyFigure subtype, not java.util.Date.
 */
package com.sap.ip.bi.core;

public interface Date extends KeyFigure
{
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "Date" };;
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Date";
}
