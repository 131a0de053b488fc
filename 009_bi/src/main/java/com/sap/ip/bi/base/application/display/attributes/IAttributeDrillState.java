package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Implementing this interface allows you to get and set the drill state of an element.
 */
public interface IAttributeDrillState {
  
  /**
   * Returns the drill state of corresponding element.
   * 
   * @return the drill state.
   */
  public GenericDrillState getDrillState();

  /**
   * Sets the drill state of corresponding element.
   * 
   * @param aDrillState
   *            drill state to use.
   */
  public void setDrillState(GenericDrillState aDrillState);  
}
