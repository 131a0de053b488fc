/*
 * Optional capability exposing a selector's selection space and its effective selection, with
 * supportsEffectiveSelection to ask whether the latter is supported.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;

public abstract interface IProviderSelectorSelectionSpaceSupport
{
  public abstract IProviderSelection getSelectionSpace();
  
  public abstract boolean supportsEffectiveSelection();
  
  public abstract IProviderSelection getEffectiveSelection();
}
