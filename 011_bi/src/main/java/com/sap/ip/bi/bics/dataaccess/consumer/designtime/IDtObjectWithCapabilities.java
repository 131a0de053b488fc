package com.sap.ip.bi.bics.dataaccess.consumer.designtime;

import java.util.List;

/**
 * An interface for an object that can have capabilities.
 */
public interface IDtObjectWithCapabilities
{
  /**
   * Asks whether this object has a certain capability.
   * 
   * @param capability - The capability to ask for.
   * @return <code>true</code> if the capability is supported. <code>false</code> if the capability is not supported.
   */
  public boolean supports(DesignTime.DesignTimeCapability capability);

  /**
   * Gets the list of design time capabilities.
   * 
   * @return the list of design time capabilities.
   */
  public List<? extends DesignTime.DesignTimeCapability> getCapabilities();
}
