package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefPackage;

/**
 * <p>query.types package</p>
 * 
 * <p>The package <tt>types</tt>.</p>
 */
public interface TypesPackage extends RefPackage {
	
	/**
	 * This array is equal to <tt>{ "query", "types" }</tt>.
	 */
	public static final String[] QUALIFIED_NAME_MOF = { "query", "types" };
	
	/**
	 * This string is equal to <tt>"com.sap.ip.bi.sdk.dac.olap.query.types.TypesPackage"</tt>.
	 */
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.types.TypesPackage";
	
}
