/*
 * Declares a JMI association tying a multiplication input expression to the input reference it
 * uses as its first factor. The second factor is linked through a separate association of the same
 * shape. Each multiplication has at most one first-factor reference, and one reference may be
 * shared by many multiplications.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIMultiplicationReferenceInputReferenceFactor1 extends javax.jmi.reflect.RefAssociation
{
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIMultiplicationReferenceInputReferenceFactor1" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMultiplicationReferenceInputReferenceFactor1";

   /**
    * Tests only the first-factor link for the pair, with the multiplication given first.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication multiplication,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   java.util.Collection getMultiplication  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference);
   com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication multiplication);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication multiplication,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication multiplication,  com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
}
