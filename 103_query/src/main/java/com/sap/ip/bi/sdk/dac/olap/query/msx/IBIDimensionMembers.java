/*
 * A member selection that names a whole CWM dimension as its source, held through one getter and
 * setter pair.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

public interface IBIDimensionMembers extends IBIMemberSelection {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIDimensionMembers"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers";
	
	abstract public org.omg.cwm.analysis.olap.Dimension getDimension();
	abstract public void setDimension(org.omg.cwm.analysis.olap.Dimension dimension);
}
