/*
 * JMI association proxy linking an IBIAxisDimension to the calculated members it owns.
 * getCalculatedMember returns a List, so an axis dimension's calculated members carry an order.
 * getAxisDimension returns a single owner, so each calculated member belongs to one axis
 * dimension. exists, add and remove act on one owner and member pair.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.List;

import javax.jmi.reflect.RefAssociation;

public interface IBIAxisDimensionOwnsCalculatedMember extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAxisDimensionOwnsCalculatedMember"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAxisDimensionOwnsCalculatedMember";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember calculatedMember );
   public com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension getAxisDimension( com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember calculatedMember );
   /**
    * Ordered end: callers that depend on member order should read it through this List rather than
    * through a Collection-based navigation.
    */
   public List getCalculatedMember( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension );
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember calculatedMember );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember calculatedMember );
}
