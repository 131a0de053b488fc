package com.sap.ip.bi.core;

/**
 * TechnicalCharacteristic class definition.
 * 
 * @model
 */
public interface TechnicalCharacteristic extends Characteristic
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "TechnicalCharacteristic"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TechnicalCharacteristic";

}
