package com.sap.ip.bi.sdk.dac.olap.query.var;

import org.omg.cwm.objectmodel.instance.Instance;

/**
 * <p>query.var IBISapVariableValue class</p>
 * 
 * <p>An abstract base class for representing the value of an SAP variable.</p>
 */
public interface IBISapVariableValue extends Instance {

	/**
	 * Subtypes add the actual content: either a hierarchy, or a range with sign, option and
	 * bounds.
	 */
	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapVariableValue" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariableValue";	
}
