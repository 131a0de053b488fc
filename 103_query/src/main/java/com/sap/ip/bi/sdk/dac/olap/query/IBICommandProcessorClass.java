/*
 * Class proxy interface for the query model's IBICommandProcessor element, adding only its MOF and
 * Java qualified names to RefClass.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import javax.jmi.reflect.RefClass;

public interface IBICommandProcessorClass	extends RefClass {
	public static final String[] QUALIFIED_NAME_MOF = {"query","IBICommandProcessor"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessorClass";
}
