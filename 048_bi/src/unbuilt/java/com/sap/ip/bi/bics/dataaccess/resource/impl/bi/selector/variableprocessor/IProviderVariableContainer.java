package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderServerSynchronizationSupport;

/**
 * Variable container in BICS data access service
 * 
 * 
 */
public interface IProviderVariableContainer extends
 IExternalVariableContainer, IVariableProcessor,
        IEventSourceBase, IEventListener,
        IProviderServerSynchronizationSupport, ISystemService {

    /**
     * Service type under which the provider variable container is registered; the description
     * class serves as both type arguments.
     */
    ServiceType<IProviderVariableContainerServiceDescription, IProviderVariableContainer> SERVICE_TYPE = ServiceType
            .create("BICS_PROVIDER_VARIABLE_PROCESSOR",
                    ProviderVariableContainerServiceDescription.class,
                    ProviderVariableContainerServiceDescription.class);

    /**
     * Checks the server side consistency for Provider variables
     * 
     * @param immediately
     *          Checks the server for variable changes and retrieves them immediately
     * @return <code>true</code> if values have been changed on server and not retrieven and <code>false</code> otherwise
     */
    boolean syncronizeWithServer(boolean immediately);

    /**
     * Handle that the server functions take as I_VARIABLE_CONTAINER_HANDLE, for example when
     * object variables load their supported values.
     */
    String getContainerHandle();

    /**
     * Tells the container that the variable setup has changed; preRead is passed through as given.
     */
    public void notifyVariableSetupChange(boolean preRead);
}
