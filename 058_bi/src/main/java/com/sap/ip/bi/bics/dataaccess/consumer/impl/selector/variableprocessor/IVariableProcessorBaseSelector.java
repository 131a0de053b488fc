/*
 * Joins the selector base and variable processor base contracts, and exposes the provider-side
 * variable processor that this selector works on top of.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;

import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;

public interface IVariableProcessorBaseSelector extends ISelectorBase, IVariableProcessorBase {

    public IVariableProcessor getProviderVariableProcessor();
}
