/*
 * Class proxy for IBIAverage under the same MOF name. It builds averages either with no values or
 * with identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIAverageClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIAverage" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIAverageClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIAverage createIBIAverage();

	/**
	 * The numeric expression and the set are supplied afterward, since neither appears among these
	 * parameters.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIAverage createIBIAverage(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
