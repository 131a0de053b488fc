/*
 * Lets a provider report, one capability per call, whether a given consumer capability is
 * excluded.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

public abstract interface IProviderQvConsumerCapabilityExclusion
{
  public abstract boolean isConsumerCapabilityExcluded(ProviderQvConsumerCapabilities capability);
}
