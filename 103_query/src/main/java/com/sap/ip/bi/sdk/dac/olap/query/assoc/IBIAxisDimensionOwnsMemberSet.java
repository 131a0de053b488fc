/*
 * JMI association proxy linking an IBIAxisDimension to its IBIMemberSet. Both getters return a
 * single object, so the link is one-to-one: one member set per axis dimension, and one axis
 * dimension per member set.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import javax.jmi.reflect.RefAssociation;

public interface IBIAxisDimensionOwnsMemberSet extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAxisDimensionOwnsMemberSet"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAxisDimensionOwnsMemberSet";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet memberSet );
   public com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension getAxisDimension( com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet memberSet );
   public com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet getMemberSet( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension );
   /**
    * Creates the one link of this pair in this association; remove drops the pair given in the
    * same order.
    */
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet memberSet );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet memberSet );
}
