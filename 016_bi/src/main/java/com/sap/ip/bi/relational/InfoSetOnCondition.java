package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefObject;

/**
 * Information Set on Condition is the on condition of an Outer Join between
 * two tables in the Information Set.
 */
public interface InfoSetOnCondition extends RefObject
{

	/**
	 * This extends RefObject rather than ModelElement, so it has no name or visibility, only the
	 * two alias names below.
	 */
	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetOnCondition" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetOnCondition";

	/**
	 * Like in an SQL compare, this field specifies the left side field for a
	 *       comparison of two fields in the On--Condition.
	 */
	public String getLeftFieldAliasName();

	/**
	 * Like in an SQL compare, this field specifies the left side field for a
	 *       comparison of two fields in the On--Condition.
	 */
	public void setLeftFieldAliasName(String target);

	/**
	 * Like in an SQL compare, this field specifies the right side field for a
	 *       comparison of two fields in the On--Condition.
	 */
	public String getRightFieldAliasName();

	/**
	 * Like in an SQL compare, this field specifies the right side field for a
	 *       comparison of two fields in the On--Condition.
	 */
	public void setRightFieldAliasName(String target);

}
