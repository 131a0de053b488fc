/*
 * Wraps a backend planning sequence as a remote-function service. initialization creates the
 * sequence remotely and creates a data area service for it to run against. It also stores the
 * returned handle, which execute and doPreProcessing pass on to later remote calls. setupService
 * must run first, because it builds the event helper that every raiseEvent and listener method
 * delegates to. Variables go through an external variable container built over the provider's
 * variable processor. Reuse depends on both the description flag and a backend capability, and a
 * reusable sequence is closed remotely in destroy.
 */
package com.sap.ip.bi.bics.planning.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.IServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataArea;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningSequence;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningSequenceServiceDescription;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;
import com.sap.ip.bi.bics.dataaccess.resource.bi.dataarea.IDataAreaBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor.RfcServiceWithVariables;

public class PlanningSequence extends RfcServiceWithVariables<IPlanningSequence> implements IPlanningSequence,
	IServiceWithVariablesBase
{
	/**
	 * Handle from the creation call's E_SEQUENCE_HANDLE. It is null until initialization has run,
	 * and doPreProcessing skips it while null.
	 */
	private String sequenceHandle;
	private IDataArea dataArea;
	private IExternalVariableContainer internalVariableProcessor;
	/**
	 * These two fields are sent to execution only when this flag is true and the backend function
	 * has the I_PROCESS_CHANGED_DATA field.
	 */
	private boolean processChangedData;
	/**
	 * Set to "" when changed-data processing is off. It stays null when PROCESS_CHANGED_DATA is
	 * "X" but AGGREGATION_LEVEL is missing or empty.
	 */
	private String aggregationLevel;
	private IEventSourceHelper eventSourceHelper;
	/**
	 * True only when the description asks for reuse and the backend capability is supported. It
	 * also decides whether destroy closes the sequence remotely.
	 */
	private boolean isReusable;

	@Override
	public void setupService(
		IServiceDescription<?> serviceDescription,
		IServiceManagement serviceManagement,
		IApplicationBase application,
		IServiceResourceDescription systemDescription)
	{
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);

		// The helper is bound to this object and the session anchor. The event methods below use
		// it without a null check, so they depend on this setup step.
		this.eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
	}

	/**
	 * initialization() creates the planning sequence and its data area from the service description
	 */
	@Override
	public void initialization()
	{
		super.initialization();
		IPlanningSequenceServiceDescription serviceDescription =
			(IPlanningSequenceServiceDescription)getServiceDescription();

		// create the function without graceful failure, so that errors
		// of the creation reach the caller
		IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_CONS_CREATE_PLANNING_SEQU");

		IRfcStructure importing;
		String planningSequenceName;
		importing = function.getImportingParameters();
		planningSequenceName = serviceDescription.getName();
		importing.set("I_SEQUENCE_NAME", planningSequenceName);

		// The variant is sent only when one is set. Otherwise the backend parameter keeps its
		// default.
		if (serviceDescription.getVariant() != null) {
			importing.set("I_VARIANT", serviceDescription.getVariant());
		}

		String dataAreaName = serviceDescription.getDataArea();

		IDataAreaServiceDescription dataAreaServiceDesc =
			IDataArea.SERVICE_TYPE.createServiceDescription(getSessionAnchor());

		dataAreaServiceDesc.setSystemAlias(getSystemDescription().getSystemAlias());

		// A missing data area name falls back to "DEFAULT". The same name feeds both the data area
		// service and I_DATA_AREA.
		if (dataAreaName == null) {
			dataAreaName = "DEFAULT";
		}
		dataAreaServiceDesc.setName(dataAreaName);

		this.dataArea = dataAreaServiceDesc.createService(getApplication(), this);

		// Registers the data area as a listener on this proxy's functions. destroy removes it
		// again.
		getRfcProxy().addFunctionListener((IDataAreaBase)dataArea);

		importing.set("I_DATA_AREA", dataAreaName);

		String processChangedData = (String)serviceDescription.getPropertiesExt().get("PROCESS_CHANGED_DATA");

		// Only "X", in any case, enables the mode. For example "x" turns it on, while "true" or
		// null turn it off.
		if (processChangedData != null && processChangedData.equalsIgnoreCase("X")) {
			this.processChangedData = true;

			String aggregationLevel = (String)serviceDescription.getPropertiesExt().get("AGGREGATION_LEVEL");

			if (aggregationLevel != null && !aggregationLevel.equals("")) {
				this.aggregationLevel = aggregationLevel;
			}
		}
		else {
			this.processChangedData = false;
			this.aggregationLevel = "";
		}

		this.isReusable = serviceDescription.getReusable();
		// A missing or insufficient backend capability overrides the reusable flag from the
		// description.
		if (!isReuseOfPlanningSequenceSupported()) {
			isReusable = false;
		}

		// The creation function runs with variable handling. The handle can only be read from its
		// exporting parameters after this call.
		executeCreationFunctionForVariableHandling(function, false);

		IRfcStructure exporting = function.getExportingParameters();
		this.sequenceHandle = exporting.getString("E_SEQUENCE_HANDLE");

		// Calls the super method on purpose, because this class overrides
		// getVariableProcessorInternal to return the wrapper built below, not the provider's
		// processor.
		IVariableProcessor providerVariableProcessor = super.getVariableProcessorInternal();

		if (providerVariableProcessor != null) {
			if (providerVariableProcessor instanceof IExternalVariableContainer) {
				IExternalVariableContainerServiceDescription varProcServiceDesc =
					IExternalVariableContainer.SERVICE_TYPE_EXTERNAL_VAR_CONTAINER
						.createServiceDescription(getSessionAnchor());

				varProcServiceDesc.setProviderVariableProcessor(providerVariableProcessor);
				varProcServiceDesc.setVariableContainer(serviceDescription.getVariableContainer());
				varProcServiceDesc.setVariableRequestor(this);
				varProcServiceDesc.setVariantContextType(getDefaultVariableVariantContextType());
				varProcServiceDesc.setVariantContextName(getDefaultVariableVariantContextName());

				this.internalVariableProcessor =
					varProcServiceDesc.createService(getApplication(), this);
			}
			else {
				// Any non-null processor of another type is rejected. A null processor leaves
				// internalVariableProcessor null.
				throw new UnsupportedOperationException();
			}
		}
	}

	public String getDefaultVariableVariantContextName()
	{
		return getName();
	}

	public VariantContextType getDefaultVariableVariantContextType()
	{
		return IPlanningSequence.VARIABLE_VARIANT_CONTEXT_TYPE;
	}

	public boolean isShareable()
	{
		return false;
	}

	/**
	 * Returns false without a remote call when not executable. After the call, it returns false
	 * only when the exception text starts with INVALID_SEQUENCE_HANDLE or
	 * VARIABLE_INPUT_NECESSARY. Any other result, including null, gives true.
	 */
	public boolean execute()
	{
		if (executable()) {
			// In debug mode an info message lists the sequence name and the variable display
			// string, which is "" when there is no processor.
			if (getSessionAnchor().isDebugMode()) {
				IPlanningSequenceServiceDescription serviceDescription =
					(IPlanningSequenceServiceDescription)getServiceDescription();
				String variables = "";
				if (getVariableProcessor() != null) {
					variables = getVariableProcessor().getDisplayString();
				}

				getMessageManagerBase().addMessage(
					Level.INFO,
					getClass(),
					"DebugPlanningSequence",
					new Object[] {serviceDescription.getName(), variables });
			}

			IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_CONS_EXECUTE_PLANNING_SEQ");
			IRfcStructure importing;

			importing = function.getImportingParameters();
			importing.set("I_SEQUENCE_HANDLE", this.sequenceHandle);

			// Backends whose function lacks this field get neither the flag nor the aggregation
			// level. The same happens when processChangedData is false.
			if (importing.hasField("I_PROCESS_CHANGED_DATA")) {
				if (this.processChangedData) {
					importing.set("I_PROCESS_CHANGED_DATA", this.processChangedData);
					importing.set("I_AGGREGATION_LEVEL", this.aggregationLevel);
				}
			}

			// Reuse is sent whenever the backend knows the parameter, so false is passed
			// explicitly too.
			if (importing.hasField("I_REUSE")) {
				importing.set("I_REUSE", this.isReusable);
			}

			String exception = function.execute();

			// A prefix match is used, so any exception text that begins with these names counts.
			if (exception != null && exception.startsWith("INVALID_SEQUENCE_HANDLE")) {
				return false;
			}
			if (exception != null && exception.startsWith("VARIABLE_INPUT_NECESSARY")) {
				return false;
			}

			return true;
		}
		else {
			return false;
		}
	}

	@Override
	public void destroy()
	{
		// The listener is removed first. The remote close only runs for reusable sequences, before
		// the base class tears down the service.
		getRfcProxy().removeFunctionListener((IDataAreaBase)dataArea);
		if (isReusable) {
			IRfcFunction closeFunction = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_CLOSE");
			closeFunction.execute();
		}
		super.destroy();
	}

	@Override
	public void doPreProcessing(IRfcFunction function)
	{
		super.doPreProcessing(function);

		IRfcStructure importing = function.getImportingParameters();
		// The sequence handle is put into every function passing through preprocessing that has
		// this parameter, but only once the handle exists.
		if (importing.hasField("I_DATA_PROVIDER_HANDLE")) {
			if (this.sequenceHandle != null) {
				importing.set("I_DATA_PROVIDER_HANDLE", this.sequenceHandle);
			}
		}
	}

	/**
	 * Probes the backend by building the execute function and checking its parameter list. The
	 * function is never executed.
	 */
	public boolean supportsDeltaProcessing()
	{
		IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_CONS_EXECUTE_PLANNING_SEQ");
		IRfcStructure importing = function.getImportingParameters();

		return importing.hasField("I_PROCESS_CHANGED_DATA");
	}

	public boolean hasVariableInitialState()
	{
		return false;
	}

	public IDomReader getVariableInitialState()
	{
		return null;
	}

	/**
	 * Cancelling is the same as destroying, including the remote close for reusable sequences.
	 */
	public void cancel()
	{
		destroy();
	}

	public boolean executable()
	{
		// checkValues is only called when variables exist, so a sequence without variables is
		// always executable.
		if (hasVariables() && !(getVariableProcessor().checkValues(true))) {
			return false;
		}
		return true;
	}

	@Override
	public IVariableProcessor getVariableProcessorInternal()
	{
		return this.internalVariableProcessor;
	}

	/**
	 * Returns the same container as getVariableProcessorInternal, so it is null when the provider
	 * had no variable processor.
	 */
	public IExternalVariableContainer areVariablesAddToExternalContainer()
	{
		return this.internalVariableProcessor;
	}

	public String getName()
	{
		IPlanningSequenceServiceDescription serviceDescription =
			(IPlanningSequenceServiceDescription)getServiceDescription();
		return serviceDescription.getName();
	}

	public boolean hasAlternativeName()
	{
		return false;
	}

	public String getAlternativeName()
	{
		return null;
	}

	public String getText()
	{
		return null;
	}

	public void raiseEvent(IEvent event)
	{
		this.eventSourceHelper.raiseEvent(event);
	}

	public void raiseEvent(EventType eventType)
	{
		this.eventSourceHelper.raiseEvent(eventType);
	}

	public void raiseEvent(EventType eventType, Object data)
	{
		this.eventSourceHelper.raiseEvent(eventType, data);
	}

	public void registerEventListener(EventType eventType, IEventListener listener)
	{
		this.eventSourceHelper.registerEventListener(eventType, listener);
	}

	public void unregisterEventListener(EventType eventType, IEventListener listener)
	{
		this.eventSourceHelper.unregisterEventListener(eventType, listener);
	}

	public EventRegistrationEnumeration getEventRegistrations()
	{
		return this.eventSourceHelper.getEventRegistrations();
	}

	public boolean isReusable()
	{
		return this.isReusable;
	}

	/**
	 * Reuse counts as unsupported when the system has no capability service. Otherwise the
	 * capability is checked at the level passed here.
	 */
	private boolean isReuseOfPlanningSequenceSupported()
	{
		ICapabilityService capabilityService = getSystemDescription().getCapabilityService();
		
		if (capabilityService != null) {
			return capabilityService.isSupported(BWProviderCapability.REUSABLE_PLANNING_OBJECTS, 2);
		}
		else {
			return false;
		}
	}
}
