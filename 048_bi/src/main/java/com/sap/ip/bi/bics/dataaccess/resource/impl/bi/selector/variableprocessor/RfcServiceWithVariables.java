package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.resource.bi.selector.variableprocessor.IProviderVariableContainer;
import com.sap.ip.bi.bics.dataaccess.resource.bi.selector.variableprocessor.IProviderVariableContainerServiceDescription;

/**
 * Base for RFC services whose creation call can pass and receive a variable container handle. The
 * bound container backs hasVariables, the external container accessor and the variable processor;
 * null means the service has no variables.
 */
public abstract class RfcServiceWithVariables<S extends ISystemService> extends RfcService<S>
        implements ISystemServiceWithVariablesBase {
    /** Holds a reference to the selector service variable container, or <code>null</code> */
    private IProviderVariableContainer variableContainer = null;

    /**
     * Prepare the creation function call for variable handling.
     *
     * @param function The creation function.
     */
    protected final void prepareCreationFunctionForVariableHandling(IRfcFunction function) {
        // The cast requires every subclass's service description to implement
        // ISystemServiceWithVariablesDescription, otherwise it throws ClassCastException.
        ISystemServiceWithVariablesDescription serviceDesc =
                (ISystemServiceWithVariablesDescription) getServiceDescription();
        if (serviceDesc.getVariableContainer() != null) {
            IExternalVariableContainer externalContainer = null;
            IVariableContainerBase containerBase = serviceDesc.getVariableContainer();
            if (containerBase != null) {
                if (containerBase instanceof IExternalVariableContainer) {
                    externalContainer = (IExternalVariableContainer) containerBase;
                } else if (containerBase instanceof IVariableContainer) {
                    // A plain variable container is resolved to its external container for this
                    // service's system alias.
                    externalContainer =
                            ((IVariableContainer) containerBase)
                                    .getExternalVariableContainer(
                                            getSystemDescription().getSystemAlias());
                }
            }
            if (externalContainer != null) {
                // Only a root processor that is a provider variable container is bound and passed
                // on; for any other kind the handle parameter stays unset and the field keeps its
                // value.
                if (externalContainer.getRootVariableProcessor()
                        instanceof IProviderVariableContainer) {
                    variableContainer =
                            (IProviderVariableContainer) externalContainer.getRootVariableProcessor();
                    // if container has changed values then sync them to the server
                    if (variableContainer.hasChangedValues()) {
                        // Pending changes are synchronized before the handle is sent, as the
                        // comment above says.
                        variableContainer.syncronizeWithServer(true);
                    }
                    function.getImportingParameters()
                            .set(
                                    "I_VARIABLE_CONTAINER_HANDLE",
                                    variableContainer.getContainerHandle());
                }
            }
        }
    }

    /**
     * Execute the creation function call for variable handling.
     *
     * @param function The creation function.
     * @param onlyRegisterExecuted If executed then only register.
     * @return An error message from execution or null if ok.
     */
    protected final String executeCreationFunctionForVariableHandling(
            IRfcFunction function, boolean onlyRegisterExecuted) {
        // Preparation also runs when only registering, so an already bound container is known
        // before the returned handle is compared.
        prepareCreationFunctionForVariableHandling(function);

        // With onlyRegisterExecuted set, the exporting parameters are read as they already are,
        // without another execute.
        if (!onlyRegisterExecuted) {
            String exception = function.execute();
            if (exception != null) {
                return exception;
            }
        }

        // check and it returned a variable container handle to bind the instance to
        String handle =
                function.getExportingParameters().getString("E_VARIABLE_CONTAINER_HANDLE");
        // A null, empty or "0000" handle unbinds the current container.
        if (handle != null && handle.length() > 0 && !handle.equals("0000")) {
            // The same handle as the bound one only reports a setup change; no new container
            // object is created.
            if (variableContainer != null && variableContainer.getContainerHandle().equals(handle)) {
                // if we already have that handle bound then its a
                // modification notification
                variableContainer.notifyVariableSetupChange(false);
            } else {
                // its a new container handle then simply create new container object
                IProviderVariableContainerServiceDescription containerServiceDesc =
                        IProviderVariableContainer.SERVICE_TYPE.createServiceDescription(
                                getSessionAnchor());
                containerServiceDesc.setSystemAlias(getSystemDescription().getSystemAlias());
                containerServiceDesc.setVariableContainerHandle(handle);
                // A different handle replaces the reference; the previously bound container is not
                // notified here.
                variableContainer =
                        containerServiceDesc.createService(getApplication(), getApplication());
            }
        } else {
            // no handle then no container available
            variableContainer = null;
        }

        // Null means success, also when no container was returned.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public IExternalVariableContainer areVariablesAddToExternalContainer() {
        return variableContainer;
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasVariables() {
        return variableContainer != null;
    }

    /** {@inheritDoc} */
    @Override
    public IVariableProcessor getVariableProcessorInternal() {
        return variableContainer;
    }

    /**
     * Destroys the service.
     *
     * <p>See {@link IService#destroy()}
     */
    @Override
    public void destroy() {
        super.destroy();

        if (variableContainer != null) {
            // The bound container is notified with true after the superclass teardown, and the
            // field is cleared so hasVariables reports false from then on.
            variableContainer.notifyVariableSetupChange(true);
        }
        variableContainer = null;
    }
}
