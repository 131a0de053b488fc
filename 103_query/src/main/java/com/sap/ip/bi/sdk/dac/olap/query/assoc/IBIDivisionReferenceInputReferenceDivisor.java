package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between a division expression and its divisor input reference. 
 *
 */
public interface IBIDivisionReferenceInputReferenceDivisor
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * This is the twin of the dividend association. Swapping the two association objects silently
     * swaps the operands, since every signature matches.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIDivisionReferenceInputReferenceDivisor"};
    /**
     * Each division yields one divisor. getDivision returns a Collection because one input
     * reference may be the divisor of several divisions.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIDivisionReferenceInputReferenceDivisor";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision claDivision, 
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claDivisor);
    /**
     * Returns the divisions using the given input reference as divisor.
     */
    public java.util.Collection getDivision(
         com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claDivisor);
    /**
     * Returns the divisor of the given division.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision claDivision);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision claDivision,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claDivisor);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision claDivision,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claDivisor);
}
