package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;

/**
 * Implementation of a member for a QvCharacteristic.
 */
public class QvCharacteristicMember extends CharacteristicMember
    implements IQvCharacteristicMember {
  /* Reference to QvCharacteristic */
  private QvCharacteristic qvCharacteristic;

  /**
   * Constructor.
   *
   * @param infoObject Characteristic to which this member belongs
   * @param ipm Provider member
   */
  public QvCharacteristicMember(
      final QvCharacteristic infoObject, final IProviderQvCharacteristicMember ipm) {
    super(infoObject, ipm);

    // Stored in addition to the base class reference so query view getters return
    // QvCharacteristic.
    qvCharacteristic = infoObject;
  }

  /** {@inheritDoc} */
  @Override
  public IQvAttributeMember getAttributeMember(final IAttribute attribute) {
    return (IQvAttributeMember) super.getAttributeMember(attribute);
  }

  /** {@inheritDoc} */
  @Override
  public void destroy() {
    super.destroy();
    // After destroy the characteristic reference is null. getQueryView, getSelector and
    // getCharacteristic then fail or return null.
    qvCharacteristic = null;
  }

  /** {@inheritDoc} */
  public QueryView getQueryView() {
    return qvCharacteristic.getQueryView();
  }

  /** Returns the query view of the characteristic. */
  @Override
  public QueryView getSelector() {
    // Returns the same object as getQueryView.
    return qvCharacteristic.getQueryView();
  }

  /** {@inheritDoc} */
  @Override
  public String getDisplayString() {
    // Default presentation type is RESULT_SET.
    return getDisplayString(PresentationType.RESULT_SET);
  }

  /** {@inheritDoc} */
  @Override
  public String getDisplayString(final boolean omitAttributes) {
    // The attribute flag is kept and the presentation type is fixed to RESULT_SET.
    return getDisplayString(PresentationType.RESULT_SET, omitAttributes);
  }

  /** {@inheritDoc} */
  public QvCharacteristic getQvCharacteristic() {
    return qvCharacteristic;
  }

  /** {@inheritDoc} */
  @Override
  public QvCharacteristic getCharacteristic() {
    return qvCharacteristic;
  }

  /** {@inheritDoc} */
  @Override
  public IQvNode getNode() {
    return null;
  }

  /** {@inheritDoc} */
  @Override
  public IQvInfoObject getInfoObject() {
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
}
