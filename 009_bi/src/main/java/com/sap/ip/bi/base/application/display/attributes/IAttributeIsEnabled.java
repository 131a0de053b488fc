package com.sap.ip.bi.base.application.display.attributes;

/**
 *  This interface specifies a property for an element that can be enabled or disabled.
 */
public interface IAttributeIsEnabled {

  /**
   *  Returns <code>true</code> if the element is enabled. Returns <code>false</code> otherwise.
   *
   *  @return <code>true</code> if the element is enabled; <code>false</code> otherwise.
   */
  public boolean isEnabled();

  /**
   *  Sets if the element should be enabled.
   *
   *  @param aIsActive <code>true</code> if the element should be enabled; <code>false</code> otherwise.
   */
  public void setIsEnabled(boolean aIsActive);
}
