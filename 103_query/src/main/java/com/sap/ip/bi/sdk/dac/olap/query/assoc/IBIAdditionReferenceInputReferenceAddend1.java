/*
 * JMI association proxy linking an IBIAddition to the input reference used as its Addend1 operand.
 * Per the signatures, an addition has a single Addend1 input, since getInputReference returns one
 * object. One input reference can be Addend1 of many additions, since getAddition returns a
 * Collection. Links are tested with exists and changed with add and remove.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface IBIAdditionReferenceInputReferenceAddend1 extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAdditionReferenceInputReferenceAddend1"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAdditionReferenceInputReferenceAddend1";

   /**
    * Checks this association only; a link of the same pair held in the Addend2 association does
    * not count here.
    */
   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAddition addition, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   public Collection getAddition( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAddition addition );
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAddition addition, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAddition addition, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
}
