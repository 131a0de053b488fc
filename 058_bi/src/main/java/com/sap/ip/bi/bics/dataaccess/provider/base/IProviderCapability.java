/*
 * Capability query: test a single CapabilityBase, or list all supported ones as a raw List.
 */
package com.sap.ip.bi.bics.dataaccess.provider.base;

import java.util.List;

public interface IProviderCapability {

    boolean supports(CapabilityBase capability);
    List getSupportedCapabilities();
}
