/*
 * A drill that is also a member set expression, targeting a CWM level through one getter and
 * setter pair.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

public interface IBILevelDrill extends IBIDrill, IBIMemberSetExpression {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBILevelDrill"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelDrill";
	
	abstract public org.omg.cwm.analysis.olap.Level getLevel();
	abstract public void setLevel(org.omg.cwm.analysis.olap.Level level);
}
