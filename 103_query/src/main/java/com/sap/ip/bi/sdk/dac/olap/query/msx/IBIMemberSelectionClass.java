/*
 * A class proxy for IBIMemberSelection with no factory methods; concrete selections come from
 * their own proxies.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBIMemberSelectionClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIMemberSelection"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSelectionClass";
	
}
