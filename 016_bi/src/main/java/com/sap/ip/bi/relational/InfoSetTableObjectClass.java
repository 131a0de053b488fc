/*
 * Factory interface for InfoSet table objects, either empty or fully initialised.
 */
package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefClass;

public interface InfoSetTableObjectClass extends RefClass
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetTableObject" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetTableObjectClass";

	public InfoSetTableObject createInfoSetTableObject();

	/**
	 * Sets the optional name and visibility, then the alias name, table type, join type stored as
	 * the left outer join value, and long text.
	 */
	public InfoSetTableObject createInfoSetTableObject(java.lang.String optName, org.omg.cwm.objectmodel.core.VisibilityKind required_visibility, java.lang.String aliasName, com.sap.ip.bi.relational.InfoSetTableObjectType type, com.sap.ip.bi.relational.InfoSetJoinType leftOuterJoin, java.lang.String textLong);

}
