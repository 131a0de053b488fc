/*
 * Internal contract for a single selection component that also acts as an event source and is
 * backed by a provider component. Input arrives as a sel-opt line, which can be prepared against a
 * component list, validated or set; validateInput and setInput each return a boolean. Two
 * predicates tell range selections from node selections.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

public abstract interface IComponentBase
  extends IComponent, IEventSourceBase
{
  public abstract IProviderComponent getProviderComponent();

  public abstract ISelOptLine getInputSelOptLine();

  public abstract void prepareSetInput(ISelOptLine paramISelOptLine, IComponentList paramIComponentList);

  public abstract boolean setInput(ISelOptLine paramISelOptLine);

  public abstract boolean validateInput(ISelOptLine paramISelOptLine);

  public abstract boolean isRangeSelection();

  public abstract boolean isNodeSelection();
}
