package com.sap.ip.bi.base.application.display.attributes;

/**
 * Gets and sets how an element handles content that overflows it.
 */
public interface IAttributeOverflow {
  /**
   * Gets the type of overflow handling.
   * 
   * @return the type of overflow handling.
   */
  public GenericOverflow getOverflow();

  /**
   * Sets the type of overflow handling.
   * 
   * @param aScheme
   *          the type of overflow handling.
   */
  public void setOverflow(GenericOverflow aScheme);
  
}
