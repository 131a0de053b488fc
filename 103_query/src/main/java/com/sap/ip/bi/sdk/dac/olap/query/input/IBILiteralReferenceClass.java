/*
 * Class proxy for IBILiteralReference, sharing its MOF name. It creates literal references either
 * empty or fully specified.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBILiteralReferenceClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBILiteralReference" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReferenceClass";

	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference createIBILiteralReference();

	/**
	 * Unlike most factories here, this one also takes the constant as an Object, so a literal can
	 * be complete at creation.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference createIBILiteralReference(
			java.lang.String identifier, java.lang.String name,
			java.lang.String description, java.lang.Object constant);

}
