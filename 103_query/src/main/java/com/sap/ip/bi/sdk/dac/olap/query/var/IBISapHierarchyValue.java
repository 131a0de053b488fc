/*
 * Adds a CWM OLAP Hierarchy, read by getHierarchy and replaced by setHierarchy, to the variable
 * value type, so a hierarchy can serve as a variable's value.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import org.omg.cwm.analysis.olap.Hierarchy;

public interface IBISapHierarchyValue extends IBISapVariableValue {

	public static final String[] QUALIFIED_NAME_MOF = { "query", "var", "IBISapHierarchyValue" };
	
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyValue";
	
	public Hierarchy getHierarchy();

	public void setHierarchy( Hierarchy newHierarchy );
		
}
