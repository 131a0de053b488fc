package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.impl.ExternalVariableContainerServiceDescription;

/**
 * This interface represents an external variable container. This container is used
 * to provide the functionality of using shared variables of other providers in a specific provider
 */
public interface IExternalVariableContainer extends IVariableContainerBase
{
	/*******************Constants*******************/
	public static final ServiceType<IExternalVariableContainerServiceDescription, IExternalVariableContainer> SERVICE_TYPE_EXTERNAL_VAR_CONTAINER =
		ServiceType.create("BICS_EXT_VARIABLE_CONTAINER", //$NON-NLS-1$
		  ExternalVariableContainerServiceDescription.class,
		  ExternalVariableContainerServiceDescription.class);
	
	/**
	 * Alias of the system whose shared variables this container offers.
	 * IVariableContainer.getExternalVariableContainer(String) takes such an alias.
	 */
	public String getSystemAlias();
	
	/**
	 * This is the same merge flag that IVariableContainer declares, so both kinds of container can
	 * be configured alike.
	 */
	public boolean getMergeVariables();
	
	public void setMergeVariables(boolean merge);
	
	/*
	 * This method is used to inform the external variable container about new requestors which 
	 * use variables of this external variable container
	 */
	public void notifyNewVariableRequestor(IVariableRequestor variableRequestor);
	
	/*
	 * This method is used to inform the external variable container about requestors which are destroyed and 
	 * therefore do not need the variables of this container anymore
	 */
	public void notifyRemovalOfVariableRequestor(IVariableRequestor variableRequestor);
}
