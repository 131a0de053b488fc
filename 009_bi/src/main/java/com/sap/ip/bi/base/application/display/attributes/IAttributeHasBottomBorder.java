package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Every display element can have a border - this includes group elements. You can enable and disable the
 *  border by using the hasBorder methods.
 */
public interface IAttributeHasBottomBorder {
  /**
   *  Sets if the 'bottom' border of a display element should be displayed or not.
   *
   *  @param aHasBorder <code>true</code> if a border should be drawn
   */
  public void setHasBottomBorder(boolean aHasBorder);

  /**
   *  Gets if the 'bottom' border of a display element.
   *
   *  @return <code>true</code> if the element has a border
   */
  public boolean hasBottomBorder();
}
