/*
 * JMI class proxy that makes IBISapHierarchyValue objects, either with no arguments or from a
 * name, a visibility and the hierarchy.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface IBISapHierarchyValueClass extends RefClass {

	/**
	 * The MOF path names IBISapHierarchyValue, the element this proxy creates, not the proxy
	 * itself.
	 */
	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapHierarchyValue" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyValueClass";
	
	public IBISapHierarchyValue createIBISapHierarchyValue();
	
	public IBISapHierarchyValue createIBISapHierarchyValue(
		String name,
		VisibilityKind visibility,
		Hierarchy hierarchy );
	
}
