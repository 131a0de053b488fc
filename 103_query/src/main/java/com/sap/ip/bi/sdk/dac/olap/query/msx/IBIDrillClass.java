/*
 * A class proxy for IBIDrill with no factory methods, so drill nodes are created through
 * IBILevelDrillClass or IBIMemberDrillClass.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBIDrillClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIDrill"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDrillClass";
	
}
