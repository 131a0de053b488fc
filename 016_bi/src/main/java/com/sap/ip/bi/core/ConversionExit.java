/*
 * Declares a MofClass subtype whose only own attribute is a short text, read and written through a
 * getter and setter pair.
 */
package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.core.MofClass;

public interface ConversionExit extends MofClass
{
	java.lang.String getTextShort();
	void setTextShort(java.lang.String textShort);
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "ConversionExit" };;
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ConversionExit";
}
