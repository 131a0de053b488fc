/*
 * Declares a JMI association from numeric value functions to a set expression. A function has at
 * most one set expression, and a set expression may be linked to many functions.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBINumericValueFunctionReferenceSetExpression extends javax.jmi.reflect.RefAssociation
{
   /**
    * Metamodel path given as package, subpackage and association name; the last entry matches the
    * simple name in QUALIFIED_NAME_JAVA.
    */
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBINumericValueFunctionReferenceSetExpression" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBINumericValueFunctionReferenceSetExpression";

   /**
    * The function comes first and the set expression second in every link operation.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.input.IBINumericValueFunction numericValueFunction,  com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression setExpression );
   java.util.Collection getNumericValueFunction  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression setExpression);
   com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression getSetExpression  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBINumericValueFunction numericValueFunction);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.input.IBINumericValueFunction numericValueFunction,  com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression setExpression );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBINumericValueFunction numericValueFunction,  com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression setExpression );
}
