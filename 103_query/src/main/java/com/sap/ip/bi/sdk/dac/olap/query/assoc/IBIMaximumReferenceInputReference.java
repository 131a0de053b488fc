/*
 * Declares a JMI association between maximum input expressions and an input reference.
 * getInputReference gives the single reference of an IBIMaximum, and getMaximum lists every
 * IBIMaximum that points at a given reference.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMaximumReferenceInputReference extends javax.jmi.reflect.RefAssociation
{
   /**
    * Metamodel path as package, subpackage and association name; the last entry equals the simple
    * name in QUALIFIED_NAME_JAVA.
    */
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMaximumReferenceInputReference" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMaximumReferenceInputReference";

   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMaximum maximum,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   java.util.Collection getMaximum  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference);
   com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMaximum maximum);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMaximum maximum,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMaximum maximum,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
}
