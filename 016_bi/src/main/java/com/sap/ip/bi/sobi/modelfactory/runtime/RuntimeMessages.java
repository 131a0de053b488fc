/*
 * Declares a JMI object type with no attributes or operations of its own, only its qualified-name
 * constants.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public  interface RuntimeMessages extends javax.jmi.reflect.RefObject {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessages";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "RuntimeMessages" };
}
