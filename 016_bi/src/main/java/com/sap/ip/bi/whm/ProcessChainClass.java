package com.sap.ip.bi.whm;

/** 
 * This class is the factory or creator of ProcessChain.
 * Process Chain.
 */
public interface ProcessChainClass
   extends javax.jmi.reflect.RefClass {
   /** 
   * Creates an instance of ProcessChain. 
   */
   public ProcessChain createProcessChain();
   
   /** 
   * Creates an instance of ProcessChain. 
   */
   public ProcessChain createProcessChain(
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
    * Shares the MOF path of ProcessChain. Only QUALIFIED_NAME_JAVA identifies this factory
    * interface.
    */
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","ProcessChain"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.ProcessChainClass";
}
