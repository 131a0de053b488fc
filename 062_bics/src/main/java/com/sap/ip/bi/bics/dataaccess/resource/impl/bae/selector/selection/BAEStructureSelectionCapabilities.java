/*
 * Gives structure characteristics a fixed capability list: NODE alone when a hierarchy is active,
 * otherwise single member, excluding and multiple components. Capability queries check membership
 * in that list. Structures expose no attributes: the attribute list is empty and asking for
 * attribute capabilities throws. TEXT is the only literal presentation, built on first request.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link IProviderSelectionCapabilities} implementation for structure characteristics
 */
public class BAEStructureSelectionCapabilities implements IProviderSelectionCapabilities {

    private final List<ProviderSelectionCapabilitiesCapability> capabilities;
    private List<Presentation> literalPresentations;

    public BAEStructureSelectionCapabilities(boolean withHierarchy) {
        capabilities = new ArrayList<>();
        // Unlike the non-structure capabilities, there is no compound check and no range, interval
        // or pattern capability.
        if( withHierarchy ) {
            capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
        } else {
            capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
            capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
            capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
        }
    }

    @Override
    public IProviderSelectionCapabilities getAttributeSelectionCapabilities( IProviderAttribute attribute ) {
        // Since getAttributesForSelection returns no attributes, callers have no attribute to ask
        // about; any call ends in an exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public List getAttributesForSelection() {
        // The shared empty list is immutable, so adding to the returned list throws
        // UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }

    @Override
    public List getSupportedLiteralPresentations() {
        // Built once on first call and then reused.
        if( literalPresentations == null ) {
            literalPresentations = new ArrayList<>();
            literalPresentations.add(Presentation.TEXT);
       }
       return literalPresentations;
    }

    @Override
    public List getSupportedCapabilities() {
        return capabilities;
    }

    @Override
    public boolean supports( CapabilityBase capability ) {
        return capabilities.contains(capability);
    }
}
