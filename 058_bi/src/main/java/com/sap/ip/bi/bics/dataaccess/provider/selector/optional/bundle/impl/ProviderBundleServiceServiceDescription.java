/*
 * Default description for the bundle service. It holds a variable container that callers supply,
 * and it binds itself to IProviderBundleService.SERVICE_TYPE unless a subclass passes a different
 * type through the protected constructor.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.impl;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.IProviderBundleService;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.IProviderBundleServiceServiceDescription;

public class ProviderBundleServiceServiceDescription extends BaseSystemServiceDescription<IProviderBundleService> implements IProviderBundleServiceServiceDescription
{
  /**
   * Stays null until setVariableContainer is called; the getter returns whatever was last stored,
   * including null.
   */
  private IVariableContainerBase variableContainer;

  /**
   * Constructor for subclasses that use their own service type.
   */
  protected ProviderBundleServiceServiceDescription(ServiceType serviceType)
  {
    super(serviceType);
  }

  public ProviderBundleServiceServiceDescription()
  {
    // SERVICE_TYPE itself names this class as its description implementation, so the interface and
    // this class refer to each other.
    super(IProviderBundleService.SERVICE_TYPE);
  }

  public IVariableContainerBase getVariableContainer()
  {
    return variableContainer;
  }

  public void setVariableContainer(
      IVariableContainerBase variableContainer)
  {
    this.variableContainer = variableContainer;
  }

}
