/*
 * Core model object for a data archiving process, with only its qualified-name constants.
 */
package com.sap.ip.bi.whm;

public interface DataArchivingProcess extends com.sap.ip.bi.core.Object {
	static final String[] QUALIFIED_NAME_MOF = new String[]{"bi","whm","DataArchivingProcess"};	
	static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataArchivingProcess";
}
