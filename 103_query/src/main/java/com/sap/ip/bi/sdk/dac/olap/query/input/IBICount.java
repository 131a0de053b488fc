package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBICount extends IBINumericValueFunction {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBICount" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBICount";

	/**
	 * Tells whether empty values are counted; a count has no numeric expression, only the
	 * inherited set.
	 */
	public abstract boolean isIncludingEmpty();

	public abstract void setIncludingEmpty(boolean includingEmpty);

}
