package com.sap.ip.bi.olap;

/**
 * Extends both InfoProvider and the CWM Cube, so an implementation must satisfy both contracts.
 * The collection getters are raw.
 */
public interface MultiDimensionalInfoProvider
  extends 
    com.sap.ip.bi.olap.InfoProvider,
    org.omg.cwm.analysis.olap.Cube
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
    "com.sap.ip.bi.olap.MultiDimensionalInfoProvider";

  
  /**
   * Getter for the  dimensions collection attribute.
   */
   java.util.Collection getDimensions();

  

  /**
   * Getter for the  infoObjects collection attribute.
   */
   java.util.Collection getInfoObjects();

}
