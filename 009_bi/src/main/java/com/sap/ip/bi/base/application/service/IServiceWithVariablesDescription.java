package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;

/**
 * <p>
 * Base interface of service description objects of the platform facility Services, supporting service with variables.
 * </p>
 */
public interface IServiceWithVariablesDescription<S extends IService> extends IServiceDescription<S> {

	/**
	 * <p>
	 * Returns top-level container instance.
	 * </p>
	 * 
	 * @return IVariableContainerBase top container.
	 */
	public IVariableContainerBase getVariableContainer();

	/**
	 * <p>
	 * Sets a variable container to the service description.
	 * </p>
	 * 
	 * @param container variable container to be contained in the service description.
	 */
	public void setVariableContainer(
			IVariableContainerBase container);

}
