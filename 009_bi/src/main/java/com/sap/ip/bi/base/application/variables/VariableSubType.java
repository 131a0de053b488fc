/*
 * Lists the four fixed variable subtypes as named constants. The private constructor keeps other
 * subtypes from being created outside this class.
 */
package com.sap.ip.bi.base.application.variables;

import com.sap.ip.bi.base.constants.Constant;

/**
 * The subtype of a Variable, also called Variable Option.
 */
public class VariableSubType extends Constant
{
  public static final VariableSubType HIERARCHY = new VariableSubType("HIERARCHY");
  public static final VariableSubType HIERARCHY_NODE = new VariableSubType("HIERARCHY_NODE");
  public static final VariableSubType FORMULA = new VariableSubType("FORMULA");
  public static final VariableSubType MEMBER_SET = new VariableSubType("MEMBER_SET");

  private VariableSubType(String constant)
  {
    super(constant);
  }

}
