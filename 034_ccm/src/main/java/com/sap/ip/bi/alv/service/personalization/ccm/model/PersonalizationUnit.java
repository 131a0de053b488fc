/*
 * Holds the layouts of one unit, which ALVCCM creates, looks up and resets by key. getItems lists
 * the layouts and createInItems makes a new one.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: PersonalizationUnit.
 */
public interface PersonalizationUnit extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public com.sap.ip.bi.alv.service.personalization.ccm.model.Layout createInItems();

  public java.util.Collection<? extends Layout> getItems();

  public com.sap.tc.cm.ccm.model.api.ICcmItemManager getMOManagerForRole(java.lang.String arg0);
}
