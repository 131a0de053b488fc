/*
 * Class proxy for IBIConcatenation, sharing its MOF name. It creates concatenations either empty
 * or with identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIConcatenationClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIConcatenation" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenationClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation createIBIConcatenation();

	/**
	 * Prefix and suffix are not creation parameters, so they are set afterward through setPrefix
	 * and setSuffix.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation createIBIConcatenation(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description);

}
