package com.sap.ip.mmr.foundation;

/**
 * Generator of globally unique ids (used for mofIds).
 */
public interface IGeneratorGUID {

  /**
   * Returns a new GUID in the form XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX (hex, upper case).
   */
  public String getGUID();
}
