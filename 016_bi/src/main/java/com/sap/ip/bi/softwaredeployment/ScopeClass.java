/*
 * Class proxy for Scope; it declares no create operations of its own, only the MOF path and the
 * Java interface name.
 */
package com.sap.ip.bi.softwaredeployment;

public interface ScopeClass extends javax.jmi.reflect.RefClass {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment", "Scope"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.ScopeClass";

}
