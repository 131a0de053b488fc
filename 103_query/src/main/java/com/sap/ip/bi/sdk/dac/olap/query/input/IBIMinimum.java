/*
 * An IBINumericValueFunction holding one numeric expression, typed as IBIInputReference, beside
 * the inherited set expression.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIMinimum extends IBINumericValueFunction {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIMinimum" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIMinimum";

	/**
	 * Any input reference fits here, including a literal or a nested operation.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getNumericExpression();

	public abstract void setNumericExpression(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference numericExpression);

}
