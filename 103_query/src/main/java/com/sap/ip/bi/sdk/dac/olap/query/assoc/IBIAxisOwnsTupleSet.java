/*
 * JMI association proxy linking an IBIAxis to its IBITupleSet. Both getters return a single
 * object, making the link one-to-one: an axis has one tuple set and a tuple set belongs to one
 * axis. exists, add and remove take the axis first.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import javax.jmi.reflect.RefAssociation;

public interface IBIAxisOwnsTupleSet extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAxisOwnsTupleSet"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAxisOwnsTupleSet";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis, com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet tupleSet );
   public com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis getAxis( com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet tupleSet );
   /**
    * Single-valued navigation from the axis to its tuple set.
    */
   public com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet getTupleSet( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis );
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis, com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet tupleSet );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis axis, com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet tupleSet );
}
