/*
 * JMI class proxy that creates TlogoObject instances, either empty or with initial attribute
 * values passed positionally.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface TlogoObjectClass extends RefClass {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "TlogoObject"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TlogoObjectClass"; //$NON-NLS-1$;

  /**
   * Takes no values, so every attribute must afterwards be set through the TlogoObject setters.
   */
  public com.sap.ip.bi.core.TlogoObject createTlogoObject();

  /**
   * Values bind by position, so the many adjacent String parameters can be swapped without a
   * compile error. Name, description, kind, isGenerationRelevant and text have no accessor
   * declared in TlogoObject itself. The relationship collections and the object type are not
   * parameters here.
   */
  public com.sap.ip.bi.core.TlogoObject createTlogoObject(java.lang.String name, java.lang.String description, com.sap.ip.bi.core.TlogoKind kind,
                                                          java.lang.String contentRelease, boolean isGenerationRelevant, java.lang.String contentTimeStamp,
                                                          java.lang.String componentBct, java.lang.String lastChangeAt, java.lang.String owner,
                                                          com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion,
                                                          java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, java.lang.String text,
                                                          com.sap.ip.bi.core.OriginKind origin);
}
