/*
 * A variable with no dimension or hierarchy getter that keeps default low and high bounds as
 * IBIAnyDataValue, the bound type that IBISapNumericValueRange also uses.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;

public interface IBISapNumericVariable extends IBISapVariable {

	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapNumericVariable" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable";
	
	public IBIAnyDataValue getDefaultLow();
	
	public void setDefaultLow( IBIAnyDataValue newDefaultLow );
	
	public IBIAnyDataValue getDefaultHigh();
	
	public void setDefaultHigh( IBIAnyDataValue newDefaultHigh );
	
}
