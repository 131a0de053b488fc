/*
 * Declares the JMI association that attaches one logging Entry as the message of an
 * ElementWithMessage, matching that interface's message reference. It is navigable from the
 * element to its entry, and exists, add and remove act on a single message–element pair.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public  interface ElementMessage extends javax.jmi.reflect.RefAssociation {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.ElementMessage";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "ElementMessage" };

  public boolean exists(com.sap.ip.bi.sobi.transformation.logging.Entry message,com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage item);
 
  public com.sap.ip.bi.sobi.transformation.logging.Entry getMessage(com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage item);
 
  public boolean add(com.sap.ip.bi.sobi.transformation.logging.Entry message,com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage item);
 
  public boolean remove(com.sap.ip.bi.sobi.transformation.logging.Entry message,com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage item);
}
