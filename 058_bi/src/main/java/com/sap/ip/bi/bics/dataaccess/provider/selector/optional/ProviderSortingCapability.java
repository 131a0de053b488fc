/*
 * Holds the four sorting capability constants; each one registers itself by name in a TreeMap that
 * get searches.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

public class ProviderSortingCapability extends CapabilityBase
{
  public static final ProviderSortingCapability ATTRIBUTES = new ProviderSortingCapability("ATTRIBUTES");
  public static final ProviderSortingCapability SELECTION = new ProviderSortingCapability("SELECTION");
  public static final ProviderSortingCapability NATIVE_SELECTION_SPACE = new ProviderSortingCapability("NATIVE_SELECTION_SPACE");
  public static final ProviderSortingCapability SELECTION_SPACE = new ProviderSortingCapability("SELECTION_SPACE");
  private static Map<String, ProviderSortingCapability> instances;

  protected ProviderSortingCapability(String constant)
  {
    super(constant);
    // The map must be made on first use. The four constants above are constructed before this
    // field's declaration is reached, so an initializer would discard their entries.
    if (null == instances)
    {
      instances = new TreeMap<String, ProviderSortingCapability>();
    }
    instances.put(constant, this);
  }

  public static ProviderSortingCapability get(String constant)
  {
    // Unknown names give null, and a null name makes TreeMap throw NullPointerException.
    return instances.get(constant);
  }
}
