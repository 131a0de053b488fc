/*
 * Adds setup, which binds a variable to its processor and provider variable;
 * CharacteristicMemberVariable and DoubleVariable implement it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;

public interface IProcessorVariableBaseInt extends IProcessorVariableBase {
    void setup(IVariableProcessorBaseSelector processor, IProcessorVariableBase providerProcessorVariable);
}
