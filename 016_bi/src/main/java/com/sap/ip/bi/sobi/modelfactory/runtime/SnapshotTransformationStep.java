/*
 * Declares the JMI association that links a Snapshot to its current TransformationStep, matching
 * Snapshot.getCurrentStep. exists, add and remove act on one step–snapshot pair.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public  interface SnapshotTransformationStep extends javax.jmi.reflect.RefAssociation {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.SnapshotTransformationStep";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "SnapshotTransformationStep" };

  public boolean exists(org.omg.cwm.analysis.transformation.TransformationStep transformationStep,com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot snapshot);
 
  /**
   * Returns one step, so a snapshot refers to at most one step through this link at any time.
   */
  public org.omg.cwm.analysis.transformation.TransformationStep getTransformationStep(com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot snapshot);
 
  public boolean add(org.omg.cwm.analysis.transformation.TransformationStep transformationStep,com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot snapshot);
 
  public boolean remove(org.omg.cwm.analysis.transformation.TransformationStep transformationStep,com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot snapshot);
}
