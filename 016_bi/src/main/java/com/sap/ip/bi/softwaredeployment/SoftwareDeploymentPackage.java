/*
 * Package proxy for the bi SoftwareDeployment model: its getters hand out the four class proxies,
 * for Transportable, SoftwarePackage, Scope and Switch, and the two association proxies that link
 * a transportable to its responsible user and to its owning software package. Callers reach every
 * other type of this model through one instance of this package.
 */
package com.sap.ip.bi.softwaredeployment;

public interface SoftwareDeploymentPackage extends javax.jmi.reflect.RefPackage {

  /**
   * This MOF path has two segments, the model and package names only, while each element type in
   * the package adds a third segment for its own name.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.SoftwareDeploymentPackage";

  public com.sap.ip.bi.softwaredeployment.TransportableClass getTransportable();

  public com.sap.ip.bi.softwaredeployment.SoftwarePackageClass getSoftwarePackage();

  public com.sap.ip.bi.softwaredeployment.ScopeClass getScope();

  public com.sap.ip.bi.softwaredeployment.SwitchClass getSwitch();

  public com.sap.ip.bi.softwaredeployment.TransportableUser getTransportableUser();

  public com.sap.ip.bi.softwaredeployment.TransportableSoftwarePackage getTransportableSoftwarePackage();

}
