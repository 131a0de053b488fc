/*
 * JMI instance interface for a DataStore info provider. It has typed getters and setters for its
 * flags, size category and type, plus getters for collections of DB indexes, key and data
 * InfoObjects and unit characteristics.
 */
package com.sap.ip.bi.olap;

public interface DataStore extends InfoProvider {
  /* attributes visible in JMI */
  public Boolean isReportable();
  public void setReportable(Boolean reportable);
  public TableSizeCategory getSizeCategory();
  public void setSizeCategory(TableSizeCategory sizeCategory);
  /**
   * Boxed Boolean like reportable, so a null value throws NullPointerException if it is
   * auto-unboxed.
   */
  public Boolean isInsertOnly();
  public void setInsertOnly(Boolean insertOnly);
  public DataStoreType getType();
  public void setType(DataStoreType type);

  public java.util.Collection getDbIndexes();
  public boolean isWithExportDataSource();
  public void setWithExportDataSource(boolean withExportDataSource);
  public java.util.Collection getUomcharacteristic();
  public java.util.Collection getKeyInfoObjects();
  public java.util.Collection getDataInfoObjects();

  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "DataStore"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.DataStore";
}
