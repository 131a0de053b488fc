package com.sap.ip.me.core;

/**Collection of constants used inside the mobile engine framework.*/
public interface Constants
{
  //Framework name prefix
  public static String FRAMEWORKNAME_PREFIX = "MOBILEENGINE";

  //Framework technology names
  public static String JSPFRAMEWORKNAME = FRAMEWORKNAME_PREFIX + "_JSP";
  /**
   * Both operands are compile-time constants, so this becomes the literal "MOBILEENGINE_AWT".
   * Changing FRAMEWORKNAME_PREFIX renames both framework names.
   */
  public static String AWTFRAMEWORKNAME = FRAMEWORKNAME_PREFIX + "_AWT";

  //Framework fields namepsace
  public static String FRAMEWORKNAMESPACE = "";

  //Framework description
  public static String FRAMEWORKDESCRIPTION = "Framework";

  // User home dir extension constant
  public final static String ME_HOME = "mobile_engine";
  public final static String ME_TRACE = "me_trace";
  public final static String ME_SETTINGS = "me_settings";

  // Framework (alive) remote types
  public static final String FRAMEWORK_TYPE_AWT = "awt";
  public static final String FRAMEWORK_TYPE_LITS = "lits";
  /**
   * The JSP framework type has the value "tomcat", not "jsp".
   */
  public static final String FRAMEWORK_TYPE_JSP = "tomcat";
  
  public static final String PENDINGINSTALLATION_DIR="pendinginstallations";
  public static final String MANIFEST_FILE_PATH="meta-inf/manifest.mf";

  //default configuration iniciated values
  public static final String SMART_SYNC_ADAPTER = "MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl";

  //File for deployment destination
  public final static String MEREPMETA_XML_FILENAME="merepmeta.xml";

}
