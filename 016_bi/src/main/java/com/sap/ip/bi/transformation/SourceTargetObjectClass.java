/*
 * Class proxy for SourceTargetObject with no create operations; such objects come from the
 * Transformation and TransformationRule class proxies.
 */
package com.sap.ip.bi.transformation;

public interface SourceTargetObjectClass extends javax.jmi.reflect.RefClass {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "SourceTargetObject"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.SourceTargetObjectClass";

}
