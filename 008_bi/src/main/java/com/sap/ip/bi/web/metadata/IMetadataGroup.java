package com.sap.ip.bi.web.metadata;

import com.sap.ip.bi.metadata.IMdName;

/**
 * Data access definition of a group
 */
public interface IMetadataGroup extends IMdName
{
  /**
   * Get display position within parent group - helps to bring group elements
   * (items or groups of a parent group) to the desired order
   *
   * @return position
   */
  public int getPosition();

}
