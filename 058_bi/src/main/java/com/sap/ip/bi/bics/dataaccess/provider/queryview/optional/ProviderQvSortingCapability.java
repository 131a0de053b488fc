/*
 * Query-view sorting capability that adds a VALUE constant to the selector sorting capabilities,
 * passing its name to the inherited constructor.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSortingCapability;

public class ProviderQvSortingCapability
  extends ProviderSortingCapability
{
  public static final ProviderQvSortingCapability VALUE = new ProviderQvSortingCapability("VALUE");
  
  protected ProviderQvSortingCapability(String name)
  {
    super(name);
  }
}
