package com.sap.ip.bi.core;

/**
 * Time key figure definition.
 * 
 * @model
 */
public interface Time extends KeyFigure
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "Time"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Time";

}
