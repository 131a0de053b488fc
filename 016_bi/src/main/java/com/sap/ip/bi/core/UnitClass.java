package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy for Unit with no factory methods, unlike UnitOfMeasureClass.
 */
public interface UnitClass extends RefClass {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "Unit"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.UnitClass"; //$NON-NLS-1$;
}
