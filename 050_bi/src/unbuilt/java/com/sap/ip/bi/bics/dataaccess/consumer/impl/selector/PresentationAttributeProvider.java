/*
 * Exposes one presentation of an info object as a string-valued provider attribute whose member
 * values come from an info object extension rather than from a data provider. Name and text come
 * from the presentation, with the text localized through the given localization.
 * prepareMembersForMemberAccess lets the extension load values for a batch of members before
 * getAttributeMember reads them one member at a time.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PresentationAttributeProvider
  implements IProviderAttribute
{
  private final Presentation presentation;
  /**
   * A one-element list holding the presentation, built once in the constructor so
   * prepareMembersForMemberAccess can pass it to the extension on every call.
   */
  private final List presentations;
  private final ILocalization localization;
  private final IInfoObjectExtension extension;

  public PresentationAttributeProvider(IInfoObjectExtension extension, Presentation presentation, ILocalization localization)
  {
    this.presentation = presentation;
    this.localization = localization;
    this.extension = extension;

    this.presentations = new ArrayList(1);
    this.presentations.add(this.presentation);
  }

  public Presentation getPresentation() {
    return this.presentation;
  }

  public List getSegmentCharacteristics()
  {
    return Collections.EMPTY_LIST;
  }

  public ValueType getMemberValueType() {
    return ValueType.STRING;
  }

  public boolean haveMembersText()
  {
    return false;
  }

  public String getBaseInfoObjectName() {
    return null;
  }

  public String getName() {
    return this.presentation.getName();
  }

  public boolean hasAlternativeName() {
    return false;
  }

  public String getAlternativeName() {
    return null;
  }

  public String getText() {
    return this.presentation.getText(this.localization);
  }

  public List getSegmentMdCharacteristics()
  {
    return Collections.EMPTY_LIST;
  }

  /**
   * This provider reports no capabilities: supports returns false for every capability and the
   * list of supported capabilities is null.
   */
  public boolean supports(CapabilityBase capability) {
    return false;
  }

  public List getSupportedCapabilities() {
    return null;
  }

  /**
   * A null value from the extension means the member has no value for this presentation, and null
   * is returned. Otherwise the value is wrapped in a new member whose info object is this
   * provider.
   */
  public IProviderAttributeMember getAttributeMember(IInfoObjectMember member) {
    String value = this.extension.getMemberValue(member, this.presentation);
    if (value == null) {
      return null;
    }

    return new PresentationAttributeProviderMember(this, value);
  }

  public void prepareMembersForMemberAccess(Collection members)
  {
    this.extension.prepareForMasterDataAccess(members, this.presentations);
  }
}
