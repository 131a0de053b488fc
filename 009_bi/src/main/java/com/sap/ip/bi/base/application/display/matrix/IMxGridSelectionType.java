/*
 * Fixed set of selection modes for a matrix grid, built on Constant. The private constructor keeps
 * it to the four values shown, each named by a lowercase string.
 */
package com.sap.ip.bi.base.application.display.matrix;

import com.sap.ip.bi.base.constants.Constant;

/**
 * Defines the selection types of matrix grid
 *
 */
public final class IMxGridSelectionType extends Constant {
  public static final IMxGridSelectionType NONE   = new IMxGridSelectionType("none");

  public static final IMxGridSelectionType RADIO  = new IMxGridSelectionType("radio");

  public static final IMxGridSelectionType SINGLE = new IMxGridSelectionType("single");

  public static final IMxGridSelectionType MULTIPLE = new IMxGridSelectionType("multiple");

  private IMxGridSelectionType(String type) {
    super(type);
  }
}
