/*
 * A variable bound to a CWM Hierarchy that keeps a default low and high IBIMember, the same bound
 * type that IBISapMemberValueRange uses, so its default can take the form of a range.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

import org.omg.cwm.analysis.olap.Hierarchy;

public interface IBISapMemberVariable extends IBISapVariable {

	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapMemberVariable" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable";
	
	public Hierarchy getHierarchy();
	
	public void setHierarchy( Hierarchy newHierarchy );
	
	public IBIMember getDefaultLow();
	
	public void setDefaultLow( IBIMember newDefaultLow );
	
	public IBIMember getDefaultHigh();
	
	public void setDefaultHigh( IBIMember newDefaultHigh );	
	
}
