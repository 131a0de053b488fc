/*
 * Class proxy for IBIDivision, sharing its MOF name. It creates divisions either empty or with
 * identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIDivisionClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIDivision" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivisionClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision createIBIDivision();

	/**
	 * Dividend and divisor are not creation parameters, so they are set afterward through
	 * setDividend and setDivisor.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision createIBIDivision(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
