/*
 * Combines variable container, variable processing, event source and listener, server
 * synchronization and system service roles into one provider-side variable service.
 * Implementations are found through SERVICE_TYPE and are bound to a string container handle.
 * syncronizeWithServer reports its outcome as a boolean and is told whether it runs during
 * deserialization.
 */
package com.sap.ip.bi.bics.dataaccess.resource.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderServerSynchronizationSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor.ProviderVariableContainerServiceDescription;

public interface IProviderVariableContainer 
	extends IExternalVariableContainer, 
			IVariableProcessor,
			IEventSourceBase,
			IEventListener,
			IProviderServerSynchronizationSupport,
			ISystemService
{
	/**
	 * Registers the service under the key BICS_PROVIDER_VARIABLE_PROCESSOR. It binds this
	 * interface to its description interface and to the concrete description class used to create
	 * descriptions.
	 */
	public static final ServiceType<IProviderVariableContainerServiceDescription, IProviderVariableContainer> SERVICE_TYPE = 
			ServiceType.create(
					"BICS_PROVIDER_VARIABLE_PROCESSOR",  //$NON-NLS-1$
					IProviderVariableContainer.class, 
					IProviderVariableContainerServiceDescription.class, 
					ProviderVariableContainerServiceDescription.class);
	
	public boolean syncronizeWithServer(boolean fromDeserialization);
	
	public String getContainerHandle();
	public void notifyVariableSetupChange(boolean triggerVarSync);
}
