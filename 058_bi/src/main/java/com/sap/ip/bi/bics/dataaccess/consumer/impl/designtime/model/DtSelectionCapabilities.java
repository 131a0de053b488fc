/*
 * Exposes the selection capabilities of a provider model as design-time consumer flags. Each
 * supports method asks the wrapped provider object whether one capability constant is set, so the
 * answer comes from the provider at call time and this class keeps no state beyond that reference.
 * toString lists the labels of the supported capabilities, one per line.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.List;

public class DtSelectionCapabilities implements IDtSelectionCapabilities{

    /**
     * The only state; every query goes through it, and nothing is cached or captured at
     * construction.
     */
    private final IProviderDtSelectionCapabilities providerCapabilities;

    /**
     * Constructor
     * @param providerCapabilities Selection capabilities from Provider model
     */
    public DtSelectionCapabilities(IProviderDtSelectionCapabilities providerCapabilities) {
        super();
        this.providerCapabilities = providerCapabilities;
    }

    @Override
    public boolean supportsSingleMember() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
    }

    @Override
    public boolean supportsMultipleComponents() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
    }

    @Override
    public boolean supportsRange() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.RANGE);
    }

    @Override
    public boolean supportsPattern() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.PATTERN);
    }

    @Override
    public boolean supportsExcluding() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.EXCLUDING);
    }

    @Override
    public boolean supportsAttributeSelections() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.ATTRIBUTE_MEMBERS);
    }

    @Override
    public boolean supportsInterval() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.INTERVAL);
    }

    @Override
    public boolean supportsNodeSelection() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.NODE);
    }

    @Override
    public boolean supportsExcludingOfNodes() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.EXCLUDING_NODES);
    }

    @Override
    public boolean supportsExits() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.EXIT);
    }

    @Override
    public List<Presentation> getSupportedLiteralPresentations() {
        // Returns the provider's list as it is, without wrapping it read-only as
        // DtSorting.getSupportedPresentations does.
        return providerCapabilities.getSupportedLiteralPresentations();
    }

    /**
     * Not declared as an override, but it is still queried by toString below.
     */
    public boolean supportsMultipleHierarchies() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.MULTIPLE_HIERARCHIES);
    }

    @Override
    public String toString() {
    	// Built by repeated concatenation in a fixed order that differs from the method order.
    	// Each supported capability adds its label and a newline, so with nothing supported the
    	// result is the empty string. If only RANGE and PATTERN are supported, the result is
    	// "Range\nPattern\n". Excluding of nodes and exits are not listed.
    	String result = "";
    	result += (supportsMultipleComponents()) ? "Multiple\n" : "";
    	result += (supportsSingleMember()) ? "Single member\n" : "";
    	result += (supportsInterval()) ? "Interval\n" : "";
    	result += (supportsExcluding()) ? "Excluding\n" : "";
    	result += (supportsRange()) ? "Range\n" : "";
    	result += (supportsPattern()) ? "Pattern\n" : "";
    	result += (supportsNodeSelection()) ? "Node\n" : "";
    	result += (supportsMultipleHierarchies()) ? "Multiple hierarchies\n" : "";
    	result += (supportsAttributeSelections()) ? "Attribute selection\n" : "";
    	return result;
    }
}
