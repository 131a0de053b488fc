/*
 * Collects, as string constants, the context IDs of the tool's infopop help topics, one per topic,
 * so every user refers to a topic through the same name and each ID string is written only once.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse;

/**
 * Constants containing the IDs of the infopops.
 */

public interface IInfopopConstants {
	
	/**
	 * Every ID shares the prefix com.sap.ip.me.mdk.developmentTools.help- followed by a topic
	 * name.
	 */
	public static final String PROFILES = "com.sap.ip.me.mdk.developmentTools.help-profiles";
	public static final String CONFIG = "com.sap.ip.me.mdk.developmentTools.help-config";
	
	public static final String OPENPAR = "com.sap.ip.me.mdk.developmentTools.help-openWar";
	
	public static final String NEWPROJECT = "com.sap.ip.me.mdk.developmentTools.help-createMEProject";
	public static final String NEWFROMEXISTING = "com.sap.ip.me.mdk.developmentTools.help-newFromExisting";
	public static final String CREATEPAR = "com.sap.ip.me.mdk.developmentTools.help-createWAR";
	
	public static final String NEWMASTERIVIEW  = "com.sap.ip.me.mdk.developmentTools.help-newMasterIView";
	public static final String NEWJSPDYNPAGE = "com.sap.ip.me.mdk.developmentTools.help-newjspDynPage";
	public static final String NEWDYNPAGE = "com.sap.ip.me.mdk.developmentTools.help-newDynPage";
	public static final String NEWABSTRACTPORTALCOMPONENT = "com.sap.ip.me.mdk.developmentTools.help-newAbstractPortalComponent";
}
