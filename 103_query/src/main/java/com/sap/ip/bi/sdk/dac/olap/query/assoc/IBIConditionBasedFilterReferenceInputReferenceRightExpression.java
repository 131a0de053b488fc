package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association.
 * 
 */
public interface IBIConditionBasedFilterReferenceInputReferenceRightExpression
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * This is a sibling of the left and between associations with identical end types. Code
     * switching between them must change the association object as well as the getter name.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIConditionBasedFilterReferenceInputReferenceRightExpression"};
    /**
     * The link is many-to-one: getRightExpression yields one input reference per filter, and
     * getConditionBasedFilter yields a Collection of filters per input reference.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIConditionBasedFilterReferenceInputReferenceRightExpression";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter, 
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claRightExpression);
    /**
     * Returns the filters using the given input reference as right expression.
     */
    public java.util.Collection getConditionBasedFilter(
         com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claRightExpression);
    /**
     * Returns the right expression of the given filter.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getRightExpression(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claRightExpression);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claRightExpression);
}
