/*
 * Joins the generic container description, typed to external containers, with the processor
 * description settings.
 */
package com.sap.ip.bi.base.application.variableprocessor;

public interface IExternalVariableContainerServiceDescription
    extends IVariableContainerServiceDescriptionGeneric<IExternalVariableContainer>, IVariableProcessorServiceDescriptionAbstract
{

}
