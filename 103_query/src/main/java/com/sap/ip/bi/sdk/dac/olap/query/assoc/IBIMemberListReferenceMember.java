/*
 * Declares a JMI association between member-list set expressions and their members. A list's
 * members come back as an ordered java.util.List, and a member's lists come back as an unordered
 * Collection.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMemberListReferenceMember extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMemberListReferenceMember" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMemberListReferenceMember";

   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList memberList,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   java.util.Collection getMemberList  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member);
   /**
    * Returned as a List, so the position of each member in the list is part of what this end
    * exposes to callers.
    */
   java.util.List getMember  ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList memberList);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList memberList,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList memberList,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
}
