package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy;

import java.util.List;

/**
 * Exposes the available hierarchies and holds the one that is currently set.
 */
public interface IHierarchySupport {
  /**
   * @return the list of all available hierarchies. An empty list means no hierarchies are available.
   *         null means this method is not supported
   */
  List<? extends IRelationalHierarchy> getHierarchies();

  IRelationalHierarchy getHierarchy();

  void setHierarchy(IRelationalHierarchy hierarchy);
}
