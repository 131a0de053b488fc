/*
 * Named sorting capability constants that record themselves in a static registry by name, so get
 * returns the instance created under a given name.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

public class ProviderSortingCapability
  extends CapabilityBase
{
  public static final ProviderSortingCapability ATTRIBUTES = new ProviderSortingCapability("ATTRIBUTES");
  public static final ProviderSortingCapability SELECTION = new ProviderSortingCapability("SELECTION");
  /**
   * Declared after the constants and without an initializer, so it is still null while ATTRIBUTES
   * and SELECTION are built; the constructor therefore creates the map on first use.
   */
  private static Map instances;
  
  protected ProviderSortingCapability(String name)
  {
    super(name);
    if (instances == null) {
      instances = new TreeMap();
    }
    // Keys are names in a TreeMap: a second instance with the same name replaces the first, and a
    // null name throws NullPointerException.
    instances.put(name, this);
  }
  
  public static ProviderSortingCapability get(String name)
  {
    // Returns null for an unknown name; the cast holds because only this constructor adds entries.
    return (ProviderSortingCapability)instances.get(name);
  }
}
