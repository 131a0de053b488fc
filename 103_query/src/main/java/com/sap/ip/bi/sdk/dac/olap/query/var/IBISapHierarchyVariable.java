/*
 * A variable bound to a CWM Dimension whose default is a Hierarchy; it keeps the selection type
 * and flags that IBISapVariable supplies and adds getters and setters for both.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;

public interface IBISapHierarchyVariable extends IBISapVariable {

	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapHierarchyVariable" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable";
	
	public Dimension getDimension();
	
	public void setDimension(Dimension newDimension);
	
	public Hierarchy getDefaultValue();
	
	public void setDefaultValue( Hierarchy newDefaultValue );	
	
}
