/*
 * A range value whose low and high bounds are IBIAnyDataValue data values rather than members,
 * added to the sign and option from IBISapVariableValueRange.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;

public interface IBISapNumericValueRange extends IBISapVariableValueRange {

	public static final String[] QUALIFIED_NAME_MOF = { "query", "var", "IBISapNumericValueRange" };
	
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericValueRange";
	
	public IBIAnyDataValue getLow();
	
	public void setLow( IBIAnyDataValue newLow );
	
	public IBIAnyDataValue getHigh();
	
	public void setHigh( IBIAnyDataValue newHigh );
	
}
