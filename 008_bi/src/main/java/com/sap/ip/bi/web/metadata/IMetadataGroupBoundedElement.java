package com.sap.ip.bi.web.metadata;

import com.sap.ip.bi.metadata.IMdName;

/**
 * Interface for data access definition of elements that are contained
 * in a group or parameter group, including position within the group
 *
 */
public interface IMetadataGroupBoundedElement extends IMdName
{
  /**
   * get position in the group
   *
   * @return position in group
   */
  public int getPosition();

  /**
   * Returns the corresponding group
   *
   * @return mdGroup
   */
  public IMetadataGroup getGroup();

  /**
   * Set position in group
   *
   * @param position position
   */
  public void setPosition(final int position);

}
