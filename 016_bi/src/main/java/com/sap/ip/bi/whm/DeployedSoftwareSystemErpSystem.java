/*
 * JMI association between CWM deployed software systems and ERP systems, with a membership test,
 * link add and remove, and navigation from the ERP system side only.
 */
package com.sap.ip.bi.whm;

public interface DeployedSoftwareSystemErpSystem extends javax.jmi.reflect.RefAssociation
{

  public final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{
                                                       "bi", "whm", "DeployedSoftwareSystemErpSystem"};
  public final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DeployedSoftwareSystemErpSystem";

  public boolean exists(org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem deployedSoftwareSystem, ErpSystem erpSystem);
  /**
   * Returns a Collection, so one ERP system can be linked to several deployed software systems.
   */
  public java.util.Collection getDeployedSoftwareSystem(ErpSystem erpSystem);
  public boolean add(org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem deployedSoftwareSystem, ErpSystem erpSystem);
  public boolean remove(org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem deployedSoftwareSystem, ErpSystem erpSystem);
}
