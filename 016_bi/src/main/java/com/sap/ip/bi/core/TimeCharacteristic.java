package com.sap.ip.bi.core;

/**
 * TimeCharacteristic class definition.
 * 
 * @model
 */
public interface TimeCharacteristic extends BaseCharacteristic
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "TimeCharacteristic"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TimeCharacteristic";

}
