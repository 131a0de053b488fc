/*
 * Class proxy for IBIAttributeReference, sharing its MOF name. It creates attribute references
 * either empty or with identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIAttributeReferenceClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIAttributeReference" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReferenceClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference createIBIAttributeReference();

	/**
	 * The CWM Attribute is not a creation parameter, so it is supplied afterward through
	 * setAttribute.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference createIBIAttributeReference(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
