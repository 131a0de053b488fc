package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: MetaClass ---

public interface IBIOperationClass extends javax.jmi.reflect.RefClass {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIOperation" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIOperationClass";

}
