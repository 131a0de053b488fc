/*
 * Named capability flag for selectors, built on CapabilityBase. One predefined value ships here,
 * and the protected constructor lets subclasses add more.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

public class ProviderSelectorCapability
  extends CapabilityBase
{
  public static final ProviderSelectorCapability TEXT_WITHOUT_INITIALIZING = new ProviderSelectorCapability("TEXT_WITHOUT_INITIALIZING");
 
  protected ProviderSelectorCapability(String name)
  {
    super(name);
  }
}
