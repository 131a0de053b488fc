/*
 * Declares which kinds of member selection a static list characteristic accepts when its members
 * are accessed: single members, several components, ranges, intervals, patterns and exclusions.
 * Support is checked against a fixed list built in the constructor, attributes are not offered,
 * and literal presentations come from the wrapped info object.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Selection Capabilities for Static List Characteristics
 */
public class BAEStaticListVariableMemberAccessCapabilities implements IProviderSelectionCapabilities {

    /**
     * Filled once in the constructor; supports and getSupportedCapabilities both read this same
     * list.
     */
    private final List<ProviderSelectionCapabilitiesCapability> selectionCapabilities;
    private final BAEInfoObject infoObject;

    public BAEStaticListVariableMemberAccessCapabilities(BAEInfoObject infoObject){
        this.infoObject = infoObject;
        selectionCapabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>();

        selectionCapabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
        selectionCapabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
        selectionCapabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
        selectionCapabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
        selectionCapabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN);
        selectionCapabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
    }

    public boolean supports(CapabilityBase capability) {
        // Only the six capabilities added in the constructor return true; anything else, including
        // null, returns false.
        return selectionCapabilities.contains(capability);
    }

    public List getSupportedCapabilities() {
        // Returns the list instance itself, not a copy, so a caller that changes it also changes
        // what supports reports.
        return selectionCapabilities;
    }

    public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attribute) {
        // no support for attributes
        return null;
    }

    public List<?> getAttributesForSelection() {
        // no support for attributes
        return Collections.EMPTY_LIST;
    }

    public List<?> getSupportedLiteralPresentations() {
        // The info object must also implement IProviderPresentationSupport, otherwise the cast
        // throws ClassCastException.
        return ((IProviderPresentationSupport)infoObject).getPresentations();
    }
}
