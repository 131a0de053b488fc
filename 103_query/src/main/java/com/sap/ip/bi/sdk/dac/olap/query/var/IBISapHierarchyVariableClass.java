/*
 * JMI class proxy that builds IBISapHierarchyVariable objects, either with no arguments or from
 * the full argument list below.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionType;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface IBISapHierarchyVariableClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapHierarchyVariable" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariableClass";
	
	public IBISapHierarchyVariable createIBISapHierarchyVariable();

	/**
	 * The first eight arguments are the CWM ModelElement and StructuralFeature properties an
	 * Attribute carries, and the last three match the IBISapVariable getters. Neither the
	 * dimension nor the default hierarchy is passed here; IBISapHierarchyVariable has setDimension
	 * and setDefaultValue for them.
	 */
	public IBISapHierarchyVariable createIBISapHierarchyVariable(
		String name,
		VisibilityKind visibility,
		ScopeKind scope,
		ChangeableKind changeable,
		Multiplicity multiplicity,
		OrderingKind ordering, 
		ScopeKind targetScope,
		Expression initialValue,
		String uniqueName, 
		String description,
		String displayName,
		IBISapVariableSelectionType selectionType, 
		boolean initialSupported,
		boolean mandatory );
	
}
