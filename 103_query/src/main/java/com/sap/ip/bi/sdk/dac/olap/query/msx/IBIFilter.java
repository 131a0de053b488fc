/*
 * A filter that is both a member set expression and a tuple set expression, so it can stand
 * wherever either is expected; it adds a join type.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression;

public interface IBIFilter extends IBIMemberSetExpression, IBITupleSetExpression {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIFilter"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIFilter";
	
	abstract public com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType getJoinType();
	abstract public void setJoinType(com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType);
}
