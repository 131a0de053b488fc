/*
 * Declares the CMI model class for a query variable. It names properties for type, value type,
 * input and mandatory flags, and input and display strings, and gives access to the wrapped
 * IVariable.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import com.sap.ip.bi.base.application.variables.IVariable;

public interface IBicsCMIVariable extends IBicsCMIModelClass
{
  String MODEL_CLASS = "Variable";

  // Properties
  String PROPERTY_TYPE = "type";
  String PROPERTY_VALUE_TYPE = "valueType";
  String PROPERTY_IS_INPUT_ENABLED = "isInputEnabled";
  String PROPERTY_IS_MANDATORY = "isMandatory";
  String PROPERTY_INPUT_STRING = "inputString";
  String PROPERTY_DISPLAY_STRING = "displayString";

  IVariable getBicsVariable();
}
