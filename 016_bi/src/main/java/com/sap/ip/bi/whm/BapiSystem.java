/*
 * System subtype for BAPI systems that adds nothing beyond its qualified-name constants.
 */
package com.sap.ip.bi.whm;

public interface BapiSystem extends com.sap.ip.bi.core.System {
	static final String[] QUALIFIED_NAME_MOF = new String[]{"bi","whm","BapiSystem"};	
	static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.BapiSystem";
}
