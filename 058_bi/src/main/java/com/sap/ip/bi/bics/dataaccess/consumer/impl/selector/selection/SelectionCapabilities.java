/*
 * Answers which kinds of selection a provider allows by mapping each question to one provider
 * capability flag. On first request it builds and caches consumer-side lists of selectable
 * attributes and literal presentations, then locks them. Attribute-related answers also require
 * the member accessor to be an attribute container. Capabilities for a single attribute are new
 * instances of this class, with that attribute as the member accessor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IAttributeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.List;

public class SelectionCapabilities implements ISelectionCapabilities {

    /**
     * The object whose selection is described; attribute selections are possible only if it is an
     * IAttributeContainer.
     */
    private final IInfoObjectMemberAccessor memberAccessor; 
    private final IProviderSelectionCapabilities providerCapabilities;
    /**
     * Both lists stay null until their getter first runs, then hold a locked snapshot; later
     * provider changes are not reflected.
     */
    private IModifiableListBase<Presentation> literalPresentations;
    private IModifiableListBase<IAttribute> attributes;
    private final ISessionAnchor application;
    
    public SelectionCapabilities(ISessionAnchor application, IInfoObjectMemberAccessor memberAccessor, IProviderSelectionCapabilities providerCapabilities) {
        this.application = application;
    	this.providerCapabilities = providerCapabilities;
    	this.memberAccessor = memberAccessor;
    }

    private ISessionAnchor getApplication(){
    	return application;
    }

    public boolean supportsSingleMember() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
    }

    public boolean supportsMultipleComponents() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
    }

    public boolean supportsRange() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.RANGE);
    }

    public boolean supportsPattern() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.PATTERN);
    }

    public boolean supportsExcluding() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.EXCLUDING);
    }

    /**
     * Requires both an attribute-container accessor and the provider's ATTRIBUTE_MEMBERS flag.
     */
    public boolean supportsAttributeSelections() {
        if (memberAccessor instanceof IAttributeContainer) {
            return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.ATTRIBUTE_MEMBERS);
        }
        else {
            return false;
        }
    }

    public boolean supportsInterval() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.INTERVAL);
    }

    public boolean supportsNodeSelection() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.NODE);
    }

    public boolean supportsExcludingOfNodes() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.EXCLUDING_NODES);
    }

    public boolean supportsSingleMemberLiterals() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER_LITERALS);
    }

    @SuppressWarnings("unchecked")
	public IUnmodifiableList<IAttribute> getAttributesForSelection() {

        // Throws both when attribute selection is unsupported and, on first build, when the
        // provider returns no attribute list.
        if (!supportsAttributeSelections()) throw new UnsupportedOperationException();

        IAttributeContainer attributeContainer = (IAttributeContainer)this.memberAccessor;

        if (this.attributes == null) {
            List<IProviderAttribute> provAttributes = this.providerCapabilities.getAttributesForSelection();

            if (provAttributes == null) throw new UnsupportedOperationException();

            attributes = ModifiableList.<IAttribute> createModifiableList(getApplication());

            // Each provider attribute is looked up by name in the container, so the list keeps the
            // provider's order.
            for (final IProviderAttribute attribute : provAttributes) {
                attributes.add(attributeContainer.getAttribute(attribute.getName()));
            }

            // Locked so callers cannot change the cached list that every later call returns.
            attributes.setLocked(true);
        }

        return attributes;
    }

    public boolean supportsExits() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.EXIT);
    }

    @SuppressWarnings("unchecked")
	public IUnmodifiableList<Presentation> getSupportedLiteralPresentations() {
        // Copies the provider's presentation list once; every later call returns the same locked
        // list.
        if (literalPresentations == null) {
            literalPresentations
                = ModifiableList.createModifiableList(getApplication(), providerCapabilities.getSupportedLiteralPresentations());
            literalPresentations.setLocked(true);
        }
        return literalPresentations;
    }

    /**
     * Matches the consumer attribute to a provider attribute by reference identity of its provider
     * object. A new instance is built on each call and not cached, and null is returned when no
     * provider attribute matches. The attribute must be an IAttributeBase, or the cast fails.
     */
    public ISelectionCapabilities getAttributeSelectionCapabilities(IAttribute attribute) {

        for (final IProviderAttribute attr : (List<IProviderAttribute>) providerCapabilities.getAttributesForSelection()) {
            if (((IAttributeBase)attribute).getProviderObject() == attr) {
                return new SelectionCapabilities(getApplication(), attribute, providerCapabilities.getAttributeSelectionCapabilities(attr));
            }
        }

        return null;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Lists one line per supported capability in a fixed order, or returns an empty string if
        // none is supported; for example, support for only single member and range yields "Single
        // member\nRange\n".
        return (supportsMultipleComponents() ? "Multiple\n" : "")
            + (supportsSingleMember() ? "Single member\n" : "")
            + (supportsInterval() ? "Interval\n" : "")
            + (supportsExcluding() ? "Excluding\n" : "")
            + (supportsRange() ? "Range\n" : "")
            + (supportsPattern() ? "Pattern\n" : "")
            + (supportsNodeSelection() ? "Node\n" : "")
            + (supportsMultipleHierarchies() ? "Multiple hierarchies\n" : "")
            + (supportsAttributeSelections() ? "Attribute selection\n" : "")
            + (supportsSingleMemberLiterals() ? "Single member literal\n" : "");   
    }

    public boolean supportsMultipleHierarchies() {
        return providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.MULTIPLE_HIERARCHIES);
    }

}
