package com.sap.ip.bi.base.application.display.attributes;

/**
 * Same role as IAttributeBackgroundColorByRgb, but the color is held as a string.
 */
public interface IAttributeBackgroundColorByString {

  /**
   * Returns the color of the background of a display element
   * 
   * @return the background color
   */
  public String getBackgroundColor();

  /**
   * Sets the background color of a display element.
   * 
   * @param color
   *          the background color
   */
  public void setBackgroundColor(String color);

}
