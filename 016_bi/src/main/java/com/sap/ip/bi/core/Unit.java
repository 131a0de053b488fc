package com.sap.ip.bi.core;

/**
 * Declares nothing beyond BaseCharacteristic; UnitOfMeasure extends it with its own metamodel
 * names.
 */
public interface Unit extends BaseCharacteristic {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "Unit"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Unit"; //$NON-NLS-1$;
}
