package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between a member and a cousin.  
 *
 */
public interface IBICousinReferenceMember
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * The link is many-to-one: getMember yields one member per cousin, while getCousin returns a
     * Collection since many cousins may reference one member.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBICousinReferenceMember"};
    /**
     * The Java name literal must stay equal to this interface's package plus simple name, because
     * nothing computes it.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBICousinReferenceMember";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin claCousin, 
        com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember claMember);
    /**
     * Returns the cousins referencing the given member.
     */
    public java.util.Collection getCousin(
         com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember claMember);
    /**
     * Returns the member referenced by the given cousin.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getMember(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin claCousin);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin claCousin,
        com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember claMember);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin claCousin,
        com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember claMember);
}
