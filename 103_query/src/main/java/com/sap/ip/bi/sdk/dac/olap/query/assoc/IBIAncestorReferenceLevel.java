/*
 * JMI association proxy linking an IBIAncestor member function to a CWM OLAP Level. Each ancestor
 * refers to one level, returned singly by getLevel. One level can be referenced by many ancestors,
 * returned as a Collection by getAncestor.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface IBIAncestorReferenceLevel extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIAncestorReferenceLevel"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAncestorReferenceLevel";

   /**
    * Argument order is always ancestor first, then level, matching add and remove.
    */
   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor ancestor, org.omg.cwm.analysis.olap.Level level );
   public Collection getAncestor( org.omg.cwm.analysis.olap.Level level );
   public org.omg.cwm.analysis.olap.Level getLevel( com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor ancestor );
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor ancestor, org.omg.cwm.analysis.olap.Level level );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor ancestor, org.omg.cwm.analysis.olap.Level level );
}
