/*
 * Describes which member selection kinds a design-time info object supports and which
 * presentations can be used to enter literal values. The capability list is fixed in the
 * constructor from the object's type and a node flag. The literal presentations are computed from
 * the info object on first request and then cached.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ProviderDtSelectionCapability implements IProviderDtSelectionCapabilities {

    private final List<ProviderSelectionCapabilitiesCapability> capabilities = new ArrayList<>();
    private final IProviderDtInfoObject<?> infoObject;
    private List<Presentation> literalPresentations;

    /**
     * Six capabilities are always present. Characteristics add ATTRIBUTE_MEMBERS, and they add
     * NODE only when withNodes is also true, so a non-characteristic never gets NODE.
     */
    ProviderDtSelectionCapability(IProviderDtInfoObject<?> infoObject, boolean withNodes) {
        capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
        capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
        capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
        capabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN);
        capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
        capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
        if (infoObject instanceof IProviderDtCharacteristic) {
            capabilities.add(ProviderSelectionCapabilitiesCapability.ATTRIBUTE_MEMBERS);
        }
        if (infoObject instanceof IProviderDtCharacteristic && withNodes) {
            capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
        }
        this.infoObject = infoObject;
    }

    @Override
    public boolean supports(CapabilityBase capability) {
        return capabilities.contains(capability);
    }

    @Override
    public List<ProviderSelectionCapabilitiesCapability> getSupportedCapabilities() {
        // Returns the same list that supports consults, not a copy.
        return capabilities;
    }

    @Override
    public List<Presentation> getSupportedLiteralPresentations() {
        // Computed once; later calls reuse the cached list, so later changes to the info object's
        // presentations are not reflected.
        if (literalPresentations == null) {
            literalPresentations = new ArrayList<>(10);
            for (Presentation presentation : infoObject.getPresentations()) {
                // Keeps all key presentations except DISPLAY_KEY_MIXED_COMPOUNDMENT, plus every
                // text presentation, in the info object's order. The excluded one is still kept if
                // it also counts as a text presentation.
                if (presentation.isKeyPresentation() && presentation != Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)
                    literalPresentations.add(presentation);
                else if (presentation.isTextPresentation())
                    literalPresentations.add(presentation);
            }
        }
        // Callers get a read-only view, so the cached list cannot be changed through it.
        return Collections.unmodifiableList(literalPresentations);
    }
}
