package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines a prefix input reference of the concatenation.
 *
 */
public interface IBIConcatenationReferenceInputReferencePrefix
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * Prefix and suffix are separate associations with identical end types and method names.
     * getInputReference here yields the prefix only, so calling the suffix association object by
     * mistake still compiles.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIConcatenationReferenceInputReferencePrefix"};
    /**
     * One input reference can be the prefix of many concatenations, as the Collection returned by
     * getConcatenation shows.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIConcatenationReferenceInputReferencePrefix";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation claConcatenation, 
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claPrefix);
    /**
     * Returns the concatenations using the given input reference as prefix.
     */
    public java.util.Collection getConcatenation(
         com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claPrefix);
    /**
     * Returns the prefix of the given concatenation.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation claConcatenation);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation claConcatenation,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claPrefix);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation claConcatenation,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claPrefix);
}
