package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

/**
 *  GenericSemanticTextStyle defines the styles available for semantic text.
 */
public class GenericSemanticTextStyle extends Constant {

  // The private constructor prevents the creation of new instances.
  private GenericSemanticTextStyle(String constant) {
    // Only the twelve fields below can be instances, because the constructor is private. This
    // class keeps no lookup from a name string back to a style, so callers must refer to the
    // fields directly.
    super(constant);
  }

  // constants
  /**
   * Standard representation.
   */
  public static GenericSemanticTextStyle STANDARD     = new GenericSemanticTextStyle("STANDARD");
  /**
   * Emphasized text.
   */
  public static GenericSemanticTextStyle EMPHASIZED   = new GenericSemanticTextStyle("EMPHASIZED");

  /**
   * Small label style.
   */
  public static GenericSemanticTextStyle LABEL_SMALL  = new GenericSemanticTextStyle("LABEL_SMALL");
  /**
   * Label style.
   */
  public static GenericSemanticTextStyle LABEL        = new GenericSemanticTextStyle("LABEL");

  /**
   * Headings level 1.
   */
  public static GenericSemanticTextStyle HEADER1      = new GenericSemanticTextStyle("HEADER1");
  /**
   * Headings level 2.
   */
  public static GenericSemanticTextStyle HEADER2      = new GenericSemanticTextStyle("HEADER2");
  /**
   * Headings level 3.
   */
  public static GenericSemanticTextStyle HEADER3      = new GenericSemanticTextStyle("HEADER3");
  /**
   * Headings level 4.
   */
  public static GenericSemanticTextStyle HEADER4      = new GenericSemanticTextStyle("HEADER4");
  /**
   * Group title.
   */
  public static GenericSemanticTextStyle GROUPTITLE   = new GenericSemanticTextStyle("GROUPTITLE");
  /**
   * For legends.
   */
  public static GenericSemanticTextStyle LEGEND       = new GenericSemanticTextStyle("LEGEND");
  /**
   * To use as reference text.
   */
  public static GenericSemanticTextStyle REFERENCE    = new GenericSemanticTextStyle("REFERENCE");
  /**
   * Monospace font (fixed width font type).
   */
  public static GenericSemanticTextStyle MONOSPACE    = new GenericSemanticTextStyle("MONOSPACE");

}
