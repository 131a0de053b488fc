/*
 * An IBINumericValueFunction that adds one numeric expression, typed as IBIInputReference, next to
 * the inherited set expression.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIAggregate extends IBINumericValueFunction {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIAggregate" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIAggregate";

	/**
	 * Any input reference fits here, including an operation such as IBIAddition or IBIDivision.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getNumericExpression();

	public abstract void setNumericExpression(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference numericExpression);

}
