/*
 * Message keys that this package passes, together with this class, to ResourceConnectionException.
 * Each value equals its constant's name.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.connection;

public final class LocalizationKeys {

  private LocalizationKeys() { }
  /**
   * Raised by the factory when PATH and CLASS are both configured.
   */
  public static final String INVALID_CONFIG  = "INVALID_CONFIG";
  public static final String IS_NO_DIRECTORY = "IS_NO_DIRECTORY";
  public static final String MISSING_PATH    = "MISSING_PATH";
  public static final String MISSING_CLASS   = "MISSING_CLASS";
  public static final String CLASS_NOT_FOUND = "CLASS_NOT_FOUND";
  public static final String READ_ERROR      = "READ_ERROR";
}
