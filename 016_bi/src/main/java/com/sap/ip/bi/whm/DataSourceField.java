/*
 * Declares the JMI instance interface for a data source field, combining the CWM
 * StructuralFeature, BiElement and BaseField contracts with paired accessors for the transfer and
 * key flags, the extended selection type, the unit field and a template InfoObject reference.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.datatypes.BaseField;

public interface DataSourceField extends org.omg.cwm.objectmodel.core.StructuralFeature,
                                         com.sap.ip.bi.core.BiElement,
                                         BaseField
{
  final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataSourceField"};
  final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataSourceField";

  // attribute accessors
  boolean isTransfered();
  void setTransfered(boolean newValue);
  boolean isKeyField();
  void setKeyField(boolean newValue);
  DataSourceFieldSelectionType getExtendedSelectionType();
  void setExtendedSelectionType(DataSourceFieldSelectionType newValue);
  /**
   * Returns another DataSourceField rather than a flag, so one field points at the field that
   * holds its unit.
   */
  DataSourceField getUnitField();
  void setUnitField(DataSourceField newValue);

  // reference accessors
  com.sap.ip.bi.core.InfoObject getTemplateInfoObject();
  void setTemplateInfoObject(com.sap.ip.bi.core.InfoObject newValue);
}
