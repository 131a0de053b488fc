/*
 * Declares a JMI association that gives each query IBIMember at most one OLAP Dimension, while
 * getMember lists all members linked to a Dimension.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMemberReferenceDimension extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMemberReferenceDimension" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMemberReferenceDimension";

   /**
    * Takes the member first and the dimension second, the same order that add and remove use.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member,  org.omg.cwm.analysis.olap.Dimension dimension );
   java.util.Collection getMember  ( org.omg.cwm.analysis.olap.Dimension dimension);
   org.omg.cwm.analysis.olap.Dimension getDimension  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member,  org.omg.cwm.analysis.olap.Dimension dimension );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member,  org.omg.cwm.analysis.olap.Dimension dimension );
}
