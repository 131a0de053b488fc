package com.sap.ip.bi.core;

/**
 * Base class for ABAP routine objects.
 * 
 * @model
 */
public interface RoutineAbap extends Object
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "RoutineABAP"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.RoutineAbap";

}
