/*
 * Members exit of a query-view attribute, created by QvAttribute.createMembersExit and extended by
 * the single-member variant. Like QvAttributeMember, it asks its attribute for the query view and
 * uses the RESULT_SET presentation type for display.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.AttributeMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;

public class QvAttributeMembersExit extends AttributeMembersExit implements IQvAttributeMember {

  // Creates QvAttributeMembersExit
  public QvAttributeMembersExit(QvAttribute attribute, IProviderMembersExit providerMembersExit) {
    super(attribute, providerMembersExit);
    m_attribute = attribute;
  }
  
  public IQueryView getQueryView() {
    return m_attribute.getQueryView();
  }
  
  @Override
  public IQueryView getSelector() {
    return m_attribute.getSelector();
  }
  
  @Override
  public String getDisplayString() {
    return getDisplayString(PresentationType.RESULT_SET);
  }
  
  @Override
  public IQvInfoObject getInfoObject() {
    // Narrows the base result; throws ClassCastException if the info object is not an
    // IQvInfoObject.
    return (IQvInfoObject)super.getInfoObject();
  }

  private final QvAttribute m_attribute;
}
