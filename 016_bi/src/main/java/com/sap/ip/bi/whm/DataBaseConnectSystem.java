/*
 * System subtype that adds nothing but its qualified-name constants.
 */
package com.sap.ip.bi.whm;

public interface DataBaseConnectSystem extends com.sap.ip.bi.core.System {
	static final String[] QUALIFIED_NAME_MOF = new String[]{"bi","whm","DataBaseConnectSystem"};	
	static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataBaseConnectSystem";
}
