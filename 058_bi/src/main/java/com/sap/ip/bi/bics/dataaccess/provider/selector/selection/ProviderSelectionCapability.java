/*
 * Type-safe capability constant with a string-keyed registry: every constructed instance stores
 * itself in a shared sorted map under its constant, and get maps that string back to the instance,
 * or returns null for an unknown key.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.selection;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

public class ProviderSelectionCapability extends CapabilityBase
{
  public static final ProviderSelectionCapability COMPLEX_SELECTION;
  static
  {
    COMPLEX_SELECTION = new ProviderSelectionCapability("COMPLEX_SELECTION");
  }
  private static Map instances;

  protected ProviderSelectionCapability(String constant)
  {
    super(constant);
    // The static block above runs before this field's declaration is reached, so the map is
    // created here on the first constructor call; an initializer on the field would run later and
    // drop COMPLEX_SELECTION.
    if (instances == null)
    {
      instances = new TreeMap();
    }
    instances.put(constant, this);
  }

  public static ProviderSelectionCapability get(String constant)
  {
    return (ProviderSelectionCapability)instances.get(constant);
  }
}
