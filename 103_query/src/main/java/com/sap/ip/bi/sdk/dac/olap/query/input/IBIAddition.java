/*
 * Describes an addition over two operands typed as IBIInputReference. An operand may therefore be
 * a literal, member or attribute reference, or another operation.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIAddition extends IBIOperation {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIAddition" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIAddition";

	/**
	 * Each addend is a separate single-valued slot with its own getter and setter.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getAddend1();

	public abstract void setAddend1(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference addend1);

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getAddend2();

	public abstract void setAddend2(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference addend2);
}
