package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.IServiceWithVariablesDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;

/**
 * A BaseServiceWithVariablesDescription is the abstract extension of a
 * {@link BaseServiceDescription} for services that can handle variables (i.e.
 * implement {@link IServiceWithVariables}). It contains the variable container
 * to be set to the services it creates.
 * <p>
 * 
 * @see BaseServiceDescription
 * @see IServiceWithVariables
 * @see IServiceWithVariablesDescription
 */
public abstract class BaseServiceWithVariablesDescription extends BaseServiceDescription implements IServiceWithVariablesDescription
{
    /**
     * Creates a base service description for the given service type.
     * 
     * @param serviceType The type of the service to create
     */
	protected BaseServiceWithVariablesDescription(ServiceType serviceType)
	{
		// Variable container starts unset; see setVariableContainer.
		super(serviceType);
	}

	/**
	 * Returns the variable container.
	 * This container is used to initialize the returned service.
	 * 
	 * @return The variable container
	 */
	public IVariableContainerBase getVariableContainer()
	{
		// May be null. The created service then works with its variable processor directly instead
		// of through a container.
		return m_variableContainer;
	}
	
	/**
	 * Sets the container of the initial variable values.
	 * This container is used to initialize the returned service.
	 * 
	 * @param container The variable container
	 */
	public void setVariableContainer(IVariableContainerBase container)
	{
        // Read when the service runs postInitialization, so it has to be set before then to take
        // effect.
        m_variableContainer = container;
	}

	/** The variable container */
    private IVariableContainerBase m_variableContainer;
}
