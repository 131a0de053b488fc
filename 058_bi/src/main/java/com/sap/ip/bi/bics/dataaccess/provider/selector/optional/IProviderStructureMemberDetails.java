/*
 * Details of a structure member that may carry a selection, a key figure, or both; each has*
 * method pairs with the getter for the same part.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;

public abstract interface IProviderStructureMemberDetails
{
  public abstract boolean hasSelection();

  public abstract IProviderSelection getSelection();

  public abstract boolean hasKeyfigure();

  public abstract IProviderMetaObject getKeyfigure();
}
