package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import java.util.List;

/**
 * An {@link IProviderLevel} represents a level of an
 * {@link IProviderHierarchy}.
 *
 */
public interface IProviderLevel {

  /**
   * The level number relates to a level of an {@link IProviderHierarchy}.
   *
   * @return the level number
   */
  public int getLevelNumber();

  /**
   * Returns an optional text of the {@link IProviderLevel}.
   *
   * @return the text of the {@link IProviderLevel}
   */
  public String getLevelText();

  /**
   * Returns all {@link IProviderNode}s that are defined for this
   * {@link IProviderLevel}.
   *
   * @return a list containing instances of type {@link IProviderNode}
   */
  public List getNodes();

  /**
   * Returns the {@link IProviderHierarchy} to which the
   * {@link IProviderLevel} is assigned to.
   *
   * @return the {@link IProviderHierarchy} to which the
   *         {@link IProviderLevel} is assigned to
   */
  public IProviderHierarchy getHierarchy();
}
