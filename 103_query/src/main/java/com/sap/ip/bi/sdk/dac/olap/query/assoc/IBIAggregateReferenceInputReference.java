/*
 * JMI association proxy linking an IBIAggregate to the input reference it aggregates. Per the
 * signatures, an aggregate has one input, returned singly by getInputReference. An input reference
 * may feed many aggregates, collected by getAggregate. exists tests a pair, and add and remove
 * create and drop the link.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface IBIAggregateReferenceInputReference extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAggregateReferenceInputReference"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAggregateReferenceInputReference";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAggregate aggregate, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   public Collection getAggregate( com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAggregate aggregate );
   /**
    * Linking is done through this association proxy, passing the aggregate end first and the input
    * end second.
    */
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAggregate aggregate, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAggregate aggregate, com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference );
}
