/*
 * Turns the selector-level members exit into a query view characteristic member. The constructor
 * hands the characteristic and provider exit to CharacteristicMembersExit and keeps the
 * characteristic as IQvCharacteristicInternal, so the query view accessors can return it directly.
 * The info object and attribute member still come from the superclass and are only narrowed to
 * their query view types here. The member has no hierarchy node, is never highlighted, and is its
 * own perma object.
 */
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

public class QvCharacteristicMembersExit
  extends CharacteristicMembersExit
  implements IQvCharacteristicMember
{
  /**
   * The same characteristic the superclass receives, kept here in its query view type.
   */
  private final IQvCharacteristicInternal m_characteristic;
  
  public QvCharacteristicMembersExit(IQvCharacteristicInternal characteristic, IProviderMembersExit providerMembersExit)
  {
    super(characteristic, providerMembersExit);
    m_characteristic = characteristic;
  }
  
  public IQueryView getQueryView()
  {
    // getQueryView and getSelector both ask the characteristic. The cast works because the field's
    // type is also treated as an IQvCharacteristic.
    return ((IQvCharacteristic)m_characteristic).getQueryView();
  }
  
  public IQueryView getSelector()
  {
    return ((IQvCharacteristic)m_characteristic).getSelector();
  }
  
  public IQvCharacteristic getQvCharacteristic()
  {
    return m_characteristic;
  }
  
  public IQvCharacteristic getCharacteristic()
  {
    return m_characteristic;
  }
  
  public IQvNode getNode()
  {
    return null;
  }
  
  public IQvInfoObject getInfoObject()
  {
    // The cast relies on the superclass returning the query view characteristic that was given to
    // the constructor.
    return (IQvInfoObject)super.getInfoObject();
  }
  
  public boolean isHighlighted()
  {
    return false;
  }
  
  public IQvCharacteristicMember retrievePermaObject()
  {
    // Same deprecation check as the other perma object members. getPermaObject returns this
    // without it.
    DeprecationManager.checkRetrievePermaObject();
    
    return this;
  }
  
  public IQvCharacteristicMember getPermaObject()
  {
    return this;
  }
  
  public IQvAttributeMember getAttributeMember(IAttribute attribute)
  {
    return (IQvAttributeMember)super.getAttributeMember(attribute);
  }
}
