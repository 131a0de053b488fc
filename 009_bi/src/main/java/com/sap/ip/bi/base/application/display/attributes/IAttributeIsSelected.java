package com.sap.ip.bi.base.application.display.attributes;

/**
 *  This interface specifies a property for an item that can be selected or not.
 */
public interface IAttributeIsSelected {

  /**
   *  Returns <code>true</code> if the item is set as selected. Returns <code>false</code> otherwise.
   *
   *  @return <code>true</code> if an item is selected; <code>false</code> otherwise.
   */
  public boolean isSelected();

  /**
   *  Sets if the element should be selected.
   *
   *  @param aIsSelected <code>true</code> if the element should be selected; <code>false</code> otherwise.
   */
  public void setIsSelected(boolean aIsSelected);

}
