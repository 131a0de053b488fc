/*
 * Switch metaclass, a specialisation of Scope that declares no further attributes or operations.
 */
package com.sap.ip.bi.softwaredeployment;

public interface Switch extends com.sap.ip.bi.softwaredeployment.Scope {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment", "Switch"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.Switch";

}
