/*
 * Generic container description fixed to IVariableContainer, with no added methods.
 */
package com.sap.ip.bi.base.application.variableprocessor;

public interface IVariableContainerServiceDescription
    extends IVariableContainerServiceDescriptionGeneric<IVariableContainer>
{

}
