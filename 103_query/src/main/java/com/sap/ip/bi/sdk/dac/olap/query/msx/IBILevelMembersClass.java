/*
 * A JMI class proxy that creates IBILevelMembers nodes, either empty or with identity, text,
 * read-only flag and join type preset.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBILevelMembersClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBILevelMembers"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembersClass";
	
	abstract public IBILevelMembers createIBILevelMembers();
	/**
	 * The level is not an argument, so it must be attached afterwards through setLevel.
	 */
	abstract public IBILevelMembers createIBILevelMembers(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType); 
}
