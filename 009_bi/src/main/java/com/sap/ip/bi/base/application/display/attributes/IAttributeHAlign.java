package com.sap.ip.bi.base.application.display.attributes;

/**
 *  The horizontal align methods include the alignment of the element.
 */
public interface IAttributeHAlign {

  /**
   *  Sets the horizontal align of a display element.
   *
   *  @param aAlignament the horizontal align
   */
  public void setHAlign (GenericAlignment aAlignament);

  /**
   *  Returns the horizontal align of a display element.
   *
   *  @return the horizontal align
   */
  public GenericAlignment getHAlign();

  /**
   * Returns the normalized horizontal align of a display element.
   */
  public GenericAlignment getHAlignNormalized();
      
}
