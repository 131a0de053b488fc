/*
 * Represents a server-side planning function reached over RFC. isApplicable calls
 * BICS_CONS_CREATE_PLANNING_FUNC once to obtain a function handle and caches the result.
 * initialization then reads that call's export parameters to create the data area, an optional
 * selector and a wrapping variable processor, so isApplicable must have created the function
 * first. afterSetup may copy variable values from a view XML into the selector, and execute sends
 * the handle to BICS_CONS_EXECUTE_PLANNING_FUN once executable has synchronized the selector and
 * checked variables. destroy releases the selector and the data-area listener and closes reusable
 * functions on the server.
 */
package com.sap.ip.bi.bics.planning.impl;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.IServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataArea;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningFunction;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningFunctionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;
import com.sap.ip.bi.bics.dataaccess.resource.bi.dataarea.IDataAreaBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor.RfcServiceWithVariables;
import com.sap.ip.bi.util.TriStateBool;

public class PlanningFunction extends RfcServiceWithVariables<IPlanningFunction> implements IPlanningFunction,
        IServiceWithVariablesBase {

    /**
     * Server handle returned by the creation RFC as a string; it is parsed as an integer, and zero
     * marks the function as not applicable.
     */
    private String functionHandle;
    private ISelector selector;
    private IDataArea dataArea;
    /**
     * Wrapper around the provider's variable processor, built in initialization; it stays null
     * when the provider has no variable processor.
     */
    private IExternalVariableContainer internalVariableProcessor;
    /**
     * Set only when the PROCESS_CHANGED_DATA property is "X" in any case; execute then sends the
     * delta flag and aggregationLevel.
     */
    private boolean processChangedData;
    private String aggregationLevel;
    private IEventSourceHelper eventSourceHelper;
    /**
     * Caches the applicability answer; DEFAULT means the creation RFC has not run yet, so the
     * server is asked at most once.
     */
    private TriStateBool isApplicable = TriStateBool.DEFAULT;
    /**
     * Export parameters of the creation RFC, kept so that initialization can later read
     * E_HAS_SELECTOR and E_SELECTOR_HANDLE from them.
     */
    private IRfcStructure exporting;
    /**
     * Reuse flag from the service description, forced to false when the backend lacks the reuse
     * capability; it decides whether destroy sends BICS_PROV_CLOSE.
     */
    private boolean isReusable;

    @Override
    public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement serviceManagement,
            IApplicationBase application, IServiceResourceDescription systemDescription) {
        super.setupService(serviceDescription, serviceManagement, application, systemDescription);

        // The helper needs the session anchor set up by the superclass, so it is created after
        // super.setupService; the event methods fail with a null helper before this runs.
        this.eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
    }

    public String getDefaultVariableVariantContextName() {
        return getName();
    }

    public VariantContextType getDefaultVariableVariantContextType() {
        return IPlanningFunction.VARIABLE_VARIANT_CONTEXT_TYPE;
    }

    @Override
    public boolean isApplicable() {
        // When the superclass rejects the service, the creation RFC is never called and exporting
        // and functionHandle stay null.
        boolean applicable = super.isApplicable();
        if (!applicable) {
            return false;
        }

        if (this.isApplicable == TriStateBool.DEFAULT) {
            IPlanningFunctionServiceDescription serviceDescription = (IPlanningFunctionServiceDescription) getServiceDescription();

            IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure(
                    "BICS_CONS_CREATE_PLANNING_FUNC");
            IRfcStructure importing = function.getImportingParameters();

            String planningFunctionName = serviceDescription.getName();
            importing.set("I_FUNCTION_NAME", planningFunctionName);
            if (serviceDescription.getVariant() != null) {
                // VARIANT is set only if the server's RFC interface has that field, so backends
                // whose interface lacks it still accept the call.
                if (importing.hasField("VARIANT")) {
                    importing.set("VARIANT", serviceDescription.getVariant());
                }
            }

            String myDataArea = serviceDescription.getDataArea();
            if (myDataArea == null) {
                // A missing data area name falls back to "DEFAULT", the same rule initialization
                // uses when it creates the data area service.
                myDataArea = "DEFAULT";
            }
            importing.set("I_DATA_AREA", myDataArea);

            // Runs the creation function through the variable-aware superclass path; its exports
            // are read right after it returns.
            executeCreationFunctionForVariableHandling(function, false);

            exporting = function.getExportingParameters();
            this.functionHandle = exporting.getString("E_FUNCTION_HANDLE");

            // A function handle of 0 means the planning function is not applicable
            if (Integer.parseInt(functionHandle) == 0) {
                this.isApplicable = TriStateBool.FALSE;
            } else {
                this.isApplicable = TriStateBool.TRUE;
            }
        }

        return isApplicable.getBoolean();
    }

    @Override
    public void initialization() {
        super.initialization();

        IPlanningFunctionServiceDescription serviceDescription = (IPlanningFunctionServiceDescription) getServiceDescription();

        // find data area:
        String myDataArea = serviceDescription.getDataArea();
        IDataAreaServiceDescription dataAreaServiceDesc = IDataArea.SERVICE_TYPE
                .createServiceDescription(getSessionAnchor());
        dataAreaServiceDesc.setSystemAlias(getSystemDescription().getSystemAlias());
        if (myDataArea == null) {
            myDataArea = "DEFAULT";
        }
        dataAreaServiceDesc.setName(myDataArea);
        // The data area is registered as an RFC function listener on the shared proxy; destroy
        // removes that same listener.
        dataArea = dataAreaServiceDesc.createService(getApplication(), this);
        getRfcProxy().addFunctionListener((IRfcFunctionListener) dataArea);

        String processChangedData = (String) serviceDescription.getPropertiesExt().get("PROCESS_CHANGED_DATA");
        if (processChangedData != null && processChangedData.equalsIgnoreCase("X")) {
            this.processChangedData = true;

            String aggregationLevel = (String) serviceDescription.getPropertiesExt().get("AGGREGATION_LEVEL");
            // An empty or missing AGGREGATION_LEVEL leaves the field at its previous value, which
            // is null on a fresh instance.
            if ((aggregationLevel != null) && (! aggregationLevel.equals(""))
            	    ) {
                this.aggregationLevel = aggregationLevel;
            }
        } else {
            this.processChangedData = false;
            this.aggregationLevel = "";
        }

        this.isReusable = serviceDescription.getReusable();
        // Reuse stays on only when the backend reports the reusable planning objects capability;
        // without a capability service it is always off.
        if (!isReuseOfPlanningFunctionSupported()) {
            isReusable = false;
        }

        // Wrap the provider variable processor in a variable processor of its own.
        IVariableProcessor providerVariableProcessor = super.getVariableProcessorInternal();
        if (providerVariableProcessor != null) {
            if (!(providerVariableProcessor instanceof IExternalVariableContainer)) {
                // The wrapper requires the provider processor to be an external variable
                // container; any other type aborts initialization.
                throw new UnsupportedOperationException();
            }
            IExternalVariableContainerServiceDescription varProcServiceDesc = IExternalVariableContainer.SERVICE_TYPE_EXTERNAL_VAR_CONTAINER
                    .createServiceDescription(getSessionAnchor());
            varProcServiceDesc.setProviderVariableProcessor(providerVariableProcessor);
            varProcServiceDesc.setVariableContainer(serviceDescription.getVariableContainer());
            varProcServiceDesc.setVariableRequestor(this);
            varProcServiceDesc.setVariantContextType(getDefaultVariableVariantContextType());
            varProcServiceDesc.setVariantContextName(getDefaultVariableVariantContextName());
            this.internalVariableProcessor = varProcServiceDesc.createService(
                    getApplication(), this);
        }

        // exporting comes from the creation RFC in isApplicable; the selector exists only when the
        // server reports one, otherwise getSelector returns null.
        if (exporting.getBoolean("E_HAS_SELECTOR")) {
            String selectorHandle = exporting.getString("E_SELECTOR_HANDLE");

            ISelectorServiceDescription selectorServiceDescription = ISelector.SERVICE_TYPE_SELECTOR2
                    .createServiceDescription(getSessionAnchor());

            selectorServiceDescription.setSystemAlias(serviceDescription.getSystemAlias());

            // Without a wrapper there is nothing to add, so any parent container from the
            // description is passed to the selector unchanged.
            if (internalVariableProcessor != null) {
                // Retrieve a parent container. If necessary, create one.
                IVariableContainerBase variableContainer = serviceDescription.getVariableContainer();
                if (variableContainer == null) {
                    IVariableContainerServiceDescription variableServiceDescription = IVariableContainer.SERVICE_TYPE
                            .createServiceDescription(getSessionAnchor());
                    variableContainer = (IVariableContainerBase) variableServiceDescription.createService(
                            getApplication(), this);
                    // Also store it in the ServiceDescription, since only now we know that the container is necessary.
                    serviceDescription.setVariableContainer(variableContainer);
                }

                // Now insert the internal variable processor into it
                if (variableContainer != null) {
                    ((IVariableContainer) variableContainer).addProcessor(internalVariableProcessor);
                }
            }

            selectorServiceDescription.setVariableContainer(serviceDescription.getVariableContainer());
            String viewXml = serviceDescription.getViewXml();
            if (viewXml != null) {
                selectorServiceDescription.setViewXml(viewXml);
                // This flag, set only when a view XML exists, is passed to the selector through
                // its extended properties together with the view XML.
                selectorServiceDescription.getPropertiesExt().put("INITIALIZE_PARENT_CONTAINER", "X");
            }

            // The selector attaches to the server-side selector created with the planning
            // function, identified by the returned handle.
            selectorServiceDescription.getPropertiesExt().put("HANDLE", selectorHandle);

            selector = selectorServiceDescription.createService(getApplication(), this);
        }
    }

    @Override
    protected void afterSetup() {
        super.afterSetup();

        IPlanningFunctionServiceDescription serviceDescription = (IPlanningFunctionServiceDescription) getServiceDescription();
        String viewXml = serviceDescription.getViewXml();

        // The view XML is applied at most once; it is cleared below whether or not variables were
        // read from it.
        if (viewXml != null) {
            ICapabilityService capabilityService = this.getSystemDescription().getCapabilityService();
            boolean supportsViewXmlOnPlanFuns = capabilityService != null
                    && capabilityService.isSupported(BWProviderCapability.PLANNING_FUNCTION_VIEW_XML);

            // When the backend cannot take view XML on planning functions, its VARIABLES element
            // is read here into the selector's variable processor instead.
            if (!supportsViewXmlOnPlanFuns && selector != null) {
                IDomReader reader = DomReaderWriterFactory.createDomReader(viewXml, true, true,
                        "BICS_VIEW");

                if (hasVariableInitialState(reader)) {

                    reader.restart();
                    reader.firstChild();
                    // Walks the siblings under the root: a non-VARIABLES node advances and
                    // continues, a VARIABLES node is read into the selector, and either that read
                    // or running out of siblings ends the loop after restarting the reader.
                    for (;;) {
                        if ("VARIABLES".equals(reader.getName())) {
                            selector.getVariableProcessor().readStateFromDom(reader, false);
                        } else if (reader.next()) {
                            continue;
                        }
                        reader.restart();
                        break;
                    }
                }
            }
            serviceDescription.setViewXml(null);
        }

    }

    /**
     * Returns true only when the selector has input variables and a VARIABLES element exists among
     * the root's children; the reader is restarted on each path that moved it.
     */
    private boolean hasVariableInitialState(IDomReader reader) {
        if (selector.hasVariables() && selector.getVariableProcessor().hasInputVariables()) {
            reader.restart();

            reader.firstChild();
            do {
                if ("VARIABLES".equals(reader.getName())) {
                    reader.restart();
                    return true;
                }
            } while (reader.next());
            reader.restart();
        }
        return false;
    }

    public boolean isShareable() {
        return false;
    }

    public ISelector getSelector() {
        return selector;
    }

    public boolean execute() {
        if (executable()) {
            // In debug mode an info message lists the function name, the selector's effective
            // selection and the variable values, each empty when absent.
            if (getSessionAnchor().isDebugMode()) {
                IPlanningFunctionServiceDescription serviceDescription = (IPlanningFunctionServiceDescription) getServiceDescription();
                String selection = "";
                if (selector != null) {
                    selection = selector.getEffectiveSelection().getDisplayString();
                }
                String variables = "";
                if (getVariableProcessor() != null) {
                    variables = getVariableProcessor().getDisplayString();
                }
                getMessageManagerBase().addMessage(Level.INFO, this.getClass(), "DebugPlanningFunction",
                        new Object[] { serviceDescription.getName(), selection, variables });
            }

            IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure(
                    "BICS_CONS_EXECUTE_PLANNING_FUN");
            IRfcStructure importing = function.getImportingParameters();

            importing.set("I_FUNCTION_HANDLE", functionHandle);
            // Delta processing is sent only when both the server interface has the field and
            // processChangedData was enabled in initialization.
            if (importing.hasField("I_PROCESS_CHANGED_DATA") && processChangedData) {
                importing.set("I_PROCESS_CHANGED_DATA", processChangedData);
                importing.set("I_AGGREGATION_LEVEL", aggregationLevel);
            }

            if (importing.hasField("I_REUSE")) {
                importing.set("I_REUSE", this.isReusable);
            }

            String exception = function.execute();
            // Only these two exception prefixes yield false; a null result or any other exception
            // text yields true.
            if (exception != null && exception.startsWith("INVALID_FUNCTION_HANDLE")) {
                return false;
            } else if (exception != null && exception.startsWith("VARIABLE_INPUT_NECESSARY")) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Creates the execute function only to inspect its import interface; it is not executed, so no
     * server call runs here.
     */
    public boolean supportsDeltaProcessing() {
        IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure(
                "BICS_CONS_EXECUTE_PLANNING_FUN");
        IRfcStructure importing = function.getImportingParameters();
        return importing.hasField("I_PROCESS_CHANGED_DATA");

    }

    @Override
    public void destroy() {
        if (selector != null) {
            getApplication().releaseService(selector, this);
            selector = null;
        }
        // Undoes the listener registration made in initialization.
        getRfcProxy().removeFunctionListener((IDataAreaBase) dataArea);

        if (selector != null) {
            getApplication().releaseService(selector, this);
        }

        // Reusable functions stay open on the server after execution, so they are closed
        // explicitly before the superclass tears down the service.
        if (isReusable) {
            // Close the reusable planning function on the server.
            IRfcFunction closeFunction = getRfcProxy().createFunctionWithoutGracefulFailure(
                    "BICS_PROV_CLOSE");
            closeFunction.execute();
        }
        super.destroy();
    }

    @Override
    public void doPreProcessing(IRfcFunction function) {
        super.doPreProcessing(function);

        IRfcStructure importing = function.getImportingParameters();
        if (importing.hasField("I_DATA_PROVIDER_HANDLE") && this.functionHandle != null) {
            importing.set("I_DATA_PROVIDER_HANDLE", this.functionHandle);
        }
    }

    public boolean hasVariableInitialState() {
        // Planning functions do not use an initial variable state.
        return false;
    }

    public IDomReader getVariableInitialState() {
        return null;
    }

    /**
     * Cancelling does the same work as destroy, including the server close for reusable functions.
     */
    public void cancel() {
        destroy();
    }

    @Override
    public IVariableProcessor getVariableProcessorInternal() {
        return internalVariableProcessor;
    }

    public IExternalVariableContainer areVariablesAddToExternalContainer() {
        return internalVariableProcessor;
    }

    public boolean executable() {
        // The selector's state is pushed to the server before execution, allowing values that do
        // not exist when the application property permits invalid selection values.
        if (selector != null) {
            boolean propertyAllowSelectionValues = getApplication().getProperties().getBooleanValue(
                    ApplicationProperties.PROPERTY_ALLOW_INVALID_SELECTION_VALUES.getName());
            if (propertyAllowSelectionValues) {
                selector.synchronizeServerStateAllowNotExistingValues(true);
            } else {
                selector.synchronizeServerStateAllowNotExistingValues(false);
            }
        }

        // In all cases we need to check the values
        if (hasVariables() && !getVariableProcessor().checkValues(true)) {
            return false;
        }
        return true;
    }
    
    public String getName() {
        // The name comes from the service description and also serves as the variable variant
        // context name.
        IPlanningFunctionServiceDescription serviceDescription = (IPlanningFunctionServiceDescription) getServiceDescription();
        return serviceDescription.getName();
    }

    public boolean hasAlternativeName() {
        return false;
    }

    public String getAlternativeName() {
        // Stays null, matching hasAlternativeName returning false.
        return null;
    }

    public String getText() {
        return null;
    }

    /**
     * The event methods all delegate to the helper created in setupService.
     */
    public void raiseEvent(IEvent event) {
        eventSourceHelper.raiseEvent(event);
    }

    public void raiseEvent(EventType eventType) {
        eventSourceHelper.raiseEvent(eventType);
    }

    public void raiseEvent(EventType eventType, Object data) {
        eventSourceHelper.raiseEvent(eventType, data);
    }

    public void registerEventListener(EventType eventType, IEventListener listener) {
        eventSourceHelper.registerEventListener(eventType, listener);
    }

    public void unregisterEventListener(EventType eventType, IEventListener listener) {
        eventSourceHelper.unregisterEventListener(eventType, listener);
    }

    public EventRegistrationEnumeration getEventRegistrations() {
        return eventSourceHelper.getEventRegistrations();
    }
    
    public boolean isReusable() {
        return isReusable;
    }
    
    /**
     * The capability is queried with the argument 1; a missing capability service means reuse is
     * unsupported.
     */
    private boolean isReuseOfPlanningFunctionSupported() {
        ICapabilityService capabilityService = this.getSystemDescription().getCapabilityService();
        if (capabilityService != null) {
            return capabilityService.isSupported(BWProviderCapability.REUSABLE_PLANNING_OBJECTS, 1);
        } else {
            return false;
        }
    }
}
