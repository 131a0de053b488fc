package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIOperation extends IBIInputReference {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIOperation" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIOperation";

}
