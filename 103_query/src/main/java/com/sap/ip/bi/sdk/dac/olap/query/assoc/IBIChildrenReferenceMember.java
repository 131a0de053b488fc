/*
 * JMI association proxy linking an IBIChildren member-set expression to the IBIMember whose
 * children it selects. Each children expression refers to one member, returned singly by
 * getMember. One member may be used by many children expressions, returned as a Collection by
 * getChildren.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface IBIChildrenReferenceMember extends RefAssociation {
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc","IBIChildrenReferenceMember"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIChildrenReferenceMember";

   public boolean exists( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIChildren children, com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   public Collection getChildren( com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   public com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getMember( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIChildren children );
   /**
    * Argument order is the children expression first, then the member, matching exists and remove.
    */
   public boolean add( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIChildren children, com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
   public boolean remove( com.sap.ip.bi.sdk.dac.olap.query.msx.IBIChildren children, com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member );
}
