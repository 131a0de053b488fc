/*
 * Model interface for a process chain starter; all its attributes come from the core Object type.
 */
package com.sap.ip.bi.whm;

/** 
 * Process Chain Starter.
 */
public interface ProcessChainStarter
   extends com.sap.ip.bi.core.Object {
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","ProcessChainStarter"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.ProcessChainStarter";
}
