/*
 * An IBINumericValueFunction with one numeric expression, typed as IBIInputReference, alongside
 * the inherited set expression.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIMaximum extends IBINumericValueFunction {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIMaximum" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIMaximum";

	/**
	 * Any input reference fits here, including a nested operation such as IBIMultiplication.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getNumericExpression();

	public abstract void setNumericExpression(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference numericExpression);

}
