/*
 * JMI class proxy for IBISapVariable; it declares only its two name constants and no factory
 * methods.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import javax.jmi.reflect.RefClass;

public interface IBISapVariableClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapVariable" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariableClass";
}
