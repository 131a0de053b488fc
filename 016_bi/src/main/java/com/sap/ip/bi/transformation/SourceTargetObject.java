/*
 * Mixin metaclass for objects that have one source and one target model element. These are read
 * and written through references that match the ObjectSource and ObjectTarget associations;
 * Transformation and TransformationRule both inherit it.
 */
package com.sap.ip.bi.transformation;

public interface SourceTargetObject extends javax.jmi.reflect.RefObject {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "SourceTargetObject"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.SourceTargetObject";

  public org.omg.cwm.objectmodel.core.ModelElement getSource();

  public void setSource(org.omg.cwm.objectmodel.core.ModelElement source);

  public org.omg.cwm.objectmodel.core.ModelElement getTarget();

  public void setTarget(org.omg.cwm.objectmodel.core.ModelElement target);

}
