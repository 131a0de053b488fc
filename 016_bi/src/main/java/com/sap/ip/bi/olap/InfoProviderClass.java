package com.sap.ip.bi.olap;

/**
 * Declares no create methods, unlike InfoProvPropRequestClass and InfoProvPropertiesClass.
 */
public interface InfoProviderClass
  extends javax.jmi.reflect.RefClass
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProvider" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProviderClass";

}
