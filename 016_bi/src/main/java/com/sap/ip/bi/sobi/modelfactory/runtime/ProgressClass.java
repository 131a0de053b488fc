/*
 * Declares the class proxy that creates Progress objects, either empty or filled. The filled form
 * takes name and visibility followed by a float value, unit, description, type and comment, which
 * go to inherited attributes because Progress declares none of its own.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory interface for Progress
 */
public  interface ProgressClass extends RefClass {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.ProgressClass";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "Progress" };

  /**
   * Proxy factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Progress createProgress(String name,VisibilityKind visibility,float value,String unit,String description,String type,String comment);
 
  /**
   * Factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Progress createProgress();
}
