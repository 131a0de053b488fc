/*
 * Describes what selections a date variable's characteristic allows: single-member selection only,
 * no attribute selection, and literal presentations taken from the info object passed in.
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

public class BAEDateVariableSelectionCapabilities implements IProviderSelectionCapabilities {
    private final List<ProviderSelectionCapabilitiesCapability> selectionCapabilities;
    private final BAEInfoObject infoObject;

    public BAEDateVariableSelectionCapabilities(BAEInfoObject infoObject) {
        this.infoObject=infoObject;
        selectionCapabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>();
        // The sole capability, so supports is true only for SINGLE_MEMBER.
        selectionCapabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
    }

    public boolean supports(CapabilityBase capability) {
        return selectionCapabilities.contains(capability);
    }

    public List getSupportedCapabilities() {
        // Returns the internal list itself, so a caller that changes it also changes what supports
        // reports.
        return selectionCapabilities;
    }

    public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attribute) {
        // No attribute may be selected, so there are no attribute capabilities.
        return null;
    }

    public List<?> getAttributesForSelection() {
        return Collections.emptyList();
    }

    public List<?> getSupportedLiteralPresentations() {
        // The info object must also implement IProviderPresentationSupport; otherwise this cast
        // throws ClassCastException.
        return ((IProviderPresentationSupport)infoObject).getPresentations();
    }
}
