/*
 * JMI association proxy linking an IBIAttributeReference to a CWM core Attribute. Per the return
 * types, each attribute reference points at a single attribute, while one attribute may be
 * referenced by many attribute references. getAttributeReference navigates from an attribute back
 * to all references to it.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface IBIAttributeReferenceReferenceAttribute extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAttributeReferenceReferenceAttribute"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAttributeReferenceReferenceAttribute";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference attributeReference, org.omg.cwm.objectmodel.core.Attribute attribute );
   public Collection getAttributeReference( org.omg.cwm.objectmodel.core.Attribute attribute );
   public org.omg.cwm.objectmodel.core.Attribute getAttribute( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference attributeReference );
   /**
    * Adds the pair to this association's link set; remove drops the same pair, passed in the same
    * order.
    */
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference attributeReference, org.omg.cwm.objectmodel.core.Attribute attribute );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference attributeReference, org.omg.cwm.objectmodel.core.Attribute attribute );
}
