/*
 * Declares a JMI association between CWM instance Slots and a query. A query's slots come back
 * from getSapVariable as an ordered List, and each Slot belongs to at most one query.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIQueryReferenceSlot extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIQueryReferenceSlot" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIQueryReferenceSlot";

   /**
    * Takes the slot first and the query second, the order that add and remove also use.
    */
   boolean exists ( org.omg.cwm.objectmodel.instance.Slot slot,  com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query );
   java.util.List getSapVariable  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query);
   com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery getQuery  ( org.omg.cwm.objectmodel.instance.Slot slot);
   boolean add ( org.omg.cwm.objectmodel.instance.Slot slot,  com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query );
   boolean remove  ( org.omg.cwm.objectmodel.instance.Slot slot,  com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query );
}
