package com.sap.ip.bi.base.application.display.attributes;

/**
 * Holds a flag marking an element as focused, set to true or false.
 */
public interface IAttributeIsFocused {

  /**
   *  Returns <code>true</code> if the element is set as focused. Returns <code>false</code> otherwise.
   *
   * @return <code>true</code> if the element is set as focused. Returns <code>false</code> otherwise.
   */
  public boolean isFocused();

  /**
   *  Sets if the element should be set as focused.
   *
   *  @param aIsFocused <code>true</code> if the element should be set focused; <code>false</code> otherwise.
   */
  public void setIsFocused(boolean aIsFocused);

}
