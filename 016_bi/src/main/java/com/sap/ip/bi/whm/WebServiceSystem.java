/*
 * Core System subtype for web service systems, declaring nothing beyond its two name constants.
 */
package com.sap.ip.bi.whm;

/** 
 * Web Service.
 */
public interface WebServiceSystem
   extends com.sap.ip.bi.core.System {
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","WebServiceSystem"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.WebServiceSystem";
}
