package com.sap.ip.bi.whm;

/** 
 * This class is the factory or creator of InfoSpoke.
 * Factory interface for the Info Spoke object.
 */
public interface InfoSpokeClass
   extends javax.jmi.reflect.RefClass {
   /** 
   * Creates an instance of InfoSpoke. 
   */
   public InfoSpoke createInfoSpoke();
   
   /** 
   * Creates an instance of InfoSpoke. 
   */
   public InfoSpoke createInfoSpoke(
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
    * The MOF path names the modelled element InfoSpoke, not this factory, so it equals InfoSpoke's
    * own path. Only QUALIFIED_NAME_JAVA tells the two interfaces apart.
    */
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","InfoSpoke"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.InfoSpokeClass";
}
