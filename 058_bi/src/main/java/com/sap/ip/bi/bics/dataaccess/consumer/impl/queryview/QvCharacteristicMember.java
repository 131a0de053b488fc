/*
 * Represents a member of a query view characteristic, built on the base characteristic member and
 * tied to that characteristic for query view, selector and info object lookups. The static factory
 * builds one from a general provider member and returns null instead of a member when the input
 * does not fit. The member has no hierarchy node, is never highlighted and is its own perma
 * object. destroy drops its link to the characteristic.
 */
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
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

/**
 * A query view characteristic member.
 *
 */
public class QvCharacteristicMember extends CharacteristicMember implements IQvCharacteristicMemberInternal {
  /**
   * Not final because destroy clears it; the getters that delegate through it need it to be set.
   */
  private IQvCharacteristicInternal qvCharacteristic;

  public QvCharacteristicMember(final IQvCharacteristicInternal characteristic, final IProviderQvCharacteristicMember providerMember) {
    super(characteristic, providerMember);
    this.qvCharacteristic = characteristic;
  }

  /**
   * Private, so members built from a plain provider characteristic member are created through
   * createQvCharacteristicMember.
   */
  private QvCharacteristicMember(final IQvCharacteristicInternal characteristic, final IProviderCharacteristicMember providerMember) {
    super(characteristic, providerMember);
    this.qvCharacteristic = characteristic;
  }

  /**
   * Returns null when characteristic is null or providerMember is not a characteristic member, for
   * example another kind of info object member, so callers must handle null.
   */
  static QvCharacteristicMember createQvCharacteristicMember(final IQvCharacteristicInternal characteristic, final IProviderInfoObjectMember providerMember) {
    if (characteristic != null && (providerMember instanceof IProviderCharacteristicMember)) {
      QvCharacteristicMember member = new QvCharacteristicMember(characteristic, (IProviderCharacteristicMember) providerMember);
      return member;
    } else {
      return null;
    }
  }
  
  @Override
  public IQvAttributeMember getAttributeMember(IAttribute attribute) {
  	return (IQvAttributeMember) super.getAttributeMember(attribute);
  }

  public void destroy() {
    super.destroy();
    this.qvCharacteristic = null;
  }

  /**
   * Query view and selector are the same object: the characteristic's query view base.
   */
  public IQueryViewInternal getQueryView() {
    return qvCharacteristic.getQueryViewBase();
  }

  public IQueryViewInternal getSelector() {
    return qvCharacteristic.getQueryViewBase();
  }

  public String getDisplayString() {
    return getDisplayString(PresentationType.RESULT_SET);
  }
  
  /**
   * Same result set presentation, passing through the choice to leave out attributes.
   */
  public String getDisplayString(boolean omitAttributes) {
    return getDisplayString(PresentationType.RESULT_SET, omitAttributes);
  }

  public IQvCharacteristicInternal getQvCharacteristic() {
    return qvCharacteristic;
  }

  public IQvCharacteristicInternal getCharacteristic() {
    return qvCharacteristic;
  }

  public IQvNode getNode() {
    return null;
  }

  public IQvInfoObject getInfoObject() {
    return (IQvInfoObject) super.getInfoObject();
  }

  public boolean isHighlighted() {
    return false;
  }

  /**
   * Runs the deprecation check before returning this member.
   */
  public IQvCharacteristicMember retrievePermaObject() {
    DeprecationManager.checkRetrievePermaObject();
    return this;
  }

  public IQvCharacteristicMember getPermaObject() {
    return this;
  }

}
