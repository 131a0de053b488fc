/*
 * Class proxy that creates Transformation objects, either with default values or with all
 * core-object attributes given in one call.
 */
package com.sap.ip.bi.transformation;

public interface TransformationClass extends javax.jmi.reflect.RefClass {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "Transformation"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransformationClass";

  public com.sap.ip.bi.transformation.Transformation createTransformation();

  /**
   * Source and target are not parameters; they are links, set afterwards through setSource and
   * setTarget or the ObjectSource and ObjectTarget associations. Only the nineteen attributes
   * shared with the other core-object factories are set here.
   */
  public com.sap.ip.bi.transformation.Transformation createTransformation(java.lang.String description, java.lang.String id, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String devClass, boolean bcSpec, java.lang.String assignedUser, java.lang.String lastUser, java.lang.String createdBy, java.lang.String changedBy, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String applicationComponent, java.lang.String createdOn, java.lang.String changedOn, java.lang.String transportInfo, com.sap.ip.bi.core.OriginKind origin, java.lang.String responsible, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract);

}
