/*
 * Represents a literal member of a query view characteristic, binding the base literal member to
 * that characteristic and answering query-view questions through it. Query view and selector come
 * from the characteristic, and the display string uses the result set presentation. The member has
 * no hierarchy node, is never highlighted and serves as its own perma object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;

/**
 * A QvCharacteristic literal dimension member
 *
 */
public class QvCharacteristicLiteralMember extends CharacteristicLiteralMember implements IQvCharacteristicLiteralMember {
  /**
   * Characteristic that the member belongs to; it is set once and never changed.
   */
  private final IQvCharacteristicInternal characteristic;

  public QvCharacteristicLiteralMember(final IQvCharacteristicInternal characteristic, final IProviderLiteralMember providerLiteralMember) {
    super(characteristic, providerLiteralMember);
    this.characteristic = characteristic;
  }

  /**
   * Package-private variant without a provider literal member.
   */
  QvCharacteristicLiteralMember(final IQvCharacteristicInternal characteristic) {
    super(characteristic);
    this.characteristic = characteristic;
  }

  public IQueryView getQueryView() {
    return characteristic.getQueryView();
  }

  public IQueryView getSelector() {
    return characteristic.getSelector();
  }

  public String getDisplayString() {
    return getDisplayString(PresentationType.RESULT_SET);
  }

  public IQvCharacteristicInternal getQvCharacteristic() {
    return characteristic;
  }

  public IQvCharacteristicInternal getCharacteristic() {
    return characteristic;
  }

  public IQvNode getNode() {
    return null;
  }

  public IQvInfoObject getInfoObject() {
    // Narrows the base class result; the cast holds only if the base info object is a query view
    // info object.
    return (IQvInfoObject) super.getInfoObject();
  }


  public boolean isHighlighted() {
    return false;
  }

  /**
   * Passes the deprecation check first, then returns this member itself.
   */
  public IQvCharacteristicMember retrievePermaObject() {
    DeprecationManager.checkRetrievePermaObject();
    return this;
  }

  public IQvCharacteristicMember getPermaObject() {
    return this;
  }
  
  @Override
  public IQvAttributeMember getAttributeMember(IAttribute attribute) {
  	return (IQvAttributeMember) super.getAttributeMember(attribute);
  }
}
