/*
 * Keeps a duplicate-free list of supported capabilities. The constructor adds every entry of the
 * on array and then removes every entry of the off array, and set adds or removes single entries.
 * Callers see the list only through a read-only view, so changes go through set.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.base;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BIProviderCapability implements IProviderCapability {

    private final List<CapabilityBase> capabilities = new ArrayList<CapabilityBase>();

    public BIProviderCapability() {
        this(null, null);
    }

    /**
     * Because off is applied after on, a capability listed in both arrays ends up unsupported;
     * either array may be null and is then skipped.
     */
    public BIProviderCapability(CapabilityBase on[], CapabilityBase off[]) {
        set(on, true);
        set(off, false);
    }

    private void set(CapabilityBase[] caps, boolean bSupported) {
        if (caps != null) {
            for (CapabilityBase cap : caps) {
                set(cap, bSupported);
            }
        }
    }

    public void set(CapabilityBase capability, boolean bSupported) {
        if (bSupported) {
            if (!supports(capability)) {
                capabilities.add(capability);
            }
        } else {
            if (supports(capability)) {
                capabilities.remove(capability);
            }
        }
    }

    public boolean supports(CapabilityBase capability) {
        return capabilities.contains(capability);
    }

    public List<CapabilityBase> getSupportedCapabilities() {
        return Collections.unmodifiableList(capabilities);
    }

}
