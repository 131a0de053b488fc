/*
 * Declares a JMI association through which a query owns its axes. getAxis returns the query's axes
 * as an ordered List, and getAxisOwner returns the single owning query of an axis.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIQueryOwnsAxisAxis extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIQueryOwnsAxisAxis" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIQueryOwnsAxisAxis";

   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis );
   com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery getAxisOwner  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis);
   /**
    * Returned as a List, so the order of axes within the query is kept.
    */
   java.util.List getAxis  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis );
}
