/*
 * Factory proxy for Date, extending RefClass, with a no-argument create and a positional overload.
 * The overload repeats the nineteen shared attributes in order, then adds the deleted, locked and
 * hidden flags and the key-figure settings, ending with isCumulative.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface DateClass extends RefClass
{
	Date createDate();
	/**
	 * Here decimals is a boxed Integer that accepts null, whereas the Currency factory takes a
	 * primitive int for its decimals.
	 */
	Date createDate(java.lang.String name, java.lang.String description,
	TlogoKind tlogoKind, java.lang.String label, boolean isActive,
	java.lang.String sourceName, java.lang.String owner, java.lang.String language,
	java.lang.String changedBy, ObjectStatusKind status,
	ObjectVersionKind objectVersion, java.lang.String createdBy,
	java.lang.String changedOn, java.lang.String responsibleUser, java.lang.String packageName,
	OriginKind origin, java.lang.String originName,
	org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isReadOnly,
	boolean isDeleted, java.lang.String documentation,
	boolean isLocked, BexDescriptionKind bexDescription, boolean isHidden,
	boolean isAggregatable, AggregationKind aggregation,
	ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer decimals, java.lang.String unit,
	boolean isCumulative);
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "Date" };;
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.DateClass";
}
