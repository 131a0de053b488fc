/*
 * JMI class proxy that makes IBISapNumericValueRange objects, either empty or from a name, a
 * visibility, a sign, an option and two data-value bounds.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface IBISapNumericValueRangeClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapNumericValueRange" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericValueRangeClass";
	
	public IBISapNumericValueRange createIBISapNumericValueRange();
	
	/**
	 * The arguments match the member range factory's, except that low and high are IBIAnyDataValue
	 * instead of IBIMember.
	 */
	public IBISapNumericValueRange createIBISapNumericValueRange(
		String name, 
		VisibilityKind visibility, 
		IBISapRangeSignType sign, 
		IBIRelationalOperatorType option, 
		IBIAnyDataValue low,
		IBIAnyDataValue high ); 	
}
