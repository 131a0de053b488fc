/*
 * Declares a JMI association from minimum input expressions to an input reference.
 * getInputReference yields the single reference of a minimum, and getMinimum yields the Collection
 * of minimums using a reference.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMinimumReferenceInputReference extends javax.jmi.reflect.RefAssociation
{
   /**
    * Metamodel path given as package, subpackage and association name.
    */
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMinimumReferenceInputReference" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMinimumReferenceInputReference";

   /**
    * Every link operation takes the minimum first and the input reference second.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMinimum minimum,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   java.util.Collection getMinimum  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference);
   com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMinimum minimum);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMinimum minimum,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMinimum minimum,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
}
