/*
 * A column's stored display state: position, a width string, a visibility with a separate final
 * flag, and a name. It can also carry an optional customer extension, which hasCustomerExtension
 * reports and createCustomerExtension makes. MergeUtils treats a null or VISIBLE visibility as the
 * default.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: Column.
 */
public interface Column extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public com.sap.ip.bi.alv.service.personalization.ccm.model.CustomerExtension createCustomerExtension();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.CustomerExtension getCustomerExtension();

  public java.lang.String getId();

  public com.sap.tc.cm.ccm.model.api.ICcmItemManager getMOManagerForRole(java.lang.String arg0);

  public int getPosition();

  public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisible();

  public boolean getVisibleFinal();

  public java.lang.String getWidth();

  public boolean hasCustomerExtension();

  public void setName(java.lang.String value);

  public void setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value);

  public void setVisibleFinal(boolean value);
}
