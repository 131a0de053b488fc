/*
 * Declares a JMI association from input-side member references to an IBIMember. A reference
 * resolves to at most one member, and a member may be the target of several references.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMemberReferenceReferenceMember extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMemberReferenceReferenceMember" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMemberReferenceReferenceMember";

   /**
    * Checks a single member-reference and member pair; add and remove take their arguments in this
    * same order.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference memberReference,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   java.util.Collection getMemberReference  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member);
   com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getMember  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference memberReference);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference memberReference,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference memberReference,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
}
