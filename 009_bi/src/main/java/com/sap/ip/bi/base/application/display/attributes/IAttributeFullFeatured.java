package com.sap.ip.bi.base.application.display.attributes;

/**
 *  An interface to switch an element to the full featured rendering mode and
 *  back.
 */
public interface IAttributeFullFeatured {

  /**
   *  Sets if the element is shown in default or full featured mode.
   *
   *  @param aIsFullFeaturedOn <code>true</code> if full featured mode should be used; <code>false</code> otherwise.
   */
  public void setIsFullFeatured(boolean aIsFullFeaturedOn);

  /**
   *  Returns <code>true</code> if full featured mode is used; <code>false</code> otherwise.
   *
   *  @return <code>true</code> if full featured mode is used; <code>false</code> otherwise.
   */
  public boolean isFullFeatured();

}
