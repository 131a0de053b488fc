package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;

/**
 *  The content methods include the setting and retrieving of a display elements content.
 */
public interface IAttributeContent {

  /**
   *  Returns the content of a display element. This is the main content of an element.
   *
   *  @return the content for a display element
   */
  public IDisplayElement getContent();

  /**
   *  Sets the content of a display element.
   *
   *  @param aContent the content for a display element
   */
  public void setContent(IDisplayElement aContent);
    
}
