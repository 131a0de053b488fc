/*
 * Factory interface for on-condition objects; the two-argument form sets the left and right field
 * alias names compared in the condition.
 */
package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefClass;

public interface InfoSetOnConditionClass extends RefClass
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetOnCondition" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetOnConditionClass";

	public InfoSetOnCondition createInfoSetOnCondition();

	public InfoSetOnCondition createInfoSetOnCondition(java.lang.String leftFieldAliasName, java.lang.String rightFieldAliasName);

}
