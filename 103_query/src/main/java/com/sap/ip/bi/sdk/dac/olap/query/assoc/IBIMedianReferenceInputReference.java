/*
 * Declares a JMI association from median input expressions to an input reference. The reference
 * end is single-valued, and the median end comes back as an unordered Collection.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMedianReferenceInputReference extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMedianReferenceInputReference" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMedianReferenceInputReference";

   /**
    * Every link operation takes the median first and the reference second, so callers must keep
    * that order when checking, adding or removing a link.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMedian median,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   java.util.Collection getMedian  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference);
   com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMedian median);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMedian median,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMedian median,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
}
