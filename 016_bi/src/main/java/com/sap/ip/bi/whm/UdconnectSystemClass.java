/*
 * Factory proxy for UdconnectSystem, reached via the package's getUdconnectSystem accessor. The
 * empty creator leaves attributes unset, and the full one takes 19 positional arguments, beginning
 * with id and timestamp and ending with visibility and activeVersion.
 */
package com.sap.ip.bi.whm;

/** 
 * This class is the factory or creator of UdconnectSystem.
 */
public interface UdconnectSystemClass
   extends javax.jmi.reflect.RefClass {
   /** 
   * Creates an instance of UdconnectSystem. 
   */
   public UdconnectSystem createUdconnectSystem();
   
   /** 
   * Creates an instance of UdconnectSystem. 
   */
   public UdconnectSystem createUdconnectSystem(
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
      ,boolean activeVersion);

   /**
    * The MOF path spells the type UDConnectSystem, so lookups by model name must use that
    * capitalization rather than the Java form.
    */
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","UDConnectSystem"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.UdconnectSystemClass";
}
