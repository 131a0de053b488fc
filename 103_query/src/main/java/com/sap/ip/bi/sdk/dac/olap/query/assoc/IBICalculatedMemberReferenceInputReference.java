/*
 * JMI association proxy linking an IBICalculatedMember to the input reference holding its formula.
 * Navigating from a calculated member uses getFormula, not getInputReference, and yields one input
 * reference. One input reference can be the formula of many calculated members, collected by
 * getCalculatedMember. exists, add and remove take the calculated member first.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface IBICalculatedMemberReferenceInputReference extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBICalculatedMemberReferenceInputReference"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBICalculatedMemberReferenceInputReference";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember calculatedMember, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   public Collection getCalculatedMember( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   /**
    * The name reflects the end's role: the returned input reference is this calculated member's
    * formula.
    */
   public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getFormula( com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember calculatedMember );
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember calculatedMember, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember calculatedMember, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
}
