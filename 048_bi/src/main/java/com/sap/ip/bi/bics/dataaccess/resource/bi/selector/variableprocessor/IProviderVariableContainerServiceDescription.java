/*
 * Describes the provider variable container service and carries the variable container handle as a
 * readable and writable string.
 */
package com.sap.ip.bi.bics.dataaccess.resource.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

public interface IProviderVariableContainerServiceDescription
	extends ISystemServiceDescription<IProviderVariableContainer>
{
	public String getVariableContainerHandle();
	public void setVariableContainerHandle(String variableContainerHandle);
}
