/*
 * Reflective class proxy for the MultiDimensionalInfoProvider type; it declares no factory
 * methods, only the two qualified-name constants.
 */
package com.sap.ip.bi.olap;

public interface MultiDimensionalInfoProviderClass
  extends 
     javax.jmi.reflect.RefClass
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","MultiDimensionalInfoProvider" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.MultiDimensionalInfoProviderClass";

}
