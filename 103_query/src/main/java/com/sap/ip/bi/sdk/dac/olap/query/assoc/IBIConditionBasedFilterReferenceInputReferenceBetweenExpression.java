package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association.
 * 
 */
public interface IBIConditionBasedFilterReferenceInputReferenceBetweenExpression
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * The between, left and right expressions of a condition-based filter are three separate
     * associations over the same two end types. Only the association and its getter name tell them
     * apart, here getBetweenExpression.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIConditionBasedFilterReferenceInputReferenceBetweenExpression"};
    /**
     * One filter yields one between expression, while an input reference may serve several
     * filters, hence the Collection.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIConditionBasedFilterReferenceInputReferenceBetweenExpression";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter, 
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claBetweenExpression);
    /**
     * Returns the filters using the given input reference as between expression.
     */
    public java.util.Collection getConditionBasedFilter(
         com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claBetweenExpression);
    /**
     * Returns the between expression of the given filter.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getBetweenExpression(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claBetweenExpression);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter claConditionBasedFilter,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claBetweenExpression);
}
