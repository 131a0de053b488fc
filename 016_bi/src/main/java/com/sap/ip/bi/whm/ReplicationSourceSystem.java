/*
 * Association proxy tying replications to core Systems; getSourceSystem returns a single System
 * while getReplication returns a collection, so one system may serve many replications.
 */
package com.sap.ip.bi.whm;

/** 
 * ReplicationSourceSystem ( Replication  , SourceSystem )  defined as
 * Replication association end
 * The data is extracted from a source system.
 */
public interface ReplicationSourceSystem
   extends javax.jmi.reflect.RefAssociation {
   /**
    * The system comes first and the replication second, in exists, add and remove alike.
    */
   public boolean exists(
       com.sap.ip.bi.core.System system
      ,Replication replication);
   
   public com.sap.ip.bi.core.System getSourceSystem(Replication replication);
   
   public java.util.Collection getReplication(com.sap.ip.bi.core.System system);
   
   public boolean add(
       com.sap.ip.bi.core.System system
      ,Replication replication);
   
   public boolean remove(
       com.sap.ip.bi.core.System system
      ,Replication replication);
   
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","ReplicationSourceSystem"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.ReplicationSourceSystem";
}
