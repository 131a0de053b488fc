/*
 * Declares a JMI association tying a multiplication input expression to the input reference it
 * uses as its second factor. This link is kept apart from the first-factor association, so each
 * factor can be navigated on its own. Each multiplication has at most one such reference.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMultiplicationReferenceInputReferenceFactor2 extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMultiplicationReferenceInputReferenceFactor2" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMultiplicationReferenceInputReferenceFactor2";

   /**
    * Checks the second-factor link for the pair, with the multiplication given first, as in add
    * and remove.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication multiplication,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   java.util.Collection getMultiplication  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference);
   com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication multiplication);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication multiplication,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication multiplication,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
}
