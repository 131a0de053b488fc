package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;

/** Implementation for a literal member for QvCharacteristic. */
public class QvCharacteristicLiteralMember extends CharacteristicLiteralMember
    implements IQvCharacteristicMember {
  /** Reference to QvCharacteristic. */
  private final QvCharacteristic m_characteristic;

  /**
   * Create instance.
   *
   * @param characteristic Characteristic
   * @param providerLiteralMember Provider literal member
   */
  public QvCharacteristicLiteralMember(
      final QvCharacteristic characteristic,
      final IProviderLiteralMember providerLiteralMember) {
    super(characteristic, providerLiteralMember);
    // Kept typed as QvCharacteristic so the getters can return it without a cast.
    m_characteristic = characteristic;
  }

  /**
   * Create instance without a provider literal member.
   *
   * @param characteristic Characteristic
   */
  QvCharacteristicLiteralMember(final QvCharacteristic characteristic) {
    // Used without a provider literal member; the characteristic reference is set the same way as
    // in the public constructor.
    super(characteristic);
    m_characteristic = characteristic;
  }

  /** {@inheritDoc} */
  public IQueryView getQueryView() {
    return m_characteristic.getQueryView();
  }

  /** Returns the query view of the characteristic. */
  @Override
  public IQueryView getSelector() {
    return m_characteristic.getSelector();
  }

  /** {@inheritDoc} */
  @Override
  public String getDisplayString() {
    // The display string without arguments uses the RESULT_SET presentation type.
    return getDisplayString(PresentationType.RESULT_SET);
  }

  /** {@inheritDoc} */
  public QvCharacteristic getQvCharacteristic() {
    return m_characteristic;
  }

  /** {@inheritDoc} */
  @Override
  public QvCharacteristic getCharacteristic() {
    return m_characteristic;
  }

  /** {@inheritDoc} Nodes are not supported for this member. */
  @Override
  public IQvNode getNode() {
    return null;
  }

  /** {@inheritDoc} */
  @Override
  public IQvInfoObject getInfoObject() {
    // The cast assumes the characteristic passed at construction, which is a QvCharacteristic, is
    // the info object.
    return (IQvInfoObject) super.getInfoObject();
  }

  /** {@inheritDoc} Highlighted is not possible in query view. */
  public boolean isHighlighted() {
    return false;
  }

  /** Not necessary in the query view; returns this member. */
  @Override
  public IQvCharacteristicMember retrievePermaObject() {
    // Runs the deprecation check, then returns this member itself; getPermaObject skips the check.
    DeprecationManager.checkRetrievePermaObject();
    return this;
  }

  /** Not necessary in the query view; returns this member. */
  @Override
  public IQvCharacteristicMember getPermaObject() {
    return this;
  }

  /** {@inheritDoc} */
  @Override
  public IQvAttributeMember getAttributeMember(final IAttribute attribute) {
    // The cast relies on attribute members of a query view characteristic being
    // IQvAttributeMember.
    return (IQvAttributeMember) super.getAttributeMember(attribute);
  }
}
