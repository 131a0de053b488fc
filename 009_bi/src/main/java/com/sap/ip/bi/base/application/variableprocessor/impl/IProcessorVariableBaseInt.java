package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IVariableBase;
import com.sap.ip.bi.base.event.IEventListenerDestroyable;
import com.sap.ip.bi.base.event.IEventSourceBase;

/**
 * Interface for the actual processor variable implementation (see class <code>ProcessorVariable</code>). It adds setup and merging of
 * further variables.
 */
public interface IProcessorVariableBaseInt extends IProcessorVariableBase, IVariableBase, IEventListenerDestroyable, IEventSourceBase
{

    /**
     * Setup this object.
     * 
     * @param processor
     * @param variable
     */
    public void setupProcessorVariable(IVariableProcessor processor, IVariableBase variable);

    /**
     * Merges a further variable into this processor variable.
     * 
     * @param variable
     * @return <code>true</code> if the variable was added
     */
    public boolean add(IVariableBase variable);
}
