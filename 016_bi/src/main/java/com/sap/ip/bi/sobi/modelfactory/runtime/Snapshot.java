/*
 * Declares a Session subtype that records transformation progress at one step, using the current
 * and total step counts and the current TransformationStep.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

/**
 * Specifies in more details the snapshot taken when running transformation during a step.
 */
public  interface Snapshot extends com.sap.ip.bi.sobi.modelfactory.runtime.Session {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "Snapshot" };

  /**
   * The counts are plain ints and the interface enforces no range. For example, step 3 of 10 sets
   * 3 here and 10 as the total.
   */
  public int getCurrentStepCount();
 
  public void setCurrentStepCount(int newValue);
 
  public int getTotalStepCount();
 
  public void setTotalStepCount(int newValue);
 
  public org.omg.cwm.analysis.transformation.TransformationStep getCurrentStep();
 
  public void setCurrentStep(org.omg.cwm.analysis.transformation.TransformationStep newValue);
}
