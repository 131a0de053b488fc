package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between a HierarchyMembers set expression and a hierarchy. 
 *
 */
public interface IBIHierarchyMembersReferenceHierarchy
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * The link is many-to-one: getHierarchy yields one hierarchy per HierarchyMembers set
     * expression, and getHierarchyMembers returns a Collection for a hierarchy.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIHierarchyMembersReferenceHierarchy"};
    /**
     * As in the dimension association, the referenced end is a CWM OLAP type, here Hierarchy. The
     * literal below names only this interface.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIHierarchyMembersReferenceHierarchy";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIHierarchyMembers claHierarchyMembers, 
        org.omg.cwm.analysis.olap.Hierarchy claHierarchy);
    /**
     * Returns the HierarchyMembers set expressions referencing the given hierarchy.
     */
    public java.util.Collection getHierarchyMembers(
         org.omg.cwm.analysis.olap.Hierarchy claHierarchy);
    /**
     * Returns the hierarchy referenced by the given HierarchyMembers set expression.
     */
    public org.omg.cwm.analysis.olap.Hierarchy getHierarchy(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIHierarchyMembers claHierarchyMembers);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIHierarchyMembers claHierarchyMembers,
        org.omg.cwm.analysis.olap.Hierarchy claHierarchy);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIHierarchyMembers claHierarchyMembers,
        org.omg.cwm.analysis.olap.Hierarchy claHierarchy);
}
