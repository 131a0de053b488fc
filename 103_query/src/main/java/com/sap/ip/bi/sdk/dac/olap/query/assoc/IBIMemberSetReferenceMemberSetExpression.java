/*
 * Declares a JMI association between a member set and its set expressions. A set holds an ordered
 * List of expressions, and each expression belongs to at most one member set.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMemberSetReferenceMemberSetExpression extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMemberSetReferenceMemberSetExpression" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMemberSetReferenceMemberSetExpression";

   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet memberSet,  com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression memberSetExpression );
   com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet getMemberSet  ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression memberSetExpression);
   /**
    * Returned as a List rather than a Collection, so the order of expressions within the member
    * set is kept and visible to callers.
    */
   java.util.List getMemberSetExpression  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet memberSet);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet memberSet,  com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression memberSetExpression );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet memberSet,  com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression memberSetExpression );
}
