/*
 * Class proxy for IBIAddition. Its MOF name matches IBIAddition's and only the Java name differs.
 * It creates additions either empty or with identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIAdditionClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIAddition" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIAdditionClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIAddition createIBIAddition();

	/**
	 * The operands are not parameters, so both addends are set afterward through setAddend1 and
	 * setAddend2.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIAddition createIBIAddition(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
