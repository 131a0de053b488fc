/*
 * Exposes one presentation of an info object as a string-valued provider attribute whose member
 * values come from an info object extension. Name and text come from the presentation, with the
 * text resolved through the localization. prepareMembersForMemberAccess hands a batch of members
 * to the extension. getAttributeMember then asks the extension for each member's value and wraps
 * any non-null result in a PresentationAttributeProviderMember that points back to this provider.
 * The attribute reports no segment characteristics, no alternative name and no capabilities.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implementation for the interface <code>IProviderAttribute</code>. The PresentationAttributeProvider
 * represents an attribute whose member values are supplied by an info object extension.
 * 
 */
public class PresentationAttributeProvider implements IProviderAttribute {
  private final Presentation presentation;

  private final List<Presentation> presentations;

  private final ILocalization localization;

  private final IInfoObjectExtension extension;

  /**
   * Constructs a new <code>PresentationAttributeProvider</code>.
   * 
   * @param extension reference to the infoObjectExtension
   * @param presentation the presentation
   * @param localization reference to localization
   */
  public PresentationAttributeProvider(final IInfoObjectExtension extension,
      final Presentation presentation, final ILocalization localization) {
    this.presentation = presentation;
    this.localization = localization;
    this.extension = extension;
    // The one-element list is built once here, so every batch preparation reuses it instead of
    // allocating a new list.
    this.presentations = new ArrayList<>(1);
    presentations.add(this.presentation);
  }

  /**
   * Returns the presentation.
   * 
   * @return The presentation.
   */
  public Presentation getPresentation() {
    return this.presentation;
  }

  @Override
  public List<IProviderCharacteristic> getSegmentCharacteristics() {
    return Collections.emptyList();
  }

  @Override
  public ValueType getMemberValueType() {
    return ValueType.STRING;
  }

  @Override
  public boolean haveMembersText() {
    return false;
  }

  @Override
  public String getBaseInfoObjectName() {
    return null;
  }

  @Override
  public String getName() {
    return this.presentation.getName();
  }

  @Override
  public boolean hasAlternativeName() {
    return false;
  }

  @Override
  public String getAlternativeName() {
    return null;
  }

  @Override
  public String getText() {
    // Localized again on every call, so the result follows the current localization object.
    return this.presentation.getText(this.localization);
  }

  @Override
  public List<IProviderCharacteristic> getSegmentMdCharacteristics() {
    return Collections.emptyList();
  }

  @Override
  public boolean supports(final CapabilityBase capability) {
    // Returns false for every capability.
    return false;
  }

  @Override
  public List getSupportedCapabilities() {
    return null;
  }

  public IProviderAttributeMember getAttributeMember(final IInfoObjectMember member) {
    // A null value from the extension means the member has no value for this presentation, and the
    // caller receives null rather than an empty member.
    String value = this.extension.getMemberValue(member, this.presentation);
    if (value == null) {
      return null;
    }
    return new PresentationAttributeProviderMember(this, value);
  }

  public void prepareMembersForMemberAccess(final Collection<? extends IInfoObjectMember> members) {
    // The extension gets the whole member collection together with this provider's one
    // presentation, so it can prepare before the individual getAttributeMember calls. This class
    // does not enforce that order.
    this.extension.prepareForMasterDataAccess(members, presentations);
  }
}
