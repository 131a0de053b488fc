/*
 * Class proxy for IBIMemberReference, sharing its MOF name. It creates member references either
 * empty or with identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIMemberReferenceClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIMemberReference" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReferenceClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference createIBIMemberReference();

	/**
	 * The member is not a creation parameter, so it is attached afterward through setMember.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference createIBIMemberReference(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
