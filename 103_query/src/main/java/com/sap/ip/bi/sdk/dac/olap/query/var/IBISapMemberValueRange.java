/*
 * A range value whose low and high bounds are IBIMember query members, added to the sign and
 * option that IBISapVariableValueRange already declares.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

public interface IBISapMemberValueRange extends IBISapVariableValueRange {

	public static final String[] QUALIFIED_NAME_MOF = { "query", "var", "IBISapMemberValueRange" };
	
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberValueRange";
	
	public IBIMember getLow();
	
	public void setLow( IBIMember newLow );
	
	public IBIMember getHigh();
	
	public void setHigh( IBIMember newHigh );
	
}
