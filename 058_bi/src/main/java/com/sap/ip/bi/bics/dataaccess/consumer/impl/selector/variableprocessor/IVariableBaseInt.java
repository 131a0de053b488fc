/*
 * Adds one accessor beyond IProcessorVariableBase, returning the provider variable that a consumer
 * variable wraps.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;

/**
 * Selector internal functionality on IVariable
 */
public interface IVariableBaseInt extends IProcessorVariableBase {
    IProcessorVariableBase getProviderProcessorVariable();
}
