/*
 * JMI association between source systems and data sources that both sides can navigate, each
 * returning a Collection, so one data source may relate to several systems and one system to
 * several data sources.
 */
package com.sap.ip.bi.whm;

public interface DataSourceSourceSystem extends javax.jmi.reflect.RefAssociation
{

  public final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataSourceSourceSystem"};
  public final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataSourceSourceSystem";

  public boolean exists(com.sap.ip.bi.core.System system, DataSource dataSource);
  public java.util.Collection getSourceSystem(DataSource dataSource);
  /**
   * Mirror of getSourceSystem: each getter takes one end and returns the matching ends on the
   * other side.
   */
  public java.util.Collection getDataSource(com.sap.ip.bi.core.System system);
  public boolean add(com.sap.ip.bi.core.System system, DataSource dataSource);
  public boolean remove(com.sap.ip.bi.core.System system, DataSource dataSource);
}
