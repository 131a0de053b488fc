/*
 * Optional capability exposing a selection space, a flag for effective selection support, and an
 * effective selection.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;

public abstract interface IProviderSelectorSelectionSpaceSupport
{
  public abstract IProviderSelection getSelectionSpace();  

  public abstract boolean supportsEffectiveSelection();

  public abstract IProviderSelection getEffectiveSelection();
  
}
