/*
 * Builds a fixed list of selection capabilities for a characteristic once, in the constructor, and
 * answers capability questions by checking membership in that list. Compound characteristics get
 * an empty list, so supports returns false for them. Non-compound characteristics get single
 * member, multiple components and attribute members. They also get NODE when a hierarchy is
 * active, or range, interval, optional pattern and excluding when it is not. Attribute
 * capabilities are delegated to the attribute object, and the literal presentation list is built
 * lazily on first request.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;

import java.util.ArrayList;
import java.util.List;

public class BAESelectionCapabilities implements IProviderSelectionCapabilities {

    /**
     * Filled only in the constructor; getSupportedCapabilities hands out this same list instance
     * rather than a copy.
     */
    private final List<ProviderSelectionCapabilitiesCapability> capabilities;
    private List<Presentation> literalPresentations;
    private final BAECharacteristic               baeCharacteristic;

    public BAESelectionCapabilities( BAECharacteristic baeCharacteristic, boolean withHierarchy ) {
        this.baeCharacteristic = baeCharacteristic;
        capabilities = new ArrayList<>();
        // A compound characteristic skips every add, leaving the capability list empty.
        if (!this.baeCharacteristic.isCompound()) {
            capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
            capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
            capabilities.add(ProviderSelectionCapabilitiesCapability.ATTRIBUTE_MEMBERS);
            // Hierarchy and flat selection exclude each other here. For example,
            // withHierarchy=false without pattern support yields SINGLE_MEMBER,
            // MULTIPLE_COMPONENTS, ATTRIBUTE_MEMBERS, RANGE, INTERVAL, EXCLUDING.
            if( withHierarchy ) {
                capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
            } else {
                capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
                capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
                if( baeCharacteristic.supportsPatternSelection() ) {
                    capabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN);
                }
                capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
            }
        }
    }

    @Override
    public IProviderSelectionCapabilities getAttributeSelectionCapabilities( IProviderAttribute attribute ) {
        // The cast requires the attribute to be a BAEAttribute; any other implementation raises
        // ClassCastException.
        return ((BAEAttribute) attribute).getSelectionStateCapabilities();
    }

    @Override
    public List getAttributesForSelection() {
        return baeCharacteristic.getAttributes();
    }

    @Override
    public List getSupportedLiteralPresentations() {
        // Created on the first call and reused afterwards; TEXT, KEY and DISPLAY_KEY are offered
        // in that order.
        if (literalPresentations == null) {
            literalPresentations = new ArrayList<>();
            literalPresentations.add(Presentation.TEXT);
            literalPresentations.add(Presentation.KEY);
            literalPresentations.add(Presentation.DISPLAY_KEY);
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
