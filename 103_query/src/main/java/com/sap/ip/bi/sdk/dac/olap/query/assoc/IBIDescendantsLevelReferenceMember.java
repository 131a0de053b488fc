package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between a member and a descendants level function.  
 *
 */
public interface IBIDescendantsLevelReferenceMember
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * The collection getter here is named getDescendants, not getDescendantsLevel as in the level
     * association of the same function. The two therefore cannot be called through one shared
     * method name.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIDescendantsLevelReferenceMember"};
    /**
     * Each descendants level function yields one member through getMember, while a member may be
     * referenced by several functions.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIDescendantsLevelReferenceMember";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel claDescendantsLevel, 
        com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember claMember);
    /**
     * Returns the descendants level functions referencing the given member.
     */
    public java.util.Collection getDescendants(
         com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember claMember);
    /**
     * Returns the member referenced by the given descendants level function.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getMember(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel claDescendantsLevel);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel claDescendantsLevel,
        com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember claMember);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel claDescendantsLevel,
        com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember claMember);
}
