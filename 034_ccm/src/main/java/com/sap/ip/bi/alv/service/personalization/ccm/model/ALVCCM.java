/*
 * Root of the personalization model: it creates and looks up personalization units by a string key
 * and resets a unit. commit and releaseModel act on the whole model, and isReadOnly and isUnusable
 * report its state.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: ALVCCM.
 */
public interface ALVCCM extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public void commit();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.PersonalizationUnit createPersonalizationUnit(java.lang.String arg0);

  public com.sap.ip.bi.alv.service.personalization.ccm.model.PersonalizationUnit getPersonalizationUnit(java.lang.String arg0);

  public boolean isReadOnly();

  public boolean isUnusable();

  public void releaseModel();

  public void resetUnit(com.sap.ip.bi.alv.service.personalization.ccm.model.PersonalizationUnit arg0);
}
