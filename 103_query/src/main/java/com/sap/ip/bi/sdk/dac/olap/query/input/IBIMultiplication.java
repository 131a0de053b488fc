/*
 * An operation over two input-reference operands kept in separate factor1 and factor2 slots. Each
 * operand may be a literal, a member or attribute reference, or another operation.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIMultiplication extends IBIOperation {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIMultiplication" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication";

	/**
	 * Each factor is its own single-valued slot, read and written only through its matching getter
	 * and setter.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getFactor1();

	public abstract void setFactor1(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference factor1);

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getFactor2();

	public abstract void setFactor2(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference factor2);

}
