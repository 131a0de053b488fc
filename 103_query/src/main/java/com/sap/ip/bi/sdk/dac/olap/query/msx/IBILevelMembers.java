/*
 * A member selection that names a CWM level as its source, held through one getter and setter
 * pair.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

public interface IBILevelMembers extends IBIMemberSelection {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBILevelMembers"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers";
	
	abstract public org.omg.cwm.analysis.olap.Level getLevel();
	abstract public void setLevel(org.omg.cwm.analysis.olap.Level level);
}
