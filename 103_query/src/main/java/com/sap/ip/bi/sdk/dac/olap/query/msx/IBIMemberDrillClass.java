/*
 * A JMI class proxy that creates IBIMemberDrill nodes, either empty or with common fields,
 * direction and zooming preset.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBIMemberDrillClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIMemberDrill"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrillClass";
	
	abstract public IBIMemberDrill createIBIMemberDrill();
	/**
	 * The direction and the zooming flag are given in that order; the member itself is set later
	 * through setMember.
	 */
	abstract public IBIMemberDrill createIBIMemberDrill(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType drillDirection,
		boolean zooming); 
}
