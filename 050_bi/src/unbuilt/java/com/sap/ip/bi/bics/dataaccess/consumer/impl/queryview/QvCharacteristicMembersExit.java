package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;

/** Implementation for an exit for QvCharacteristic. */
public class QvCharacteristicMembersExit extends CharacteristicMembersExit
    implements IQvCharacteristicMember {
  /** Characteristic reference. */
  private final QvCharacteristic m_characteristic;

  /**
   * Constructor.
   *
   * @param characteristic Characteristic for which the exit is initialized
   * @param providerMembersExit Exit
   */
  public QvCharacteristicMembersExit(
      final QvCharacteristic characteristic,
      final IProviderMembersExit providerMembersExit) {
    super(characteristic, providerMembersExit);
    // Kept typed as QvCharacteristic so query view getters can return it directly.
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
  public IQvCharacteristic getQvCharacteristic() {
    return m_characteristic;
  }

  /** {@inheritDoc} */
  @Override
  public IQvCharacteristic getCharacteristic() {
    return m_characteristic;
  }

  /** {@inheritDoc} */
  @Override
  public IQvNode getNode() {
    return null;
  }

  /** {@inheritDoc} */
  @Override
  public IQvInfoObject getInfoObject() {
    // The cast assumes the characteristic passed at construction is the info object.
    return (IQvInfoObject) super.getInfoObject();
  }

  /** {@inheritDoc} */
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
