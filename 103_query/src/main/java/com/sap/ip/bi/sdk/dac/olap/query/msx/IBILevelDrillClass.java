/*
 * A JMI class proxy that creates IBILevelDrill nodes, either empty or with common fields and a
 * drill direction preset.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBILevelDrillClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBILevelDrill"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelDrillClass";
	
	abstract public IBILevelDrill createIBILevelDrill();
	/**
	 * Unlike the selection factories, this one takes a drill direction and no join type; the level
	 * is set later.
	 */
	abstract public IBILevelDrill createIBILevelDrill(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType drillDirection); 
}
