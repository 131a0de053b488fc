/*
 * Declares the JMI reflective instance interface for the query model element
 * IBICommandProcessorSuper, along with its MOF and Java qualified names.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import javax.jmi.reflect.RefObject;

public interface IBICommandProcessorSuper extends RefObject
{

	public static final String[] QUALIFIED_NAME_MOF =
	{ "query", "IBICommandProcessorSuper" };
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessorSuper";

}
