/*
 * Reports which selection features a characteristic or attribute supports by asking the
 * provider-side capabilities object for one capability flag per method. Attribute selection
 * additionally requires the member accessor to be an attribute container. The attribute list and
 * the literal presentation list are built on first request, locked, and returned from cache
 * afterwards. Capabilities for a single attribute come from matching the consumer attribute's
 * provider object to one of the provider's attributes, and wrapping the provider's capabilities
 * for it in a new instance of this class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Attribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.Iterator;
import java.util.List;

public class SelectionCapabilities
  implements ISelectionCapabilities
{
  private final IInfoObjectMemberAccessor memberAccessor;
  private final IProviderSelectionCapabilities providerCapabilities;
  /**
   * Null until getSupportedLiteralPresentations first runs; afterwards a locked list returned on
   * every call.
   */
  private ModifiableList literalPresentations;
  /**
   * Null until getAttributesForSelection succeeds; then holds the container's attributes in the
   * provider's order, locked.
   */
  private ModifiableList attributes;
  private final ISessionAnchor m_application;

  public SelectionCapabilities(ISessionAnchor application, IInfoObjectMemberAccessor memberAccessor, IProviderSelectionCapabilities providerCapabilities)
  {
    this.m_application = application;
    this.providerCapabilities = providerCapabilities;
    this.memberAccessor = memberAccessor;
  }

  public ISessionAnchor getApplication() {
    return this.m_application;
  }

  public boolean supportsSingleMember() {
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
  }

  public boolean supportsMultipleComponents()
  {
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
  }

  public boolean supportsRange() {
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.RANGE);
  }

  public boolean supportsPattern() {
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.PATTERN);
  }

  public boolean supportsExcluding() {
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.EXCLUDING);
  }

  public boolean supportsAttributeSelections()
  {
    // Without an attribute container the answer is false whatever the provider says;
    // getAttributesForSelection relies on this check before its cast.
    if (!(this.memberAccessor instanceof IAttributeContainer))
      return false;
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.ATTRIBUTE_MEMBERS);
  }

  public boolean supportsInterval() {
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.INTERVAL);
  }

  public boolean supportsNodeSelection() {
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.NODE);
  }

  public boolean supportsExcludingOfNodes() {
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.EXCLUDING_NODES);
  }

  public IUnmodifiableList getAttributesForSelection()
  {
    // The support check runs on every call, even once the list is cached.
    if (!supportsAttributeSelections()) {
      throw new UnsupportedOperationException();
    }
    IAttributeContainer attributeContainer = (IAttributeContainer)this.memberAccessor;

    // Each provider attribute is resolved by name through the container, and the list is locked so
    // callers cannot change the cached content.
    if (this.attributes == null) {
      List provAttributes = this.providerCapabilities.getAttributesForSelection();
      // A null provider list counts as unsupported; attributes stays null, so the next call asks
      // the provider again.
      if (provAttributes == null) {
        throw new UnsupportedOperationException();
      }
      this.attributes = new ModifiableList(getApplication());
      for (Iterator it = provAttributes.iterator(); it.hasNext(); ) {
        IProviderAttribute provAttribute = (IProviderAttribute)it.next();
        this.attributes.add(attributeContainer.getAttribute(provAttribute.getName()));
      }
      this.attributes.setLocked(true);
    }
    return this.attributes;
  }

  public boolean supportsExits() {
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.EXIT);
  }

  public IUnmodifiableList getSupportedLiteralPresentations()
  {
    if (this.literalPresentations == null) {
      // Built once from the provider's list and locked; later calls return the same list without
      // asking the provider.
      this.literalPresentations = new ModifiableList(getApplication(), this.providerCapabilities.getSupportedLiteralPresentations());

      this.literalPresentations.setLocked(true);
    }
    return this.literalPresentations;
  }

  /**
   * Matches by identity of the provider object, not by name, and expects an Attribute instance;
   * returns null when none of the provider's attributes matches.
   */
  public ISelectionCapabilities getAttributeSelectionCapabilities(IAttribute attribute) {
    List providerAttributes = this.providerCapabilities.getAttributesForSelection();
    for (Iterator iterator = providerAttributes.iterator(); iterator.hasNext(); ) {
      IProviderAttribute providerAttribute = (IProviderAttribute)iterator.next();
      if (((Attribute)attribute).getProviderObject() == providerAttribute) {
        // The attribute itself becomes the member accessor, so attribute selection on the result
        // depends on whether that attribute is an attribute container.
        return new SelectionCapabilities(getApplication(), attribute, this.providerCapabilities.getAttributeSelectionCapabilities(providerAttribute));
      }
    }

    return null;
  }

  /**
   * One line per supported feature in fixed order, e.g. a provider supporting only single member
   * and range gives "Single member\nRange\n"; exits and excluding of nodes are not listed.
   */
  public String toString() {
    return ((supportsMultipleComponents()) ? "Multiple\n" : "") + ((supportsSingleMember()) ? "Single member\n" : "")
        + ((supportsInterval()) ? "Interval\n" : "") + ((supportsExcluding()) ? "Excluding\n" : "")
        + ((supportsRange()) ? "Range\n" : "") + ((supportsPattern()) ? "Pattern\n" : "")
        + ((supportsNodeSelection()) ? "Node\n" : "")
        + ((supportsMultipleHierarchies()) ? "Multiple hierarchies\n" : "")
        + ((supportsAttributeSelections()) ? "Attribute selection\n" : "");
  }

  public boolean supportsMultipleHierarchies()
  {
    return this.providerCapabilities.supports(ProviderSelectionCapabilitiesCapability.MULTIPLE_HIERARCHIES);
  }
}
