package com.sap.ip.bi.bics.dataaccess.provider.selector.selection;

import java.util.List;

/**
 * Container class for all other selection components. All elements of the list
 * are connected by an AND operation.
 */
public interface IProviderCartesianProduct extends IProviderSelectionComponent
{
  /**
   * Raw list of selection components, all combined by AND.
   */
  public List getComponents();
}
