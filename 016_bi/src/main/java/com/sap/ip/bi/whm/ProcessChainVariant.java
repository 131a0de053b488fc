/*
 * Model interface for a process chain variant, with every attribute inherited from the core
 * Object.
 */
package com.sap.ip.bi.whm;

/** 
 * Process Chain Variant.
 */
public interface ProcessChainVariant
   extends com.sap.ip.bi.core.Object {
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","ProcessChainVariant"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.ProcessChainVariant";
}
