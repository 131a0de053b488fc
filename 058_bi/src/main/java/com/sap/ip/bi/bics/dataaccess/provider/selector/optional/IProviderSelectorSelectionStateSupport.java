/*
 * Exposes a selector's current selection state and a factory for new IProviderSelection instances.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;

public interface IProviderSelectorSelectionStateSupport
{
  public IProviderSelection getSelectionState();

  public IProviderSelection createSelection();
}
