package com.sap.ip.bi.web.metadata;

import com.sap.ip.bi.metadata.IMdName;

/**
 * Data access definition of a command
 *
 */
public interface IMetadataCommand extends IMdName, IMetadataGroupBoundedElement
{
  /**
   * Get item parameters
   *
   * @return array of parameters
   */
  public IMetadataItemParameter[] getChildren();

}
