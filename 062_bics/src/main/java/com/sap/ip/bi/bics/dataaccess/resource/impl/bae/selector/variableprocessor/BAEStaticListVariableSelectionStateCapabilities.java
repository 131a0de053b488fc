/*
 * Declares the selection kinds a static list characteristic accepts for its selection state, which
 * is only single members, a narrower set than its member access allows. Support checks, attribute
 * handling and literal presentations work as in the member access capabilities, reading a list
 * fixed in the constructor and the presentations of the wrapped info object.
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
public class BAEStaticListVariableSelectionStateCapabilities implements IProviderSelectionCapabilities {

    private final List<ProviderSelectionCapabilitiesCapability> selectionCapabilities;
    private final BAEInfoObject infoObject;

    public BAEStaticListVariableSelectionStateCapabilities(BAEInfoObject infoObject){
        this.infoObject = infoObject;
        selectionCapabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>();
        // Single member is the only entry, so supports returns false for ranges, intervals,
        // patterns and exclusions.
        selectionCapabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
    }

    public boolean supports(CapabilityBase capability) {
        return selectionCapabilities.contains(capability);
    }

    public List getSupportedCapabilities() {
        // The internal list is returned directly, not copied.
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
        // Requires the info object to implement IProviderPresentationSupport; otherwise the cast
        // fails.
        return ((IProviderPresentationSupport)infoObject).getPresentations();
    }

}
