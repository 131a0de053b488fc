/*
 * Internal contract for a list of selection components. It combines the public component list with
 * a modifiable component list, DOM state writing, component state reading and access to provider
 * objects. setup links the list to a session anchor, an info object and a provider component list,
 * and getProviderComponentList exposes that provider list. clear is declared here as well.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentStateDomReader;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;

public abstract interface IComponentListBase
  extends IComponentList, IModifiableListBase<IComponent> ,IObject, IStateDomWriter, IComponentStateDomReader, IObjectProviderAccess
{
  public abstract void setup(ISessionAnchor paramISessionAnchor, IInfoObjectBase paramIInfoObjectBase, IProviderComponentList paramIProviderComponentList);

  public abstract IProviderComponentList getProviderComponentList();
  
  public abstract void clear();
}
