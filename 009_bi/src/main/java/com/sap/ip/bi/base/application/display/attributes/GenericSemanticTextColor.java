/*
 * Defines a fixed set of named colour values for semantic text, each a single shared instance
 * created when the class loads and identified by the name passed to the Constant base.
 */
package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

/**
 *  GenericSemanticTextColor defines the colours available for semantic text.
 */
public class GenericSemanticTextColor extends Constant {

  // The private constructor prevents the creation of new instances.
  private GenericSemanticTextColor(String constant) {
    // Only the name string is passed on; this class adds no fields of its own.
    super(constant);
  }
  
  // constants
  public static GenericSemanticTextColor DEFAULT      = new GenericSemanticTextColor("DEFAULT");
  public static GenericSemanticTextColor DIMINISHED   = new GenericSemanticTextColor("DIMINISHED");
  public static GenericSemanticTextColor POSITIVE     = new GenericSemanticTextColor("POSITIVE");
  public static GenericSemanticTextColor CRITICAL     = new GenericSemanticTextColor("CRITICAL");
  public static GenericSemanticTextColor NEGATIVE     = new GenericSemanticTextColor("NEGATIVE");
  /**
   * MARKED1 and MARKED2 are two distinct instances with different names.
   */
  public static GenericSemanticTextColor MARKED1      = new GenericSemanticTextColor("MARKED1");
  public static GenericSemanticTextColor MARKED2      = new GenericSemanticTextColor("MARKED2");

}
