package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association.
 * 
 */
public interface IBIConditionBasedFilterReferenceInputReferenceLeftExpression
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * This shares its end types with the between and right associations. getLeftExpression is the
     * only name that marks this end as the left operand.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIConditionBasedFilterReferenceInputReferenceLeftExpression"};
    /**
     * Each filter yields one left expression. getConditionBasedFilter returns a Collection because
     * one input reference may be the left expression of several filters.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIConditionBasedFilterReferenceInputReferenceLeftExpression";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter, 
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claLeftExpression);
    /**
     * Returns the filters using the given input reference as left expression.
     */
    public java.util.Collection getConditionBasedFilter(
         com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claLeftExpression);
    /**
     * Returns the left expression of the given filter.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getLeftExpression(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claLeftExpression);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claLeftExpression);
}
