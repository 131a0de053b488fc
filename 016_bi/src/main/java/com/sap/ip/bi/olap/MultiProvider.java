package com.sap.ip.bi.olap;

/**
 * Its collections are backed by MultiProviderInvolvedInfoProviders and
 * MultiProviderInfoObjectMapping. Both are raw, so callers must cast the elements.
 */
public interface MultiProvider
  extends com.sap.ip.bi.olap.MultiDimensionalInfoProvider
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","MultiProvider" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.MultiProvider";

  /**
   * Getter for the  involvedInfoProviders collection attribute.
   * See {@link MultiProviderInvolvedInfoProviders}.
   */
   java.util.Collection getInvolvedInfoProviders();

  /**
   * Getter for the  infoObjectMapping collection attribute.
   * See {@link MultiProviderInfoObjectMapping}.
   */
  java.util.Collection getInfoObjectMapping();

}
