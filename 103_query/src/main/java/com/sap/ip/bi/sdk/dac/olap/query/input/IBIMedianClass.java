/*
 * Class proxy for IBIMedian, sharing its MOF name. It creates medians either empty or with
 * identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIMedianClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIMedian" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIMedianClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIMedian createIBIMedian();

	/**
	 * The numeric expression and the set are absent from these parameters, so they are supplied
	 * afterward through their setters.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIMedian createIBIMedian(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
