/*
 * Association proxy that links a Transportable to its responsible User; it is the association side
 * of the responsible reference on Transportable.
 */
package com.sap.ip.bi.softwaredeployment;

public interface TransportableUser extends javax.jmi.reflect.RefAssociation {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment", "TransportableUser"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.TransportableUser";

  public boolean exists(com.sap.ip.bi.businessinformation.User user, com.sap.ip.bi.softwaredeployment.Transportable transportable);

  /**
   * Returns one user per transportable. No getter leads from a user back to its transportables, so
   * that direction can only be tested per pair with exists.
   */
  public com.sap.ip.bi.businessinformation.User getUser(com.sap.ip.bi.softwaredeployment.Transportable transportable);

  public boolean add(com.sap.ip.bi.businessinformation.User user, com.sap.ip.bi.softwaredeployment.Transportable transportable);

  public boolean remove(com.sap.ip.bi.businessinformation.User user, com.sap.ip.bi.softwaredeployment.Transportable transportable);

}
