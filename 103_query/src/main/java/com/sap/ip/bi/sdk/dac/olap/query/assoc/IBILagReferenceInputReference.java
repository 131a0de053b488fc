package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between the input reference expression and the inner expression. 
 *
 */
public interface IBILagReferenceInputReference
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * IBILag comes from the member package, while the last periods function in the sibling
     * association comes from msx. Both reference an IBIInputReference through a parameter named
     * claInnerMember.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBILagReferenceInputReference"};
    /**
     * There is one input reference per lag function and a Collection of lag functions per input
     * reference.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBILagReferenceInputReference";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBILag claLag, 
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
    /**
     * Returns the lag functions referencing the given input reference.
     */
    public java.util.Collection getLag(
         com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
    /**
     * Returns the input reference of the given lag function.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBILag claLag);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBILag claLag,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBILag claLag,
        com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference claInnerMember);
}
