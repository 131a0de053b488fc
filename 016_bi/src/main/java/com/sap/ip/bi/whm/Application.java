/*
 * Core model object type for an application, carrying only its qualified-name constants.
 */
package com.sap.ip.bi.whm;

public interface Application extends com.sap.ip.bi.core.Object {
	static final String[] QUALIFIED_NAME_MOF = new String[]{"bi","whm","Application"};	
	static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.Application";
}
