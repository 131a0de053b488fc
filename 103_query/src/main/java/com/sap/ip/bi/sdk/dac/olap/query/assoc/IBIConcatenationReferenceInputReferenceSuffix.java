package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines a suffix input reference of the concatenation.
 *
 */
public interface IBIConcatenationReferenceInputReferenceSuffix
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * This mirrors the prefix association method for method. Only the association object decides
     * whether getInputReference returns the suffix or the prefix.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIConcatenationReferenceInputReferenceSuffix"};
    /**
     * The link is many-to-one: each concatenation yields one suffix, while one input reference may
     * be the suffix of any number of concatenations.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIConcatenationReferenceInputReferenceSuffix";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation claConcatenation, 
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claSuffix);
    /**
     * Returns the concatenations using the given input reference as suffix.
     */
    public java.util.Collection getConcatenation(
         com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claSuffix);
    /**
     * Returns the suffix of the given concatenation.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation claConcatenation);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation claConcatenation,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claSuffix);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation claConcatenation,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claSuffix);
}
