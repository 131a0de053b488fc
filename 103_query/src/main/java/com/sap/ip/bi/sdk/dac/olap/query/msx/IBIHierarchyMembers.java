/*
 * A member selection that names a CWM hierarchy as its source, held through one getter and setter
 * pair.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

public interface IBIHierarchyMembers extends IBIMemberSelection {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIHierarchyMembers"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIHierarchyMembers";
	
	abstract public org.omg.cwm.analysis.olap.Hierarchy getHierarchy();
	abstract public void setHierarchy(org.omg.cwm.analysis.olap.Hierarchy hierarchy);
}
