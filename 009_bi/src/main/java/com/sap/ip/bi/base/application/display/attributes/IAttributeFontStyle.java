package com.sap.ip.bi.base.application.display.attributes;

/**
 * The font style methods include the <b>style of the text</b> methods.
 * 
 */
public interface IAttributeFontStyle {

  /** Sets the font style (slant). See {@link GenericFontStyle}. */
  public void setFontStyle(GenericFontStyle style);

  /** Returns the style (slant) used to render the contained text. */
  public GenericFontStyle getFontStyle();

}
