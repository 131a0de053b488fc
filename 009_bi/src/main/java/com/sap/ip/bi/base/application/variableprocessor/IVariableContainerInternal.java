/*
 * Internal container view adding setupVariables to the container and processor-base contracts.
 */
package com.sap.ip.bi.base.application.variableprocessor;

public interface IVariableContainerInternal
    extends IVariableContainer, IVariableProcessorBase
{

  void setupVariables();

}
