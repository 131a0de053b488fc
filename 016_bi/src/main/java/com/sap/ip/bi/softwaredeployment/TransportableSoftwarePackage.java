/*
 * Association proxy that links each Transportable to the SoftwarePackage containing it; it is the
 * association side of the softwarePackage reference on Transportable.
 */
package com.sap.ip.bi.softwaredeployment;

public interface TransportableSoftwarePackage extends javax.jmi.reflect.RefAssociation {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment", "TransportableSoftwarePackage"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.TransportableSoftwarePackage";

  public boolean exists(com.sap.ip.bi.softwaredeployment.SoftwarePackage softwarePackage, com.sap.ip.bi.softwaredeployment.Transportable transportable);

  /**
   * Returns a single package, not a collection, so a transportable has at most one package on this
   * end. There is no getter from a package to its transportables here, so that direction is only
   * checkable pair by pair with exists.
   */
  public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage(com.sap.ip.bi.softwaredeployment.Transportable transportable);

  public boolean add(com.sap.ip.bi.softwaredeployment.SoftwarePackage softwarePackage, com.sap.ip.bi.softwaredeployment.Transportable transportable);

  public boolean remove(com.sap.ip.bi.softwaredeployment.SoftwarePackage softwarePackage, com.sap.ip.bi.softwaredeployment.Transportable transportable);

}
