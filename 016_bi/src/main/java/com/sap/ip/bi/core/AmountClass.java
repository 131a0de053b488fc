/*
 * Class proxy that creates Amount instances, either empty or fully populated in one call.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface AmountClass
    extends RefClass
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "Amount" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.AmountClass";
    /**
     * Arguments are positional and many share a type, such as the String texts and the boolean
     * flags, so swapping shortText and mediumText or isCopyable and isDeletable still compiles;
     * qualityElement is an Integer wrapper that admits null, while the flags are primitives.
     */
    public Amount createAmount(java.lang.String name, java.lang.String qualifiedName, TlogoKind tlogoKind, java.lang.String version, boolean isVisible, java.lang.String owner, java.lang.String technicalName, java.lang.String shortText, java.lang.String mediumText, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, java.lang.String namespace, java.lang.String template, java.lang.String description, java.lang.String releaseNumber, OriginKind origin, java.lang.String sourceSystem, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isCopyable, boolean isDeletable, java.lang.String formula, boolean isLocal, BexDescriptionKind bexDescription, boolean hasMasterData, boolean useMasterDataAsLocal, AggregationKind aggregation, ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer qualityElement, java.lang.String measureUnitType, boolean isHierarchical, CurrencyCode fixedCurrency);
    public Amount createAmount();
    
}
