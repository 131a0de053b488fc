/*
 * Declares the InfoSetQuery model type as a core BI object, adding only its qualified-name
 * constants.
 */
package com.sap.ip.bi.relational;

public interface InfoSetQuery extends com.sap.ip.bi.core.Object
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetQuery" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetQuery";

}
