/*
 * A JMI class proxy that creates IBILastPeriods nodes, either empty or with identity, text,
 * read-only flag and join type preset.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBILastPeriodsClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBILastPeriods"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBILastPeriodsClass";
	
	abstract public IBILastPeriods createIBILastPeriods();
	/**
	 * The index is not an argument, so it must be supplied afterwards through setIndex.
	 */
	abstract public IBILastPeriods createIBILastPeriods(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType); 
}
