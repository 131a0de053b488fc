package com.sap.ip.bi.sdk.dac.olap.query.var;

import javax.jmi.reflect.RefPackage;

/**
 * <p>query.var package</p>
 * 
 * <p>The package <tt>var</tt>.</p>
 */
public interface VarPackage extends RefPackage {
	
	/**
	 * This array is equal to <tt>{ "query", "var" }</tt>.
	 */
	public static final String[] QUALIFIED_NAME_MOF = { "query", "var" };
	
	/**
	 * This string is equal to <tt>"com.sap.ip.bi.sdk.dac.olap.query.var.VarPackage"</tt>.
	 */
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.var.VarPackage";
	
	/**
	 * The class accessor method for the <tt>IBISapVariable</tt> element.
	 */
	public IBISapVariableClass getIBISapVariable();
	
	/**
	 * Each accessor returns the class proxy for one element.
	 */
	public IBISapMemberVariableClass getIBISapMemberVariable();
	
	/**
	 * Only the member, hierarchy and numeric variable proxies, the hierarchy value proxy and the
	 * two concrete range proxies declare create methods.
	 */
	public IBISapHierarchyVariableClass getIBISapHierarchyVariable();
	
	public IBISapNumericVariableClass getIBISapNumericVariable();
	
	public IBISapVariableValueClass getIBISapVariableValue();
	
	public IBISapVariableValueRangeClass getIBISapVariableValueRange();
	
	public IBISapHierarchyValueClass getIBISapHierarchyValue();
	
	public IBISapMemberValueRangeClass getIBISapMemberValueRange();
	
	public IBISapNumericValueRangeClass getIBISapNumericValueRange();
}
