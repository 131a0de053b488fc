/*
 * JMI class proxy that builds IBISapMemberVariable objects, either with no arguments or from the
 * full argument list below.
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

public interface IBISapMemberVariableClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapMemberVariable" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariableClass";
	
	public IBISapMemberVariable createIBISapMemberVariable();

	/**
	 * The arguments and their order are identical to those of the hierarchy and numeric variable
	 * factories. The hierarchy and the default low and high are not among them;
	 * IBISapMemberVariable has setters for all three.
	 */
	public IBISapMemberVariable createIBISapMemberVariable(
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
