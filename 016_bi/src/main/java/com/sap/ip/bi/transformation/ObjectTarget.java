/*
 * Association proxy that links a SourceTargetObject to the model element it writes to;
 * SourceTargetObject's target reference reads and writes the same link.
 */
package com.sap.ip.bi.transformation;

public interface ObjectTarget extends javax.jmi.reflect.RefAssociation {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "ObjectTarget"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.ObjectTarget";

  public boolean exists(org.omg.cwm.objectmodel.core.ModelElement target, com.sap.ip.bi.transformation.SourceTargetObject sourceTargetObject);

  /**
   * The target end accepts any CWM model element, and the getter returns a single element, so each
   * source-target object has at most one target; no getter leads from a target back to its
   * objects.
   */
  public org.omg.cwm.objectmodel.core.ModelElement getTarget(com.sap.ip.bi.transformation.SourceTargetObject sourceTargetObject);

  public boolean add(org.omg.cwm.objectmodel.core.ModelElement target, com.sap.ip.bi.transformation.SourceTargetObject sourceTargetObject);

  public boolean remove(org.omg.cwm.objectmodel.core.ModelElement target, com.sap.ip.bi.transformation.SourceTargetObject sourceTargetObject);

}
