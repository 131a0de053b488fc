/*
 * Model interface for the MyselfSystem type, a BiSystem that adds no members of its own.
 */
package com.sap.ip.bi.whm;

/** 
 * My Self.
 */
public interface MyselfSystem
   extends BiSystem {
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","MyselfSystem"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.MyselfSystem";
}
