package com.sap.ip.bi.core;

/**
 * Extends com.sap.ip.bi.core.Object, written out in full because that name shadows
 * java.lang.Object in this package.
 */
public interface UnitOfMeasureTranslation extends com.sap.ip.bi.core.Object {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "UnitOfMeasureTranslation"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.UnitOfMeasureTranslation"; //$NON-NLS-1$;
}
