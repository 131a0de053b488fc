/*
 * An input reference that carries a constant value of its own.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBILiteralReference extends IBIInputReference {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBILiteralReference" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference";

	/**
	 * Typed as Object, so the constant may be of any Java type and callers must cast it.
	 */
	public abstract java.lang.Object getConstant();

	public abstract void setConstant(java.lang.Object constant);

}
