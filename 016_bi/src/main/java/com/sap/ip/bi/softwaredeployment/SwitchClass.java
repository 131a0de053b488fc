/*
 * Class proxy that creates Switch instances, either with default values or with a name and a
 * visibility given at creation.
 */
package com.sap.ip.bi.softwaredeployment;

public interface SwitchClass extends javax.jmi.reflect.RefClass {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment", "Switch"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.SwitchClass";

  public com.sap.ip.bi.softwaredeployment.Switch createSwitch();

  public com.sap.ip.bi.softwaredeployment.Switch createSwitch(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility);

}
