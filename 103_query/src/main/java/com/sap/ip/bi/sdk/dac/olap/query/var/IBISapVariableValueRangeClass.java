/*
 * JMI class proxy for IBISapVariableValueRange; unlike the member and numeric range proxies, it
 * has no factory methods of its own.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import javax.jmi.reflect.RefClass;

public interface IBISapVariableValueRangeClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = { "query", "var", "IBISapVariableValueRange" };
	
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariableValueRangeClass";
}
