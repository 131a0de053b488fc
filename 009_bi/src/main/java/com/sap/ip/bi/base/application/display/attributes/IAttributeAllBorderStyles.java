package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attributes for specifying the border styles of all four
 * borders (top, bottom, leading and trailing) of a
 * display element.
 */
public interface IAttributeAllBorderStyles {
  /**
   * Returns the top border of a display element.
   * 
   * @return the border style.
   */
  public IAttributeBorderStyle getBorderStyleTop();

  /**
   * Sets the top border of a display element.
   * 
   * @param aBorderStyle
   *          the border style.
   */
  public void setBorderStyleTop(IAttributeBorderStyle aBorderStyle);

  /**
   * Returns true if the top has a border. False otherwise.
   * 
   * @return <code>true</code> if the top has a border;
   *         <code>false</code> otherwise.
   */
  public boolean hasBorderStyleTop();

  /**
   * Returns the bottom border of a display element.
   * 
   * @return the border style.
   */
  public IAttributeBorderStyle getBorderStyleBottom();

  /**
   * Sets the bottom border of a display element.
   * 
   * @param aBorderStyle
   *          the border style.
   */
  public void setBorderStyleBottom(IAttributeBorderStyle aBorderStyle);

  /**
   * Returns true if the bottom has a border. False otherwise.
   * 
   * @return <code>true</code> if the bottom has a border;
   *         <code>false</code> otherwise.
   */
  public boolean hasBorderStyleBottom();

  /**
   * Returns the leading border of a display element.
   * 
   * @return the border style.
   */
  public IAttributeBorderStyle getBorderStyleLead();

  /**
   * Sets the leading border of a display element.
   * 
   * @param aBorderStyle
   *          the border style.
   */
  public void setBorderStyleLead(IAttributeBorderStyle aBorderStyle);

  /**
   * Returns true if the leading side has a border. False otherwise.
   * 
   * @return <code>true</code> if the leading side has a border; <code>false</code>
   *         otherwise.
   */
  public boolean hasBorderStyleLead();

  /**
   * Returns the trailing border of a display element.
   * 
   * @return the border style.
   */
  public IAttributeBorderStyle getBorderStyleTrail();

  /**
   * Sets the trailing border of a display element.
   * 
   * @param aBorderStyle
   *          the border style.
   */
  public void setBorderStyleTrail(IAttributeBorderStyle aBorderStyle);

  /**
   * Returns true if the trailing side has a border. False otherwise.
   * 
   * @return <code>true</code> if the trailing side has a border; <code>false</code>
   *         otherwise.
   */
  public boolean hasBorderStyleTrail();

}
