/*
 * Declares the JMI association that links a Session to its source ModelElement, matching
 * Session.getSourceModel. Only the session end can be navigated, and exists, add and remove each
 * act on one source–session pair.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public  interface SessionSourceModel extends javax.jmi.reflect.RefAssociation {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.SessionSourceModel";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "SessionSourceModel" };

  public boolean exists(org.omg.cwm.objectmodel.core.ModelElement sessionSource,com.sap.ip.bi.sobi.modelfactory.runtime.Session session);
 
  /**
   * Returns a single element, so each session has at most one source model through this link.
   */
  public org.omg.cwm.objectmodel.core.ModelElement getSourceModel(com.sap.ip.bi.sobi.modelfactory.runtime.Session session);
 
  public boolean add(org.omg.cwm.objectmodel.core.ModelElement sessionSource,com.sap.ip.bi.sobi.modelfactory.runtime.Session session);
 
  public boolean remove(org.omg.cwm.objectmodel.core.ModelElement sessionSource,com.sap.ip.bi.sobi.modelfactory.runtime.Session session);
}
