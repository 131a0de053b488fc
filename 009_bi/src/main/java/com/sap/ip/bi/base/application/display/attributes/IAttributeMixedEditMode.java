package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Allows getting and setting the mixedEditMode state of an element.
 */
public interface IAttributeMixedEditMode {

  /**
   *  Sets the mixedEditMode state to on or off, by setting the parameter
   *  to <code>true</code> or <code>false</code>, respectively.
   *
   *  @param aIsMixedOn <code>true</code> to switch the mixedEditMode state on
   */
  public void setIsMixedEditMode(boolean aIsMixedOn);

  /**
   *  Returns true if the mixedEditMode state is on, false otherwise.
   *
   *  @return true if the mixedEditMode state is on, false otherwise.
   */
  public boolean isMixedEditMode();

}
