/*
 * Declares the Scope metaclass of the bi SoftwareDeployment model as a CWM model element that adds
 * nothing beyond its two qualified-name constants.
 */
package com.sap.ip.bi.softwaredeployment;

public interface Scope extends org.omg.cwm.objectmodel.core.ModelElement {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment", "Scope"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.Scope";

}
