/*
 * Describes an IProviderVariableContainer system service, carrying that container's handle as a
 * string that callers can read and set.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

public interface IProviderVariableContainerServiceDescription extends ISystemServiceDescription<IProviderVariableContainer> {
    
    String getVariableContainerHandle();

    void setVariableContainerHandle(String handle);

}
