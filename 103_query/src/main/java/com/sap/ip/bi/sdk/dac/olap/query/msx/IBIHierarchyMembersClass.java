/*
 * A JMI class proxy that creates IBIHierarchyMembers nodes, either empty or with identity, text,
 * read-only flag and join type preset.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBIHierarchyMembersClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIHierarchyMembers"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIHierarchyMembersClass";
	
	abstract public IBIHierarchyMembers createIBIHierarchyMembers();
	/**
	 * The hierarchy is not an argument, so it must be set afterwards through setHierarchy.
	 */
	abstract public IBIHierarchyMembers createIBIHierarchyMembers(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType); 
}
