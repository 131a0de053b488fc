/*
 * JMI association proxy linking an IBIAverage to the input reference it averages. An average has
 * one input, returned by getInputReference, while an input reference can feed many averages,
 * collected by getAverage. exists, add and remove act on a single average and input pair in that
 * argument order.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface IBIAverageReferenceInputReference extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAverageReferenceInputReference"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAverageReferenceInputReference";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAverage average, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   /**
    * The result is an unordered Collection, not a List, so no order of averages should be relied
    * on.
    */
   public Collection getAverage( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAverage average );
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAverage average, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAverage average, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
}
