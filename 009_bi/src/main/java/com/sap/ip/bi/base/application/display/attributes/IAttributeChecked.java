package com.sap.ip.bi.base.application.display.attributes;

/**
 *
 * Allows getting and setting the checked attribute of a checkbox control. 
 *
 */
public interface IAttributeChecked {

  /**
   * Returns true if the checkbox is checked on. False otherwise.
   * @return <code>true</code> if the checkbox is checked on; <code>false</code> otherwise.
   */
  public boolean isChecked();

  /**
   * Sets if the checkbox is checked on or not.
   * @param isChecked <code>true</code> if the checkbox is to be checked on; <code>false</code> otherwise.
   */
  public boolean setIsChecked(boolean isChecked);
  
}
