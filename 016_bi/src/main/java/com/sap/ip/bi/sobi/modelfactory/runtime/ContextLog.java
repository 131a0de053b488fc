/*
 * Declares the JMI association that links a Context to its Log. getLog resolves the single Log of
 * one context, while exists, add and remove test, create and delete one specific item–context
 * link.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public  interface ContextLog extends javax.jmi.reflect.RefAssociation {
   
  /**
   * Gives the association's Java name, which pairs with the package-segment path in
   * QUALIFIED_NAME_MOF.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.ContextLog";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "ContextLog" };

  public boolean exists(com.sap.ip.bi.sobi.transformation.logging.Log item,com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
 
  public com.sap.ip.bi.sobi.transformation.logging.Log getLog(com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
 
  public boolean add(com.sap.ip.bi.sobi.transformation.logging.Log item,com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
 
  public boolean remove(com.sap.ip.bi.sobi.transformation.logging.Log item,com.sap.ip.bi.sobi.modelfactory.runtime.Context context);
}
