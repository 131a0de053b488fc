package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between cube and variable.  
 *
 */
public interface IBICubeOwnsSapVariable
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * The variables owned by a cube come back as a List, so their order is kept. Each variable
     * answers getCube with a single cube.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBICubeOwnsSapVariable"};
    /**
     * The last entry of the MOF array and the tail of this string both carry the type name, so a
     * rename touches both.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBICubeOwnsSapVariable";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        org.omg.cwm.analysis.olap.Cube claCube, 
        com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable claVariable);
    /**
     * Returns the cube owning the given variable.
     */
    public org.omg.cwm.analysis.olap.Cube getCube(
        com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable claVariable);
    /**
     * Returns the variables owned by the given cube.
     */
    public java.util.List getSapVariable(
         org.omg.cwm.analysis.olap.Cube claCube);
    /**
     * Adds association.
     */
    public boolean add(
        org.omg.cwm.analysis.olap.Cube claCube,
        com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable claVariable);
    /**
     * Removes association.
     */
    public boolean remove(
        org.omg.cwm.analysis.olap.Cube claCube,
        com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable claVariable);
}
