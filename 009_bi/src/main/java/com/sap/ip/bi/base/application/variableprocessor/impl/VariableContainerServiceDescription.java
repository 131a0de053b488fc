/*
 * Binds the generic variable container description to the standard container service type; it adds
 * no state or behaviour of its own.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescription;

/**
 * Variable container service description.
 * 
 */
public class VariableContainerServiceDescription extends VariableContainerServiceDescriptionGeneric<IVariableContainer> implements
        IVariableContainerServiceDescription
{

    /**
     * Create this description object.
     */
    public VariableContainerServiceDescription()
    {
        // Every instance describes the standard container service; the external container uses its
        // own subclass instead.
        super(IVariableContainer.SERVICE_TYPE);
    }

}
