package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;

import java.util.List;

public interface IProviderHierarchyAncestorsPathSupport {

  /**
   * Check this before calling getAncestorsPathNodes.
   */
  public boolean supportsAncestorsPathAccess();

  /**
   * Returns all {@link IProviderNode}s that are in the path from the given
   * {@link IProviderCharacteristicMember} standing at the last position and the
   * root node standing at the first position of the list.
   *
   * @param node
   *          node for which to return the ancestors path
   *
   * @return a list containing instances of type {@link IProviderNode}
   */

  public List<IProviderNode> getAncestorsPathNodes(IProviderCharacteristicMember node);

}
