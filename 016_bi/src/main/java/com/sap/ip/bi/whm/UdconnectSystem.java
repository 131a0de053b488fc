/*
 * A core System subtype with no members of its own; its MOF name capitalizes UDConnect, unlike the
 * Java name.
 */
package com.sap.ip.bi.whm;

/** 
 * UD Connect system.
 */
public interface UdconnectSystem
   extends com.sap.ip.bi.core.System {
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","UDConnectSystem"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.UdconnectSystem";
}
