/*
 * Declares a JMI association from parallel-period member expressions to an input reference. It
 * sits beside the level association for the same type, so a parallel period can be linked to both
 * a Level and an input reference, with at most one of each.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIParallelPeriodReferenceInputReference extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIParallelPeriodReferenceInputReference" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIParallelPeriodReferenceInputReference";

   /**
    * The parallel period comes first and the input reference second in every link operation.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod parallelPeriod,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   java.util.Collection getParallelPeriod  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference);
   com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod parallelPeriod);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod parallelPeriod,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod parallelPeriod,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
}
