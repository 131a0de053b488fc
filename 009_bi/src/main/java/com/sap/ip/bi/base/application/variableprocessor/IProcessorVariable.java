/*
 * Variable viewed through a processor, exposing its name, state-variable flag, underlying variable
 * and processor.
 */
package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.variables.IVariable;

public interface IProcessorVariable
    extends IVariable
{
  String getName();

  boolean isStateVariable();

  IVariable getVariable();

  IVariableProcessor getProcessor();
}
