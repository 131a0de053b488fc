package com.sap.ip.bi.web.metadata;

import com.sap.ip.bi.base.service.localization.ILocalization;

import java.util.Map;

/**
 * Data access definition of container
 */
public interface IMetadataContainer
{
  /**
   * @return the designHeight
   */
  public int getDesignHeight();

  /**
   * @return the designWidth
   */
  public int getDesignWidth();

  /**
   * Get map of metadata parameters specialized for this container
   *
   * Parameters defined on container and all parameters in its group definition
   * in specialized form.
   *
   * @return map of parameters
   */
  public Map<String, IMetadataParameter> getMetadataParameter();

  /**
   * returns the meta data caption for this container
   *
   * @param language Language object used to read data from
   *
   * @return the default caption
   */
  public String getMetadataCaption(ILocalization language);

  /**
   * returns the meta data description forthis container
   *
   * @param language Language object used to read data from
   *
   * @return the default description string, with placeholders for values
   */
  public String getMetadataDescription(ILocalization language);

  /**
   * Item group of this container. Per IMetadataItemGroup, each item can be added to such a group
   * only once.
   */
  public IMetadataItemGroup getMetadataItemGroup();

  /**
   * Display position of this container's item within the group returned by getMetadataItemGroup.
   */
  public int getMetadataItemDisplayOrderInGroup();
}
