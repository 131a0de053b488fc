/*
 * Wraps a provider variable processor so that its variables can be used through the selector and
 * variable processor interfaces. getVariables takes the provider's variables once, wraps each in a
 * consumer class chosen by type, and sorts the wrappers into cached lists of all, input, state and
 * characteristic variables. isApplicable must run first because it fetches the provider processor
 * from the service description; initialization then subscribes to the provider's events. onEvent
 * clears the caches or forwards events, and drops the remembered variant on every other event.
 * State travels as XML: writeStateIntoDom emits variables in ascending processing priority, and
 * readStateFromDom checks values whenever the priority group changes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableProcessorServiceDescriptionGeneric;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalog;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogService;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.IPersistenceService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.impl.PersistenceService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.EmptySelection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderServerSynchronizationSupport;
import com.sap.ip.bi.km.base.MetaObjectType;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Many selector and metadata methods here return null, false or constants, or throw
 * UnsupportedOperationException; the real work is variable wrapping, event forwarding, state
 * serialization, variants and custom parameters.
 */
public class VariableProcessor extends BaseService<IVariableProcessor> implements IVariableProcessor, IEventListener, ISelector, IStateDomWriter, IStateDomReader {

  /**
   * A single shared empty list that getCustomerExitServices returns, so no list is built per call.
   */
  private static final ModifiableList<IExitService> EMPTY_UNMODIFIABLE_LIST =
    ModifiableList.createEmptyUnmodifiableList();
  /**
   * The underlying variable processor service.
   */
  protected IVariableProcessor providerProcessor;
  /**
   * The class wrapped variables of the underlying variable processor service.
   */
  private ModifiableList<IProcessorVariable> variables;
  /**
   * The input variables of the variable processor service.
   */
  private ModifiableList<IProcessorVariable> inputVariables;
  /**
   * The state variables of the variable processor service.
   */
  private ModifiableList<IProcessorVariable> stateVariables;
  /**
   * All characteristics of variable processor service
   */
  private ModifiableList<ICharacteristic> characteristicVariables;
  /**
   * All selectable (input enabled) characteristics of variable processor service
   */
  private ModifiableList<ICharacteristic> inputCharacteristicVariables;
  /**
   * XML DOM-read/write helper
   */
  private StateSerializerHelper serializerHelper;
  /**
   * Persistence service used for the new serialization
   */
  private IPersistenceService persistenceService;
  /**
   * Service to get the available variants
   */
  private IVariantCatalogService variantCatalogService;
  /**
   * The current variant if set, otherwise <code>null</code>
   */

  private IVariant lastVariant;
  /**
   * Highest variable priority
   */
  private int maxPriority;
  /**
   * List of all Variable Requestor for a Processor
   */
  protected List variableRequestor;
  /**
   * Container for attached custom parameter lists.
   */
  private CustomParameterContainer customParamterContainer;
  /**
   * The event source helper instance.
   */
  private final IEventSourceHelper eventSourceHelper;

