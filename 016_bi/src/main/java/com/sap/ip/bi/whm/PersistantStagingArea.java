/*
 * Model interface for a staging area; unlike its neighbors it extends the CWM ModelElement, not
 * the core Object.
 */
package com.sap.ip.bi.whm;

/** 
 * Persistent Staging Area.
 */
public interface PersistantStagingArea
   extends org.omg.cwm.objectmodel.core.ModelElement {
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","PersistantStagingArea"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.PersistantStagingArea";
}
