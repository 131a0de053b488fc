/*
 * Declares the class proxy that creates Session objects, either empty or with only the inherited
 * name and visibility. The user and source model are not constructor arguments and can be set
 * through setters or associations.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory interface for Session
 */
public  interface SessionClass extends RefClass {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.SessionClass";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "Session" };

  /**
   * Proxy factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Session createSession(String name,VisibilityKind visibility);
 
  /**
   * Factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Session createSession();
}
