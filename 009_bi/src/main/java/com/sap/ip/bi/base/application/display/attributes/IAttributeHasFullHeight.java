package com.sap.ip.bi.base.application.display.attributes;

/**
 *
 * This interface provides methods to make an element
 * stretch to the full height of its parent.
 */
public interface IAttributeHasFullHeight {

  /**
   * Reads the flag value.
   * 
   * @return the flag value
   */
  public boolean hasFullHeight();

  /**
   * Sets the flag value.
   * 
   * @param hasFullHeight the new flag value
   */
  public void setHasFullHeight(boolean hasFullHeight);
  
}