  /**
   * Constructor for VariableProcessor.
   * 
   * @param serviceDescription
   * @param application
   */
  public VariableProcessor(IServiceDescription<IVariableProcessor> serviceDescription, IApplicationBase application) {
    super(serviceDescription, application);
    // Created in the constructor, so listeners can register as soon as the object exists; every
    // raiseEvent and listener-registration method below delegates to this helper.
    this.eventSourceHelper = application.createEventSourceHelper(this);
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasInputVariables() {
    // Like every delegating method here, this dereferences providerProcessor, which is assigned
    // only in isApplicable, so that method must have returned true first.
    return this.providerProcessor.hasInputVariables();
  }

  /**
   * {@inheritDoc}
   */
  public boolean checkValues() {
    // Value checks go straight to the provider; the consumer wrappers are not consulted.
    return this.providerProcessor.checkValues();
  }

  /**
   * {@inheritDoc}
   */
  public boolean checkValues(boolean noMessages) {
    return this.providerProcessor.checkValues(noMessages);
  }

  /**
   * {@inheritDoc}
   */
  public List<IProcessorVariable> getVariables() {

    // Builds all five cached lists in one pass on the first call, or on the first call after
    // onEvent or resetVariables set them to null; later calls return the cached list.
    if (this.variables == null) {
      final List<IProcessorVariable> providerVariablesList = this.providerProcessor.getVariables();
      final IApplication app = this.getApplication();
      // Every list is sized to the provider's count, because each provider variable lands in the
      // full list and possibly in several others.
      this.variables = new ModifiableList<IProcessorVariable>(IProcessorVariable.class, app, providerVariablesList.size());
      this.characteristicVariables = new ModifiableList<ICharacteristic>(ICharacteristic.class, app, providerVariablesList.size());
      this.inputVariables = new ModifiableList<IProcessorVariable>(IProcessorVariable.class, app, providerVariablesList.size());
      this.stateVariables = new ModifiableList<IProcessorVariable>(IProcessorVariable.class, app, providerVariablesList.size());
      this.inputCharacteristicVariables = new ModifiableList<ICharacteristic>(ICharacteristic.class, app, providerVariablesList.size());
      // Reset so that the maximum reflects only the variable set being built.
      this.maxPriority = 0;
      final int size = providerVariablesList.size();
      for (int i = 0; i < size; i++) {
        IProcessorVariable processorVariable = providerVariablesList.get(i);
        final VariableType type = processorVariable.getVariableType();
        // Each provider variable is replaced by a consumer wrapper chosen by its type; the wrapper
        // receives this processor and the provider variable.
        if (type == Variable.Type.INFO_OBJECT_MEMBER) {
          processorVariable = new CharacteristicMemberVariable(this, processorVariable);
        }
        else if (type == VariableType.INTEGER) {
          processorVariable = new IntegerVariable(this, processorVariable);
        }
        else if (type == VariableType.DOUBLE) {
          processorVariable = new DoubleVariable(this, processorVariable);
        }
        else if (type == VariableType.TEXT) {
          processorVariable = new TextVariable(this, processorVariable);
        }
        else if (type == VariableType.OBJECT) {
          processorVariable = new ObjectVariable(this, processorVariable);
        }
        else {
          // Any type outside the five handled ones aborts the build with
          // ApplicationProgramErrorException.
          throw new ApplicationProgramErrorException("Variable type " + type.getName() + " needs consumer wrapping.");
        }
        // A priority of 0 means none is set, so the type's default applies; for example, a wrapper
        // reporting 0 whose type default is 2 counts as 2. maxPriority ends as the largest
        // effective value and bounds the passes in writeStateIntoDom.
        int prio = processorVariable.getProcessingPriority();
        if (prio == 0) {
          prio = processorVariable.getVariableType().getDefaultProcessingPriority();
        }
        if (prio >= this.maxPriority) {
          this.maxPriority = prio;
        }
        this.variables.add(processorVariable);
        // The same wrapper can sit in several lists; an input-enabled state variable appears in
        // variables, inputVariables and stateVariables.
        if (processorVariable.isInputEnabled()) {
          this.inputVariables.add(processorVariable);
        }
        if (processorVariable.isStateVariable()) {
          this.stateVariables.add(processorVariable);
        }
        // Only wrappers implementing ICharacteristic become characteristics; they feed
        // getCharacteristics and, when input-enabled, getSelectableCharacteristicsExt.
        if (processorVariable instanceof ICharacteristic) {
          final ICharacteristic characteristic = (ICharacteristic)processorVariable;
          this.characteristicVariables.add(characteristic);
          if (processorVariable.isInputEnabled()) {
            this.inputCharacteristicVariables.add(characteristic);
          }
        }
      }
      // Only the full list is locked here; the other lists stay as they were built.
      this.variables.setLocked(true);
    }
    return this.variables;
  }

  /**
   * {@inheritDoc}
   */
  public IProcessorVariable getVariable(String name) {

    // Searches the wrapped list linearly by getName and returns the first match or null;
    // processCommand and readStateFromDom match on getTechnicalName instead.
    List variables = getVariables();
    final int size = variables.size();
    for (int i = 0; i < size; i++) {
      final IProcessorVariable variable = (IProcessorVariable)variables.get(i);
      if (variable.getName().equals(name)) {
        return variable;
      }

    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public List getInputVariables() {

    // getVariables fills inputVariables as a side effect before the null check below.
    getVariables();
    if (this.inputVariables == null) {
      if (this.providerProcessor.hasInputVariables()) {
        List providerInputVariables = this.providerProcessor.getInputVariables();
        this.inputVariables =
          new ModifiableList<IProcessorVariable>(this.getApplication(), providerInputVariables
            .size());
        final int size = providerInputVariables.size();
        for (int i = 0; i < size; i++) {
          IProcessorVariable variable =
            (IProcessorVariable)providerInputVariables.get(i);
          inputVariables.add(getVariable(variable.getName()));
        }
      }
      else {
        this.inputVariables = new ModifiableList<IProcessorVariable>(this.getApplication(), 0);
      }
      inputVariables.setLocked(true);
    }
    return this.inputVariables;

  }

  /**
   * {@inheritDoc}
   */
  public boolean isApplicable() {

    // providerProcessor is fetched from the service description here and nowhere else; a false
    // result means there is no provider to delegate to.
    @SuppressWarnings("unchecked")
    VariableProcessorServiceDescriptionGeneric<? extends IService> serviceDesc =
      (VariableProcessorServiceDescriptionGeneric)getServiceDescription();
    this.providerProcessor = serviceDesc.getProviderVariableProcessor();
    return this.providerProcessor != null;
  }

  /**
   * {@inheritDoc}
   */
  public void initialization() {
    // Subscribes this object to four provider events, each of which is handled in onEvent.
    this.providerProcessor.registerEventListener(IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION, this);
    this.providerProcessor.registerEventListener(IVariableProcessor.VARIABLE_CHANGE, this);
    this.providerProcessor.registerEventListener(IVariableProcessor.BEFORE_VARIABLES_SUBMITTED, this);
    this.providerProcessor.registerEventListener(IVariableProcessor.VARIABLES_SUBMITTED, this);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isShareable() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public void raiseEvent(IEvent event) {
    this.eventSourceHelper.raiseEvent(event);
  }

  /**
   * {@inheritDoc}
   */
  public void raiseEvent(EventType eventType) {
    this.eventSourceHelper.raiseEvent(eventType);
  }

  /**
   * {@inheritDoc}
   */
  public void raiseEvent(EventType eventType, Object data) {
    this.eventSourceHelper.raiseEvent(eventType, data);
  }

  /**
   * {@inheritDoc}
   */
  public void registerEventListener(EventType eventType, IEventListener listener) {
    this.eventSourceHelper.registerEventListener(eventType, listener);
  }

  /**
   * {@inheritDoc}
   */
  public void unregisterEventListener(EventType eventType, IEventListener listener) {
    this.eventSourceHelper.unregisterEventListener(eventType, listener);
  }

  /**
   * {@inheritDoc}
   */
  public EventRegistrationEnumeration getEventRegistrations() {
    return this.eventSourceHelper.getEventRegistrations();
  }

  /**
   * {@inheritDoc}
   */
  public void onEvent(IEvent event) {

    EventType type = event.getType();

    // A provider submission notification invalidates all cached wrappers so they are rebuilt from
    // the provider's variables, and is re-raised to this processor's listeners as
    // VARIABLES_SUBMITTED.
    if (type == IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION) {
      this.variables = null;
      this.stateVariables = null;
      this.inputVariables = null;
      this.characteristicVariables = null;
      this.inputCharacteristicVariables = null;
      raiseEvent(VARIABLES_SUBMITTED);
    }
    else if (type == VARIABLE_SETUP_CHANGE) {
      // resetVariables clears the same caches and re-raises VARIABLE_SETUP_CHANGE to this
      // processor's listeners.
      resetVariables();
    }
    else {
      // Any other event, such as VARIABLE_CHANGE or BEFORE_VARIABLES_SUBMITTED, drops lastVariant
      // so getCurrentVariant returns null, then is forwarded unchanged.
      this.lastVariant = null;
      raiseEvent(type);
    }
  }

  /**
   * {@inheritDoc}
   */
  public ICharacteristic getCharacteristic(String name) {
    // getVariables is called first so the characteristic cache exists before the lookup by name.
    getVariables();
    return (ICharacteristic)this.characteristicVariables.get(name);
  }

  /**
   * {@inheritDoc}
   */
  public IUnmodifiableList getCharacteristics() {
    getVariables();
    return this.characteristicVariables;
  }

  /**
   * {@inheritDoc}
   */
  public IUnmodifiableList<? extends ICharacteristic> getCharacteristicsExt() {
    return this.getCharacteristics();
  }

  /**
   * {@inheritDoc}
   */
  public IUnmodifiableList getSelectableCharacteristics() {
    // Both selectable getters return the cached list of input-enabled characteristics.
    return this.getSelectableCharacteristicsExt();
  }

  /**
   * {@inheritDoc}
   */
  public IUnmodifiableList<? extends ICharacteristic> getSelectableCharacteristicsExt() {
    getVariables();
    return this.inputCharacteristicVariables;

  }

  /**
   * {@inheritDoc}
   */
  public ISelection getSelectionSpace() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public ISelection getSelectionState() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public ISelection getEffectiveSelection() {
    // With no selection state, the effective selection is null as well.
    return getSelectionState();
  }
  /**
   * {@inheritDoc}
   */
  public Date getDueDate() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public ICommandFactory getCommandFactory() {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   */
  public void synchronizeServerState() {

    // Forwards only when the provider supports server synchronization; otherwise the call does
    // nothing.
    if (this.providerProcessor instanceof IProviderServerSynchronizationSupport) {
      ((IProviderServerSynchronizationSupport)this.providerProcessor).synchronizeServerState();
    }

  }

  /**
   * {@inheritDoc}
   */

  public void synchronizeServerStateAllowNotExistingValues(boolean allowNotExistingValues) {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isInitialState() {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   */
  public IServiceResourceDescription getSystemDescription() {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   */
  public MetaObjectType getType() {
    // Reports the query view type, while the name, text, date and author getters below return null
    // or false.
    return MetaObjectType.QUERY_VIEW;
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasAlternativeName() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public String getAlternativeName() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public String getText() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public Date getCreatedOn() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public Date getUpdatedOn() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public String getUpdatedBy() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public String getCreatedBy() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasDocuments() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public IBIResourceList getDocuments() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasVariables() {
    return false;
  }

  /**
   * {@inheritDoc}
   * @return <code>true</code> if this requestor was responsible for the variable submitting, <code>false</code> otherwise
   */
  public boolean submitVariables() {
    // Events forwarded through onEvent during the submit clear lastVariant, so it is saved here
    // and restored at the end to keep an applied variant across submission.
    IVariant lastVariant = this.lastVariant;
    // Listeners hear BEFORE_VARIABLES_SUBMITTED before the provider is asked to submit.
    raiseEvent(IVariableProcessor.BEFORE_VARIABLES_SUBMITTED);
    boolean submitted = this.providerProcessor.submitVariables();
    if (submitted) {
      // Only a successful submit raises the requestor notification and then VARIABLES_SUBMITTED,
      // in that order, to this processor's listeners.
      raiseEvent(IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION);
      raiseEvent(VARIABLES_SUBMITTED);
    }

    this.lastVariant = lastVariant;
    return submitted;
  }

  /**
   * {@inheritDoc}
   */
  public ICommandResult processCommand(ICommandParameterList command) {
    // changed accumulates with |=, so one variable reporting a change marks the whole command as
    // processed even if others do not.
    boolean changed = false;
    // Expected shape: a VARIABLE_VALUES parameter whose children include VARIABLE_VALUE entries,
    // each carrying a VARIABLE child with the technical name plus the value parameters that the
    // variable reads.
    if (command.exists(SharedMetadataParameter.VARIABLE_VALUES.getName())) {
      IParameter values = command.getParameter(SharedMetadataParameter.VARIABLE_VALUES.getName());
      if (values.hasChildren()) {
        ParameterEnumeration variableValueEnum =
          values.getChildList().getParameters(SharedMetadataParameter.VARIABLE_VALUE.getName());
        while (variableValueEnum.hasMoreElements()) {
          IParameter variableValue = variableValueEnum.nextElement();
          if (variableValue.hasChildren()) {
            IParameterList variableValueParameters = variableValue.getChildList();
            final String variableName =
              variableValueParameters.getValueWithDefault(SharedMetadataParameter.VARIABLE.getName(), "");
            // Entries whose name is missing or empty are skipped.
            if (variableName.length() > 0) {
              List variableList = this.getVariables();
              final int size = variableList.size();
              // Every variable with that technical name receives the same parameters, not just the
              // first match.
              for (int i = 0; i < size; i++) {
                IProcessorVariableBase variable =
                  (IProcessorVariableBase)variableList.get(i);
                if (variableName.equals(variable.getTechnicalName())) {
                  changed |= variable.processSetValueCommand(variableValueParameters);
                }
              }
            }
          }
        }
      }
    }
    // PROCESSED when at least one variable reported a change; otherwise NOT_PROCESSED, which also
    // covers a command with no VARIABLE_VALUES parameter.
    if (changed) {
      return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
    } 
    return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
  }

  /**
   * {@inheritDoc}
   */
  public IVariableProcessor getRootVariableProcessor() {
    return this.providerProcessor.getRootVariableProcessor();
  }

  /**
   * {@inheritDoc}
   */
  public IVariableProcessor getProviderVariableProcessor() {
    return this.providerProcessor;
  }

  /**
   * {@inheritDoc}
   */
  public boolean contains(Object object) {
    // True for a wrapper from this processor's list; otherwise the provider decides, so
    // provider-side objects can also count as contained.
    if (getVariables().contains(object)) {
      return true;
    }
    return this.providerProcessor.contains(object);
  }

  /**
   * {@inheritDoc}
   */
  public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
    // stateChange reflects only master variables reading from the DOM; custom parameter changes
    // are signalled by an event instead.
    boolean stateChange = false;

    if (domReader.hasChildren()) {
      // firstChild, then next in the loop condition, then childrenCompleted must bracket the walk
      // over child elements in this order.
      domReader.firstChild();
      // Only input variables can take state from the DOM.
      List variables = getInputVariables();
      final int variablesSize = variables.size();
      // -1 marks that no priority group has started, so the first VARIABLE element never triggers
      // a check.
      int lastPrio = -1;
      do {
        final String tagName = domReader.getName();
        if ("VARIABLE".equals(tagName)) {

          boolean valuesChecked = false;
          final String variableName = domReader.getAttributeString("name");
          final VariableType variableType =
            VariableType.get(domReader.getAttributeString("type"));
          // A missing or unknown type leaves the priority at 0.
          int priority = 0;
          if (variableType != null) {
            priority = variableType.getDefaultProcessingPriority();
          }
          // When the priority group changes, the values read so far are checked without messages
          // before the next group is read. For example, elements whose default priorities are 1,
          // 1, 3: the first sets lastPrio to 1, the second changes nothing, and the third calls
          // checkValues(true) and sets lastPrio to 3.
          if (priority != lastPrio) {
            if (lastPrio >= 0) {
              checkValues(true);
              valuesChecked = true;
            }
            lastPrio = priority;
          }
          if ((variableName != null) && (variableName.length() > 0)) {
            IProcessorVariableBase masterVariable = null;
            IProcessorVariableBase variable = null;

            for (int i = 0; i < variablesSize; i++) {
              variable = (IProcessorVariableBase)variables.get(i);
              if (variableName.equals(variable.getTechnicalName())) {
                // The first input variable with the technical name reads the element; any later
                // variable with the same name copies the master's value through setValue.
                if (masterVariable == null) {
                  masterVariable = variable;
                  // A non-zero priority on the master overrides the group derived from the type;
                  // the valuesChecked flag keeps checkValues to at most one call per element.
                  if ((masterVariable.getProcessingPriority() != 0)
                    && (lastPrio != masterVariable.getProcessingPriority())) {
                    if (!valuesChecked) {
                      checkValues(true);
                    }

                    valuesChecked = true;
                    lastPrio = masterVariable.getProcessingPriority();
                  }

                  stateChange |= masterVariable.readStateFromDom(domReader, defaultState);
                }
                else {
                  variable.setValue(masterVariable);
                }
              }
            }
          }
        }
        else if (tagName.equals("CUSTOM_PARAMETERS")) {
          // A new container is created only when the element has children, while an existing
          // container also reads an empty element.
          if (customParamterContainer != null || domReader.hasChildren()) {
            if (customParamterContainer == null) {
              customParamterContainer = new CustomParameterContainer();
            }
            if (customParamterContainer.readStateFromDom(domReader, defaultState)) {
              // Listeners are told of the change without event data, unlike in
              // setCustomParameters.
              raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED);
            }
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
    }
    return stateChange;
  }

  /**
   * {@inheritDoc}
   */
  public void writeStateIntoDom(IDomWriter domWriter, long mode, Collection ignoreVariables) {
    // Saved and restored around the write so lastVariant is the same afterwards, even if events
    // raised while writing clear it.
    IVariant lastVariant = this.lastVariant;
    List variables = getVariables();

    // leftOver counts variables not yet matched to a priority; passes run for currentPrio 0, 1, 2
    // and so on up to maxPriority. For example, effective priorities 0, 2, 2 with maxPriority 2:
    // pass 0 writes one (leftOver 2), pass 1 writes none, pass 2 writes two (leftOver 0) and the
    // loop ends.
    int leftOver = variables.size();
    int currentPrio = 0;
    do {
      int size = variables.size();
      for (int i = 0; i < size; i++) {
        IProcessorVariableBase next = 
          (IProcessorVariableBase)variables.get(i);
        // Ignored variables never decrement leftOver, so when any variable is ignored the loop
        // ends only after the pass for maxPriority.
        if (ignoreVariables == null || !ignoreVariables.contains(next)) {
          int priority = next.getProcessingPriority();
          // Same rule as in getVariables, where 0 means the type default, so the grouping agrees
          // with maxPriority.
          if (priority == 0) {
            priority = next.getVariableType().getDefaultProcessingPriority();
          }
          if (priority == currentPrio) {
            // leftOver drops even when the mode bits below keep the variable from being written.
            leftOver--;
            // With mode bit 0x20 set, only input-enabled variables are written; with bit 0x40 set,
            // state variables are skipped.
            if ((next.isInputEnabled()) || ((mode & 0x20L) == 0L)) {
              if ((!next.isStateVariable())
                || ((mode & 0x40L) == 0L)) {
                next.writeStateIntoDom(domWriter, mode);
              }
            }
          }
        }
      }
      currentPrio++;
    }
    while (leftOver > 0 && currentPrio <= this.maxPriority);
    // Custom parameters are written after all variables.
    if (customParamterContainer != null) {

      customParamterContainer.writeStateIntoDom(domWriter, mode);
      
    }
    
    this.lastVariant = lastVariant;
  }

  /**
   * {@inheritDoc}
   */
  public void writeStateIntoDom(IDomWriter domWriter, long mode) {
    // An empty ignore collection means every variable is considered.
    writeStateIntoDom(domWriter, mode, Collections.EMPTY_LIST);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isSubmitted() {
    return this.providerProcessor.isSubmitted();
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasChangedValues() {
    return this.providerProcessor.hasChangedValues();
  }

  /**
   * Checks whether the new XML serialization should be used.
   * 
   * @return <code>true</code> if new serialization should be used <code>false</code> else
   */
  public boolean isNewSerializationEnabled() {
    if (this.getProperties().getBooleanValue("BICS_FORCE_OLD_SERIALIZATION")) {
      return false;
    }
    boolean enabled = false;
    return enabled;
  }

  /**
   * Creates a persistence service.
   * 
   * @return persistence service
   */
  public IPersistenceService getPersistenceService() {
    // Created on first use and then reused by every persistence-service path.
    if (persistenceService == null) {
      persistenceService = new PersistenceService(getApplication());
    }
    return persistenceService;
  }

  /**
   * {@inheritDoc}
   */
  public String getStateXml(long mode) {
    if (isNewSerializationEnabled()) {
      return getPersistenceService().getQueryViewStateXml(this, mode);
    }
    // Each serialization method below lazily creates the same StateSerializerHelper with the root
    // tag VARIABLES, and all of them share that one instance.
    if (this.serializerHelper == null) {
      this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
    }
    return this.serializerHelper.getStateXml(mode);
  }

  /**
   * {@inheritDoc}
   */
  public void getStateXml(OutputStream outputStream, long mode) {
    if (isNewSerializationEnabled()) {
      getPersistenceService().getQueryViewStateXml(this, outputStream, mode);
    }
    else {
      if (this.serializerHelper == null) {
        this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
      }
      this.serializerHelper.getStateXml(outputStream, mode);
    }
  }

  /**
   * {@inheritDoc}
   * @see com.sap.ip.bi.base.service.xml.IStateDomReader#getStateDomReader(long)
   */
  public IDomReader getStateDomReader(long mode) {
    if (isNewSerializationEnabled()) {
      return getPersistenceService().getQueryViewStateReader(this, mode, "VARIABLES");
    }
    if (this.serializerHelper == null) {
      this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
    }
    return this.serializerHelper.getStateDomReader(mode);
  }

  /**
   * {@inheritDoc}
   */
  public void setStateByXml(String xml) {
    if (isNewSerializationEnabled()) {
      getPersistenceService().setStateByQueryViewXml(this, xml,false);
    }
    else {
      if (this.serializerHelper == null) {
        this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
      }
      this.serializerHelper.setStateByXml(xml);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setStateByXml(InputStream inputStream) {
    if (isNewSerializationEnabled()) {
      getPersistenceService().setStateByQueryViewXml(this, inputStream,false);
    }
    else {
      if (this.serializerHelper == null) {
        this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
      }
      this.serializerHelper.setStateByXml(inputStream);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setStateByXml(IDomReader reader) {
    if (isNewSerializationEnabled()) {
      getPersistenceService().setStateByQueryViewXml(this, reader);
    }
    else {
      if (this.serializerHelper == null) {
        this.serializerHelper = new StateSerializerHelper(this, "VARIABLES");
      }
      this.serializerHelper.setStateByXml(reader);
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean supportsSetState() {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isRRISender() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public List getRRIReceivers() {
    return Collections.EMPTY_LIST;
  }

  /**
   * {@inheritDoc}
   */
  public boolean subComponentsHaveDifferentRRIReceivers() {
    return true;
  }


  /**
   * {@inheritDoc}
   */
  public boolean supportsDesignTimeInfo() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public IDesignTimeInfo getDesignTimeInfo() {
    throw new UnsupportedOperationException();
  }

    /**
   * {@inheritDoc}
   */
  public boolean supportsVariants() {
    // Variants need input variables; without them no catalog service is created.
    if (!hasInputVariables()) {
      return false;
    }
    @SuppressWarnings("unchecked")
    VariableProcessorServiceDescriptionGeneric<? extends IService> serviceDesc =
            (VariableProcessorServiceDescriptionGeneric)getServiceDescription();
    // Once created, the catalog service is cached, so later calls skip the context checks.
    if (variantCatalogService != null) {
      return true;
    } 
    // A catalog is created only when the service description has a context type and a non-empty
    // context name; otherwise the result stays false and creation is tried again on the next call.
    if ((serviceDesc.getVariantContextType() != null)
            && (serviceDesc.getVariantContextName() != null)
            && (serviceDesc.getVariantContextName().length() > 0)) {

      IVariantCatalogServiceDescription catServiceDesc =
              (IVariantCatalogServiceDescription)IVariantCatalogService.SERVICE_TYPE.createServiceDescription();
      catServiceDesc.setContextName(serviceDesc.getVariantContextName());
      catServiceDesc.setContextType(serviceDesc.getVariantContextType());
      // The catalog is bound to this consumer processor rather than to the provider.
      catServiceDesc.setVariableProcessor(this);
      variantCatalogService = (IVariantCatalogService)catServiceDesc.createService(getApplication(), this);
      
    } 
    return variantCatalogService != null;

  }

   /**
   * {@inheritDoc}
   */
  public IVariantCatalog getVariantCatalog() {
    if (!supportsVariants()) {
      throw new UnsupportedOperationException();
    }
    // The catalog service itself is returned as the catalog.
    return this.variantCatalogService;
  }

  /**
   * {@inheritDoc}
   */
  public boolean applyVariant(IVariant variant) {
    if (!supportsVariants()) {
      throw new UnsupportedOperationException();
    }

    // A null variant leaves the state untouched and returns false.
    if (variant != null) {
      setStateByXml(variant.getVariantXml());
      // Recorded only after setStateByXml returns, so a load that throws leaves the previous
      // variant as current.
      this.lastVariant = variant;
      return true;
    } else {
      return false;
    }
  }

  /**
   * {@inheritDoc}
   */
  public IVariant getCurrentVariant() {
    if (!supportsVariants()) {
      throw new UnsupportedOperationException();
    }
    // This is the last applied variant, or null once onEvent has forwarded a change event since
    // then.
    return this.lastVariant;
  }

   /**
   * {@inheritDoc}
   */
   public IMdInfoProvider getInfoProvider() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public ISelection createSelection() {
    return new EmptySelection(this);
  }

    /**
   * {@inheritDoc}
   */
  public boolean applySampleValues(boolean noMessages) {

    // Nothing is applied when all values already pass a silent check.
    if (checkValues(true)) {
      return true;
    }

    boolean ok = true;
    // The pass runs twice, so the second pass sees the values the first pass applied; only the
    // result of the last pass is returned.
    for (int i = 0; i < 2; i++) {
      ok = true;
      final List variables = getInputVariables();
      try {
        int size = variables.size();
        // With noMessages true the loop stops at the first failure; with false it visits every
        // entry so each can report its messages.
        for (int j = 0; j < size && (ok || !noMessages); j++) {
          Object next = variables.get(j);
          // Nested processors in the input list are only checked again, this time with the
          // caller's message setting; plain variables that fail a silent check get a sample value
          // applied.
          if (next instanceof IVariableProcessor) {
            if (!(((IVariableProcessor)next).checkValues(true))) {
              ok &= ((IVariableProcessor)next).checkValues(noMessages);
            }
          }
          else {
            if (!((IProcessorVariable)next).checkValue(true)) {
              ok &= ((IProcessorVariable)next).applySampleValue(noMessages);
            }
          }

        }
      }
      catch (UnsupportedOperationException ex) {
        // ignore this case
        ok = false;
      }
      // A pass counts as ok only if the whole processor then passes a silent check.
      if (ok) {
        ok = checkValues(true);
      }
    }
    return ok;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isGenericRRISender() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public IResult processGenericRRI() {
    return null;
  }

  /**
   * Returns <code>true</code> if this VariableProcessor works with state input variables.
   * 
   * @return <code>true</code> if and only if this VariableProcessor works with state input variables.
   */
  public boolean hasStateVariables() {
    return this.providerProcessor.hasStateVariables();
  }

  /**
   * Gets all input variables representing state values.
   * 
   * @return A list of {@link IVariable} . or an empty list, if there is no state variable.
   */
  public List getStateVariables() {
    // The provider decides whether state variables exist, but the list returned is the wrapped
    // cache built by getVariables.
    if (hasStateVariables()) {
      getVariables();
      return this.stateVariables;
    }
    else {
      return Collections.EMPTY_LIST;
    }
  }

  /**
   * Synchronizes the state of all state input variables with the content of the source object of the variables.
   */
  public void synchronizeStateVariables() {
    // Runs only when wrappers exist and the provider reports a submit; listeners are notified
    // before the provider synchronizes.
    if ((getVariables().size() > 0) && isSubmitted()) {
      raiseEvent(IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES);
      this.providerProcessor.synchronizeStateVariables();
    }
  }

  /**
   * {@inheritDoc}
   */

  public String getDisplayString() {
    // Builds one line per variable as text, then the technical name in parentheses, then a colon
    // and the display string, with newlines only between lines; two variables give "A (X): 5\nB
    // (Y): 7".
    StringBuffer output = new StringBuffer();

    List variables = getVariables();
    boolean first = true;
    final int size = variables.size();
    for (int i = 0; i < size; i++) {
      IVariable variable = (IVariable)variables.get(i);
      if (!first) {
        output.append("\n");
      }
      else {
        first = false;
      }
      output.append(variable.getText());
      output.append(" (");
      output.append(variable.getTechnicalName());
      output.append("): ");
      output.append(variable.getDisplayString());

    }

    return output.toString();
  }

  public boolean isValidated() {

    return false;
  }

  public boolean validateState() {

    // Runs checkValues with messages enabled, so any problems are reported.
    checkValues(false);
    return false;
  }

  public boolean validateStateAllowNotExistingValues(boolean allowNotExistingValues) {

    throw new UnsupportedOperationException();
  }

  /**
   * Returns the custom parameters of the given namespace
   * 
   * @return the custom parameters, or an empty parameter list if no custom parameters are set
   */
  public IParameterList getCustomParameters(String namespace) {

    // Without a container no namespace has parameters, so each call returns a new empty list.
    if (customParamterContainer == null) {
      return ParameterFactory.createParameterList();
    } 
    return customParamterContainer.getCustomParameters(namespace);
  }

  /**
   * Retrieves the available namespaces
   */
  public String[] getCustomParameterNamespaces() {

    if (customParamterContainer == null) {
      return new String[0];
    }
    return customParamterContainer.getCustomParameterNamespaces();
  }

  /**
   * Stores a copy of the parameter list under the given namespace, creating the container if necessary
   * 
   * @param namespace
   *          The parameter namespace
   * @param parameterList
   *          The new parameters
   */
  public void setCustomParameters(String namespace, IParameterList parameterList) {

    // The container is created on the first write; readStateFromDom creates it the same way.
    if (customParamterContainer == null) {
      customParamterContainer = new CustomParameterContainer();
    }
    customParamterContainer.setCustomParameters(namespace, parameterList.copy());
    // Listeners receive this processor as the event data.
    raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);

  }

  /**
   * {@inheritDoc}
   */
  public IUnmodifiableList<IExitService> getCustomerExitServices() {
    return EMPTY_UNMODIFIABLE_LIST;
  }

  /**
   * Returns a list of {@link IProcessorVariable} specified by the technical name.
   */
  public List getVariablesByTechnicalName(String name) {
    // Unlike getVariable, this matches technical names and returns every match; null or empty
    // names give an empty list, and the result list is allocated only on the first match.
    if (name != null && name.length() != 0) {
      getVariables();
      List result = null;
      int size = this.variables.size();
      for (int i = 0; i < size; i++) {
        IProcessorVariable variable =
          (IProcessorVariable)this.variables.get(i);
        if (name.equals(variable.getTechnicalName())) {
          if (result == null) {
            result = new ArrayList(3);
          }
          result.add(variable);
        }
      }
      if (result == null) {
        return Collections.EMPTY_LIST;
      }
      return result;
    }
    else {
      return Collections.EMPTY_LIST;
    }
  }

  /**
   * {@inheritDoc}
   */
  public int countStructures() {
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  public IStructure getStructure(int i) {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public void addSupportInformation(IDomWriter domWriter) {
    // The fixed mode 13 has neither bit 0x20 nor bit 0x40 set, so writeStateIntoDom applies no
    // input or state filtering here.
    writeStateIntoDom(domWriter, 13L);
  }

  /**
   * Clears all five caches so the next getter rebuilds the wrappers from the provider, then tells
   * listeners that the setup changed.
   */
  protected void resetVariables() {
    this.variables = null;
    this.characteristicVariables = null;
    this.inputCharacteristicVariables = null;
    this.inputVariables = null;
    this.stateVariables = null;
    raiseEvent(VARIABLE_SETUP_CHANGE);
  }

  /**
   * {@inheritDoc}
   */
  public IObjectSorting getSelectionSpaceSorting() {

    return null;
  }

  /**
   * {@inheritDoc}
   */
  public IObjectSorting getSelectionStateSorting() {

    return null;
  }

  /**
   * List of all Variable Requestor for a Processor
   */
  public List getVariableRequestors() {

    // Built once, holding the single requestor from the service description; later calls return
    // the same list.
    if (this.variableRequestor == null) {
      this.variableRequestor = new ArrayList(1);

      @SuppressWarnings("unchecked")
      VariableProcessorServiceDescriptionGeneric<? extends IService> serviceDesc =
        (VariableProcessorServiceDescriptionGeneric)getServiceDescription();

      this.variableRequestor.add(serviceDesc.getVariableRequestor());
    }

    return this.variableRequestor;
  }

  /**
   * Returns the variant context name of the service description.
   */
  public String getDefaultVariableVariantContextName() {
    @SuppressWarnings("unchecked")
    VariableProcessorServiceDescriptionGeneric<? extends IService> serviceDesc =
      (VariableProcessorServiceDescriptionGeneric)getServiceDescription();

    return serviceDesc.getVariantContextName();

  }

  /**
   * Returns the variant context type of the service description.
   */
  public VariantContextType getDefaultVariableVariantContextType() {
    @SuppressWarnings("unchecked")
    VariableProcessorServiceDescriptionGeneric<? extends IService> serviceDesc =
      (VariableProcessorServiceDescriptionGeneric)getServiceDescription();

    return serviceDesc.getVariantContextType();

  }

  /**
   * {@inheritDoc}
   * @see com.sap.ip.bi.base.service.xml.IStateDomReader#isStateInitialized()
   */
  public boolean isStateInitialized() {
    return true;
  }
}
