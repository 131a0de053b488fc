/*
 * Class proxy for Transportable; it declares no create operations, so transportable objects are
 * made through subtype class proxies such as SoftwarePackageClass.
 */
package com.sap.ip.bi.softwaredeployment;

public interface TransportableClass extends javax.jmi.reflect.RefClass {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment", "Transportable"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.TransportableClass";

}
