/*
 * Model interface for an open hub destination, inheriting all its attributes from the core Object
 * type.
 */
package com.sap.ip.bi.whm;

/** 
 * Open Hub Destination.
 */
public interface OpenHubDestination
   extends com.sap.ip.bi.core.Object {
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","OpenHubDestination"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.OpenHubDestination";
}
