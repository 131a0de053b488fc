package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association.
 * 
 */
public interface IBIDescendantsLevelReferenceLevel
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * The link is many-to-one: getLevel yields the one level of a descendants level function, and
     * getDescendantsLevel yields a Collection of functions per level.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIDescendantsLevelReferenceLevel"};
    /**
     * The Level end's parameter is named rl_DLevel here, unlike rl_Level in the closing period
     * association, but the type is the same Level.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIDescendantsLevelReferenceLevel";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel claDescendantsLevel, 
        org.omg.cwm.analysis.olap.Level rl_DLevel);
    /**
     * Returns the descendants level functions referencing the given level.
     */
    public java.util.Collection getDescendantsLevel(
         org.omg.cwm.analysis.olap.Level rl_DLevel);
    /**
     * Returns the level referenced by the given descendants level function.
     */
    public org.omg.cwm.analysis.olap.Level getLevel(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel claDescendantsLevel);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel claDescendantsLevel,
        org.omg.cwm.analysis.olap.Level rl_DLevel);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel claDescendantsLevel,
        org.omg.cwm.analysis.olap.Level rl_DLevel);
}
