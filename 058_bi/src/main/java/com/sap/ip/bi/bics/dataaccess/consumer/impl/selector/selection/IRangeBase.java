/*
 * Internal range component whose setup step takes an info object and a provider interval, the same
 * provider type the interval component uses.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;

public abstract interface IRangeBase
  extends IRange, IComponentBase
{
  public abstract void setupRange(IInfoObjectBase paramIInfoObjectBase, IProviderInterval paramIProviderInterval);
}
