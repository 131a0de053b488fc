package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

/**
 * Represents an info object attribute in the design time object hierarchy.
 */
public interface IDtAttribute extends IDtInfoObject
{
  /**
   * Accesses the attribute container this attribute belongs to.
   * 
   * @return the attribute container this attribute belongs to.
   */
  public IDtAttributeContainer getAttributeContainer();
}
