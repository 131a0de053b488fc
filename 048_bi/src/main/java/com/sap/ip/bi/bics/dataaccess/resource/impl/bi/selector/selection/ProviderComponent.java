/*
 * Abstract base for one selection entry tied to a characteristic info object, holding its state as
 * an RFC structure that component lists insert into their selection tables. Subclasses decide what
 * counts as valid.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;

public abstract class ProviderComponent extends EventSource implements IProviderComponent
{
  ProviderInfoObject infoObject;
  IRfcStructure      state;
  boolean            fix;
  
  final public ISessionAnchor getSessionAnchor()
  {
    return infoObject.getServiceBase().getSessionAnchor();
  }

  /**
   * A null stateStorage is replaced by a freshly created structure of the character-selection
   * type.
   */
  ProviderComponent(ProviderInfoObject infoObject, IRfcStructure stateStorage, boolean fix)
  {
    super();
    this.infoObject = infoObject;
    this.state = stateStorage;
    if(this.state==null){
      this.state = infoObject.getRfcProxy().createStructure("RSBOLAP_SO_S_CHAR_SELECTION");
    }
    this.fix = fix;
  }

  /**
   * Always creates new state through the given proxy, and leaves fix false.
   */
  ProviderComponent(ProviderInfoObject infoObject,IRfcProxy rfcProxy)
  {
    super();
    this.infoObject = infoObject;
    this.state = rfcProxy.createStructure("RSBOLAP_SO_S_CHAR_SELECTION");
  }

  public IRfcStructure getState()
  {
    return state;
  }

  public IProviderInfoObject getInfoObject()
  {
    return infoObject;
  }
  
  abstract public boolean isValid();

}
