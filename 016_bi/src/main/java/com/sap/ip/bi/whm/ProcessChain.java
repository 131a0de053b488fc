/*
 * Model interface for a process chain, adding only name constants to the core Object.
 */
package com.sap.ip.bi.whm;

/** 
 * Process Chain.
 */
public interface ProcessChain
   extends com.sap.ip.bi.core.Object {
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","ProcessChain"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.ProcessChain";
}
