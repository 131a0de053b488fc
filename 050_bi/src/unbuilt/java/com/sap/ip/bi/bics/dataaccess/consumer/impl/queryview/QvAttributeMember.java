/*
 * Regular member of a query-view attribute, created by QvAttribute.createMember. It looks up its
 * query view and selector through the owning attribute and builds display strings with the
 * RESULT_SET presentation type, with or without attributes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.AttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

public class QvAttributeMember extends AttributeMember implements IQvAttributeMember {

  // Creates QvAttributeMember
  public QvAttributeMember(QvAttribute attribute, IProviderAttributeMember providerMember) {
    super(attribute, providerMember);
    m_attribute = attribute;
  }

  @Override
  public IQueryView getQueryView() {
    return m_attribute.getQueryView();
  }

  @Override
  public IQueryView getSelector() {
    return m_attribute.getSelector();
  }

  @Override
  public String getDisplayString() {
    // The no-argument form fixes the presentation type to RESULT_SET, so callers get the
    // presentations configured for the result set.
    return getDisplayString(PresentationType.RESULT_SET);
  }

  @Override
  public String getDisplayString(boolean omitAttributes) {
    // omitAttributes is passed on. The display string uses the result-set presentation.
    return getDisplayString(PresentationType.RESULT_SET, omitAttributes);
  }

  @Override
  public IQvInfoObject getInfoObject() {
    // Narrows the base result; throws ClassCastException if the info object is not an
    // IQvInfoObject.
    return (IQvInfoObject) super.getInfoObject();
  }

  /**
   * Typed as QvAttribute so query-view lookups can call its getQueryView and getSelector directly.
   */
  private final QvAttribute m_attribute;
}
