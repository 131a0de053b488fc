/*
 * Model type that is both a TLOGO object and a CWM package, adding only qualified-name constants.
 */
package com.sap.ip.bi.whm;

public interface CommunicationStructure extends com.sap.ip.bi.core.TlogoObject, org.omg.cwm.objectmodel.core.MofPackage {
	static final String[] QUALIFIED_NAME_MOF = new String[]{"bi","whm","CommunicationStructure"};	
	static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.CommunicationStructure";
}
