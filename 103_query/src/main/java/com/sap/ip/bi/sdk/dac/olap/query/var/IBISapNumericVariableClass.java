/*
 * JMI class proxy that builds IBISapNumericVariable objects, either with no arguments or from the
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

public interface IBISapNumericVariableClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapNumericVariable" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariableClass";
	
	public IBISapNumericVariable createIBISapNumericVariable();

	/**
	 * The arguments are the same as those of the member and hierarchy variable factories. The
	 * default low and high bounds are not passed here; IBISapNumericVariable has setters for them.
	 */
	public IBISapNumericVariable createIBISapNumericVariable(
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
