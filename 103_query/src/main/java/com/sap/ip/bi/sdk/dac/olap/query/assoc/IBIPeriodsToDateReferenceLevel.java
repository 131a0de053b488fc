/*
 * Declares a JMI association from periods-to-date set expressions to an OLAP Level. getLevel
 * yields at most one Level, and getPeriodsToDate yields all expressions linked to a Level.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIPeriodsToDateReferenceLevel extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIPeriodsToDateReferenceLevel" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIPeriodsToDateReferenceLevel";

   /**
    * Takes the periods-to-date expression first and the level second, the same order that add and
    * remove use.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIPeriodsToDate periodsToDate,  org.omg.cwm.analysis.olap.Level level );
   java.util.Collection getPeriodsToDate  ( org.omg.cwm.analysis.olap.Level level);
   org.omg.cwm.analysis.olap.Level getLevel  ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIPeriodsToDate periodsToDate);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIPeriodsToDate periodsToDate,  org.omg.cwm.analysis.olap.Level level );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIPeriodsToDate periodsToDate,  org.omg.cwm.analysis.olap.Level level );
}
