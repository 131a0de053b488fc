/*
 * Root type of the selection component tree; every node reports its component type.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;

public interface IProviderSelectionComponent
{
  public Selection.ComponentType getType();
}
