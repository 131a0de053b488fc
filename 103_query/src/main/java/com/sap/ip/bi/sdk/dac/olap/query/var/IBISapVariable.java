/*
 * Common variable type, which the member, hierarchy and numeric variables extend; it is a CWM
 * Attribute that is also IBIIdentifiable.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionType;

import org.omg.cwm.objectmodel.core.Attribute;

/**
 * <p>query.var IBISapVariable class</p>
 */
public interface IBISapVariable extends Attribute, IBIIdentifiable {

	public static final String[] QUALIFIED_NAME_MOF = 
		{ "query", "var", "IBISapVariable" };
	
	public static final String QUALIFIED_NAME_JAVA = 
		"com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable";
	
	/**
	 * Only getters appear here; the value corresponds to the selectionType argument of each
	 * variable factory.
	 */
	public IBISapVariableSelectionType getSelectionType();
	
	public boolean isInitialSupported();
	
	public boolean isMandatory();
	
}
