/*
 * Association proxy that links a SourceTargetObject to the model element it takes as source;
 * SourceTargetObject's source reference reads and writes the same link.
 */
package com.sap.ip.bi.transformation;

public interface ObjectSource extends javax.jmi.reflect.RefAssociation {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "ObjectSource"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.ObjectSource";

  public boolean exists(org.omg.cwm.objectmodel.core.ModelElement source, com.sap.ip.bi.transformation.SourceTargetObject sourceTargetObject);

  /**
   * The source end is typed as any CWM model element, not a narrower BI type, and the getter
   * returns a single element, so each source-target object has at most one source.
   */
  public org.omg.cwm.objectmodel.core.ModelElement getSource(com.sap.ip.bi.transformation.SourceTargetObject sourceTargetObject);

  public boolean add(org.omg.cwm.objectmodel.core.ModelElement source, com.sap.ip.bi.transformation.SourceTargetObject sourceTargetObject);

  public boolean remove(org.omg.cwm.objectmodel.core.ModelElement source, com.sap.ip.bi.transformation.SourceTargetObject sourceTargetObject);

}
