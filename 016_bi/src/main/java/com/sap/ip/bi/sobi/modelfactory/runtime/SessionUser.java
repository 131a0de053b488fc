/*
 * Declares the JMI association that links a Session to its User, matching Session.getUser. It is
 * read from the session side only, while exists, add and remove test, create and drop one
 * user–session link.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public  interface SessionUser extends javax.jmi.reflect.RefAssociation {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.SessionUser";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "SessionUser" };

  public boolean exists(com.sap.ip.bi.businessinformation.User user,com.sap.ip.bi.sobi.modelfactory.runtime.Session session);
 
  public com.sap.ip.bi.businessinformation.User getUser(com.sap.ip.bi.sobi.modelfactory.runtime.Session session);
 
  public boolean add(com.sap.ip.bi.businessinformation.User user,com.sap.ip.bi.sobi.modelfactory.runtime.Session session);
 
  public boolean remove(com.sap.ip.bi.businessinformation.User user,com.sap.ip.bi.sobi.modelfactory.runtime.Session session);
}
