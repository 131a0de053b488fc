/*
 * Pairs an editor string with a read-only flag, the same two values a ColumnEditorDescriptor
 * carries, and belongs to a Column.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: CustomerExtension.
 */
public interface CustomerExtension extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public java.lang.String getEditor();

  public boolean getReadOnly();

  public void setEditor(java.lang.String value);

  public void setReadOnly(boolean value);
}
