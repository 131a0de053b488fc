/*
 * Factory proxy for CurrencyTranslation with a no-argument create. Its overload takes exactly
 * nineteen attributes, from name through isReadOnly, in the same order that the Currency and Date
 * factories use before their own additions.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface CurrencyTranslationClass extends RefClass
{
	CurrencyTranslation createCurrencyTranslation();
	CurrencyTranslation createCurrencyTranslation(java.lang.String name,
	java.lang.String description, TlogoKind tlogoKind, java.lang.String label, boolean isActive,
	java.lang.String sourceName, java.lang.String owner, java.lang.String language,
	java.lang.String changedBy, ObjectStatusKind status, ObjectVersionKind objectVersion,
	java.lang.String createdBy, java.lang.String changedOn,
	java.lang.String responsibleUser, java.lang.String packageName, OriginKind origin,
	java.lang.String originName, org.omg.cwm.objectmodel.core.VisibilityKind visibility,
	boolean isReadOnly);
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "CurrencyTranslation" };;
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.core.CurrencyTranslationClass";
}
