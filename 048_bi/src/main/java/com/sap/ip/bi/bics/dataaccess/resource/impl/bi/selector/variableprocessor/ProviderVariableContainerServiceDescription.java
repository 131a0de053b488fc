/*
 * Describes a provider variable container service by its fixed service type plus a container
 * handle set by the caller. The handle is stored without checks and is null until
 * setVariableContainerHandle is called.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.dataaccess.resource.bi.selector.variableprocessor.IProviderVariableContainer;
import com.sap.ip.bi.bics.dataaccess.resource.bi.selector.variableprocessor.IProviderVariableContainerServiceDescription;

public class ProviderVariableContainerServiceDescription extends BaseSystemServiceDescription<IProviderVariableContainer> implements
        IProviderVariableContainerServiceDescription {

    private String handle;

    public ProviderVariableContainerServiceDescription() {
        super(IProviderVariableContainer.SERVICE_TYPE);
    }
    
    @Override
    public String getVariableContainerHandle() {
        return handle;
    }
    
    @Override
    public void setVariableContainerHandle(String containerHandle) {
        this.handle = containerHandle;
    }

}
