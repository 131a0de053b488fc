/*
 * Factory proxy for analyzers, whose full constructor takes name and visibility, then
 * infoprovider, then infoproviderType.
 */
package com.sap.ip.bi.bia;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface AnalyzerClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "Analyzer"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.AnalyzerClass";


	
	/*CONSTRUCTORS */

	public Analyzer createAnalyzer();
	
	
	/**
	 * Both trailing arguments are Strings, so swapping them still compiles.
	 */
	public Analyzer createAnalyzer(String name, VisibilityKind visibility, String infoprovider, String infoproviderType);

}
