/*
 * A JMI class proxy that creates IBIChildren nodes, either empty or with identity, text, read-only
 * flag and join type filled in.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBIChildrenClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIChildren"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIChildrenClass";
	
	abstract public IBIChildren createIBIChildren();
	/**
	 * The member is not an argument here, so it must be set afterwards through setMember.
	 */
	abstract public IBIChildren createIBIChildren(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType); 
}
