/*
 * Class proxy for IBIMultiplication, sharing its MOF name. It creates multiplications either empty
 * or with identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIMultiplicationClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIMultiplication" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplicationClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication createIBIMultiplication();

	/**
	 * The factors are not creation parameters, so they are set afterward through setFactor1 and
	 * setFactor2.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication createIBIMultiplication(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
