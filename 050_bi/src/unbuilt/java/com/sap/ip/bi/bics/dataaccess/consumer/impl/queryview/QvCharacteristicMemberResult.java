/*
 * Represents the RESULT pseudo-member of one query-view characteristic, whose name, text, key
 * value and identifiers all derive from the name of MemberType.RESULT. The only state is the
 * characteristic passed in at construction, which supplies the query view and the selection
 * component. Every display and value overload funnels into getDisplayString, getText or getName,
 * ignoring presentation type and attribute flags. Numeric, date, document, attribute, input-string
 * and internal-id accessors throw UnsupportedOperationException. RRI, highlight and subtype
 * queries return false, null or an empty list, and equality treats any RESULT-typed member as
 * equal.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Implementation for RESULT member. */
public class QvCharacteristicMemberResult implements IQvCharacteristicMember {
  /** Reference to the characteristic this member belongs to. */
  private final IQvCharacteristic characteristic;

  /**
   * Constructor.
   *
   * @param characteristic Characteristic this member belongs to.
   */
  QvCharacteristicMemberResult(final IQvCharacteristic characteristic) {
    // The reference is not null-checked here, so a null characteristic only surfaces as a
    // NullPointerException later, in createSelection, getSelector or getQueryView.
    this.characteristic = characteristic;
  }

  /** {@inheritDoc} */
  public IQvCharacteristic getQvCharacteristic() {
    return characteristic;
  }

  /** {@inheritDoc} */
  public IQvCharacteristic getCharacteristic() {
    return characteristic;
  }

  /** {@inheritDoc} */
  public IQvInfoObject getInfoObject() {
    // The characteristic itself serves as the info object, so getInfoObject, getCharacteristic and
    // getQvCharacteristic return the same instance.
    return getCharacteristic();
  }

  /** {@inheritDoc} */
  public MemberType getType() {
    return MemberType.RESULT;
  }

  /** {@inheritDoc} */
  public String getAlternativeName() {
    return null;
  }

  /** {@inheritDoc} */
  public String getName() {
    // The member name comes from the enum constant, so getText, getDisplayString,
    // getMemberIdentifier and getGlobalMemberIdentifier all return this same string.
    return getType().getName();
  }

  /** {@inheritDoc} */
  public String getText() {
    return getName();
  }

  /** {@inheritDoc} */
  public boolean hasAlternativeName() {
    return false;
  }

  /** {@inheritDoc} */
  public Selection.IntersectionType containedInSelection(final IComponent component) {
    // Every component, without inspection, is reported as partially containing the result member.
    return Selection.IntersectionType.PARTIALLY_CONTAINED;
  }

  /** {@inheritDoc} */
  public ISingleMember createSelection() {
    // The characteristic creates the component, and the cast relies on a SINGLE_MEMBER component
    // implementing ISingleMember; the selection then points at this RESULT member.
    ISingleMember selection =
        (ISingleMember) characteristic.createSelectionComponent(
            Selection.ComponentType.SINGLE_MEMBER);
    selection.set(this);
    return selection;
  }

  /** {@inheritDoc} */
  public IQvAttributeMember getAttributeMember(final IAttribute attribute) {
    throw new UnsupportedOperationException();
  }

  /** {@inheritDoc} */
  public String getBaseValue(final Presentation presentation) {
    return getValue(presentation);
  }

  /** {@inheritDoc} */
  public String getBaseValue(
      final Presentation presentation, final PresentationType presentationType) {
    // The presentation type is ignored; the base value equals getValue for the given presentation.
    return getValue(presentation);
  }

  /** {@inheritDoc} */
  public Date getDate() {
    throw new UnsupportedOperationException();
  }

  /** {@inheritDoc} */
  public String getDisplayString() {
    return getText();
  }

  /** {@inheritDoc} */
  public String getDisplayString(final PresentationType presentationType) {
    return getDisplayString();
  }

  /** {@inheritDoc} */
  public String getDisplayString(final boolean omitAttributes) {
    return getDisplayString();
  }

