/*
 * JMI association proxy linking an IBIAxis to the axis dimensions it owns. getAxisDimension
 * returns a List, so an axis holds its dimensions in order. getAxis returns a single owner, so
 * each axis dimension belongs to one axis.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.List;

import javax.jmi.reflect.RefAssociation;

public interface IBIAxisOwnsAxisDimension extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAxisOwnsAxisDimension"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAxisOwnsAxisDimension";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis, com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension );
   public com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis getAxis( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension );
   /**
    * Ordered end; the List order gives the sequence of dimensions on the axis.
    */
   public List getAxisDimension( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis );
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis, com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis, com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension );
}
