package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Interface holding static constants for the MOF Class bi::core::Number.
 * 
 * 
 */

public interface NumberClass extends RefClass {
    /**
     * The qualified name of the underlying MOF Class as a string array.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "Number" };

    /**
     * The fully qualified, dot separated Java interface name of the equivalent
     * MOF Class.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.NumberClass";

    public Number createNumber();

    /**
     * The arguments are positional and runs of them share a type, such as owner, responsible,
     * createdBy and createdDate, so swapping them still compiles. Dates are passed as Strings.
     * decimals is an Integer that can be null.
     */
    public Number createNumber(String name, String nodeKey, TlogoKind type, String version, boolean isProtected, String owner, String responsible, String createdBy, String createdDate, ObjectStatusKind status, ObjectVersionKind hasVersion, String changedBy, String changedDate, String langu, String helpID, OriginKind origin, String description, VisibilityKind visibility, boolean isAbstract, boolean isExternal, String isSubtype, boolean isInherited, BexDescriptionKind bexDescription, boolean isSelectable, boolean isVisible, AggregationKind aggregation, ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer decimals, String unit, boolean isCumulative);
}
