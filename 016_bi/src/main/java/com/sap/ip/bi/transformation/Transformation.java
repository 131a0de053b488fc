/*
 * Transformation metaclass: a BI core object that is also a SourceTargetObject, so each
 * transformation has one source and one target model element.
 */
package com.sap.ip.bi.transformation;

public interface Transformation extends com.sap.ip.bi.transformation.SourceTargetObject, com.sap.ip.bi.core.Object {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "Transformation"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.Transformation";

}
