package com.sap.ip.bi.base.application.display.attributes;

/**
 * Pairs a background color with a separate use flag. Each is set through its own method.
 */
public interface IAttributeBackgroundColorByRgb {
  /**
   * Returns the color of the background of a display element
   * 
   * @return the background color
   */
  public IRgb getBackgroundColor();

  /**
   * Sets the background color of a display element.
   * 
   * @param color
   *          the background color
   */
  public void setBackgroundColor(IRgb color);

  /**
   * Returns the use-background-color flag.
   * 
   * @return the use-background-color flag
   */
  public boolean useBackgroundColor();

  /**
   * Sets the use-background-color flag.
   * 
   * @param aUseColor
   *          the use-background-color flag.
   */
  public void setUseBackgroundColor(boolean aUseColor);
}
