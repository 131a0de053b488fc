/*
 * Declares a JMI association from a query to an IBIContainer that serves as its internal memory. A
 * query has at most one such container, and one container may be linked to many queries.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIQueryReferenceInternalMemory extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIQueryReferenceInternalMemory" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIQueryReferenceInternalMemory";

   /**
    * Takes the query first and the container second, the order that add and remove share.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainer internalMemory );
   java.util.Collection getQuery  ( com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainer internalMemory);
   com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainer getInternalMemory  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainer internalMemory );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainer internalMemory );
}
