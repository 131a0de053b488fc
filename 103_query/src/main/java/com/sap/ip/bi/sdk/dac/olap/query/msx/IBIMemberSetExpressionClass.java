/*
 * A class proxy for IBIMemberSetExpression with no factory methods; concrete expressions come from
 * their own proxies.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBIMemberSetExpressionClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIMemberSetExpression"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpressionClass";
	
}
