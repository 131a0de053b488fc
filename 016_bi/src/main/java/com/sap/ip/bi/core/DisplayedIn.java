/*
 * Association between displayer and displayed TlogoObject ends, navigable in both directions as
 * Collections. exists, add and remove take the displayer first, then the displayed element.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

public interface DisplayedIn extends RefAssociation
{
	boolean exists(TlogoObject displayer, TlogoObject displayedElement);
	java.util.Collection getDisplayedElement(TlogoObject displayer);
	java.util.Collection getDisplayer(TlogoObject displayedElement);
	boolean add(TlogoObject displayer, TlogoObject displayedElement);
	boolean remove(TlogoObject displayer, TlogoObject displayedElement);
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "DisplayedIn" };;
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.core.DisplayedIn";
}
