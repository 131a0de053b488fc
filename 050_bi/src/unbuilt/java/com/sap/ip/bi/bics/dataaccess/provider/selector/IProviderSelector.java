/*
 * Service contract for a provider selector that is both a system service and a named object. It
 * reports info provider metadata, a due date and a list of characteristics.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.impl.ProviderSelectorServiceDescription;

import java.util.Date;
import java.util.List;

public abstract interface IProviderSelector
  extends ISystemService, IObject
{
  /**
   * Creates the service type with key BICS_PROVIDER_SELECTOR, which ties this interface to
   * ProviderSelectorServiceDescription as its description class. The value is built once, when the
   * interface is initialized.
   */
  public static final ServiceType<IProviderSelectorServiceDescription, IProviderSelector> SERVICE_TYPE_SELECTOR = ServiceType.create("BICS_PROVIDER_SELECTOR", IProviderSelector.class, ProviderSelectorServiceDescription.class);
  
  public abstract IProviderMetaObject getInfoProvider();
  
  public abstract Date getDueDate();
  
  public abstract List getCharacteristics();
}
