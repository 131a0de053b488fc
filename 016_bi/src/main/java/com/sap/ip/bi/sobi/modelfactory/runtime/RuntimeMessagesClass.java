/*
 * Declares the class proxy for RuntimeMessages. Since that type has no attributes, the proxy
 * offers only the no-argument create method and no filled variant.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

import javax.jmi.reflect.RefClass;

/**
 * Factory interface for RuntimeMessages
 */
public  interface RuntimeMessagesClass extends RefClass {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessagesClass";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "RuntimeMessages" };

  /**
   * Factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessages createRuntimeMessages();
}
