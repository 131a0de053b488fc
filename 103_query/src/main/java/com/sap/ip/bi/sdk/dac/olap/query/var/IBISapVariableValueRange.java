/*
 * Shared range value type: an IBISapVariableValue with a sign and a relational-operator option,
 * which the member and numeric ranges extend with their own typed low and high bounds.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;

public interface IBISapVariableValueRange extends IBISapVariableValue {

	public static final String[] QUALIFIED_NAME_MOF =
	 	{ "query", "var", "IBISapVariableValueRange" };

	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariableValueRange";	

	public IBISapRangeSignType getSign();

	public void setSign(IBISapRangeSignType newSign);

	public IBIRelationalOperatorType getOption();

	public void setOption(IBIRelationalOperatorType newOption); 
	
}
