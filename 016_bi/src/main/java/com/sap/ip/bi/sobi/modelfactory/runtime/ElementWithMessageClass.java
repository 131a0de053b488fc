/*
 * Declares the class proxy for ElementWithMessage. Unlike the other factory interfaces in this
 * package, it declares no create method.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

import javax.jmi.reflect.RefClass;

/**
 * Factory interface for ElementWithMessage
 */
public  interface ElementWithMessageClass extends RefClass {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessageClass";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "ElementWithMessage" };
}
