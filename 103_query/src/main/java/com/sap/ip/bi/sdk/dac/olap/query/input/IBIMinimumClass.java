/*
 * Class proxy for IBIMinimum under the same MOF name. It creates minima either empty or with
 * identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIMinimumClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIMinimum" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIMinimumClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIMinimum createIBIMinimum();

	/**
	 * The numeric expression and the set are not parameters, so they are set afterward through
	 * setNumericExpression and setSet.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIMinimum createIBIMinimum(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
