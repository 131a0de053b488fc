/*
 * JMI class proxy that creates TlogoObjectType instances, either empty or from a positional list
 * of initial values.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface TlogoObjectTypeClass extends RefClass {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "TlogoObjectType"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TlogoObjectTypeClass"; //$NON-NLS-1$;

  /**
   * Creates an instance without initial values, which are then set through the TlogoObjectType
   * setters.
   */
  public com.sap.ip.bi.core.TlogoObjectType createTlogoObjectType();

  /**
   * This is the only creation path that accepts sharedNamespace, which has no setter. The nine
   * adjacent booleans bind by position, so reordering them compiles silently. The implementation
   * classes and both tables are not parameters here and must be set afterwards.
   */
  public com.sap.ip.bi.core.TlogoObjectType createTlogoObjectType(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility,
                                                                  boolean hasModifiedVersion, boolean hasDeliveryVersion,
                                                                  boolean hasApplicationSpecificFunctionality, boolean changeableInProductiveSystem,
                                                                  boolean requiringAdditionalObjects, boolean tenantSpecific, boolean isAppendable,
                                                                  int lowerLength, int upperLength, int upperNamespaceLength, int upperPartnerNamespaceLength,
                                                                  java.lang.String description, com.sap.ip.bi.core.NamespacePatternKind namespacePatternType,
                                                                  java.util.Collection sharedNamespace, boolean isRoot);
}
