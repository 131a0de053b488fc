/*
 * An operation whose two input-reference operands sit in separate dividend and divisor slots. Each
 * operand may be a literal, a member or attribute reference, or another operation.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIDivision extends IBIOperation {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIDivision" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision";

	/**
	 * The dividend and divisor slots have their own setters and are not interchangeable, so set
	 * each operand through the matching one.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getDividend();

	public abstract void setDividend(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference dividend);

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getDivisor();

	public abstract void setDivisor(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference divisor);

}
