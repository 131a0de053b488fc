/*
 * Sorting capability for a provider. The getters report the current Sorting type, direction,
 * presentation and info object. setDirection, setSortByMembersPresentation and setSortBySelection
 * change how sorting is done.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

import java.util.List;

public abstract interface IProviderSorting extends IProviderCapability
{
  /**
   * Returns a raw List, so the implementation decides the element type and callers must cast.
   */
  public abstract List getTypes();

  public abstract Sorting.Type getType();

  public abstract Sorting.Direction getDirection();

  public abstract void setDirection(Sorting.Direction paramDirection);

  public abstract List getAttributes();

  public abstract List getPresentations(IProviderInfoObject paramIProviderInfoObject);

  public abstract void setSortByMembersPresentation(IProviderInfoObject paramIProviderInfoObject, Presentation paramPresentation);

  public abstract Presentation getPresentation();

  public abstract IProviderInfoObject getInfoObject();

  public abstract void setSortBySelection();
}
