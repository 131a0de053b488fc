/*
 * The common base for member selections, adding a join type that each concrete selection factory
 * takes as an argument.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

public interface IBIMemberSelection extends IBIMemberSetExpression {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIMemberSelection"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSelection";
	
	abstract public com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType getJoinType();
	abstract public void setJoinType(com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType);
}
