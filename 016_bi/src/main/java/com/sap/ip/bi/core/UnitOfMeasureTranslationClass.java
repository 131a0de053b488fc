/*
 * JMI class proxy that creates UnitOfMeasureTranslation instances. These extend
 * com.sap.ip.bi.core.Object, not java.lang.Object. One factory takes no values and the other takes
 * initial values positionally.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface UnitOfMeasureTranslationClass extends RefClass {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "UnitOfMeasureTranslation"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.UnitOfMeasureTranslationClass"; //$NON-NLS-1$;

  /**
   * Creates an instance with no values passed, so its attributes must be set afterwards.
   */
  public com.sap.ip.bi.core.UnitOfMeasureTranslation createUnitOfMeasureTranslation();

  /**
   * The first sixteen parameters match TlogoObjectClass.createTlogoObject in order and type. The
   * last three, alias, visibility and isAbstract, are the same three that follow them in
   * UnitOfMeasureClass.createUnitOfMeasure, where the list then continues.
   */
  public com.sap.ip.bi.core.UnitOfMeasureTranslation createUnitOfMeasureTranslation(java.lang.String name, java.lang.String description,
                                                                                    com.sap.ip.bi.core.TlogoKind kind, java.lang.String contentRelease,
                                                                                    boolean isGenerationRelevant, java.lang.String contentTimeStamp,
                                                                                    java.lang.String componentBct, java.lang.String lastChangeAt,
                                                                                    java.lang.String owner, com.sap.ip.bi.core.ObjectStatusKind objectStatus,
                                                                                    com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String icon,
                                                                                    java.lang.String queryElementType, java.lang.String techname,
                                                                                    java.lang.String text, com.sap.ip.bi.core.OriginKind origin,
                                                                                    java.lang.String alias, org.omg.cwm.objectmodel.core.VisibilityKind visibility,
                                                                                    boolean isAbstract);
}
