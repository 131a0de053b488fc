/*
 * Association whose two ends are both TlogoObject, navigated through getUsedElement and
 * getDependentElement, each returning a Collection. Because the ends share a type, argument order
 * in exists, add and remove is not checked by the compiler.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

public interface DependentUsed extends RefAssociation
{
	boolean exists(TlogoObject link, TlogoObject link0);
	java.util.Collection getUsedElement(TlogoObject dependentElement);
	java.util.Collection getDependentElement(TlogoObject usedElement);
	boolean add(TlogoObject link, TlogoObject link0);
	boolean remove(TlogoObject link, TlogoObject link0);
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "DependentUsed" };;
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.core.DependentUsed";
}
