/*
 * An IBINumericValueFunction holding one numeric expression, typed as IBIInputReference, next to
 * the inherited set expression.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIMedian extends IBINumericValueFunction {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIMedian" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIMedian";

	/**
	 * Any input reference is accepted, including a literal or another operation.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getNumericExpression();

	public abstract void setNumericExpression(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference numericExpression);

}
