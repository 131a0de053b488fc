/*
 * Factory proxy for Replication, reached via the package's getReplication accessor. Its full
 * creator takes 19 arguments whose types and order match the other object factories here, though
 * the parameter names differ, so callers must map values by position.
 */
package com.sap.ip.bi.whm;

/** 
 * This class is the factory or creator of Replication.
 */
public interface ReplicationClass
   extends javax.jmi.reflect.RefClass {
   /** 
   * Creates an instance of Replication. 
   */
   public Replication createReplication();
   
   /** 
   * Creates an instance of Replication. 
   */
   public Replication createReplication(
       String name
      ,String description
      ,com.sap.ip.bi.core.TlogoKind typeIdent
      ,String programmId
      ,boolean varianteAvailable
      ,String metaLink
      ,String iObjLink
      ,String flag
      ,String metaiObjLink
      ,com.sap.ip.bi.core.ObjectStatusKind metaiStatus
      ,com.sap.ip.bi.core.ObjectVersionKind objVersion
      ,String intern
      ,String emBwName
      ,String bwName
      ,String changedDate
      ,com.sap.ip.bi.core.OriginKind origin
      ,String originDetail
      ,org.omg.cwm.objectmodel.core.VisibilityKind visibility
      ,boolean isActive);

   /**
    * Model path of Replication itself. Neither the source system nor the data sources are among
    * the creator's arguments.
    */
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","Replication"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.ReplicationClass";
}
