package com.sap.ip.bi.base.application.display.attributes;

/**
 *  This interface specifies a property for an item that can be selectable or not.
 */
public interface IAttributeIsSelectable {

  /**
   * Returns <code>true</code> if an item is 'selectable'.
   *
   * @return <code>true</code> if an item can be selected; <code>false</code> otherwise.
   */
  public boolean isSelectable();

  /**
   * Specifies if the element is selectable.
   *
   * @param aIsSelectable <code>true</code> if the element should be selectable;
   *                      <code>false</code> otherwise.
   */
  public void setIsSelectable(boolean aIsSelectable);

}
