/*
 * JMI association proxy linking an IBIAxisDimension to CWM Attributes. Both ends are Collections,
 * so the link is many-to-many. The axis-dimension side's getter is named getSelectedAttribute, and
 * getAxisDimension navigates from an attribute to every axis dimension linking it.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface IBIAxisDimensionReferenceAttribute extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAxisDimensionReferenceAttribute"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAxisDimensionReferenceAttribute";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, org.omg.cwm.objectmodel.core.Attribute attribute );
   public Collection getAxisDimension( org.omg.cwm.objectmodel.core.Attribute attribute );
   /**
    * Returns an unordered Collection of the attributes linked to this axis dimension.
    */
   public Collection getSelectedAttribute( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension );
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, org.omg.cwm.objectmodel.core.Attribute attribute );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension axisDimension, org.omg.cwm.objectmodel.core.Attribute attribute );
}
