/*
 * Reports which selection kinds a characteristic accepts, deriving the list from whether a
 * hierarchy is assigned and active. The list is built lazily: getSupportedCapabilities and
 * supports both call setupCapabilities first, which rebuilds the cached list only on first use or
 * when the hierarchy state has changed since the last build. Attribute selection is not offered.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BAEInfoObjectSelectionCapabilities implements IProviderSelectionCapabilities {

    private final BAEInfoObject infoObject;
    private final List<ProviderSelectionCapabilitiesCapability> capabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>();
    /**
     * Hierarchy state seen at the last rebuild; compared on each call to decide whether the cached
     * list is stale.
     */
    private boolean hierarchyAssigned;
    private boolean hierarchyActive;
    private boolean initialized;

    public BAEInfoObjectSelectionCapabilities(BAEInfoObject infoObject) {
        super();
        this.infoObject = infoObject;
    }

    private void setupCapabilities() {

        // get hierarchy information from characteristic
        IProviderHierarchySupport hierarchySupport = null;
        boolean hierarchyAssigned = false;
        boolean hierarchyActive = false;
        // Info objects without hierarchy support are treated as having no hierarchy assigned.
        if (infoObject instanceof IProviderHierarchySupport) {
            hierarchySupport = (IProviderHierarchySupport) infoObject;
            hierarchyAssigned = hierarchySupport.isHierarchyAssigned();
            if (hierarchyAssigned) {
                hierarchyActive = hierarchySupport.getHierarchy().isActive();
            }
        }

        // check, if the hierarchy information has changed: we need
        // to rebuild the capabilities
        if (!initialized
                || (this.hierarchyAssigned != hierarchyAssigned)
                || (this.hierarchyAssigned && (this.hierarchyActive != hierarchyActive))) {

            // A change of the active flag only counts while a hierarchy is assigned; with no
            // hierarchy, hierarchyActive keeps its old value and is ignored.
            initialized = true;
            this.hierarchyAssigned = hierarchyAssigned;
            if (this.hierarchyAssigned) {
                this.hierarchyActive = hierarchyActive;
            }
            // The list is cleared and refilled in place, so a list returned earlier by
            // getSupportedCapabilities shows the new entries too.
            capabilities.clear();

            // get the capabilities we always support
            capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
            capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
            capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);

            // further capabilities only without an assigned hierarchy
            if (!this.hierarchyAssigned) {
                // Without a hierarchy, the 3 base entries plus RANGE, INTERVAL and EXCLUDING make
                // 6, or 7 when pattern selection is supported; with an assigned hierarchy only the
                // 3 base entries remain. Pattern support is read only during a rebuild.
                capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
                capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
                if (infoObject.supportsPatternSelection()) {
                    capabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN);
                }
                capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
            }
        }
    }

    @Override
    public IProviderSelectionCapabilities getAttributeSelectionCapabilities(final IProviderAttribute attribute) {
        // currently not supported
        return null;
    }

    @Override
    public List<?> getAttributesForSelection() {
        // no attributes are supported
        return Collections.emptyList();
    }

    @Override
    public List<?> getSupportedLiteralPresentations() {
        // Requires the info object to implement IProviderPresentationSupport; otherwise the cast
        // throws ClassCastException.
        return ((IProviderPresentationSupport) infoObject).getPresentations();
    }

    @Override
    public List<?> getSupportedCapabilities() {
        setupCapabilities();
        return capabilities;
    }

    @Override
    public boolean supports(final CapabilityBase capability) {
        setupCapabilities();
        return capabilities.contains(capability);
    }
}
