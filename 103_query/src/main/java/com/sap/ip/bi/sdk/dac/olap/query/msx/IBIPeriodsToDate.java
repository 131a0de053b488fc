/*
 * A time series expression that holds both a level type and a concrete CWM level, each with its
 * own getter and setter.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

public interface IBIPeriodsToDate extends IBITimeSeries {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIPeriodsToDate"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIPeriodsToDate";
	
	/**
	 * The level type and the level are separate properties, and nothing here requires that they
	 * agree with each other.
	 */
	abstract public com.sap.ip.bi.sdk.dac.olap.query.types.IBILevelType getLevelType();
	abstract public void setLevelType(com.sap.ip.bi.sdk.dac.olap.query.types.IBILevelType levelType);
	abstract public org.omg.cwm.analysis.olap.Level getLevel();
	abstract public void setLevel(org.omg.cwm.analysis.olap.Level level);
}
