/*
 * Class proxy for IBIAggregate, sharing its MOF name. It creates aggregates either empty or with
 * identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIAggregateClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIAggregate" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIAggregateClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIAggregate createIBIAggregate();

	/**
	 * Neither the numeric expression nor the inherited set is a parameter, so both are supplied
	 * afterward through setNumericExpression and setSet.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIAggregate createIBIAggregate(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
