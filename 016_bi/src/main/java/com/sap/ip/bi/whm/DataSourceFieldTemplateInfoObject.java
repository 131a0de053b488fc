/*
 * JMI association linking a data source field to its template InfoObject, with a membership test,
 * a lookup, and link add and remove.
 */
package com.sap.ip.bi.whm;

public interface DataSourceFieldTemplateInfoObject extends javax.jmi.reflect.RefAssociation
{

  public final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataSourceFieldTemplateInfoObject"};
  public final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataSourceFieldTemplateInfoObject";

  public boolean exists(com.sap.ip.bi.core.InfoObject templateInfoObject, DataSourceField dataSourceField);
  /**
   * Navigates only from the field side and yields one InfoObject; no getter from an InfoObject to
   * its fields is declared.
   */
  public com.sap.ip.bi.core.InfoObject getTemplateInfoObject(DataSourceField DataSourceField);
  public boolean add(com.sap.ip.bi.core.InfoObject templateInfoObject, DataSourceField DataSourceField);
  public boolean remove(com.sap.ip.bi.core.InfoObject templateInfoObject, DataSourceField DataSourceField);
}
