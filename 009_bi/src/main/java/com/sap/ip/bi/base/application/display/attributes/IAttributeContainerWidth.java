package com.sap.ip.bi.base.application.display.attributes;

/**
 *  An interface for switching the containerWidth property on an HTML table.
 */
public interface IAttributeContainerWidth {

  /**
   *  Sets whether or not the table has containerWidth.
   *  If the property is set to <code>true</code>, the table will be rendered out with the containerWidth property.
   *  If the property is set to <code>false</code>, the table will be rendered out without the containerWidth property.
   *
   *  @param aHasContainerWidth <code>true</code> if the table should be rendered out with the containerWidth property.
   */
  public void setHasContainerWidth(boolean aHasContainerWidth);

  /**
   *  Returns <code>true</code> if the containerWidth property is set.
   *  Returns <code>false</code> if the containerWidth property is not set.
   *
   *  @return <code>true</code> if the containerWidth property is set.
   */
  public boolean hasContainerWidthSet();
}
