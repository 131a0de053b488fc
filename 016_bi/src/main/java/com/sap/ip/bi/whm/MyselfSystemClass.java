/*
 * Factory proxy for MyselfSystem: the no-argument method creates an instance with nothing set, and
 * the long one fills every attribute by position. Seven of its 25 parameters are booleans, among
 * them both activeVersion and versionActive, so swapped arguments still compile.
 */
package com.sap.ip.bi.whm;

/** 
 * This class is the factory or creator of MyselfSystem.
 * My Self.
 */
public interface MyselfSystemClass
   extends javax.jmi.reflect.RefClass {
   /** 
   * Creates an instance of MyselfSystem. 
   */
   public MyselfSystem createMyselfSystem();
   
   /** 
   * Creates an instance of MyselfSystem. 
   */
   public MyselfSystem createMyselfSystem(
       String id
      ,String timestamp
      ,com.sap.ip.bi.core.TlogoKind kind
      ,String entry
      ,boolean modifiedInBw
      ,String nodeId
      ,String nodeKey
      ,String parentId
      ,String metaItem
      ,com.sap.ip.bi.core.ObjectStatusKind status
      ,com.sap.ip.bi.core.ObjectVersionKind version
      ,String metaInfoObject
      ,String changer
      ,String bwType
      ,String objectVersion
      ,com.sap.ip.bi.core.OriginKind origin
      ,String originDetail
      ,org.omg.cwm.objectmodel.core.VisibilityKind visibility
      ,boolean activeVersion
      ,boolean roleWarehouse
      ,boolean roleSCM
      ,boolean roleCRM
      ,boolean roleSEM
      ,com.sap.ip.bi.whm.BiSystemType type
      ,boolean versionActive);

   /**
    * Names the model type MyselfSystem, so it equals the instance interface's path, while
    * QUALIFIED_NAME_JAVA below names this factory.
    */
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","MyselfSystem"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.MyselfSystemClass";
}
