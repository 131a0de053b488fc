/*
 * A JMI class proxy that creates composite member set expressions, either empty or with identity,
 * text, read-only flag and join type preset.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBICompositeMemberSetExpressionClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBICompositeMemberSetExpression"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpressionClass";
	
	abstract public IBICompositeMemberSetExpression createIBICompositeMemberSetExpression();
	/**
	 * The join type is the only argument specific to composites; children are added later through
	 * the list that getMemberSetExpression returns.
	 */
	abstract public IBICompositeMemberSetExpression createIBICompositeMemberSetExpression(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType); 
}