  /** {@inheritDoc} */
  public String getDisplayString(
      final PresentationType presentationType, final boolean omitAttributes) {
    return getDisplayString();
  }

  /** {@inheritDoc} */
  public double getDouble() {
    throw new UnsupportedOperationException();
  }

  /** {@inheritDoc} */
  public int getInt() {
    throw new UnsupportedOperationException();
  }

  /** {@inheritDoc} */
  public String getMemberIdentifier() {
    return getType().getName();
  }

  /** {@inheritDoc} */
  public String getGlobalMemberIdentifier() {
    return getType().getName();
  }

  /** {@inheritDoc} */
  public long getTimeSpan() {
    throw new UnsupportedOperationException();
  }

  /** {@inheritDoc} */
  public String getValue(final Presentation presentation) {
    // Key presentations get the name and all others get the text, but because getText returns
    // getName both branches yield the same string; a null presentation throws a
    // NullPointerException here.
    if (presentation.isKeyPresentation()) {
      return getName();
    }
    return getText();
  }

  /** {@inheritDoc} */
  public String getValue(final Presentation presentation, final PresentationType presentationType) {
    return getValue(presentation);
  }

  /** {@inheritDoc} */
  public IBIResourceList getDocuments() {
    throw new UnsupportedOperationException();
  }

  /** {@inheritDoc} */
  public boolean hasDocuments() {
    return false;
  }

  /** {@inheritDoc} */
  public List<IReceiver> getRRIReceivers() {
    // Returns the shared immutable empty list from Collections, so callers cannot add receivers to
    // it.
    return Collections.emptyList();
  }

  /** {@inheritDoc} */
  public boolean isGenericRRISender() {
    return false;
  }

  /** {@inheritDoc} */
  public boolean isRRISender() {
    return false;
  }

  /** {@inheritDoc} */
  public IResult processGenericRRI() {
    return null;
  }

  /** {@inheritDoc} */
  public boolean subComponentsHaveDifferentRRIReceivers() {
    return false;
  }

  /** Returns the query view of the characteristic. */
  @Override
  public IQueryView getSelector() {
    return characteristic.getQueryView();
  }

  /** {@inheritDoc} */
  public IQueryView getQueryView() {
    return characteristic.getQueryView();
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(final Object obj) {
    // Only the member type is compared, so a RESULT member of a different characteristic, or of
    // another implementation class, counts as equal.
    if ((obj == null) || !(obj instanceof IInfoObjectMember)) {
      return false;
    }
    // For example, two result members of two different characteristics compare equal here, while a
    // regular member with the same name string does not.
    if (((IInfoObjectMember) obj).getType() == MemberType.RESULT) {
      return true;
    }
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    // A constant hash keeps every equal RESULT member in the same bucket, which matches equals
    // ignoring the characteristic.
    return -1;
  }

  /** {@inheritDoc} */
  public IQvNode getNode() {
    return null;
  }

  /** {@inheritDoc} */
  public SemanticValueType getSubType() {
    return null;
  }

  /** {@inheritDoc} */
  public boolean hasSubType() {
    return false;
  }

  /** {@inheritDoc} */
  public boolean isHighlighted() {
    return false;
  }

  /** {@inheritDoc} */
  public boolean isPermaObject() {
    // Reports itself as a perma object, in line with retrievePermaObject and getPermaObject
    // returning this instance.
    return true;
  }

  /** Not necessary in the query view; returns this member. */
  public IQvCharacteristicMember retrievePermaObject() {
    // The deprecation check runs before the member returns itself, so any reaction of
    // DeprecationManager happens first.
    DeprecationManager.checkRetrievePermaObject();
    return this;
  }

  /** Not necessary in the query view; returns this member. */
  public IQvCharacteristicMember getPermaObject() {
    return this;
  }

  /** {@inheritDoc} */
  public String getInputStringForSelection() {
    throw new UnsupportedOperationException();
  }

  /** {@inheritDoc} */
  public boolean hasInputStringForSelection() {
    return false;
  }

  /** {@inheritDoc} */
  public int getInternalId() {
    throw new UnsupportedOperationException();
  }
}
