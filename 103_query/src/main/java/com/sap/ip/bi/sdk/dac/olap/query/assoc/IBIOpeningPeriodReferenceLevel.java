/*
 * Declares a JMI association linking opening-period member expressions to an OLAP Level. There is
 * at most one Level per opening period, and a Collection of opening periods per Level.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIOpeningPeriodReferenceLevel extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIOpeningPeriodReferenceLevel" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIOpeningPeriodReferenceLevel";

   /**
    * Takes the opening period first and the level second, the order that add and remove share.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod openingPeriod,  org.omg.cwm.analysis.olap.Level level );
   java.util.Collection getOpeningPeriod  ( org.omg.cwm.analysis.olap.Level level);
   org.omg.cwm.analysis.olap.Level getLevel  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod openingPeriod);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod openingPeriod,  org.omg.cwm.analysis.olap.Level level );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod openingPeriod,  org.omg.cwm.analysis.olap.Level level );
}
