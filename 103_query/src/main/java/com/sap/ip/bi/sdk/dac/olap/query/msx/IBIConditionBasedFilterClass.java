/*
 * A JMI class proxy that creates condition-based filters, empty or with identity, text, read-only
 * flag, join type and operator preset.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBIConditionBasedFilterClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIConditionBasedFilter"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilterClass";
	
	abstract public IBIConditionBasedFilter createIBIConditionBasedFilter();
	/**
	 * Only the operator is passed here, so the left, right and between operands must be set
	 * afterwards.
	 */
	abstract public IBIConditionBasedFilter createIBIConditionBasedFilter(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType relationalOperator); 
}
