/*
 * Literal member of a query-view attribute. It gets its query view and selector from the stored
 * QvAttribute, and its no-argument display string uses the RESULT_SET presentation type, whose
 * presentations QvAttribute.getResultSetPresentations sets up.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.AttributeLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;

public class QvAttributeLiteralMember extends AttributeLiteralMember implements IQvAttributeMember {
  private QvAttribute m_attribute;

  // Creates QvAttributeLiteralMember
  public QvAttributeLiteralMember(QvAttribute attribute, IProviderLiteralMember providerLiteralMember) {
    super(attribute, providerLiteralMember);
    // Kept typed as QvAttribute so getQueryView and getSelector can delegate without a cast.
    m_attribute = attribute;
  }

  // Creates QvAttributeLiteralMember
  QvAttributeLiteralMember(QvAttribute attribute) {
    super(attribute);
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
    return (IQvInfoObject) super.getInfoObject();
  }
}
