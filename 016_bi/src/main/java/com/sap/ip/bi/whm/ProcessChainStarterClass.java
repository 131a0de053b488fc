/*
 * Factory proxy for ProcessChainStarter, reached through the package's getProcessChainStarter
 * accessor. The no-argument method creates an empty instance, and the other sets all 19 common
 * object attributes in a fixed positional order, from name and description through visibility and
 * activeVersion.
 */
package com.sap.ip.bi.whm;

/** 
 * This class is the factory or creator of ProcessChainStarter.
 * Process Chain Starter.
 */
public interface ProcessChainStarterClass
   extends javax.jmi.reflect.RefClass {
   /** 
   * Creates an instance of ProcessChainStarter. 
   */
   public ProcessChainStarter createProcessChainStarter();
   
   /** 
   * Creates an instance of ProcessChainStarter. 
   */
   public ProcessChainStarter createProcessChainStarter(
       String name
      ,String description
      ,com.sap.ip.bi.core.TlogoKind kind
      ,String subType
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
      ,boolean activeVersion);

   /**
    * Model path of the created type; QUALIFIED_NAME_JAVA below differs because it names this
    * factory interface instead.
    */
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","ProcessChainStarter"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.ProcessChainStarterClass";
}
