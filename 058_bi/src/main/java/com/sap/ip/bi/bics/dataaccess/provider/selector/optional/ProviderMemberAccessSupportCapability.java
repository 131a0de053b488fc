/*
 * Named capability constant; every constructed instance registers itself under its string so that
 * get can return it.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

public class ProviderMemberAccessSupportCapability extends CapabilityBase
{
  public static final ProviderMemberAccessSupportCapability MEMBER_ACCESS_SORTING = new ProviderMemberAccessSupportCapability("MEMBER_ACCESS_SORTING");
  private static Map instances;

  protected ProviderMemberAccessSupportCapability(String constant) {
    super(constant);
    // The map is created here and not in its declaration because the constant above is built
    // first; an initializer would reset the map afterwards.
    if (instances == null) {
      instances = new TreeMap();
    }
    instances.put(constant, this);
  }

  public static ProviderMemberAccessSupportCapability get(String constant) {
    return (ProviderMemberAccessSupportCapability)instances.get(constant);
  }
}
