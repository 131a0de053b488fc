package com.sap.ip.bi.base.application.display.attributes;

/**
 *
 *  This interface provides methods to make an element
 *  stretch to the full width of its parent.
 */
public interface IAttributeHasFullWidth {

  /**
   * Reads the flag value.
   * 
   * @return the flag value
   */
  public boolean hasFullWidth();

  /**
   * Sets the flag value.
   * 
   * @param hasFullWidth the new flag value
   */
  public void setHasFullWidth(boolean hasFullWidth);
  
}
