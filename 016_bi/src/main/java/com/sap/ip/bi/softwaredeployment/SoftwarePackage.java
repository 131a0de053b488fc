/*
 * Software package metaclass combining a CWM deployment component, a BI element and Transportable,
 * so a package can itself have a responsible user and an owning package.
 */
package com.sap.ip.bi.softwaredeployment;

public interface SoftwarePackage extends org.omg.cwm.foundation.softwaredeployment.Component, com.sap.ip.bi.core.BiElement, com.sap.ip.bi.softwaredeployment.Transportable {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment", "SoftwarePackage"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.SoftwarePackage";

}
