/*
 * Declares a JMI association tying member-drill set expressions to the IBIMember they refer to. A
 * drill has at most one member, while a member may serve many drills.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMemberDrillReferenceMember extends javax.jmi.reflect.RefAssociation
{
   /**
    * Identifies the association in the metamodel by package, subpackage and name; the last entry
    * matches the simple name in QUALIFIED_NAME_JAVA.
    */
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMemberDrillReferenceMember" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMemberDrillReferenceMember";

   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrill memberDrill,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   java.util.Collection getMemberDrill  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member);
   com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getMember  ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrill memberDrill);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrill memberDrill,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrill memberDrill,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
}
