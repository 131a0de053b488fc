package com.sap.ip.bi.whm;

/** 
 * This class is the factory or creator of PersistantStagingArea.
 */
public interface PersistantStagingAreaClass
   extends javax.jmi.reflect.RefClass {
   /** 
   * Creates an instance of PersistantStagingArea. 
   */
   public PersistantStagingArea createPersistantStagingArea();
   
   /** 
   * Creates an instance of PersistantStagingArea. 
   */
   public PersistantStagingArea createPersistantStagingArea(
       String name
      ,org.omg.cwm.objectmodel.core.VisibilityKind visibility);

   /**
    * Same MOF path as PersistantStagingArea, spelled identically, so both constants name the same
    * element.
    */
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","PersistantStagingArea"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.PersistantStagingAreaClass";
}
