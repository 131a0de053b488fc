/*
 * A set expression that carries a drill direction, and the level and member drill interfaces
 * extend it.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;

public interface IBIDrill extends IBISetExpression {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIDrill"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDrill";
	
	/**
	 * The direction is a typed value from the query types package, not a flag or a string.
	 */
	abstract public com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType getDrillDirection();
	abstract public void setDrillDirection(com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType drillDirection);
}
