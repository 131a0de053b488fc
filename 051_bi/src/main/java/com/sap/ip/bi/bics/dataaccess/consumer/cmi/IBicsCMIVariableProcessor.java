/*
 * Declares the CMI model class for the variable processor. It names status properties for input
 * variables, submission, changed values and required input. It has relations to all variables and
 * to the input variables only, and gives access to the wrapped IVariableProcessor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;

public interface IBicsCMIVariableProcessor extends IBicsCMIModelClass
{
  String MODEL_CLASS = "VariableProcessor";

  // Properties
  String PROPERTY_HAS_INPUT_VARIABLES = "hasInputVariables";
  String PROPERTY_IS_SUBMITTED = "isSubmitted";
  String PROPERTY_HAS_CHANGED_VALUES = "hasChangedValues";
  String PROPERTY_REQUIRES_INPUT = "requiresInput";

  // Relations
  String RELATION_VARIABLES = "Variables";
  String RELATION_INPUT_VARIABLES = "InputVariables";

  IVariableProcessor getBicsVariableProcessor();
}
