/*
 * Declares the JMI class proxy for IBICommandProcessorSuper, whose factory method creates
 * instances of the instance interface declared alongside it.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import javax.jmi.reflect.RefClass;

public interface IBICommandProcessorSuperClass extends RefClass
{

	public static final String[] QUALIFIED_NAME_MOF =
	{ "query", "IBICommandProcessorSuper" };
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessorSuperClass";

	public IBICommandProcessorSuper createIBICommandProcessorSuper();

}
