/*
 * Class proxy for IBIMaximum under the same MOF name. It creates maxima either empty or with
 * identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIMaximumClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIMaximum" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIMaximumClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIMaximum createIBIMaximum();

	/**
	 * The numeric expression and the inherited set are not parameters, so they are set afterward
	 * through setNumericExpression and setSet.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIMaximum createIBIMaximum(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
