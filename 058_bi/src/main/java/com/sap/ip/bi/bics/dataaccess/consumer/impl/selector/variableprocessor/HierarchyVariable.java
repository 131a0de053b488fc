/*
 * Object variable for a hierarchy that adds the name of its characteristic, read from the provider
 * variable, which must implement IProviderHierarchyVariable. Its setup only calls the base setup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.IHierarchyVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor.IProviderHierarchyVariable;

public class HierarchyVariable extends ObjectVariable implements IHierarchyVariable {

    @Override
    public void setup(IVariableProcessorBaseSelector processor, IProcessorVariableBase providerProcessorVariable) {
        super.setup(processor, providerProcessorVariable);
    }

    public String getCharacteristicName() {
        return ((IProviderHierarchyVariable) providerProcessorVariable).getCharacteristicName();
    }

}
