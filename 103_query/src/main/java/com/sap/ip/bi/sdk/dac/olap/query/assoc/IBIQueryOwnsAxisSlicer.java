/*
 * Declares a JMI association through which a query owns one slicer axis. Both ends are
 * single-valued, unlike the axis association, where a query holds a List of axes.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIQueryOwnsAxisSlicer extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIQueryOwnsAxisSlicer" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIQueryOwnsAxisSlicer";

   /**
    * Takes the query first and the slicer axis second, the order that add and remove share.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis slicer );
   com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery getSlicerOwner  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis slicer);
   com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis getSlicer  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis slicer );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis slicer );
}
