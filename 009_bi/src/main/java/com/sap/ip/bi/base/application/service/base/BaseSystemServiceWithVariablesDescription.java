package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;

/**
 * A BaseSystemServiceWithVariablesDescription is the extension of a
 * {@link BaseSystemServiceDescription} for services that can handle variables (i.e.
 * implement {@link ISystemServiceWithVariables}).
 * <p>
 * 
 * @see BaseSystemServiceWithVariablesDescription
 * @see IServiceWithVariables
 * @see IServiceWithVariablesDescription
 */
public class BaseSystemServiceWithVariablesDescription<T extends ISystemService> extends BaseSystemServiceDescription<T> implements ISystemServiceWithVariablesDescription<T>
{
    /**
     * Creates a base system service description for the given service type.
     * 
     * @param serviceType The type of the service to create
     */
	protected BaseSystemServiceWithVariablesDescription(ServiceType serviceType)
	{
		// Unlike the non-system variant, this class is concrete. The protected constructor still
		// limits creation to subclasses and this package.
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
		// May be null. The created service then uses its own variable processor instead of a
		// container.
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
        // Takes effect only if it is set before the service's postInitialization reads it.
        m_variableContainer = container;
	}

	/** The variable container */
    private IVariableContainerBase m_variableContainer;
}
