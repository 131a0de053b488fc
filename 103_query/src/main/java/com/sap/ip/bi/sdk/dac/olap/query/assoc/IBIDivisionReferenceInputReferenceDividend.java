package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between a division expression and its dividend input reference. 
 *
 */
public interface IBIDivisionReferenceInputReferenceDividend
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * Dividend and divisor are separate associations with the same end types and the same getter
     * name, getInputReference. Which operand comes back depends only on which association object
     * is called.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIDivisionReferenceInputReferenceDividend"};
    /**
     * One input reference may be the dividend of several divisions, hence the Collection from
     * getDivision.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIDivisionReferenceInputReferenceDividend";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision claDivision, 
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claDividend);
    /**
     * Returns the divisions using the given input reference as dividend.
     */
    public java.util.Collection getDivision(
         com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claDividend);
    /**
     * Returns the dividend of the given division.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision claDivision);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision claDivision,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claDividend);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision claDivision,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claDividend);
}
