package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association.
 * 
 */
public interface IBILevelDrillReferenceLevel
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * The link is many-to-one: getLevel yields one level per level drill, and getLevelDrill yields
     * a Collection of level drills per level.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBILevelDrillReferenceLevel"};
    /**
     * The level parameter is named rl_LDLevel here, but the end type is still the CWM OLAP Level
     * used by the other level associations.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBILevelDrillReferenceLevel";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelDrill claLevelDrill, 
        org.omg.cwm.analysis.olap.Level rl_LDLevel);
    /**
     * Returns the level drills referencing the given level.
     */
    public java.util.Collection getLevelDrill(
         org.omg.cwm.analysis.olap.Level rl_LDLevel);
    /**
     * Returns the level referenced by the given level drill.
     */
    public org.omg.cwm.analysis.olap.Level getLevel(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelDrill claLevelDrill);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelDrill claLevelDrill,
        org.omg.cwm.analysis.olap.Level rl_LDLevel);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelDrill claLevelDrill,
        org.omg.cwm.analysis.olap.Level rl_LDLevel);
}
