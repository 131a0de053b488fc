package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescriptionGeneric;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionAbstract;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableProcessorServiceDescriptionGeneric;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalog;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogService;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.EmptySelection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderServerSynchronizationSupport;
import com.sap.ip.bi.km.base.MetaObjectType;
import com.sap.ip.bi.shared.SharedText;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * VariableProcessor is the implementation of IVariableProcessor.
 * VariableProcessor is a wrapping service of the variable processor provided by
 * the provider service. The variable processor in turn is the mechanism to
 * forward the actual variable values to the data providers
 * </p>
 * 
 */
public class VariableProcessor extends BaseService<IVariableProcessor> implements IVariableProcessorBaseSelector,
		IEventListener, IStateDomWriter, IStateDomReader {

	/**
	 * List EMPTY_UNMODIFIABLE_LIST.
	 */
	private static final IModifiableListBase<IExitService> EMPTY_UNMODIFIABLE_LIST = ModifiableList
			.createEmptyUnmodifiableList();

	/**
	 * Provider processor.
	 */
	protected IVariableProcessor providerProcessor;

	/**
	 * List for variables.
	 */
	private IModifiableListBase<IProcessorVariable> variables;

	/**
	 * List for input variables.
	 */
	private IModifiableListBase<IProcessorVariable> inputVariables;

	/**
	 * List for state variables.
	 */
	private IModifiableListBase<IProcessorVariable> stateVariables;
	/**
	 * List for characteristic variables.
	 */
	private IModifiableListBase<ICharacteristic> characteristicVariables;

	/**
	 * List for characteristic variables with input enabled.
	 */
	private IModifiableListBase<ICharacteristic> inputCharacteristicVariables;

	/**
	 * State Serializer helper.
	 */
	private StateSerializerHelper serializerHelper;

	/**
	 * Reference to VariantCatalogService.
	 */
	private IVariantCatalogService variantCatalogService;

	/**
	 * Last Variant.
	 */
	private IVariant lastVariant;

	/**
	 * Max priority.
	 */
	private int maxPriority;

	/**
	 * variableRequestor is a List of the IVariableRequestor instances behind this processor.
	 */
	protected List<IVariableRequestor> variableRequestor;

	/**
	 * Container of the custom parameters, created when custom parameters are set for the first time.
	 */
	private CustomParameterContainer customParamterContainer;

	/**
	 * Helper class to raise event.
	 */
	private IEventSourceHelperBase eventSourceHelper;

	/**
	 * Setup of the service.
	 * 
	 * @param serviceDescription
	 *            service description
	 * @param serviceManagement
	 *            service management
	 * @param application
	 *            application
	 * @param systemDescription
	 *            system description
	 */
	@Override
	public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement serviceManagement,
			IApplicationBase application, IServiceResourceDescription systemDescription) {
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);
		// The event helper exists only after setup, so raising events or registering listeners
		// before setup fails.
		this.eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(this.getSessionAnchor(), this);
	}

	/**
	 * This method indicates whether this object has any input enabled variables.
	 * 
	 * @return true, if object has input enabled variables
	 * @see IVariableRequestor
	 */
	@Override
	public boolean hasInputVariables() {
		return this.providerProcessor.hasInputVariables();
	}

	/**
	 * This method checks the variables of this object. If currently a values submit is not possible,
	 * this method will add corresponding messages to the message manager and return false.
	 *
	 * @return true, if all variables hold valid variables.
	 */
	@Override
	public boolean checkValues() {
		return this.providerProcessor.checkValues();
	}

	/**
	 * 
	 * This method checks the variables of this object. If currently a values submit is not possible,
	 * this method will return false. If this value is true, no message are added to the message manager.
	 *
	 * @param preventMessages  value 
	 * @return true, if all variables holds values.
	 */
	@Override
	public boolean checkValues(boolean preventMessages) {
		return this.providerProcessor.checkValues(preventMessages);
	}

	/**
	 * 
	 * This method returns the consumer side wrappers of the variables of the provider processor.
	 * The wrappers are created on first access.
	 *
	 * @return the not null List of IProcessorVariable
	 */
	@Override
    public List<IProcessorVariable> getVariables() {
		// The wrappers and all derived lists are built together on first access and kept until
		// onEvent or resetVariables sets them to null again. Every other accessor calls this
		// method first so the derived lists exist.
		if (this.variables == null) {
			List<IProcessorVariable> providerVariablesList = this.providerProcessor.getVariables();
			int initialCapacity = providerVariablesList.size();
			ISessionAnchor sessionAnchor = this.getSessionAnchor();
			IObjectFactory objectFactory = ObjectFactoryService.getInstance();

			this.variables = ModifiableList.createModifiableList(sessionAnchor, initialCapacity);
			this.characteristicVariables = ModifiableList.createModifiableList(sessionAnchor, initialCapacity);
			this.inputVariables = ModifiableList.createModifiableList(sessionAnchor, initialCapacity);
			this.stateVariables = ModifiableList.createModifiableList(sessionAnchor, initialCapacity);
			this.inputCharacteristicVariables = ModifiableList.createModifiableList(sessionAnchor, initialCapacity);
			this.maxPriority = 0;

			int size = providerVariablesList.size();
			for (int i = 0; i < size; i++) {
				IProcessorVariable processorVariable = providerVariablesList.get(i);
				VariableType type = processorVariable.getVariableType();

				IProcessorVariableBaseInt newProcessorVariable;
				if (type == Variable.Type.INFO_OBJECT_MEMBER) {
					newProcessorVariable = objectFactory.instantiateObject(sessionAnchor, CharacteristicMemberVariable.class);
				} else if (type == VariableType.INTEGER) {
					newProcessorVariable = objectFactory.instantiateObject(sessionAnchor, IntegerVariable.class);
				} else if (type == VariableType.DOUBLE) {
					newProcessorVariable = objectFactory.instantiateObject(sessionAnchor, DoubleVariable.class);
				} else if (type == VariableType.TEXT) {
					newProcessorVariable = objectFactory.instantiateObject(sessionAnchor, TextVariable.class);
				} else if (type == VariableType.OBJECT) {
					if (processorVariable.getVariableSubType() == VariableSubType.HIERARCHY) {
						newProcessorVariable = objectFactory.instantiateObject(sessionAnchor, HierarchyVariable.class);
					} else {
						newProcessorVariable = objectFactory.instantiateObject(sessionAnchor, ObjectVariable.class);
					}
				} else {
					// Only the types handled above have a consumer wrapper, and any other type
					// stops the whole list build.
					throw new ApplicationProgramErrorException("Variable type " + type.getName()
							+ " needs consumer wrapping.");
				}

				newProcessorVariable.setup(this, (IProcessorVariableBase) processorVariable);
				// From here on the consumer wrapper stands in for the provider variable, so
				// priority, flags and list membership are read from the wrapper.
				processorVariable = newProcessorVariable;

				// A priority of 0 means the type's default priority is used. maxPriority bounds
				// the priority loop in writeStateIntoDom, so both places have to substitute the
				// default in the same way.
				int prio = processorVariable.getProcessingPriority();
				if (prio == 0) {
					prio = processorVariable.getVariableType().getDefaultProcessingPriority();
				}
				if (prio >= this.maxPriority) {
					this.maxPriority = prio;
				}

				this.variables.add(processorVariable);

				if (processorVariable.isInputEnabled()) {
					this.inputVariables.add(processorVariable);
				}
				if (processorVariable.isStateVariable()) {
					this.stateVariables.add(processorVariable);
				}

				if (processorVariable instanceof ICharacteristic) {
					ICharacteristic characteristic = (ICharacteristic) processorVariable;
					this.characteristicVariables.add(characteristic);

					if (processorVariable.isInputEnabled()) {
						this.inputCharacteristicVariables.add(characteristic);
					}
				}
			}

			// Only the full list is locked. The derived lists are returned through
			// getCharacteristics, getSelectableCharacteristicsExt, getInputVariables and
			// getStateVariables.
			this.variables.setLocked(true);
		}

		return this.variables;
	}

	/**
	 * This method returns the variable with the given name.
	 * 
	 * @param name
	 *            name of the variable
	 * @return the variable or null
	 */
	@Override
    public IProcessorVariable getVariable(String name) {
		List<IProcessorVariable> variables = this.getVariables();
		int size = variables.size();
		for (int i = 0; i < size; i++) {
			IProcessorVariable variable = variables.get(i);
			// Matches on getName, unlike getVariablesByTechnicalName and processCommand, which use
			// the technical name. Only the first match is returned, and null if none matches.
			if (variable.getName().equals(name)) {
				return variable;
			}
		}
		return null;
	}

	/**
	 * This method gives access to the input variables which are relevant for the current object.
	 * The set of input variables is a subset of the variables as provided by getVariables().
	 * @return List of IVariable
	 */
	@Override
    public List<IProcessorVariable> getInputVariables() {
		//In this function you have to make sure that the variables are created,
		//if they do not exist, before the variables are assigned.
		//Also the extra list structures must exist, otherwise create a new one
		//and assign the variables.
		this.getVariables();
		if (this.inputVariables == null) {
			if (this.providerProcessor.hasInputVariables()) {
				List<IProcessorVariable> providerInputVariables = this.providerProcessor.getInputVariables();
				this.inputVariables = ModifiableList
						.createModifiableList(this.getSessionAnchor(), providerInputVariables.size());

				int size = providerInputVariables.size();
				for (int i = 0; i < size; i++) {
					IProcessorVariable variable = providerInputVariables.get(i);
					this.inputVariables.add(this.getVariable(variable.getName()));
				}
			} else {
				this.inputVariables = ModifiableList.createModifiableList(this.getSessionAnchor(), 0);
			}
			this.inputVariables.setLocked(true);
		}
		return this.inputVariables;
	}

	/**
	 * This method must say whether IVariableRequestor service is applicable with service description. 
	 * 
	 * @return true if applicable
	 */
	@SuppressWarnings("boxing")
	@Override
    public boolean isApplicable() {
		IServiceDescription<? extends IVariableProcessor> serviceDescription = this.getServiceDescription();
		IVariableProcessorServiceDescriptionAbstract description =
				(IVariableProcessorServiceDescriptionAbstract) serviceDescription;
		// Besides answering the check, this stores the provider processor that nearly every other
		// method dereferences, so it has to run before them. A service description without a
		// provider processor makes the service not applicable.
		this.providerProcessor = description.getProviderVariableProcessor();
		return this.providerProcessor != null;
	}

	/** Do initializations: register listener, etc... */
	@Override
    public void initialization() {
        // get notified whether the requestor has submitted values
        providerProcessor.registerEventListener(
                        IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION, this);

        // register for the changes of the provider variable processor
        providerProcessor.registerEventListener(IVariableProcessor.VARIABLE_CHANGE, this);

        providerProcessor.registerEventListener(
                        IVariableProcessor.BEFORE_VARIABLES_SUBMITTED, this);
        providerProcessor.registerEventListener(
                        IVariableProcessor.VARIABLES_SUBMITTED, this);
	}

	/**
	 * Is a service shareable.
	 * 
	 * @return true if shareable
	 * {@link com.sap.ip.bi.base.application.service.base.BaseService#isShareable()}
	 */
	@Override
    public boolean isShareable() {
		return false;
	}

	/**
	 * Raise an event for this object. If there are any listeners they will be informed via callback.
	 *
	 * @param event
	 *            the event to be raised
	 */
	@Override
    public void raiseEvent(IEvent event) {
		this.eventSourceHelper.raiseEvent(event);
	}

	/**
	 * Raise an event for this object. If there are any listeners they will be informed via callback.
	 *
	 * @param eventType
	 *            the type of the event to be raised
	 */
	@Override
    public void raiseEvent(EventType eventType) {
		this.eventSourceHelper.raiseEvent(eventType);
	}

	/**
	 * Raise an event for this object. If there are any listeners they will be informed via callback and data will
	 * transfered to the eventHandler during this call.
	 *
	 * @param eventType
	 *            the type of the event to be raised
	 * @param data
	 *            additional event data.
	 */
	@Override
    public void raiseEvent(EventType eventType, Object data) {
		this.eventSourceHelper.raiseEvent(eventType, data);
	}

	/**
	 * Register a listener for the specified event type. If an event of such a type gets raised, all registered
	 * listeners will be informed via callback.
	 *
	 * @param eventType
	 *            the eventType to be registered
	 * @param listener
	 *            the listener to be registered
	 */
	@Override
    public void registerEventListener(EventType eventType, IEventListener listener) {
		this.eventSourceHelper.registerEventListener(eventType, listener);
	}

	/**
	 * Unregister a previously registered listener.
	 *
	 * @param eventType
	 *            the eventType to be deregistered
	 * @param listener
	 *            the listener to be deregistered
	 */
	@Override
    public void unregisterEventListener(EventType eventType, IEventListener listener) {
		this.eventSourceHelper.unregisterEventListener(eventType, listener);
	}

	/**
	 * Returns an enumeration of the currently registered events.
	 *
	 * @return returns a IEventRegistration instance
	 */
	@Override
    public EventRegistrationEnumeration getEventRegistrations() {
		return this.eventSourceHelper.getEventRegistrations();
	}

	/**
	 * External PVP is changed or the requestor has submitted values, changed getVariables and raise event to
	 * internal listeners accordingly.
	 * 
	 * @param event
	 *            Event to process
	 */
	@Override
	public void onEvent(IEvent event) {
		EventType type = event.getType();
		// The wrappers built by getVariables are discarded so the next access rebuilds them from
		// the provider's current variables. The notification is passed on to this object's
		// listeners as VARIABLES_SUBMITTED.
		if (type == IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION) {
			this.variables = null;
			this.stateVariables = null;
			this.inputVariables = null;
			this.characteristicVariables = null;
			this.inputCharacteristicVariables = null;
			this.raiseEvent(VARIABLES_SUBMITTED);
		} else if (type == VARIABLE_SETUP_CHANGE) {
			this.resetVariables();
		} else {
			// Every other forwarded provider event, including VARIABLE_CHANGE and the submit
			// events, drops the applied variant, because the values may no longer match it.
			this.lastVariant = null;
			this.raiseEvent(type);
		}
	}

	/**
	 * This method returns a characteristic with the given technical name.
	 * @param name technical name of the characteristic
	 * @return the characteristic
	 */
	@Override
    public ICharacteristicBase getCharacteristic(String name) {
		this.getVariables();
		// Looks up the characteristic wrappers by name. Non-characteristic variables are never
		// found here.
		return (ICharacteristicBase) this.characteristicVariables.get(name);
	}

	/**
	 * This method returns the characteristic with the given technical name.
	 * @param name technical name of the characteristic
	 * @return the characteristic
	 */
	@Override
	public ICharacteristicBase getCharacteristicBase(String name) {
		this.getVariables();
		return (ICharacteristicBase) this.characteristicVariables.get(name);
	}

	/**
	 * This method returns a list of all characteristic variables.
	 * @return the IUnmodifiableList containing all characteristics
	 */
	@Override
    public IUnmodifiableList<ICharacteristic> getCharacteristics() {
		this.getVariables();
		return this.characteristicVariables;
	}

	/**
	 * This method returns a list of all characteristic variables.
	 * @return the IUnmodifiableList containing all characteristics
	 */
	@Override
	public IUnmodifiableList<? extends ICharacteristic> getCharacteristicsExt() {
		return this.getCharacteristics();
	}

	/**
	 * @return the IUnmodifiableList containing all selectable characteristics
	 */
	@Override
	public IUnmodifiableList<ICharacteristic> getSelectableCharacteristics() {
		return (IUnmodifiableList<ICharacteristic>) getSelectableCharacteristicsExt();
	}

	/**
	 * @return the IUnmodifiableList containing all selectable characteristics
	 */
	@Override
	public IUnmodifiableList<? extends ICharacteristic> getSelectableCharacteristicsExt() {
		this.getVariables();
		// Only characteristic variables that are input enabled are selectable.
		return this.inputCharacteristicVariables;
	}

	/**
	 * A variable processor has no selection space.
	 * @return null
	 */
	@Override
    public ISelection getSelectionSpace() {
		return null;
	}

	/**
	 * @return null
	 */
	@Override
    public ISelection getSelectionState() {
		return null;
	}

	/**
	 * @return getSelectionState
	 */
	@Override
    public ISelection getEffectiveSelection() {
		return this.getSelectionState();
	}

	/**
	 * @return null
	 */
	@Override
    public Date getDueDate() {
		return null;
	}

	/**
	 * Not supported.
	 */
	@Override
    public ICommandFactory getCommandFactory() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Delegates the server synchronization to the provider processor, if it supports it.
	 */
	@Override
    public void synchronizeServerState() {
		// A provider without server synchronization support makes this a no-op.
		if (this.providerProcessor instanceof IProviderServerSynchronizationSupport) {
			((IProviderServerSynchronizationSupport) this.providerProcessor).synchronizeServerState();
		}
	}

	@Override
	public void synchronizeServerStateAllowNotExistingValues(boolean allowNotExistingValues)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported.
	 * 
	 * @return boolean
	 */
	@Override
    public boolean isInitialState() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported.
	 * @return null
	 */
	@Override
    public IServiceResourceDescription getSystemDescription() {
		return null;
	}

	/**
	 * Returns the type of the Meta Object from a metadata point of view.
	 * @return returns the type of the Meta Object
	 */
	@Override
    public MetaObjectType getType() {
		return MetaObjectType.QUERY_VIEW;
	}

	/**
	 * Not supported.
	 * @return null
	 */
	@Override
    public String getName() {
		return null;
	}

	/**
	 * Check if a meta-object has an possible long(er) name.
	 * @return false
	 */
	@Override
    public boolean hasAlternativeName() {
		return false;
	}

	/**
	 * All meta objects may have an possible long(er) name.
	 * @return null
	 */
	@Override
    public String getAlternativeName() {
		return null;
	}

	/**
	 * Not supported.
	 * @return null
	 */
	@Override
    public String getText() {
		return null;
	}

	/**
	 * Returns the creation date of the Meta Object
	 * @return null
	 */
	@Override
    public Date getCreatedOn() {
		return null;
	}

	/**
	 * Returns the date when the Meta Object was last changed
	 * @return null
	 */
	@Override
    public Date getUpdatedOn() {
		return null;
	}

	/**
	 * Returns the user name of the user who was last to change the Meta Object
	 * @return null
	 */
	@Override
    public String getUpdatedBy() {
		return null;
	}

	/**
	 * Returns the user name of the user who created the Meta Object
	 * @return null
	 */
	@Override
    public String getCreatedBy() {
		return null;
	}

	/**
	 * Checks whether the PerspectiveMetaObject has attached
	 * Documents.
	 * @return false
	 */
	@Override
    public boolean hasDocuments() {
		return false;
	}

	/**
	 * Returns the list of attached BIResources if there are any.
	 * @return null
	 */
	@Override
    public IBIResourceList getDocuments() {
		return null;
	}

	/**
	 * Indicates if this object has variables.
	 * @return false
	 */
	@Override
    public boolean hasVariables() {
		return false;
	}

	@Override
	public boolean submitVariables() {
		// Submitting on the provider can raise events back to this listener, and onEvent clears
		// lastVariant for them, so the current variant is kept in a local and restored after the
		// submit.
		IVariant lastVariant = this.lastVariant;
		this.raiseEvent(VariableProcessor.BEFORE_VARIABLES_SUBMITTED);
		boolean submitted = this.providerProcessor.submitVariables();
		if (submitted) {
			this.raiseEvent(IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION);
			this.raiseEvent(IVariableProcessor.VARIABLES_SUBMITTED);
		}
		this.lastVariant = lastVariant;
		return submitted;
	}

    /**
     * Method processCommand.
     * 
     * @param command
     */
    @Override
    public ICommandResult processCommand(ICommandParameterList command) {
        boolean changed = false;
        // Only the VARIABLE_VALUE children of VARIABLE_VALUES are read. An entry without a
        // VARIABLE name defaults to "" and is skipped.
        if (command.exists(SharedMetadataParameter.VARIABLE_VALUES.getName())) {
            // EvaluateVariable
            IParameter values = command.getParameter(SharedMetadataParameter.VARIABLE_VALUES.getName());
            if (values.hasChildren()) {
                ParameterEnumeration variableValueEnum =
                    values.getChildList().getParameters(SharedMetadataParameter.VARIABLE_VALUE.getName());
                while (variableValueEnum.hasMoreElements()) {
                    IParameter variableValue = variableValueEnum.nextElement();
                    if (variableValue.hasChildren()) {
                        IParameterList variableValueParameters = variableValue.getChildList();
                        String variableName =
                            variableValueParameters.getValueWithDefault(SharedMetadataParameter.VARIABLE.getName(), "");
                        if (variableName.length() > 0) {
                            List<IProcessorVariable> variableList = this.getVariables();
                            for (int i = 0, size = variableList.size(); i < size; i++) {
                                IProcessorVariableBase variable = (IProcessorVariableBase) variableList.get(i);
                                // Matching is by technical name, and every variable with that name
                                // receives the same parameters. The result is PROCESSED if at
                                // least one of them reports a change.
                                if (variableName.equals(variable.getTechnicalName())) {
                                    changed |= variable.processSetValueCommand(variableValueParameters);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (changed) {
            return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
        }
        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }

	@Override
    public IVariableProcessor getRootVariableProcessor() {
		return this.providerProcessor.getRootVariableProcessor();
	}

	@Override
    public IVariableProcessor getProviderVariableProcessor() {
		return this.providerProcessor;
	}

	/**
	 * Checks if the object is one of the variables of this processor or is contained in the provider processor.
	 * 
	 * @param object
	 *            instance to check
	 * @return true if the object is contained.
	 */
	public boolean contains(Object object) {
		if (this.getVariables().contains(object)) {
			return true;
		}
		return this.providerProcessor.contains(object);
	}

	/**
	 * Read variable values from a given DomElement.
	 *
	 * @param domReader reader
	 * @param defaultState true if the default state is read
	 * @return true if values were set.
	 */
	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
	    IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(this.getSessionAnchor());
	    return parser.parseVariableProcessor(this, domReader, defaultState);
	}

	/**
	 * Writes the state of the component into the provided DomNode.
	 *
	 * @param domWriter domWriter
	 * @param mode
	 * @param ignoreVariables 
	 */
	@Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode, Collection<? extends IVariable> ignoreVariables) {
		// Remember the current active variant and set it again after writing the state.
		IVariant lastVariant = null;
		// getCurrentVariant and setCurrentVariant throw unless variants are supported, so both the
		// save and the restore are guarded by the same check.
		if (supportsVariants()) {
			lastVariant = getCurrentVariant();
		}
		List<IProcessorVariable> variables = this.getVariables();
        // Variables are written in ascending processing priority, using the same default
        // substitution for priority 0 as getVariables. leftOver counts down for each variable
        // reached at its priority, including those then skipped by the mode bits. Ignored
        // variables never count down, so with any ignored variable the loop ends only through the
        // getMaxProcessingPriority bound. Example: priorities 2, 0 (default 1) and 1 give nothing
        // in round 0, two nodes in round 1 and one in round 2, after which leftOver is 0.
        int leftOver = variables.size();
        int currentPrio = 0;
        do {
            for (int i = 0, size = variables.size(); i < size; i++) {
                IProcessorVariable next = variables.get(i);
                if (ignoreVariables != null && ignoreVariables.contains(next)) {
					continue;
				}
                int priority = next.getProcessingPriority();
                if (priority == 0) {
                    priority = next.getVariableType().getDefaultProcessingPriority();
                }
                if (priority == currentPrio) {
                    leftOver--;
                    // Mode bit 0x20 skips variables that are not input enabled, and mode bit 0x40
                    // skips state variables. Both still count as handled for leftOver.
                    if (!next.isInputEnabled() && (mode & 0x20L) != 0L) {
						continue;
					}
                    if (next.isStateVariable() && (mode & 0x40L) != 0L) {
						continue;
					}
					this.serializeVariable(next.getVariable(), domWriter, mode);
				}
			}
			currentPrio++;
		}
		while (leftOver > 0 && currentPrio <= getMaxProcessingPriority());

        // Custom parameters follow the variables as one NAMESPACE node per namespace, carrying the
        // namespace key as the value attribute and the parameter list as content.
        if (this.customParamterContainer != null && this.customParamterContainer.getCustomParameters() != null) {
            //get custom parameters of each namespace
        	Iterator<Map.Entry<String, IParameterList>> values = this.customParamterContainer.getCustomParameters().entrySet().iterator();
            while (values.hasNext()) {
                Map.Entry<String, IParameterList> value = values.next();

                domWriter.addNode("NAMESPACE");
                domWriter.addNodeAttribute("value", value.getKey());

                domWriter.addParameterList(value.getValue(), false, false);
                domWriter.nodeCompleted();
            }
        }
        // write back last active variant
		if (supportsVariants()) {
			setCurrentVariant(lastVariant);
		}
	}

	/**
	 * Serializes the given Variable.
	 * 
	 * @param variable
	 * @param domWriter
	 * @param mode
	 */
	private void serializeVariable(IVariable variable, IDomWriter domWriter, long mode) {
		domWriter.addNode("VARIABLE", variable.getTechnicalName());
		domWriter.addNodeAttribute("type", variable.getVariableType().getName());
		if (variable instanceof IProcessorVariable) {
			domWriter.addNodeAttribute("isStateVariable", ((IProcessorVariable) variable).isStateVariable());
		}
		// Mode bit 4 adds the variable text as an attribute.
		if ((mode & 4L) > 0L) {
			domWriter.addNodeAttribute("text", variable.getText());
		}
		VariableType variableType = variable.getVariableType();
		
		writeVariableValue(variable, variableType, domWriter, mode);
		domWriter.nodeCompleted();
	}

	/**
	 * Writes the value of a variable into the dom, accordingly to the variable type.
	 * @param domWriter
	 */
	private void writeVariableValue(IVariable variable, VariableType variableType, IDomWriter domWriter, long mode) {
		if (variableType == VariableType.DOUBLE) {
			IDoubleVariable doubleVariable = (IDoubleVariable) variable;
			// A null numeric value is written as the literal "NULL", which keeps it distinct from
			// any number.
			if (doubleVariable.hasNullValue()) {
				domWriter.addNodeAttribute("value", "NULL");
			} else {
				domWriter.addNodeAttribute("value", doubleVariable.getValue());
			}
		} else if (variableType == VariableType.INTEGER) {
			IIntegerVariable integerVariable = (IIntegerVariable) variable;
			if (integerVariable.hasNullValue()) {
				domWriter.addNodeAttribute("value", "NULL");
			} else {
				domWriter.addNodeAttribute("value", integerVariable.getValue());
			}
		} else if (variableType == VariableType.TEXT || variableType == VariableType.PASSWORD) {
			domWriter.addNodeAttribute("value", ((ITextVariable) variable).getValue());
		} else if (variableType == VariableType.OBJECT) {
			IObjectVariable objectVariable = (IObjectVariable) variable;
			// An object variable without an object is written with an empty value.
			domWriter
					.addNodeAttribute("value", objectVariable.getObject() == null ? "" : objectVariable.getObject().getName());
		} else if (variableType == Variable.Type.INFO_OBJECT_MEMBER) {
			ICharacteristicMemberVariable memberVariable = (ICharacteristicMemberVariable) variable;
			IComponent selectionComponent = memberVariable.getSelection();
			if (selectionComponent != null) {
				// A characteristic selection is written directly. Any other component is wrapped
				// in SELECTIONS/SELECTION nodes, and both wrapper nodes have to be completed. A
				// member variable without a selection gets no value content.
				if (selectionComponent.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
					selectionComponent.writeStateIntoDom(domWriter, mode);
				} else {
					domWriter.addNode("SELECTIONS");
					domWriter.addNode("SELECTION");
					selectionComponent.writeStateIntoDom(domWriter, mode);
					domWriter.nodeCompleted();
					domWriter.nodeCompleted();
				}
			}
		}
	}

	@Override
    public void writeStateIntoDom(IDomWriter domWriter, long xmlMode) {
		// An empty ignore list means every variable is considered.
		writeStateIntoDom(domWriter, xmlMode, Collections.<IVariable>emptyList());
	}

	@Override
    public boolean isSubmitted() {
		return this.providerProcessor.isSubmitted();
	}

	@Override
    public boolean hasChangedValues() {
		return this.providerProcessor.hasChangedValues();
	}

	@Override
	public String getStateXml(long xmlMode) {
		// All state methods share one helper, created on first use with VARIABLES as its root
		// node.
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
		}
		return this.serializerHelper.getStateXml(xmlMode);
	}

	@Override
	public void getStateXml(OutputStream outputStream, long xmlMode) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
		}
		this.serializerHelper.getStateXml(outputStream, xmlMode);
	}

	@Override
	public IDomReader getStateDomReader(long xmlMode) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
		}
		return this.serializerHelper.getStateDomReader(xmlMode);
	}

	@Override
	public void setStateByXml(String xml) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
		}
		this.serializerHelper.setStateByXml(xml);
	}

	@Override
	public void setStateByXml(InputStream inputStream) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
		}
		this.serializerHelper.setStateByXml(inputStream);
	}

	@Override
	public void setStateByXml(IDomReader reader) {
		if (this.serializerHelper == null) {
			this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
		}
		this.serializerHelper.setStateByXml(reader);
	}

	@Override
	public void setStateByXml(IDomReader reader, long xmlMode) {
		// the state is only applied if mode bit 0x200 is not set
		if ((xmlMode & 0x200L) == 0L) {
			this.setStateByXml(reader);
		}
	}

	@Override
	public void setStateByXml(InputStream inputStream, long xmlMode) {
		// Same mode bit 0x200 rule as the reader overload above.
		if ((xmlMode & 0x200L) == 0L) {
			this.setStateByXml(inputStream);
		}
	}

	@Override
	public void setStateByXml(String xml, long xmlMode) {
		// Same mode bit 0x200 rule as the reader overload above.
		if ((xmlMode & 0x200L) == 0L) {
			this.setStateByXml(xml);
		}
	}

	/**
	 * @return boolean
	 */
	@Override
	public boolean supportsSetState() {
		return true;
	}

	/**
	 * Returns the maximum processing priority of the variables within this variable processor.
	 * 
	 */
	@Override
    public int getMaxProcessingPriority() {
		return this.maxPriority;
	}

	/**
	 * @return boolean
	 */
	@Override
    public boolean isRRISender() {
		return false;
	}

	@Override
	public List<IReceiver> getRRIReceivers() {
		return Collections.emptyList();
	}

	/**
	 * @return boolean
	 */
	@Override
    public boolean subComponentsHaveDifferentRRIReceivers() {
		return true;
	}

	@Override
    public boolean supportsDesignTimeInfo() {
		return false;
	}

	@Override
    public IDesignTimeInfo getDesignTimeInfo() {
		throw new UnsupportedOperationException();
	}

	/**
	 * @return boolean
	 */
	@Override
    public boolean supportsVariants() {
		// Besides answering, this creates the variant catalog service on first use, or replaces it
		// when the description has changed. getVariantCatalog, getCurrentVariant and
		// setCurrentVariant depend on that side effect. The cheap checks run first so no catalog
		// is created when there are no input variables or the provider has no variant support.
		if (!this.hasInputVariables()) {
			return false;
		}
		if (!this.providerProcessor.supportsVariants()) {
			return false;
		}

		createVariantCatalog();

		return this.variantCatalogService != null;
	}

	@Override
    public boolean supportsVariantContextType(VariantContextType contextType) {
		return this.providerProcessor.supportsVariantContextType(contextType);
	}

	/**
	 * Creates and returns a variant catalog describing the variants which can be
	 * used for the variable processor. A catalog item which is applied to the variable
	 * processor has to be a serialization of the variable processor complete state.
	 * @return Variant catalog
	 */
	private IVariantCatalogService createVariantCatalog() {
		IVariantCatalogServiceDescription catServiceDesc = createServiceDescriptionForVariantCatalog();

		if (catServiceDesc == null) {
			return null;
		}

		if (this.variantCatalogService == null) {
			this.variantCatalogService = catServiceDesc.createService(getApplication(), this);
		} else {
			// A description that no longer matches the existing service makes it obsolete. The old
			// service is released before its replacement is created.
			if (!catServiceDesc.equals(this.variantCatalogService.getServiceDescription())) {
				getApplication().releaseService(this.variantCatalogService, this);
				this.variantCatalogService = catServiceDesc.createService(getApplication(), this);
			}
		}

		return this.variantCatalogService;
	}

	/**
	 * Creates a service description for the variant catalog service.
	 * 
	 * @return service description for the variant catalog service or null, if one of the mandatory parameters is missing.
	 */
	private IVariantCatalogServiceDescription createServiceDescriptionForVariantCatalog() {
		String variantContextName = null;
		VariantContextType variantContextType = null;

		IVariantCatalogServiceDescription catServiceDesc = IVariantCatalogService.SERVICE_TYPE
				.createServiceDescription(getSessionAnchor());

		IServiceDescription<? extends IVariableProcessor> serviceDescription = this.getServiceDescription();
		IVariableContainerServiceDescriptionGeneric<IVariableContainer> serviceDesc = (IVariableContainerServiceDescriptionGeneric<IVariableContainer>) serviceDescription;
		variantContextName = serviceDesc.getVariantContextName();
		variantContextType = serviceDesc.getVariantContextType();

		// Without a context name, a context type, or provider support for that type, there is no
		// catalog, and supportsVariants then returns false.
		if (variantContextName == null || variantContextType == null || !supportsVariantContextType(variantContextType)) {
			return null;
		}

		catServiceDesc.setVariableProcessor(this);
		catServiceDesc.setContextName(variantContextName);
		catServiceDesc.setContextType(variantContextType);

		return catServiceDesc;
	}

	/**
	 * This method provides access to the service to maintain and load variants for the
	 * variable processor.
	 * @return variantCatalog
	 */
	@Override
    public IVariantCatalog getVariantCatalog() {
		if (!supportsVariants()) {
			throw new UnsupportedOperationException();
		}
		return this.variantCatalogService;
	}

	/**
	 * This method applies the values of a variant to the variable processor so that a subsequent
	 * submit will give back the result which corresponds to the chosen variant.
	 * A variant without content is reported as deleted and deleted.
	 * 
	 * @param variant variant to apply
	 * @return true if applied successfully
	 */
	@Override
    public boolean applyVariant(IVariant variant) {
		if (variant != null) {
			String variantXml = variant.getVariantXml();
			// A variant with null or empty XML is treated as deleted. A warning is added and the
			// variant itself is deleted. A null variant returns false without any message.
			if (variantXml != null && variantXml.length() > 0) {
				// The overload without a mode always applies the state, whatever mode bits are in
				// effect.
				this.setStateByXml(variantXml);
				this.lastVariant = variant;
				return true;
			}
			String msg = LocalizationService.getInstance(this.getApplication().getLocale()).getLocalizedString(
					SharedText.class, SharedText.VARIANT_DELETED, new Object[] {variant.getText()});
			// If the localized text is missing, a fixed English message is used instead, so a
			// warning is always added.
			if (msg != null && msg.length() > 0) {
				this.getMessageManagerBase().addMessage(Level.WARNING, MessageManager.class, "EmptyMessage",
						new Object[] {msg});
			} else {
				this.getMessageManagerBase().addMessage(Level.WARNING, MessageManager.class, "EmptyMessage",
						new Object[] {"Variant \"" + variant.getText() + "\" is deleted"});
			}
			variant.delete();
		}
		return false;
	}

	/**
	 * This method checks which variant is currently applied to the variable processor,
	 * i.e. which was used last to fill the variant processor.
	 * 
	 * @return null, if no variant is applied, otherwise the IVariant instance
	 */
	@Override
    public IVariant getCurrentVariant() {
		if (!supportsVariants()) {
			throw new UnsupportedOperationException();
		}
		return this.lastVariant;
	}

	/**
	 * This method sets information about the applied variant to the variable processor. Note that this method
	 * does not change the current values of the variable processor.
	 * 
	 * @param variant variant
	 */
	@Override
    public void setCurrentVariant(IVariant variant) {
		if (!supportsVariants()) {
			throw new UnsupportedOperationException();
		}
		this.lastVariant = variant;
	}

	@Override
    public IMdInfoProvider getInfoProvider() {
		return null;
	}
	
	@Override
    public ISelection createSelection() {
		return new EmptySelection(this);
	}

	/**
	 * This method checks whether the values are valid. If not, it applies sample values to the
	 * input variables which fail the check and checks the values again.
	 * 
	 * @param preventMessages no messages while validation
	 * @return false check of the sample values failed
	 */
	@Override
	   public boolean applySampleValues(boolean preventMessages) {
		// If the values are already valid, nothing is touched and no messages are produced.
		if (this.checkValues(true)) {
			return true;
		}
		boolean ok = true;
		// the check and apply pass is run twice
		for (int i = 0; i < 2; i++) {
			ok = true;
			List<IProcessorVariable> variables = this.getInputVariables();
			try {
				// With preventMessages set, the pass stops at the first failure. Without it, every
				// input variable is visited so messages are collected for all of them.
				for (int j = 0, size = variables.size(); j < size && (ok || !preventMessages); j++) {
					Object next = variables.get(j);
					// Nested processors in the input list are only checked. Sample values are
					// applied only to plain processor variables.
					if (next instanceof IVariableProcessor) {
						if (!((IVariableProcessor) next).checkValues(true)) {
							ok &= ((IVariableProcessor) next).checkValues(preventMessages);
						}
					}
					else {
						if (!((IProcessorVariable) next).checkValue(true)) {
							ok &= ((IProcessorVariable) next).applySampleValue(preventMessages);
						}
					}
				}
			}
			catch (UnsupportedOperationException e) {
				// A variable that cannot take sample values makes the whole pass fail instead of
				// propagating the exception.
				ok = false;
			}
			// The closing check runs with messages suppressed and only when every variable
			// accepted its sample value.
			if (ok) {
				ok = this.checkValues(true);
			}
		}
		return ok;
	}

	@Override
    public boolean isGenericRRISender() {
		return false;
	}

	@Override
    public IResult processGenericRRI() {
		return null;
	}

	@Override
    public boolean hasStateVariables() {
		return this.providerProcessor.hasStateVariables();
	}

	@Override
    public List<IProcessorVariable> getStateVariables() {
		// When the provider reports no state variables, an empty list is returned without building
		// the wrappers.
		if (this.hasStateVariables()) {
			this.getVariables();
			return this.stateVariables;
		}
		return Collections.emptyList();
	}

	@Override
	public void synchronizeStateVariables() {
		// Runs only when there is at least one variable and the processor is submitted. Listeners
		// are notified before the provider synchronizes.
		if (this.getVariables().size() > 0 && this.isSubmitted()) {
			this.raiseEvent(IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES);
			this.providerProcessor.synchronizeStateVariables();
		}
	}

	@Override
    public String getDisplayString() {
		// One line per variable as "text (technical name): display string", with no trailing
		// newline. resolveAndRelease returns the builder for reuse.
		BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(VariableProcessor.class);
		List<IProcessorVariable> variables = this.getVariables();
		boolean first = true;
		for (int i = 0, size = variables.size(); i < size; i++) {
			IVariable variable = (IVariable) variables.get(i);
			if (!first) {
				output.append("\n");
			} else {
				first = false;
			}
			output.append(variable.getText());
			output.append(" (");
			output.append(variable.getTechnicalName());
			output.append("): ");
			output.append(variable.getDisplayString());
		}
		return output.resolveAndRelease();
	}

	@Override
    public boolean isValidated() {
		return false;
	}

	@Override
    public boolean validateState() {
		this.checkValues(false);
		return false;
	}

	@Override
	public boolean validateStateAllowNotExistingValues(boolean allowNotExistingValues) {
		throw new UnsupportedOperationException();
	}


	/**
	 * This method returns the custom parameters of a determined namespace.
	 * 
	 * @param namespace namespace
	 * @return parameter list
	 */
	@Override
    public IParameterList getCustomParameters(String namespace) {
		// Without a container, a new empty list is returned, and changes to it are not stored.
		if (this.customParamterContainer == null) {
			return ParameterFactory.createParameterList();
		}
		return this.customParamterContainer.getCustomParameters(namespace);
	}

	/**
	 * This method returns all namespaces of the custom parameters.
	 * 
	 * @return namespaces
	 */
	@Override
    public String[] getCustomParameterNamespaces() {
		if (this.customParamterContainer == null) {
			return new String[0];
		}
		return this.customParamterContainer.getCustomParameterNamespaces();
	}

	/**
	 * This method sets a copy of the custom parameters of a determined namespace.
	 *
	 * @param namespace namespace
	 * @param parameterList parameterList
	 */
	@Override
    public void setCustomParameters(String namespace, IParameterList parameterList) {
		// The container is created on the first set. A copy of the list is stored, so later
		// changes to the caller's list are not seen, and listeners receive this processor as event
		// data.
		if (this.customParamterContainer == null) {
			this.customParamterContainer = new CustomParameterContainer();
		}
		this.customParamterContainer.setCustomParameters(namespace, parameterList.copy());
		this.raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
	}

	/**
	 * Return the underlying object to access the custom parameters for this instance.
	 * 
	 * @return the custom parameter container or null
	 */
	@Override
    public ICustomParameterContainerBase getCustomParameterContainer() {
		return this.customParamterContainer;
	}
	
	/**
	 * Get the entire container of custom parameters (namespace -> parameter list).
	 *
	 * @return all custom parameters or null, if none were set
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Map getCustomParameters(){
		if (this.customParamterContainer != null) {
			return this.customParamterContainer.getCustomParameters();
		}
		// Null, not an empty map, when no custom parameters were ever set.
		return null;
	}

	@Override
	public IUnmodifiableList<IExitService> getCustomerExitServices() {
		// One shared empty list serves all instances, since this processor has no exit services.
		return VariableProcessor.EMPTY_UNMODIFIABLE_LIST;
	}

	/**
	 * This method returns all variables matching a specific technical name.
	 * 
	 * @param name technical name of variables
	 * @return List of IProcessorVariable
	 */
	@Override
    public List<IProcessorVariable> getVariablesByTechnicalName(String name) {
		// A null or empty name returns an empty list without building the wrappers.
		if (name == null || name.length() == 0) {
			return Collections.emptyList();
		}
		
		this.getVariables();
		List<IProcessorVariable> result = null;

		for (int i = 0, size = this.variables.size(); i < size; i++) {
			IProcessorVariable variable = this.variables.get(i);
			if (name.equals(variable.getTechnicalName())) {
				// The result list is created only when a first match is found, and an unmodifiable
				// empty list is returned when there is none.
				if (result == null) {
					result = ObjectFactoryService.getInstance().instantiateObject(this.getSessionAnchor(), ArrayList.class);
				}
				result.add(variable);
			}
		}

		if (result == null) {
			return Collections.emptyList();
		}
		return result;
	}



	/**
	 * This method gives the number of structures contained within this Variable Processor.
	 * 
	 * @return 0
	 */
	@Override
    public int countStructures() {
		return 0;
	}

	/**
	 * Returns the structure at a given index or null if such a structure is not supported.
	 * 
	 * @param index integer
	 * @return null
	 */
	@Override
    public IStructure getStructure(int index) {
		return null;
	}

	/**
	 * Returns a list of all available structures for this view.
	 * 
	 * @return null
	 */
	@Override
    public IModifiableList<? extends ICharacteristic> getStructures() {
		return null;
	}

	/**
	 * Returns a list of all available characteristics for this view.
	 * 
	 * @return null
	 */
	@Override
    public IModifiableList<? extends ICharacteristic> getCharacteristicsWithoutStructures() {
		return null;
	}

	/**
	 * Adds customer support information to the current message context.
	 * @param domWriter
	 */
	@Override
    public void addSupportInformation(IDomWriter domWriter) {
		// 13 has bit 4 set, so variable texts are written. Bits 0x20 and 0x40 are clear, so no
		// variable is skipped for being non-input or a state variable.
		writeStateIntoDom(domWriter, 13L);
	}
	
	/**
	 * Resets the variable lists and raises the setup change event.
	 */
	protected void resetVariables() {
		// Clearing the lists makes the next getVariables rebuild all wrappers. Listeners are then
		// informed of the setup change.
		this.variables = null;
		this.characteristicVariables = null;
		this.inputCharacteristicVariables = null;
		this.inputVariables = null;
		this.stateVariables = null;
		this.raiseEvent(VARIABLE_SETUP_CHANGE);
	}

	@Override
    public void addCharacteristic(ICharacteristic characteristic) {
		// do nothing
	}

	@Override
    public void removeCharacteristic(ICharacteristic characteristic) {
		// do nothing
	}

	@Override
    public void prepareInfoObjectsForExits(IUnmodifiableList<? extends IInfoObject> infoObjects) {
		// do nothing
	}

	/**
	 * Method getSelectionSpaceSorting.
	 * 
	 * @return null.
	 */
	@Override
    public IObjectSorting getSelectionSpaceSorting() {
		return null;
	}

	/**
	 * Method getSelectionStateSorting.
	 * 
	 * @return null.
	 */
	@Override
    public IObjectSorting getSelectionStateSorting() {
		return null;
	}

	/**
	 * This method returns a list with the IVariableRequestor of the service description of this processor.
	 *
	 * @return List with the IVariableRequestor behind this processor.
	 */
	@Override
	public List<IVariableRequestor> getVariableRequestors() {
		// Built on first access as a one-element list holding the requestor from the service
		// description. The description must be a VariableProcessorServiceDescriptionGeneric.
		if (this.variableRequestor == null) {
			this.variableRequestor = new ArrayList<IVariableRequestor>(1);
			VariableProcessorServiceDescriptionGeneric<? extends IService> serviceDesc =
					(VariableProcessorServiceDescriptionGeneric<? extends IService>) this.getServiceDescription();
			this.variableRequestor.add(serviceDesc.getVariableRequestor());

		}
		return this.variableRequestor;
	}

	/**
	 * see also {@link IVariableRequestorBase#getDefaultVariableVariantContextName()}.
	 * @return the name of the context
	 */
	@Override
	public String getDefaultVariableVariantContextName() {
		VariableProcessorServiceDescriptionGeneric<? extends IService> serviceDesc =
				(VariableProcessorServiceDescriptionGeneric<? extends IService>) this.getServiceDescription();
		return serviceDesc.getVariantContextName();
	}

	/**
	 * see also {@link IVariableRequestorBase#getDefaultVariableVariantContextType()}.
	 * @return the context type
	 */
	@Override
	public VariantContextType getDefaultVariableVariantContextType() {
		VariableProcessorServiceDescriptionGeneric<? extends IService> serviceDesc =
				(VariableProcessorServiceDescriptionGeneric<? extends IService>) this.getServiceDescription();
		return serviceDesc.getVariantContextType();
	}

	@Override
    public boolean isStateInitialized() {
		return true;
	}

	@Override
    public IExitVectorManager getExitVectorManager() {
		throw new UnsupportedOperationException();
	}

	@Override
	public IDocumentsSelectionService getDocumentsSelectionService() {
		throw new UnsupportedOperationException();
	}

	@Override
    public boolean validationResultProducesEmptySelectionState() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long xmlMode, Map restrictions) {
		throw new UnsupportedOperationException();
	}

	@Override
	public IExternalVariableContainer areVariablesAddToExternalContainer() {
		throw new UnsupportedOperationException();
	}

	@Override
	public IVariableProcessor getVariableProcessorInternal() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasVariableInitialState() {
		throw new UnsupportedOperationException();
	}

	@Override
	public IDomReader getVariableInitialState() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean supportsVariableCancel() {
		return this.providerProcessor.supportsVariableCancel();
	}

	@Override
	public void cancel() {

		// The provider is cancelled before listeners receive VARIABLES_CANCEL. Calling this
		// without cancel support throws.
		if (this.supportsVariableCancel()) {
			this.providerProcessor.cancel();
			this.raiseEvent(IVariableProcessor.VARIABLES_CANCEL);
		}
		else {
			throw new UnsupportedOperationException("Variable Cancel is not supported but called.");
		}
	}
	
	@Override
	public Object getProviderObject() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public boolean supportsPreparation() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean prepareForEvent(PreparationEvent preparationEvent, IPreparationContext context) {
		throw new UnsupportedOperationException();
	}

    @Override
	public IModifiableList<IMdDimension> getMdDimensions() {
        return null;
	}

    @Override
    public IMdDimension getMdDimension(String dimName) {
        return null;
    }
}
