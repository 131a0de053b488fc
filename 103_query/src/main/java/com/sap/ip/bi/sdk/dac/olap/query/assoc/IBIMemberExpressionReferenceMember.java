/*
 * Declares a JMI association from member expressions to an IBIMember that can be navigated both
 * ways: getMember goes from an expression to its member, and getMemberExpression goes from a
 * member to its expressions.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMemberExpressionReferenceMember extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMemberExpressionReferenceMember" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMemberExpressionReferenceMember";

   /**
    * Link operations take the expression first and the member second. getMemberExpression returns
    * a Collection because several expressions may refer to the same member.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMemberExpression memberExpression,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   java.util.Collection getMemberExpression  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member);
   com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getMember  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMemberExpression memberExpression);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMemberExpression memberExpression,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMemberExpression memberExpression,  com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
}
