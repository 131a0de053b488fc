/*
 * A time series expression whose count comes from an index held as an input reference.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

public interface IBILastPeriods extends IBITimeSeries {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBILastPeriods"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBILastPeriods";
	
	/**
	 * The index is an input reference rather than a plain number, so its value is whatever that
	 * reference resolves to.
	 */
	abstract public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getIndex();
	abstract public void setIndex(com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference index);
}
