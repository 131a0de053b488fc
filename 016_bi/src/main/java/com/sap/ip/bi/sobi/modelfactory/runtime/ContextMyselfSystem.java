/*
 * Declares the JMI association between Contexts and a MyselfSystem. From a context it yields one
 * MyselfSystem, and from a MyselfSystem it yields a Collection of contexts, so several contexts
 * can share one system.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public  interface ContextMyselfSystem extends javax.jmi.reflect.RefAssociation {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.ContextMyselfSystem";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "ContextMyselfSystem" };

  public boolean exists(com.sap.ip.bi.whm.MyselfSystem item,com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
 
  public com.sap.ip.bi.whm.MyselfSystem getMyselfSystem(com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
 
  /**
   * Unlike the Log and ObjectNamespace links, this association can also be navigated from the
   * system side.
   */
  public java.util.Collection getContext(com.sap.ip.bi.whm.MyselfSystem item);
 
  public boolean add(com.sap.ip.bi.whm.MyselfSystem item,com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
 
  public boolean remove(com.sap.ip.bi.whm.MyselfSystem item,com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
}
