/*
 * JMI class proxy that makes IBISapMemberValueRange objects, either empty or from a name, a
 * visibility, a sign, an option and two bound members.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface IBISapMemberValueRangeClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapMemberValueRange" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberValueRangeClass";
	
	public IBISapMemberValueRange createIBISapMemberValueRange();
	
	/**
	 * Sign and option match the getters of IBISapVariableValueRange, while low and high match the
	 * member bounds of IBISapMemberValueRange.
	 */
	public IBISapMemberValueRange createIBISapMemberValueRange(
		String name, 
		VisibilityKind visibility, 
		IBISapRangeSignType sign, 
		IBIRelationalOperatorType option, 
		IBIMember low,
		IBIMember high );
}
