/*
 * Declares a JMI object type that carries a logging Entry as its message, read and written here or
 * through the ElementMessage association.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

/**
 * Element that has a log entry attached as message.
 */
public  interface ElementWithMessage extends javax.jmi.reflect.RefObject {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "ElementWithMessage" };

  public com.sap.ip.bi.sobi.transformation.logging.Entry getMessage();
 
  public void setMessage(com.sap.ip.bi.sobi.transformation.logging.Entry newValue);
}
