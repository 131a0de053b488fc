package com.sap.ip.mi.upgrade;

/**
 * ProductVersionImpl treats any implementation with an equal number as equal.
 */
public interface ProductVersion {
	
  /**
   * Returns the version number as an int.
   */
  public int valueOf();
}
