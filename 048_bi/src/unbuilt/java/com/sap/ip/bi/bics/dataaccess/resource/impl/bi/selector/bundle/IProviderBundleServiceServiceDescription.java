/*
 * Describes the provider bundle service and carries a variable container with it, which callers
 * set and later read back through the getter.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.bundle;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;

public interface IProviderBundleServiceServiceDescription extends ISystemServiceDescription<IProviderBundleService> {

	/**
	 * Set variable container
	 */
	 void setVariableContainer(IVariableContainerBase container);
	
	/**
	 * Get variable container
	 * @return VariableContainer
	 */
	IVariableContainerBase getVariableContainer();
}
