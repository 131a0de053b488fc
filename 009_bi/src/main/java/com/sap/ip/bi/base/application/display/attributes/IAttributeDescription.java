package com.sap.ip.bi.base.application.display.attributes;

/**
 *  The description methods include the description of an control.
 */
public interface IAttributeDescription {

  /**
   *  Sets the description for an control.
   *
   *  @param aDescription The description for the control.
   */
  public void setDescription(String aDescription);

  /**
   *  Returns the description for the control
   *
   *  @return the description for the control
   */
  public String getDescription();
}
