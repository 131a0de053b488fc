package com.sap.ip.bi.base.application.display.attributes;

/**
 * Provides information if the element has default padding.
 * 
 */
public interface IAttributeHasPadding {

  /**
   * Sets if default padding should be set for the element.
   *
   * @param hasPadding <code>true</code> if a default padding should be
   * used for the element.
   */
  public void setHasPadding(boolean hasPadding);

  /**
   * Returns if default padding should be used for an element.
   *
   * @return <code>true</code> if a default padding should be used for
   * an element, or <code>false</code> otherwise.
   */
  public boolean getHasPadding();
}
