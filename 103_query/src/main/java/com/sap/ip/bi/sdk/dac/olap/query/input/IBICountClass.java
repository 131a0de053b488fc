/*
 * Class proxy for IBICount, sharing its MOF name. The full factory also takes includingEmpty, the
 * count's one attribute beyond identifier, name and description.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBICountClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBICount" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBICountClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBICount createIBICount();

	/**
	 * includingEmpty is a primitive boolean, so it must be given explicitly here. It can be
	 * changed later through setIncludingEmpty.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBICount createIBICount(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description, boolean includingEmpty);

}
