/*
 * Concrete description for the IProviderSelector service type that adds a list of characteristic
 * names and a due date to the state of the generic description.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.impl;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescription;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProviderSelectorServiceDescription extends ProviderSelectorServiceDescriptionGeneric<IProviderSelector>
  implements IProviderSelectorServiceDescription
{
  /**
   * Created once and returned directly by getCharacteristicNames, so callers fill it by adding to
   * the returned list; it is never null.
   */
  private final List characteristicNames = new ArrayList();
  /**
   * Null until setDueDate is called.
   */
  private Date dueDate;
  
  public ProviderSelectorServiceDescription(ISessionAnchor session)
  {
    super(session, IProviderSelector.SERVICE_TYPE_SELECTOR);
  }
  
  public List getCharacteristicNames()
  {
    return characteristicNames;
  }
  
  public Date getDueDate()
  {
    return dueDate;
  }
  
  public void setDueDate(Date dueDate)
  {
    this.dueDate = dueDate;
  }
}
