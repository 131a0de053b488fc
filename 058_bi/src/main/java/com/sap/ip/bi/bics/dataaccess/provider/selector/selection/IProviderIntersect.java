package com.sap.ip.bi.bics.dataaccess.provider.selector.selection;

import java.util.List;

/**
 * Container class for multiple Selections. All components are connected by an
 * AND operation.
 */
public interface IProviderIntersect extends IProviderSelectionComponent
{
  /**
   * Raw list of components, combined by AND like a cartesian product.
   */
  public List getComponents();
}
