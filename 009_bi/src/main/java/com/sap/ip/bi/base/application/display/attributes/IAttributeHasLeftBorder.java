package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Every display element can have a border - this includes group elements. You can enable and disable the
 *  border by using the hasBorder methods.
 */
public interface IAttributeHasLeftBorder {
  /**
   *  Sets if the 'left' border of a display element should be displayed or not.
   *
   *  @param aHasBorder <code>true</code> if a border should be drawn
   */
  public void setHasLeftBorder(boolean aHasBorder);

  /**
   *  Gets if the 'left' border of a display element.
   *
   *  @return <code>true</code> if the element has a border
   */
  public boolean hasLeftBorder();
}
