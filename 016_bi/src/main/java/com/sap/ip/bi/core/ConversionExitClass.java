/*
 * Factory proxy for ConversionExit: one create method takes no arguments, and the other sets name,
 * visibility, abstractness and description up front.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface ConversionExitClass extends RefClass
{
	ConversionExit createConversionExit();
	ConversionExit createConversionExit(java.lang.String name,
	org.omg.cwm.objectmodel.core.VisibilityKind visibility,
	boolean isAbstract, java.lang.String description);
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "ConversionExit" };;
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.core.ConversionExitClass";
}
