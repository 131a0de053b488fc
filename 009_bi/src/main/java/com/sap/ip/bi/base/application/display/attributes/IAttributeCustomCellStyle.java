package com.sap.ip.bi.base.application.display.attributes;

/**
 * Specifies that there is a custom style for this cell.
 */
public interface IAttributeCustomCellStyle {
  /**
   * 
   * Sets the style that is applied to the cell.
   *  
   * @param style
   */
  public void setCustomStyle(String style);
  
  /**
   * Returns the style that is applied to the cell.
   * 
   * @return a String containing the style  
   */
  public String getCustomStyle();
  
  /**
   * 
   * Sets the style class for this cell.
   * 
   * @param styleClass
   */
  public void setCustomStyleClass(String styleClass);
  
  /**
   * Returns the style class for this cell.
   * 
   * @return a String containing the style class
   */
  public String getCustomStyleClass();

}
