/*
 * Declares the JMI association that ties a Context to the ObjectNamespace returned by
 * Context.getObjectNamespace. It is read only from the context end, and exists, add and remove
 * each act on one item–context pair.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public  interface ContextObjectNamespace extends javax.jmi.reflect.RefAssociation {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.ContextObjectNamespace";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "ContextObjectNamespace" };

  public boolean exists(com.sap.ip.bi.core.ObjectNamespace item,com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
 
  public com.sap.ip.bi.core.ObjectNamespace getObjectNamespace(com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
 
  public boolean add(com.sap.ip.bi.core.ObjectNamespace item,com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
 
  public boolean remove(com.sap.ip.bi.core.ObjectNamespace item,com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
}
