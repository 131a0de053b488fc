/*
 * Named consumer capability constants, each of which its constructor also records in a static map
 * keyed by name.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

public class ProviderQvConsumerCapabilities
  extends CapabilityBase
{
  public static final ProviderQvConsumerCapabilities AXIS_DISPLAY_HIERARCHY = new ProviderQvConsumerCapabilities("AXIS_DISPLAY_HIERARCHY");
  public static final ProviderQvConsumerCapabilities LIST_CALCULATION = new ProviderQvConsumerCapabilities("LIST_CALCULATION");
  public static final ProviderQvConsumerCapabilities EXCEPTIONS = new ProviderQvConsumerCapabilities("EXCEPTIONS");
  /**
   * This field has no initializer. The constants above run the constructor first and create the
   * map lazily, so an initializer here would run after them and replace the filled map.
   */
  private static Map<String, ProviderQvConsumerCapabilities> instances;
  
  protected ProviderQvConsumerCapabilities(String name)
  {
    super(name);
    if (instances == null) {
      instances = new TreeMap();
    }
    instances.put(name, this);
  }
}
