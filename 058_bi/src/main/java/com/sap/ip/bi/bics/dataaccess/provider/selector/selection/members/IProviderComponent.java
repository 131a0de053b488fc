/*
 * Selection leaf bound to one info object; the interval, single-member and list components build
 * on it.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelectionComponent;

public interface IProviderComponent extends IProviderSelectionComponent
{
  public IProviderInfoObject getInfoObject();
}
