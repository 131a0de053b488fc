/*
 * Declares the class proxy that creates Snapshot objects. The full form takes name and visibility
 * plus number and totalSteps as step counts, while the current step itself is not a parameter.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory interface for Snapshot
 */
public  interface SnapshotClass extends RefClass {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.SnapshotClass";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "Snapshot" };

  /**
   * Proxy factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot createSnapshot(String name,VisibilityKind visibility,int number,int totalSteps);
 
  /**
   * Factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot createSnapshot();
}
