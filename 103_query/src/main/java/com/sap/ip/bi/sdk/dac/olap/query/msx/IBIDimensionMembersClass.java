/*
 * A JMI class proxy that creates IBIDimensionMembers nodes, either empty or with identity, text,
 * read-only flag and join type preset.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBIDimensionMembersClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIDimensionMembers"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembersClass";
	
	abstract public IBIDimensionMembers createIBIDimensionMembers();
	/**
	 * The dimension is not an argument, so it must be attached afterwards through setDimension.
	 */
	abstract public IBIDimensionMembers createIBIDimensionMembers(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType); 
}
