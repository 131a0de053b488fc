package com.sap.ip.bi.base.application.display.attributes;

/**
 *  The font family methods include the type name of texts
 */
public interface IAttributeFontFamily {

  /**
   *  Returns the font family for a display element.
   *
   *  @return the font type
   */
  public String getFontFamily();

  /**
   *  Sets the font type to be used by a display element.
   *
   *  @param aFontFamily Indicates the font family to be used.
   */
  public void setFontFamily(String aFontFamily);

}
