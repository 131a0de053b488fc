/*
 * Association proxy linking replications to data sources; both lookups return collections, so each
 * side may hold many links.
 */
package com.sap.ip.bi.whm;

/** 
 * ReplicationDataSource ( Replication  , DataSource)  defined as
 * Replication association end
 */
public interface ReplicationDataSource
   extends javax.jmi.reflect.RefAssociation {
   /**
    * Argument order is data source first and replication second, here and in add and remove.
    */
   public boolean exists(
       DataSource dataSource
      ,Replication replication);
   
   public java.util.Collection getDataSource(Replication replication);
   
   public java.util.Collection getReplication(DataSource dataSource);
   
   public boolean add(
       DataSource dataSource
      ,Replication replication);
   
   public boolean remove(
       DataSource dataSource
      ,Replication replication);
   
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","ReplicationDataSource"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.ReplicationDataSource";
}
