package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variables.VariableType;

/**
 * Interface for variables.
 */
public interface IRelationalVariable extends IObject {

  /**
   * The variable type separates scalar variables from object variables, which changes what
   * getValueType returns.
   */
  VariableType getType();

  /*
   For Scalar variables the underlying basetype is returned, for object variables the objectbases ObjectType is returned here..
   */
  ValueType getValueType();

  boolean isMandatory();

  boolean isInputEnabled();

  boolean isStateVariable();

  boolean supportsValueHelp();

  /**
   * The boolean result tells whether the check on the current value passed.
   */
  boolean checkValue(boolean unconditionalCheck);

  int getProcessingPriority();
}
