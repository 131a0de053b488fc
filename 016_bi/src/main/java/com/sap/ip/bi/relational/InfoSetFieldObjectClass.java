/*
 * Factory interface for InfoSet field objects, offering an empty form and one that fills every
 * field attribute.
 */
package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefClass;

public interface InfoSetFieldObjectClass extends RefClass
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetFieldObject" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetFieldObjectClass";

	public InfoSetFieldObject createInfoSetFieldObject();

	/**
	 * After name and visibility, arguments map in order to alias name, type, reference alias, key,
	 * BEx and additional-field flags, long text and internal InfoObject name.
	 */
	public InfoSetFieldObject createInfoSetFieldObject(java.lang.String optName, org.omg.cwm.objectmodel.core.VisibilityKind required_visibility, java.lang.String aliasName, com.sap.ip.bi.relational.InfoSetTableObjectType type, java.lang.String referenceAliasName, boolean key, boolean bexEnabled, boolean additionalField, java.lang.String textLong, java.lang.String internalInfoObjectName);

}
