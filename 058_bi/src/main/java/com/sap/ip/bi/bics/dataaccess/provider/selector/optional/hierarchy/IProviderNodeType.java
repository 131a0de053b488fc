package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

/**
 * An {@link IProviderNodeType} defines a technical definition of a set of
 * {@link IProviderNode}s that
 * share the same combination of characteristic and index. An
 * {@link IProviderCharacteristic} could contain several {@link IProviderNode}s
 * with the same technical type, e.g. cost elements could be defined for a
 * cost center on various levels and they all may be using the same cost
 * element index.
 *
 */
public interface IProviderNodeType extends IProviderInfoObject, IObject {

  /**
   * Returns the {@link IProviderHierarchy} to which the {@link IProviderNodeType} is assigned to.
   * If the node type is not assigned to a {@link IProviderHierarchy} null will be returned
   *
   * @return the {@link IProviderHierarchy} to which the {@link IProviderNodeType} is assigned to or null
   */
  public IProviderHierarchy getHierarchy();

  /**
   * Returns true in case the node type is a technical one (like STO), otherwise
   * false is returned.
   *
   * @return true in case the node type is a technical one (like STO), otherwise
   *         false
   */
  public boolean isTechnicalNodeType();
}
