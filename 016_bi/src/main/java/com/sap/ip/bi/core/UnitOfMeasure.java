package com.sap.ip.bi.core;

/**
 * Adds no members to Unit; only its metamodel and Java names differ.
 */
public interface UnitOfMeasure extends Unit {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "UnitOfMeasure"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.UnitOfMeasure"; //$NON-NLS-1$;
}
