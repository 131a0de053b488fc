/*
 * Factory proxy for Currency, extending RefClass, with a no-argument create and a long positional
 * overload. The overload begins with the same nineteen shared attributes, in the same order, as
 * the CurrencyTranslation and Date factories, and then adds the characteristic settings. Many
 * neighbouring parameters share a type, such as long runs of boolean and String, so swapping two
 * of them still compiles.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface CurrencyClass extends RefClass
{
	Currency createCurrency();
	/**
	 * isSearchable and isInitial are boxed Boolean and sequenceNumber is Integer, so these three
	 * accept null, unlike the primitive decimals, length and boolean flags.
	 */
	Currency createCurrency(java.lang.String name, java.lang.String description,
	TlogoKind tlogoKind, java.lang.String label, boolean isActive,
	java.lang.String sourceName, java.lang.String owner, java.lang.String language,
	java.lang.String changedBy, ObjectStatusKind status,
	ObjectVersionKind objectVersion, java.lang.String createdBy,
	java.lang.String changedOn, java.lang.String responsibleUser, java.lang.String packageName,
	OriginKind origin, java.lang.String originName,
	org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isReadOnly,
	boolean isDeleted, java.lang.String documentation,
	boolean isLocked, BexDescriptionKind bexDescription, boolean isHidden,
	int decimals, int length,
	boolean isHelpTextEnabled, BexMapGeoTypeKind geoType, boolean isGeoEnabled,
	ValueHelpQueryDefinitionKind valueHelpQueryDefinition,
	ValueHelpQueryRuntimeKind valueHelpQueryRuntime, Boolean isSearchable,
	boolean isExternal, boolean isTimeDependent,
	boolean isAttributeCapable, boolean isMasterDataEnabled, boolean isTextEnabled,
	boolean isHierarchyEnabled, boolean isCompounded,
	java.lang.String conversionExitName, java.lang.String dictionaryName, java.lang.Integer sequenceNumber,
	PresentationKind presentation, boolean isReferenced, boolean isPlanningEnabled,
	boolean isSelectable, boolean isFilterable,
	boolean isNavigable, boolean isRequired, boolean isKeyFigureCompatible,
	boolean isRestricted, CharacteristicTypeKind characteristicType,
	java.lang.String referenceName, Boolean isInitial, boolean isOptional, boolean isNullable);
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "Currency" };;
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CurrencyClass";
}
