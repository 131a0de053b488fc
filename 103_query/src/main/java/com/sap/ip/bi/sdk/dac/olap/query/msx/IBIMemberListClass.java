/*
 * A JMI class proxy that creates IBIMemberList nodes, either empty or with identity, text,
 * read-only flag and join type preset.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBIMemberListClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIMemberList"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberListClass";
	
	abstract public IBIMemberList createIBIMemberList();
	/**
	 * Members are not arguments; they are added afterwards to the list returned by getMember.
	 */
	abstract public IBIMemberList createIBIMemberList(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType); 
}
