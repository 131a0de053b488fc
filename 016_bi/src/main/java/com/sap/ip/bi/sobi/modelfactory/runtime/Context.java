/*
 * Declares the JMI interface for a runtime context, which is a Session and also an
 * ObjectNamespace. It carries the settings of a transformation run, such as flavor, progress and
 * profile switches, runtime version, language, log level and simulation mode, and it links to a
 * MyselfSystem, a Log and an ObjectNamespace.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public  interface Context extends com.sap.ip.bi.sobi.modelfactory.runtime.Session, com.sap.ip.bi.core.ObjectNamespace {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.Context";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "Context" };

  /**
   * The flavor is a ContextFlavorType value, such as one of the four literals defined in
   * ContextFlavorTypeEnum.
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorType getFlavor();
 
  public void setFlavor(com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorType newValue);
 
  public boolean isWithProgress();
 
  public void setWithProgress(boolean newValue);
 
  public String getRuntimeVersion();
 
  public void setRuntimeVersion(String newValue);
 
  public boolean isProfileMode();
 
  public void setProfileMode(boolean newValue);
 
  public String getLanguage();
 
  public void setLanguage(String newValue);
 
  /**
   * This attribute has a getter but no setter and comes back as an untyped Collection, so element
   * types are not checked at compile time.
   */
  public java.util.Collection getApplicableTargetTypes();
 
  public int getLogLevel();
 
  public void setLogLevel(int newValue);
 
  public boolean isSimulationMode();
 
  public void setSimulationMode(boolean newValue);
 
  public com.sap.ip.bi.whm.MyselfSystem getMyselfSystem();
 
  public void setMyselfSystem(com.sap.ip.bi.whm.MyselfSystem newValue);
 
  public com.sap.ip.bi.sobi.transformation.logging.Log getLog();
 
  public void setLog(com.sap.ip.bi.sobi.transformation.logging.Log newValue);
 
  /**
   * The context is an ObjectNamespace by inheritance and also holds a separate ObjectNamespace
   * through this reference.
   */
  public com.sap.ip.bi.core.ObjectNamespace getObjectNamespace();
 
  public void setObjectNamespace(com.sap.ip.bi.core.ObjectNamespace newValue);
}
