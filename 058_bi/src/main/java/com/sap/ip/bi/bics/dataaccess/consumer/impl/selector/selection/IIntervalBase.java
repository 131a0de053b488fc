/*
 * Internal interval component that extends the shared component base with a setup step binding it
 * to an info object and a provider interval.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;

public abstract interface IIntervalBase
  extends IInterval, IComponentBase
{
  public abstract void setupInterval(IInfoObjectBase paramIInfoObjectBase, IProviderInterval paramIProviderInterval);
}
