/*
 * A member set expression that groups child member set expressions under one join type, which says
 * how their results are combined.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import java.util.List;

public interface IBICompositeMemberSetExpression extends IBIMemberSetExpression {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBICompositeMemberSetExpression"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression";
	
	abstract public com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType getJoinType();
	abstract public void setJoinType(com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType);
	/**
	 * Returns a raw List of child expressions, so callers cast each element themselves and add
	 * children by changing this list.
	 */
	abstract public List getMemberSetExpression();
}
