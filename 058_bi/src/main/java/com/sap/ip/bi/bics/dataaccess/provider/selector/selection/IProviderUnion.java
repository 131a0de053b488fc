package com.sap.ip.bi.bics.dataaccess.provider.selector.selection;

import java.util.List;

/**
 * Container class for multiple Selections. All components are connected by an
 * OR operation.
 */
public interface IProviderUnion extends IProviderSelectionComponent
{
  /**
   * Raw list; a member is selected when any component selects it.
   */
  public List getComponents();
}
