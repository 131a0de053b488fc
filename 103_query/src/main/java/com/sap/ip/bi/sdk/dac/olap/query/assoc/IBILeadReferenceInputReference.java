package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between the input reference expression and the inner expression. 
 *
 */
public interface IBILeadReferenceInputReference
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * Lead and lag have identical signatures apart from the function type. getInputReference on
     * this association takes only an IBILead.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBILeadReferenceInputReference"};
    /**
     * The link is many-to-one: there is one inner input reference per lead function and any number
     * of lead functions per input reference.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBILeadReferenceInputReference";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBILead claLead, 
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
    /**
     * Returns the lead functions referencing the given input reference.
     */
    public java.util.Collection getLead(
         com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
    /**
     * Returns the input reference of the given lead function.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBILead claLead);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBILead claLead,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBILead claLead,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
}
