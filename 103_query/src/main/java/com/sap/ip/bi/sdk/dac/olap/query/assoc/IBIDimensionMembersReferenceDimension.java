package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between DimensionMembers set expression and a dimension. 
 *
 */
public interface IBIDimensionMembersReferenceDimension
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * The link is many-to-one: there is one dimension per DimensionMembers set expression and any
     * number of such expressions per dimension, as the Collection return of getDimensionMembers
     * shows.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIDimensionMembersReferenceDimension"};
    /**
     * The dimension end uses the CWM OLAP Dimension type from org.omg.cwm.analysis.olap, not a
     * type of this package.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIDimensionMembersReferenceDimension";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers claDimensionMembers, 
        org.omg.cwm.analysis.olap.Dimension claDimension);
    /**
     * Returns the DimensionMembers set expressions referencing the given dimension.
     */
    public java.util.Collection getDimensionMembers(
         org.omg.cwm.analysis.olap.Dimension claDimension);
    /**
     * Returns the dimension referenced by the given DimensionMembers set expression.
     */
    public org.omg.cwm.analysis.olap.Dimension getDimension(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers claDimensionMembers);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers claDimensionMembers,
        org.omg.cwm.analysis.olap.Dimension claDimension);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers claDimensionMembers,
        org.omg.cwm.analysis.olap.Dimension claDimension);
}
