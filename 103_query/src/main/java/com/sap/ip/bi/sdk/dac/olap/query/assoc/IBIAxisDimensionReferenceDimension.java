/*
 * JMI association proxy linking an IBIAxisDimension to a CWM OLAP Dimension. Each axis dimension
 * refers to one dimension, returned by getDimension. One dimension can back many axis dimensions,
 * collected by getAxisDimension. exists, add and remove take the axis dimension first.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface IBIAxisDimensionReferenceDimension extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAxisDimensionReferenceDimension"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAxisDimensionReferenceDimension";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, org.omg.cwm.analysis.olap.Dimension dimension );
   public Collection getAxisDimension( org.omg.cwm.analysis.olap.Dimension dimension );
   /**
    * Single-valued end: an axis dimension refers to one dimension.
    */
   public org.omg.cwm.analysis.olap.Dimension getDimension( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension );
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, org.omg.cwm.analysis.olap.Dimension dimension );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, org.omg.cwm.analysis.olap.Dimension dimension );
}
