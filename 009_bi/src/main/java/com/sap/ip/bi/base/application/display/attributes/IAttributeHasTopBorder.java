package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Every display element can have a border - this includes group elements.
 *  You can enable and disable the border by using the hasBorder methods.
 */
public interface IAttributeHasTopBorder {
  /**
   *  Sets if the 'top' border of a display element should be displayed or not.
   *
   *  @param aHasBorder <code>true</code> if a border should be rendered.
   */
  public void setHasTopBorder(boolean aHasBorder);

  /**
   *  Returns <code>true</code> if the 'top' border of a display element will be displayed;
   *  <code>false</code> otherwise.
   *
   *  @return <code>true</code> if the element has a border; <code>false</code> otherwise.
   */
  public boolean hasTopBorder();

}
