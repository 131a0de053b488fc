package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;

/**
 * A collection of constants to the source, target, naming etc of the toolkit
 */

import java.io.File;

public class ToolkitConfiguration {
	/**
	 * The root directory of all installation images (setting insttoolkit.IMAGES_LOCATION).
	 */
	public static final String IMAGES_LOCATION = System.getProperty("insttoolkit.IMAGES_LOCATION", "C:\\IMAGES");

	/**
	 * The name of an image corresponds to the name of a subdirectory of IMAGES_LOCATION
	 * <code>SAP\\MobileInfrastructure</code> in this subdirectory there resides the
	 * MobileEngine.
	 */
	public static final String MI_ROOTNAME = "SAP" + File.separator + "MobileInfrastructure";

	/**
	 * The name of the properties file of the toolkit.
	 */
	public static final String ITOOL_PROPERTIES_FILE = "itool.properties";	

	/**
	 * The name of the script that starts the Mobile Engine
	 */
	public static final String MI_STARTUP_CMD = "itool.bat";
	
	
	/* --------------- symbolic names for installation parameters */
	
	/** The fully qualified classname of the current implementation of the installation process. 
		The value should be a class that implements the InstallationStep interface. */
	public static final String INSTALL_PARAM_STEP_CLASSNAME = "INSTALL_PARAM_STEP_CLASSNAME";
	
	/**
	 * These strings are installation parameter keys, and their value equals the constant name.
	 */
	public static final String INSTALL_PARAM_USER_NAME = "INSTALL_PARAM_USER_NAME";
	public static final String INSTALL_PARAM_USER_PASSWORD = "INSTALL_PARAM_USER_PASSWORD";
	public static final String INSTALL_PARAM_IMAGE_ROOT = "INSTALL_PARAM_IMAGE_ROOT";
	public static final String INSTALL_PARAM_IMAGE_LOGLEVEL = "INSTALL_PARAM_IMAGE_LOGLEVEL";
	
	/**
	 * The key has no INSTALL_PARAM_ prefix, unlike its neighbours, so look it up only through this
	 * constant.
	 */
	public static final String INSTALL_PARAM_NUMBER_OF_SYNC_CYCLES = "NUMBER_OF_SYNC_CYCLES";
	
	/**
	 * The name of a class that implements an Instllation step that triggers the synchronization of
	 * the applications.
	 */
	public static final String CLASS_FOR_DOWNLOADING_APPS = "com.sap.ip.me.itool.InstStepSyncForApplications";	
	
	/* --------------- end of symbolic names for installation parameters */

	public static final String SAPDB_PROG_DIR = "C:\\sapdb\\programs\\bin";
	public static final String SAPDB_DATA_DIR = "C:\\sapdb\\data";
	public static final String SAPDB_DEPENDENT_PATH = "C:\\sapdb\\mi";
	public static final String SAPDB_INDEP_PROG_PATH = "C:\\sapdb\\programs";
	/**
	 * These use lower-case "images" while IMAGES_LOCATION is upper case. On a case-insensitive
	 * Windows file system they resolve under the same root (settings insttoolkit.MASTER_DIRECTORY,
	 * insttoolkit.ITOOL_DIRECTORY).
	 */
	public static final String MASTER_DIRECTORY = System.getProperty("insttoolkit.MASTER_DIRECTORY", "C:\\images\\MASTER");
	public static final String ITOOL_DIRECTORY = System.getProperty("insttoolkit.ITOOL_DIRECTORY", "C:\\images\\ITOOL");
	public static final String DBMS_ADDRESS = "localhost";

	public static final String PROTOCOL = "http";

	public static final String SAPDB_BACKUP_COMMAND = "backup.bat";
	
	public static final String MI_BACKUP_DEFAULTNAME = "MI_backup";	

	/* --------------- names in the MobileEngine.config */
	
	public static final String MOBILE_ENGINE_CONFIG_SYNC_GATEWAY= "MobileEngine.Sync.Gateway";
	/**
	 * These are key names inside the config file written through PropertyFileAccess. Changing a
	 * string stops it matching the keys in existing files.
	 */
	public static final String MOBILE_ENGINE_CONFIG_JDBC_DRIVER = "MobileEngine.Persist.Jdbc.Driver";
	public static final String MOBILE_ENGINE_CONFIG_SYNC_CLIENT = "MobileEngine.Sync.Client";
	public static final String MOBILE_ENGINE_CONFIG_SYNC_GATEWAY_PORT= "MobileEngine.Sync.Gateway.Port";
	public static final String MOBILE_ENGINE_CONFIG_SYNC_GATEWAY_SYSTEM= "MobileEngine.Sync.Gateway.System";
	public static final String MOBILE_ENGINE_CONFIG_SYNC_GATEWAY_HOST = "MobileEngine.Sync.Gateway.Host";				
	public static final String MOBILE_ENGINE_CONFIG_SYNC_GATEWAY_PROTOCOL = "MobileEngine.Sync.Gateway.Protocol";				 
	 	
	
	/** The name of the properties where the user defines the name of the MI database ("ME")*/
	public static final String MOBILE_ENGINE_CONFIG_PERSIST_JDBC_DBNAME = "MobileEngine.Persist.Jdbc.DbName";
	/** The name of the properties where the user defines the username for the MI database ("dbm")*/
	public static final String MOBILE_ENGINE_CONFIG_PERSIST_JDBC_DBUSER = "MobileEngine.Persist.Jdbc.DbUser";
	/** The name of the properties where the user defines the URL for the MI database ("jdbc:sapdb://localhost:7469;one=two")*/
	public static final String MOBILE_ENGINE_CONFIG_PERSIST_JDBC_DBURL = "MobileEngine.Persist.Jdbc.DbUrl";
	/** The name of the properties where the user defines the password for the MI database user */
	public static final String MOBILE_ENGINE_CONFIG_PERSIST_JDBC_DBUSERPASSWORD = "MobileEngine.Persist.Jdbc.DbUserPassword";	
	
	
	/** The name of the properties where the user has to set the path of the copied installation */
	public static final String MOBILE_ENGINE_CONFIG_INSTALLATION_PATH = "MobileEngine.InstallationPath";
	
	/** The name of the Mobile Engine properties that denotes if the current Mobile Engine was installed
	 * by the ITOOL */
	public static final String MOBILE_ENGINE_CONFIG_INSTALLED_BY_TOOLKIT = "MobileEngine.Installation.InstallationToolkit";	
	
	public static final String MOBILE_ENGINE_CONFIG_SMARTSYNC_USE_ONLY_SHARED_CONV_ID = "MobileEngine.SmartSync.UseOnlySharedConvId";
	
	/** The name of the properties that holds the device id */
	public static final String MOBILE_ENGINE_CONFIG_DEVID= "MobileEngine.Sync.Deviceid";
	
	/* --------------- end of names in the MobileEngine.config */

	public static String mobileEngineConfig(final InstallationImage anInstallationImage) {
		// Mixes separators. For an image named A the result is
		// IMAGES_LOCATION\A\MI_ROOTNAME/settings/MobileEngine.config. Windows accepts both
		// separators.
		return mobileEngineLocation(anInstallationImage) + "/settings/MobileEngine.config";
	}

	public static String mobileEngineLocation(final InstallationImage anInstallationImage) {
		// getName() is used verbatim as a directory name. A null image throws
		// NullPointerException.
		return IMAGES_LOCATION + File.separator + anInstallationImage.getName() + File.separator + ToolkitConfiguration.MI_ROOTNAME;
	}

}
