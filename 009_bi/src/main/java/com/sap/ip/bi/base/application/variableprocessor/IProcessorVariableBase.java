/*
 * Combines the processor variable view with the IVariableBase variable contract.
 */
package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.variables.IVariableBase;

public interface IProcessorVariableBase
    extends IProcessorVariable, IVariableBase
{

}
