/*
 * Base input reference for numeric functions over a set expression. IBIAggregate, IBIAverage,
 * IBIMaximum, IBIMedian and IBIMinimum add a numeric expression, while IBICount adds a flag
 * instead.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBINumericValueFunction extends IBIInputReference {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBINumericValueFunction" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBINumericValueFunction";

	/**
	 * The set is an IBISetExpression from the main package, and each subtype inherits this slot.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression getSet();

	public abstract void setSet(
			com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression set);

}
