/*
 * An IBINumericValueFunction shaped like IBIAggregate: one numeric expression, typed as
 * IBIInputReference, next to the inherited set.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIAverage extends IBINumericValueFunction {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIAverage" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIAverage";

	/**
	 * This and the inherited set are set separately, through this setter and setSet, because
	 * neither is fixed at creation.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getNumericExpression();

	public abstract void setNumericExpression(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference numericExpression);

}
