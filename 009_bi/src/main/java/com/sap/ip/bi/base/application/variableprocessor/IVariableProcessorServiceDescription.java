/*
 * Generic processor description fixed to IVariableProcessor, adding no methods.
 */
package com.sap.ip.bi.base.application.variableprocessor;

public interface IVariableProcessorServiceDescription
    extends IVariableProcessorServiceDescriptionGeneric<IVariableProcessor>
{

}
