package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association between a closing period and level.  
 *
 */
public interface IBIClosingPeriodReferenceLevel
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * The entries are the last two package segments plus the type name, so they match the final
     * three of the ten dot-separated parts of the Java name below.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIClosingPeriodReferenceLevel"};
    /**
     * The signatures make the link many-to-one: getLevel gives one level per closing period, and
     * getClosingPeriod gives any number of closing periods per level.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIClosingPeriodReferenceLevel";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod claClosingPeriod, 
        org.omg.cwm.analysis.olap.Level rl_Level);
    /**
     * Returns the closing periods associated with the given level.
     */
    public java.util.Collection getClosingPeriod(
         org.omg.cwm.analysis.olap.Level rl_Level);
    /**
     * Returns the level associated with the given closing period.
     */
    public org.omg.cwm.analysis.olap.Level getLevel(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod claClosingPeriod);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod claClosingPeriod,
        org.omg.cwm.analysis.olap.Level rl_Level);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod claClosingPeriod,
        org.omg.cwm.analysis.olap.Level rl_Level);
}
