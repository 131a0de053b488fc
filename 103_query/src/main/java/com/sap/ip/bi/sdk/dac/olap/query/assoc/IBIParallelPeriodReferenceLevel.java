/*
 * Declares a JMI association that gives each parallel-period member expression at most one OLAP
 * Level, and gives each Level a Collection of the parallel periods linked to it.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIParallelPeriodReferenceLevel extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIParallelPeriodReferenceLevel" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIParallelPeriodReferenceLevel";

   /**
    * Checks one parallel-period and level pair, with the parallel period given first, as in add
    * and remove.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod parallelPeriod,  org.omg.cwm.analysis.olap.Level level );
   java.util.Collection getParallelPeriod  ( org.omg.cwm.analysis.olap.Level level);
   org.omg.cwm.analysis.olap.Level getLevel  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod parallelPeriod);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod parallelPeriod,  org.omg.cwm.analysis.olap.Level level );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod parallelPeriod,  org.omg.cwm.analysis.olap.Level level );
}
