package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between the input reference expression and the inner expression. 
 *
 */
public interface IBILastPeriodsReferenceInputReference
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * This has the same shape as the lag and lead associations, but the function end is
     * IBILastPeriods from the msx package rather than the member package.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBILastPeriodsReferenceInputReference"};
    /**
     * getInputReference yields one input reference per last periods function. getLastPeriods
     * returns a Collection because several functions may share that input reference.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBILastPeriodsReferenceInputReference";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBILastPeriods claLastPeriods, 
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
    /**
     * Returns the last periods functions referencing the given input reference.
     */
    public java.util.Collection getLastPeriods(
         com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
    /**
     * Returns the input reference of the given last periods function.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBILastPeriods claLastPeriods);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBILastPeriods claLastPeriods,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBILastPeriods claLastPeriods,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
}
