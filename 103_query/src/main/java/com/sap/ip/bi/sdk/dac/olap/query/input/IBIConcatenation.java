/*
 * An operation over two input-reference operands held in separate prefix and suffix slots. Either
 * operand may be a literal, a member or attribute reference, or a nested operation.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIConcatenation extends IBIOperation {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIConcatenation" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation";

	/**
	 * Prefix and suffix are distinct slots, so swapping the setter calls swaps their roles.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getPrefix();

	public abstract void setPrefix(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference prefix);

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getSuffix();

	public abstract void setSuffix(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference suffix);

}
