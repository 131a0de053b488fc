/*
 * Declares the class proxy that creates NameRequest objects, either empty or filled. The filled
 * form takes name and visibility plus the valid flag, the requested TlogoKind type and a name
 * hint.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory interface for NameRequest
 */
public  interface NameRequestClass extends RefClass {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.NameRequestClass";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "NameRequest" };

  /**
   * Proxy factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest createNameRequest(String name,VisibilityKind visibility,boolean valid,com.sap.ip.bi.core.TlogoKind type,String hint);
 
  /**
   * Factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest createNameRequest();
}
