/*
 * Wraps a provider-side selector or query view behind the consumer selector interface and manages
 * its characteristics, selections, sorters, variables, documents and XML state. isApplicable, via
 * createProviderServiceDescription, builds a provider description from the consumer description,
 * which may load a stored view named by the VIEW property. It then creates the provider, wires up
 * a variable processor and registers for events. initializeState applies the provider's default
 * view and any pending view XML once, and many getters call it lazily before reading cached
 * wrappers. Those caches are dropped and rebuilt when the provider reports that variables were
 * submitted. State is written to a DOM in a fixed node order and read back in three passes:
 * VARIABLES first, then CHARACTERISTICS, then everything else.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.base.impl.ObjectSorter;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.preparation.impl.PreparationServiceExecutor;
import com.sap.ip.bi.base.application.preparation.impl.PreparationStepService;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.exception.BIBaseException;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes;
import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IMasterDataExit;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaAwareness;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.IPersistenceService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.impl.PersistenceService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.CommandManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.RRIWrapperHelper;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.EmptySelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.ExternalVariableContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryViewServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderBaseInfoProviderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDefaultSelectorStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDesignTimeInfoProvider;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionSpaceSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateModeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderServerSynchronizationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStateVariableSynchronization;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSelectorSelectionStateMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;
import com.sap.ip.bi.bics.persistence.views.IView;
import com.sap.ip.bi.bics.persistence.views.IViewPersistenceService;
import com.sap.ip.bi.bics.persistence.views.IViewPersistenceServiceDescription;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Consumer-side selector that wraps a provider selector and manages its characteristics, selections, variables and
 * state serialization.
 */
public class SelectionObject extends BaseSystemService implements ISelector, ISystemServiceWithVariablesBase,
        IEventListener, IDestructible, IStateSerializer, IObjectProviderAccess, IPreparationSupport {

    /**
     * Shared empty list that getCustomerExitServices returns when no exit service was created, so
     * callers get a list instead of null.
     */
    private static final ModifiableList<IExitService> EMPTY_UNMODIFIABLE_LIST =
        ModifiableList.createEmptyUnmodifiableList();
    /**
     * Null until isApplicable creates it, and null again after destroy; many methods dereference
     * it without a null check and so rely on isApplicable having succeeded first.
     */
    protected IProviderSelector providerSelector;
    /**
     * Provider description built once by createProviderServiceDescription and reused afterwards;
     * isApplicable clears it when a pending preparation step reports it cannot be prepared, which
     * forces a rebuild.
     */
    IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector> providerServiceDescription = null;
    /**
     * Cache of all characteristics, built on first access by getCharacteristicsExt and locked
     * against outside changes; addCharacteristic and removeCharacteristic unlock it briefly.
     */
    private CharacteristicList<ICharacteristic> characteristics;
    /**
     * Subset of characteristics that support a selection state, derived from the full list on
     * first access.
     */
    private CharacteristicList<ICharacteristic> selectableCharacteristics;
    /**
     * Lazily created wrappers around the provider's selection state, selection space and effective
     * selection; resetForInitializationAfterVariableSubmit clears all three so they are rebuilt
     * from the provider.
     */
    private ISelection selectionState;
    private ISelection m_selectionSpace;
    private ISelection effectiveSelection;
    private RRIWrapperHelper rriWrapper;
    /**
     * Set at the start of initializeState so that getters which call initializeState again during
     * initialization return at once; cleared when a variable submission forces a rebuild.
     */
    protected boolean isStateInitialized = false;
    /**
     * True only while initializeState is running; onEvent ignores every event in that window and
     * inInitialization exposes the flag to subclasses.
     */
    private boolean initializationInProcess = false;
    private final IEventSourceHelper eventSourceHelper;
    private IPersistenceService persistenceService;
    private IVariableProcessor internalVariableProcessor;
    private StateSerializerHelper serializerHelper;
    /**
     * Starts true and becomes false when view XML is supplied on the service description or when
     * onEvent sees a non-variable event; initializeState restores the value it had on entry, so
     * applying stored state does not clear it.
     */
    private boolean initialState = true;
    /**
     * Counter behind getNewLocalId; it only grows and is never reset by destroy or by the
     * variable-submit reset.
     */
    private int localObjectIdCounter = 0;
    private CommandManager commandManager;
    private IDesignTimeInfo designTimeInfo;
    private MdInfoProvider infoProvider;
    /**
     * Pending view XML as a DOM reader: set from the service description or loaded view, consumed
     * and cleared by initializeState, and filled again by onEvent with a snapshot of the current
     * state before variables are submitted or synchronized.
     */
    private IDomReader viewDefinition;
    /**
     * Stops onEvent from synchronizing state variables repeatedly; cleared by any non-variable
     * event and by initializeState after it applies the pending view.
     */
    private boolean viewStateVariablesSynchronized;
    protected IDocumentsSelectionService documentSelectionService;
    /**
     * Makes getDocumentsSelectionService try to create the service only once, even when that
     * attempt returns null; destroy resets it together with the service.
     */
    private boolean documentServiceAccessed;
    /**
     * Validation cache: stateValidated skips repeated validation until onEvent sees a state
     * change, and validationResultSelectionStateEmpty keeps whether the last validation emptied a
     * characteristic selection.
     */
    private boolean stateValidated;
    private boolean validationResultSelectionStateEmpty;
    private CustomParameterContainer customParamterContainer;
    private ModifiableList<IExitService> exitServices;
    /**
     * Per-object cache of document lists for getDocuments(IDocumentsEnabled); onEvent drops single
     * entries or the whole map on DOCUMENTS_CHANGED.
     */
    private Map documentMap = null;
    /**
     * Structures found while building the characteristic list; addStructure keeps key-figure
     * structures at the front and stores each structure's position via setStructureIndex.
     */
    protected IStructureAccessInternal[] structures;
    /**
     * Sorters created on demand by getSelectionSpaceSorting and getSelectionStateSorting and
     * attached to the lists they order; both are dropped by the variable-submit reset.
     */
    private ObjectSorter selectionSpaceSorter;
    private ObjectSorter selectionStateSorter;
    /**
     * Preparation step registered by prepareForEvent; isApplicable takes the provider from it when
     * it has already run, and then clears it.
     */
    private PreparationStepService preparationStepServiceForProvider = null;

    public SelectionObject(
        IServiceResourceDescription systemDescription,
        ISystemServiceDescription serviceDescription,
        IApplicationBase application) {
        super(systemDescription, serviceDescription, application);
        // All events this object raises or accepts listeners for go through this helper, so it has
        // to exist before any listener registration.
        this.eventSourceHelper = getApplication().createEventSourceHelper(this);
    }

    public VariantContextType getDefaultVariableVariantContextType() {
        // Variable variants for this service are stored under the selector's fixed context type;
        // the context name comes from the provider's name below.
        return ISelector.VARIABLE_VARIANT_CONTEXT_TYPE;
    }

    public String getDefaultVariableVariantContextName() {
        // Dereferences the provider, so this is only valid after the provider exists; isApplicable
        // calls it only after creating the provider.
        return providerSelector.getName();
    }

    /**
     * Builds the provider description once and caches it. With a VIEW property it loads the stored
     * view and lets the view's properties and system alias override the consumer's; otherwise it
     * copies the consumer properties, alias and requested characteristics. It returns null when
     * the view service cannot be created on either system or the view is not found, and
     * isApplicable then reports the service as not applicable.
     */
    protected IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector> createProviderServiceDescription(
        String systemAlias,
        ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription) {
        if (this.providerServiceDescription == null) {
            IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector> providerDescription = null;
            // The SELECTOR2 service type maps to a plain provider selector that carries the
            // consumer's due date; every other type maps to a provider query view.
            if (getServiceType() == ISelector.SERVICE_TYPE_SELECTOR2) {
                providerDescription =
                    (IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector>)IProviderSelector.SERVICE_TYPE_SELECTOR
                        .createServiceDescription();
                Date dueDate = getSelectorServiceDescription().getDueDate();
                ((IProviderSelectorServiceDescription)providerDescription).setDueDate(dueDate);
            } else {
                providerDescription =
                    (IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector>)IProviderQueryView.SERVICE_TYPE_QUERY_VIEW
                        .createServiceDescription(getApplication());
            }

            Properties properties = serviceDescription.getProperties();

            String query = properties.getProperty("QUERY");
            // Query and view names are upper-cased with Locale.ENGLISH, which avoids
            // locale-specific case rules; for example "sales_q1" is stored back as "SALES_Q1",
            // while an already upper-case name is left untouched.
            if (query != null && !query.equals(query.toUpperCase(Locale.ENGLISH))) {
                properties.setProperty("QUERY", query.toUpperCase(Locale.ENGLISH));
            }
            String viewName = properties.getProperty("VIEW");

            if (viewName != null && viewName.length() > 0) {
                if (!viewName.equals(viewName.toUpperCase(Locale.ENGLISH))) {
                    viewName = viewName.toUpperCase(Locale.ENGLISH);
                    properties.setProperty("VIEW", viewName);
                }
                IViewPersistenceServiceDescription viewServiceDescription =
                    (IViewPersistenceServiceDescription)IViewPersistenceService.SERVICE_TYPE.createServiceDescription();

                // The view is first looked up on the service's own system alias; the fallback
                // below retries on the application's master system only when no view service could
                // be created for that alias.
                viewServiceDescription.setSystemAlias(systemAlias);

                IViewPersistenceService viewService =
                    (IViewPersistenceService)viewServiceDescription.createService(getApplication(), this);
                if (viewService == null) {
                    // fall back to the master system
                    viewServiceDescription.setSystemAlias(this.getApplication().getMasterSystemAlias());
                    viewService =
                        (IViewPersistenceService)viewServiceDescription.createService(getApplication(), this);
                }

                if (viewService == null) {
                    return null;
                }

                ByteArrayOutputStream viewDefinitionStream = new ByteArrayOutputStream();
                IView view = null;
                try {
                    // The view's XML is written into the byte buffer while its descriptive object
                    // is returned; the service is released right after a successful read, and an
                    // IOException is rethrown as a runtime exception carrying the view name.
                    view = viewService.getView(viewName, viewDefinitionStream);
                    getApplication().releaseService(viewService, this);
                } catch (IOException ex) {
                    throw new BicsBaseRuntimeException(
                        "GetViewIOException",
                        new Object[]{viewName},
                        ex);
                }

                if (view == null) {
                    return null;
                }
                IStatisticEvent statisticEvent = startProfilingEvent("View Xml deserialization");
                // View XML already placed on the consumer description takes precedence and marks
                // the state as non-initial; only when none is present are the loaded bytes set on
                // the description and VIEW and VIEW_TEXT recorded in the properties.
                this.viewDefinition = serviceDescription.getViewXmlDomReader();
                if (this.viewDefinition == null) {
                    serviceDescription.setViewXml(new ByteArrayInputStream(viewDefinitionStream.toByteArray()));
                    this.viewDefinition = serviceDescription.getViewXmlDomReader();
                    properties.put("VIEW", viewName);
                    properties.put("VIEW_TEXT", view.getText());
                } else {
                    initialState = false;
                }
                // When view variable values are to be ignored and the reader can restart and
                // remove, the first top-level VARIABLES node is deleted so the stored variable
                // values are never applied; the reader is rewound so later readers start at the
                // top.
                if (this.viewDefinition != null
                    && serviceDescription.getIgnoreViewVariableValues()
                    && this.viewDefinition.supportsRestart()
                    && this.viewDefinition.supportsRemoval()) {
                    this.viewDefinition.restart();
                    this.viewDefinition.firstChild();
                    do {
                        if ("VARIABLES".equals(this.viewDefinition.getName())) {
                            this.viewDefinition.remove();
                            break;
                        }
                    } while (this.viewDefinition.next());
                    this.viewDefinition.restart();
                }
                endStatisticEvent(statisticEvent);

                if (serviceDescription.getIgnoreViewVariableValues()
                    && this.viewDefinition.supportsRestart()
                    && this.viewDefinition.supportsRemoval()) {
                    this.viewDefinition.restart();
                    this.viewDefinition.firstChild();
                    do {
                        if ("VARIABLES".equals(this.viewDefinition.getName())) {
                            this.viewDefinition.remove();
                            break;
                        }
                    } while (this.viewDefinition.next());
                    this.viewDefinition.restart();
                }

                // The view's own service description wins: its properties are merged over both the
                // consumer and the provider properties, and its system alias replaces the one
                // passed in.
                providerDescription.setConsumerViewReader(this.viewDefinition);
                properties.putAll(view.getServiceDescription().getProperties());
                providerDescription.getProperties().putAll(view.getServiceDescription().getProperties());
                providerDescription.setSystemAlias(view.getServiceDescription().getSystemAlias());
            } else {

                // Without a view name the consumer properties and the given system alias go to the
                // provider unchanged.
                providerDescription.getProperties().putAll(properties);
                providerDescription.setSystemAlias(systemAlias);

                // pass the requested characteristic names on to the provider description
                if (serviceDescription instanceof ISelectorServiceDescription) {
                    ISelectorServiceDescription selectorServiceDescription =
                        (ISelectorServiceDescription)serviceDescription;
                    List<String> characteristicList = selectorServiceDescription.getCharacteristicNames();
                    // A non-empty list of requested characteristic names replaces the provider's
                    // list; a null or empty list leaves the provider description's own list as it
                    // is.
                    if (characteristicList != null && characteristicList.size() > 0) {
                        List providerCharacteristicList =
                            ((IProviderSelectorServiceDescription)providerDescription).getCharacteristicNames();
                        providerCharacteristicList.clear();
                        providerCharacteristicList.addAll(characteristicList);
                    }
                }

                this.viewDefinition = serviceDescription.getViewXmlDomReader();
                // View XML supplied directly on the description also counts as a non-initial
                // state, and gets the same VARIABLES-node removal when variable values are to be
                // ignored.
                if (this.viewDefinition != null) {
                    if (serviceDescription.getIgnoreViewVariableValues()
                        && this.viewDefinition.supportsRestart()
                        && this.viewDefinition.supportsRemoval()) {
                        this.viewDefinition.restart();
                        this.viewDefinition.firstChild();
                        do {
                            if ("VARIABLES".equals(this.viewDefinition.getName())) {
                                this.viewDefinition.remove();
                                break;
                            }
                        } while (this.viewDefinition.next());
                        this.viewDefinition.restart();
                    }

                    initialState = false;
                }

                providerDescription.setConsumerViewReader(this.viewDefinition);
            }

            providerDescription.setRRIResult(serviceDescription.getRRIResult());
            if (serviceDescription.getOBNReceiverParameters() != null) {
                // OBN receiver parameters are handed on wrapped in the provider-side type; the RRI
                // result is handed on as it is.
                providerDescription.setOBNReceiverParameters(new ProviderOBNReceiverParameters(
                    serviceDescription.getOBNReceiverParameters()));
            }
            final IVariableContainerBase varContainer = serviceDescription.getVariableContainer();
            // When the container is a full variable container, its external container for this
            // system alias becomes the internal variable processor; the provider description only
            // receives that container's provider-side processor while no provider exists yet and
            // the container is the concrete ExternalVariableContainer.
            if (varContainer != null && varContainer instanceof IVariableContainer) {
                final IExternalVariableContainer extVarContainer =
                    ((IVariableContainer)varContainer).getExternalVariableContainer(systemAlias);

                if (this.providerSelector == null && extVarContainer instanceof ExternalVariableContainer) {
                    providerDescription.setVariableContainer((IVariableContainerBase)((ExternalVariableContainer)extVarContainer)
                        .getProviderVariableProcessor());
                }

                internalVariableProcessor = extVarContainer;
            }
            this.providerServiceDescription = providerDescription;
        }
        return providerServiceDescription;
    }

    /**
     * Performs the full set-up only while no provider exists, so repeated calls are cheap and
     * return the cached answer. It builds the description, obtains the provider from a finished
     * preparation step or creates it, falls back to a query view for SELECTOR2, then wires
     * variables, listeners, the RRI wrapper and customer exits. It returns whether a provider
     * exists.
     */
    public boolean isApplicable() {

        if (this.providerSelector == null) {
            ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription =
                getInternalServiceDescription();
            // A preparation step that can no longer be prepared invalidates the cached
            // description, so createProviderServiceDescription builds a fresh one below.
            if (this.preparationStepServiceForProvider != null
                && !this.preparationStepServiceForProvider.isPreparable()) {
                this.providerServiceDescription = null;
            }
            String systemAlias = null;
            if (getSystemDescription() != null) {
                systemAlias = getSystemDescription().getSystemAlias();
            }
            IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector> providerDescription =
                createProviderServiceDescription(systemAlias, serviceDescription);

            IStatisticEvent statEvent = startStatisticEvent(IStatisticEventTypes.SETUP_INITIAL_STATE);
            if (providerDescription == null) {
                return false;
            }
            if (this.providerSelector == null) {
                if (this.preparationStepServiceForProvider != null
                    && this.preparationStepServiceForProvider.isExecuted()) {
                    this.providerSelector = (IProviderSelector)preparationStepServiceForProvider.getService();

                } else {
                    this.providerSelector =
                        (IProviderSelector)providerDescription.createService(getApplication(), this);
                }
                // When a SELECTOR2 provider cannot be created, a query-view description is filled
                // with the same alias, OBN parameters, view reader, RRI result, subtype, variable
                // container and properties and tried instead.
                if (this.providerSelector == null && getServiceType() == ISelector.SERVICE_TYPE_SELECTOR2) {
                    // Try creating a query view!
                    IProviderQueryViewServiceDescription providerDescriptionQv =
                        (IProviderQueryViewServiceDescription)IProviderQueryView.SERVICE_TYPE_QUERY_VIEW
                            .createServiceDescription();
                    providerDescriptionQv.setSystemAlias(providerDescription.getSystemAlias());
                    providerDescriptionQv.setOBNReceiverParameters(providerDescription.getOBNReceiverParameters());
                    providerDescriptionQv.setConsumerViewReader(providerDescription.getConsumerViewReader());
                    providerDescriptionQv.setRRIResult(providerDescription.getRRIResult());
                    providerDescriptionQv.setSubType(
                        providerDescription.getSubType(),
                        providerDescription.getSubTypeName());
                    providerDescriptionQv.setVariableContainer(providerDescription.getVariableContainer());
                    providerDescriptionQv.getProperties().putAll(providerDescription.getProperties());
                    this.providerSelector =
                        (IProviderSelector)providerDescriptionQv.createService(getApplication(), this);
                }
            }

            if (this.providerSelector == null) {
                // Copying the provider description's last creation result onto this service's
                // description lets callers see why creation failed.
                getServiceDescription()
                    .setLastCreationAttemptResult(providerDescription.getLastCreationAttemptResult());
                return false;
            }

            PreparationServiceExecutor preparationExecutor = null;
            // When a preparation executor of the concrete service-executor type ran for this
            // service, its external variable container for this system alias becomes the internal
            // processor, so prepared services share variable handling.
            if (this.preparationStepServiceForProvider != null) {
                final IVariableContainerBase varContainer = serviceDescription.getVariableContainer();
                if (varContainer != null && varContainer instanceof IVariableContainer) {
                    if (this.preparationStepServiceForProvider.getPreparationExecutor() instanceof PreparationServiceExecutor) {
                        preparationExecutor =
                            (PreparationServiceExecutor)preparationStepServiceForProvider.getPreparationExecutor();
                        internalVariableProcessor = preparationExecutor.getExternalVariableContainer(systemAlias);
                    }
                }
            }
            // The step is consumed once the provider is in place, so a later call never reuses it.
            this.preparationStepServiceForProvider = null;
            // A processor is only needed when the provider requests variables and none was set up
            // from the container or the preparation executor. A provider processor that is an
            // external container gets an external-container service, which is also registered with
            // the preparation executor; any other processor is wrapped in a standard variable
            // processor. Providers without variables leave the internal processor null.
            if (this.providerSelector instanceof IVariableRequestor
                && ((IVariableRequestor)this.providerSelector).hasVariables()) {
                if (internalVariableProcessor == null) {
                    IVariableProcessor providerVariableProcessor =
                        ((IVariableRequestor)this.providerSelector).getVariableProcessor();
                    if (providerVariableProcessor instanceof IExternalVariableContainer) {
                        IExternalVariableContainerServiceDescription varProcServiceDesc =
                            (IExternalVariableContainerServiceDescription)IExternalVariableContainer.SERVICE_TYPE_EXTERNAL_VAR_CONTAINER
                                .createServiceDescription();
                        varProcServiceDesc.setProviderVariableProcessor(providerVariableProcessor);
                        varProcServiceDesc.setVariableContainer(serviceDescription.getVariableContainer());
                        varProcServiceDesc.setVariantContextType(getDefaultVariableVariantContextType());
                        varProcServiceDesc.setVariantContextName(getDefaultVariableVariantContextName());
                        varProcServiceDesc.setVariableRequestor(this);
                        internalVariableProcessor =
                            (IVariableProcessor)varProcServiceDesc.createService(getApplication(), getApplication());
                        if (preparationExecutor != null) {
                            preparationExecutor.addExternalVariableContainer((IExternalVariableContainer)internalVariableProcessor);
                        }
                    } else {
                        // Fall back to the standard variable processor
                        IVariableProcessorServiceDescription varProcServiceDesc =
                            (IVariableProcessorServiceDescription)IVariableProcessor.SERVICE_TYPE_VARIABLE_PROCESSOR
                                .createServiceDescription();
                        varProcServiceDesc.setProviderVariableProcessor(providerVariableProcessor);
                        varProcServiceDesc.setVariableContainer(serviceDescription.getVariableContainer());
                        varProcServiceDesc.setVariantContextType(getDefaultVariableVariantContextType());
                        varProcServiceDesc.setVariantContextName(getDefaultVariableVariantContextName());
                        varProcServiceDesc.setVariableRequestor(this);
                        internalVariableProcessor =
                            (IVariableProcessor)varProcServiceDesc.createService(getApplication(), this);
                    }
                }
            } else {
                internalVariableProcessor = null;
            }
            // The processor reports synchronization and before-submit events. VARIABLES_SUBMITTED
            // is taken from the provider when it is an event source and otherwise from the
            // processor; destroy mirrors this choice when unregistering.
            if (internalVariableProcessor != null) {
                internalVariableProcessor.registerEventListener(
                    IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES,
                    this);
                internalVariableProcessor.registerEventListener(IVariableProcessor.BEFORE_VARIABLES_SUBMITTED, this);
                if (this.providerSelector instanceof IEventSource) {
                    ((IEventSource)this.providerSelector).registerEventListener(
                        IVariableProcessor.VARIABLES_SUBMITTED,
                        this);
                } else {
                    internalVariableProcessor.registerEventListener(
                        IVariableProcessor.VARIABLES_SUBMITTED,
                        this);
                }
            }
            // Data-area changes from the provider arrive in onEvent as DATA_CHANGED and are passed
            // on to this object's listeners.
            if (this.providerSelector instanceof IDataAreaAwareness) {
                IDataAreaAwareness dataAreaAwareness = (IDataAreaAwareness)this.providerSelector;
                dataAreaAwareness.registerEventListener(EventTypes.DATA_CHANGED, this);
            }
            // The RRI methods delegate to this wrapper, so they can only be used after
            // isApplicable has created a provider.
            this.rriWrapper = new RRIWrapperHelper(this.providerSelector);
            endStatisticEvent(statEvent);
            // Set up customer exit services
            setupCustomerExitServices();
        }
        return this.providerSelector != null;
    }

    /**
     * Creates one exit service per configured description and skips descriptions whose creation
     * returns null. The list is only created when at least one service exists and is then locked,
     * so getCustomerExitServices falls back to the shared empty list when none was created.
     */
    private void setupCustomerExitServices() {
        ISelectorServiceDescriptionGeneric<? extends ISelector> selectorServiceDescription =
            getInternalServiceDescription();
        if (selectorServiceDescription.getCustomerExitServiceDescriptions().size() > 0) {
            IStatisticEvent statisticEvent = startProfilingEvent("Setup customer exit services");
            int size = selectorServiceDescription.getCustomerExitServiceDescriptions().size();
            for (int i = 0; i < size; i++) {
                IExitServiceDescription exitServiceDescription =
                    (IExitServiceDescription)selectorServiceDescription.getCustomerExitServiceDescriptions().get(i);
                IExitService exitService =
                    (IExitService)exitServiceDescription.createService(getApplication(), this);
                if (exitService != null) {
                    if (exitServices == null) {
                        exitServices = new ModifiableList<IExitService>(getApplication());
                    }
                    exitServices.add(exitService);
                }
            }
            if (exitServices != null) {
                exitServices.setLocked(true);
            }
            endStatisticEvent(statisticEvent);
        }
    }

    /**
     * When the provider has variables, state set-up is deferred: initializeState then runs when
     * the provider raises VARIABLES_SUBMITTED or when a getter needs the state.
     */
    public void initialization() {
        this.isApplicable();
        IStatisticEvent statEvent = startStatisticEvent(IStatisticEventTypes.SETUP_INITIAL_STATE);
        if (!hasVariables()) {
            initializeState();
        }
        endStatisticEvent(statEvent);
    }

    /**
     * Brings the consumer state up once per provider state. First it submits unsubmitted
     * variables, then it applies the provider's default view as default state, consumer defaults
     * when there is no view XML, and then the pending view XML. It builds the characteristic and
     * sorter caches, restores initialState and raises STATE_CHANGED.
     */
    protected void initializeState() {

        // This step runs before the guard, so every call made while variables are still
        // unsubmitted attempts a submission, even when the state is already initialized.
        if (hasVariables() && !getVariableProcessorInternal().isSubmitted()) {
            getVariableProcessor().submitVariables();
        }

        if (isStateInitialized) {
            return;
        }
        // The flag is set before any work because the getters called below call initializeState
        // again and must return at once.
        isStateInitialized = true;
        this.initializationInProcess = true;
        IStatisticEvent statEvent = startStatisticEvent(IStatisticEventTypes.SETUP_INITIAL_STATE);
        boolean wasInitialState = initialState;

        if (providerSelector instanceof IProviderDefaultSelectorStateSupport) {
            IProviderDefaultSelectorStateSupport defaultStateSupport =
                (IProviderDefaultSelectorStateSupport)providerSelector;
            if (defaultStateSupport.hasDefaultView()) {
                // The provider's default view is applied with defaultState set to true, before any
                // consumer view XML, so the consumer view can override it.
                setStateByXml(defaultStateSupport.getDefaultView(), true);
            }
        }

        // Subclasses fill their own defaults here, but only when no view XML is pending, because
        // view XML would otherwise be applied on top of them.
        if (this.viewDefinition == null) {
            setConsumerDefaults();
        }

        if (this.viewDefinition != null) {
            // Remove the variables node if there are input variables
            if (hasVariables() && getVariableProcessorInternal().hasInputVariables()) {
                this.viewDefinition.restart();
                this.viewDefinition.firstChild();
                do {
                    if ("VARIABLES".equals(this.viewDefinition.getName())) {
                        this.viewDefinition.remove();
                        break;
                    }
                } while (this.viewDefinition.next());
            }
            this.viewDefinition.restart();
            setStateByXml(this.viewDefinition);
            // The pending view is applied only once; clearing the synchronization flag lets the
            // next synchronization event take a fresh snapshot.
            this.viewDefinition = null;
            this.viewStateVariablesSynchronized = false;
        }
        // Building the characteristics and both sorters here means listeners and sort orders exist
        // before STATE_CHANGED is raised.
        getCharacteristics();
        getSelectionStateSorting();
        getSelectionSpaceSorting();
        this.initialState = wasInitialState;
        endStatisticEvent(statEvent);
        this.initializationInProcess = false;
        raiseEvent(EventTypes.STATE_CHANGED);
    }

    /**
     * Empty hook for subclasses; called from initializeState only when no view XML is pending.
     */
    protected void setConsumerDefaults() {
    }

    public int getNewLocalId() {
        // Pre-increment, so the first call returns 1, the second 2, and 0 is never returned while
        // the counter has not wrapped.
        return ++localObjectIdCounter;
    }

    /**
     * Provider structures become Structure objects and are recorded in the structures array as a
     * side effect, so that array is only complete after the characteristic list has been built.
     */
    protected Characteristic createCharacteristic(IProviderCharacteristic providerCharacteristic) {
        if (providerCharacteristic instanceof IProviderStructure) {
            Structure structure = new Structure(this, (IProviderStructure)providerCharacteristic);
            addStructure(structure);
            return structure;
        }
        return new Characteristic(this, providerCharacteristic);
    }

    /**
     * Keeps structures containing key figures at the front. Example: with [A, B], adding
     * key-figure structure K gives [K, A, B] and renumbers A to 1 and B to 2; adding a
     * non-key-figure structure C instead gives [A, B, C] and gives C index 2.
     */
    protected void addStructure(IStructureAccessInternal structure) {
        if (structures == null) {
            // first structure
            this.structures = new IStructureAccessInternal[]{structure};
        } else {
            // another structure -> increase array
            IStructureAccessInternal[] newStructures = new IStructureAccessInternal[structures.length + 1];
            if (structure.containsKeyfigures()) {
                // copy array and put new structure as first element
                newStructures[0] = structure;
                for (int i = 0; i < structures.length; i++) {
                    newStructures[i + 1] = structures[i];
                    newStructures[i + 1].setStructureIndex(i + 1);
                }
            } else {
                // copy array and put new structure as last element
                newStructures[newStructures.length - 1] = structure;
                newStructures[newStructures.length - 1].setStructureIndex(newStructures.length - 1);
                for (int i = 0; i < structures.length; i++) {
                    newStructures[i] = structures[i];
                }
            }
            this.structures = newStructures;
        }
    }

    public ICharacteristic getCharacteristic(String name) {
        // Goes through getCharacteristics, so a lookup by name also triggers state initialization
        // and the one-time build of the list.
        IUnmodifiableList<ICharacteristic> chars = getCharacteristics();
        return (chars.get(name));
    }

    public IUnmodifiableList<ICharacteristic> getCharacteristics() {
        return (IUnmodifiableList)getCharacteristicsExt();
    }

    /**
     * Builds the cached list once from the provider's characteristics, with events off while
     * filling. It then touches the selection state of each selectable characteristic so it exists,
     * listens for each one's STATE_CHANGED, locks the list and lets master-data exits prepare for
     * it.
     */
    public IUnmodifiableList<? extends ICharacteristic> getCharacteristicsExt() {
        initializeState();
        if (this.characteristics == null) {
            List providerCharacteristics = providerSelector.getCharacteristics();
            Iterator iterator = providerCharacteristics.iterator();
            this.characteristics = new CharacteristicList<ICharacteristic>(this, providerCharacteristics.size());
            this.characteristics.setRaiseEvents(false);

            while (iterator.hasNext()) {
                Characteristic characteristic = createCharacteristic((IProviderCharacteristic)(iterator.next()));
                this.characteristics.add(characteristic);
            }
            iterator = this.characteristics.iterator();
            while (iterator.hasNext()) {
                Characteristic characteristic = (Characteristic)iterator.next();
                if (characteristic.supportsSelectionState()) {
                    characteristic.getSelectionState();
                }
                characteristic.registerEventListener(EventTypes.STATE_CHANGED, this);
            }
            this.characteristics.setRaiseEvents(true);
            this.characteristics.setLocked(true);
            prepareInfoObjectsForExits(this.characteristics);
        }
        return this.characteristics;
    }

    /**
     * Both lists are locked outside these methods, so each change unlocks, adds and locks again; a
     * selectable characteristic is also added to the selectable list and gets its selection state
     * created.
     */
    protected void addCharacteristic(ICharacteristic characteristic) {
        getCharacteristics();
        this.characteristics.setLocked(false);
        this.characteristics.add(characteristic);
        this.characteristics.setLocked(true);
        if (characteristic.supportsSelectionState()) {
            getSelectableCharacteristics();
            this.selectableCharacteristics.setLocked(false);
            this.selectableCharacteristics.add(characteristic);
            this.selectableCharacteristics.setLocked(true);
            characteristic.getSelectionState();
        }
    }

    /**
     * Before dropping a selectable characteristic, the first selection-state component whose info
     * object is that same instance is removed; the loop stops after that first match.
     */
    protected void removeCharacteristic(ICharacteristic characteristic) {
        getCharacteristics();
        if (characteristic.supportsSelectionState()) {
            getSelectableCharacteristics();
            this.selectableCharacteristics.setLocked(false);
            this.selectableCharacteristics.remove(characteristic);
            this.selectableCharacteristics.setLocked(true);
            // Remove the selection as well
            IModifiableList<IComponentList> components = getSelectionState().getCartesianProduct().getComponents();
            int size = components.size();
            for (int i = 0; i < size; i++) {
                if (components.get(i).getInfoObject() == characteristic) {
                    components.remove(i);
                    break;
                }
            }
        }
        this.characteristics.setLocked(false);
        this.characteristics.remove(characteristic);
        this.characteristics.setLocked(true);
    }

    public IUnmodifiableList<ICharacteristic> getSelectableCharacteristics() {
        return (IUnmodifiableList)getSelectableCharacteristicsExt();
    }

    /**
     * Derived once from the full list by keeping characteristics that support a selection state;
     * it is not refreshed when the full list changes, which is why addCharacteristic and
     * removeCharacteristic update both lists.
     */
    public IUnmodifiableList<? extends ICharacteristic> getSelectableCharacteristicsExt() {
        initializeState();
        if (this.selectableCharacteristics == null) {
            Iterator<ICharacteristic> iterator = getCharacteristics().unmodifiableIterator();
            this.selectableCharacteristics =
                new CharacteristicList<ICharacteristic>(this, getCharacteristics().size());
            while (iterator.hasNext()) {
                Characteristic characteristic = (Characteristic)iterator.next();
                if (characteristic.supportsSelectionState()) {
                    this.selectableCharacteristics.add(characteristic);
                }
            }
        }
        return this.selectableCharacteristics;
    }

    protected ISelection createSelection(final IProviderSelection providerSelection) {
        // Hook that subclasses can override to return their own selection type; the false flag
        // separates ordinary selections from the effective selection built with true.
        return new Selection(this, providerSelection, false);
    }

    /**
     * Cached for providers with selection-space support; if the provider returns no selection
     * space the method returns null, and a provider without that support gets a new EmptySelection
     * on every call.
     */
    public ISelection getSelectionSpace() {
        if (providerSelector instanceof IProviderSelectorSelectionSpaceSupport) {
            IProviderSelectorSelectionSpaceSupport providerSupport =
                (IProviderSelectorSelectionSpaceSupport)providerSelector;
            initializeState();
            if (this.m_selectionSpace == null) {
                IProviderSelection selectionSpace = providerSupport.getSelectionSpace();
                if (selectionSpace != null) {
                    this.m_selectionSpace = createSelection(selectionSpace);
                }
            }
            return this.m_selectionSpace;
        } else {
            // return empty selection
            return new EmptySelection(this);
        }
    }

    /**
     * The wrapper is created once and listened to for STATE_CHANGED; providers without
     * selection-state support get a new, uncached EmptySelection on each call.
     */
    public ISelection getSelectionState() {
        if (providerSelector instanceof IProviderSelectorSelectionStateSupport) {
            IProviderSelectorSelectionStateSupport providerSupport =
                (IProviderSelectorSelectionStateSupport)providerSelector;
            initializeState();

            if (this.selectionState == null) {
                this.selectionState = createSelection(providerSupport.getSelectionState());
                this.selectionState.registerEventListener(EventTypes.STATE_CHANGED, this);
            }
            return this.selectionState;
        } else {
            return new EmptySelection(this);
        }
    }

    /**
     * Only when the provider supports a selection space that is not all, and supports effective
     * selections, is a read-only wrapper returned; the provider is synchronized with the server on
     * every such call. In every other case the selection state is returned.
     */
    public ISelection getEffectiveSelection() {
        if (providerSelector instanceof IProviderSelectorSelectionSpaceSupport
            && !getSelectionSpace().isAll()) {
            IProviderSelectorSelectionSpaceSupport providerSupport =
                (IProviderSelectorSelectionSpaceSupport)providerSelector;
            if (providerSupport.supportsEffectiveSelection()) {
                initializeState();

                if (providerSelector instanceof IProviderServerSynchronizationSupport) {
                    ((IProviderServerSynchronizationSupport)providerSelector).synchronizeServerState();
                }

                if (this.effectiveSelection == null) {
                    this.effectiveSelection =
                        new Selection(this, providerSupport.getEffectiveSelection(), true);
                    ((Selection)this.effectiveSelection).setSemanticallyChangeable(false);
                }
                return this.effectiveSelection;
            }
        }
        return getSelectionState();
    }

    /**
     * Releases in dependency order: the characteristic lists are unlocked and destroyed, listeners
     * are removed the same way isApplicable added them, then the provider and the document service
     * are released and the document cache dropped before the base class cleans up.
     */
    @Override
    public void destroy() {
        if (this.characteristics != null) {
            this.characteristics.setLocked(false);
            this.characteristics.destroy();
            this.characteristics = null;
        }
        if (this.selectableCharacteristics != null) {
            this.selectableCharacteristics.destroy();
            this.selectableCharacteristics = null;
        }
        if (internalVariableProcessor != null) {
            if (this.providerSelector instanceof IEventSource) {
                internalVariableProcessor.unregisterEventListener(
                    IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES,
                    this);
                internalVariableProcessor.unregisterEventListener(IVariableProcessor.BEFORE_VARIABLES_SUBMITTED, this);
                ((IEventSource)this.providerSelector).unregisterEventListener(
                    IVariableProcessor.VARIABLES_SUBMITTED,
                    this);
            } else {
                internalVariableProcessor.unregisterEventListener(
                    IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES,
                    this);
                internalVariableProcessor.unregisterEventListener(IVariableProcessor.BEFORE_VARIABLES_SUBMITTED, this);
                internalVariableProcessor.unregisterEventListener(IVariableProcessor.VARIABLES_SUBMITTED, this);
            }
            internalVariableProcessor = null;
        }
        IApplication application = getApplication();
        if (application != null) {
            application.releaseService(this.providerSelector, this);
            this.providerSelector = null;
            if (this.documentSelectionService != null) {
                application.releaseService(this.documentSelectionService, this);
                this.documentSelectionService = null;
                this.documentServiceAccessed = false;
                this.documentMap = null;
            }
        }
        super.destroy();
    }

    protected boolean inInitialization() {
        return this.initializationInProcess;
    }

    public void onEvent(IEvent event) {
        // Events that arrive while initializeState is running are ignored completely, including
        // those raised by the state being applied.
        if (!this.initializationInProcess) {
            // Any event outside the variable event family means the state is no longer the initial
            // one.
            if (!event.getType().isDescendant(IVariableProcessor.VARIABLES_BASE)) {
                this.initialState = false;
            }
            EventType eventType = event.getType();
            if (eventType == IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES) {

                // On a synchronization request the current state, written with mode 512 (the 0x200
                // bit that writeStateIntoDom uses to skip the VARIABLES node), is handed to the
                // provider once until a non-variable event clears the flag.
                if (providerSelector instanceof IProviderStateVariableSynchronization
                    && !this.viewStateVariablesSynchronized) {
                    this.viewDefinition = getStateDomReader(512L);
                    ((IProviderStateVariableSynchronization)providerSelector)
                        .synchronizeStateVariables(this.viewDefinition);
                    this.viewStateVariablesSynchronized = true;
                }
            } else {
                // Before variables are submitted by the provider or processor, and only when there
                // is no processor or its input variables were already submitted, the current state
                // is snapshotted into viewDefinition unless a snapshot is pending, so
                // initializeState can reapply it after the submission.
                if (eventType == IVariableProcessor.BEFORE_VARIABLES_SUBMITTED
                    && (event.getSourceObject() == providerSelector || event.getSourceObject() == internalVariableProcessor)
                    && (internalVariableProcessor == null || (internalVariableProcessor.hasInputVariables() && internalVariableProcessor
                        .isSubmitted()))) {
                    if (this.viewDefinition == null) {
                        // Store the variables.
                        this.viewDefinition = getStateDomReader(512L);
                    }
                }
                // After the provider reports a submission, existing caches are dropped and
                // initializeState runs again, which reapplies the snapshot taken above.
                if (eventType == IVariableProcessor.VARIABLES_SUBMITTED
                    && event.getSourceObject() == providerSelector) {
                    if (this.isStateInitialized) {
                        resetForInitializationAfterVariableSubmit();
                    }
                    initializeState();
                }
                if (!this.initializationInProcess) {
                    // For a query-view characteristic member only its cached entry is dropped, any
                    // other characteristic member clears the whole document cache, event data that
                    // is not documents-enabled clears it too, and other documents-enabled objects
                    // leave it as it is.
                    if (eventType == EventTypes.DOCUMENTS_CHANGED) {
                        IDocumentsEnabled documentEnabledObj = null;
                        if (event.getData() instanceof IDocumentsEnabled) {
                            documentEnabledObj = (IDocumentsEnabled)event.getData();
                        }
                        if (documentEnabledObj != null) {
                            if (documentEnabledObj instanceof ICharacteristicMember) {
                                if (documentEnabledObj instanceof IQvCharacteristicMember) {
                                    if (this.documentMap != null
                                        && this.documentMap.containsKey(documentEnabledObj)) {
                                        this.documentMap.remove(documentEnabledObj);
                                    }
                                } else {
                                    this.documentMap = null;
                                }
                            }
                        } else {
                            this.documentMap = null;
                        }
                    } else {
                        // Every other event invalidates the validation cache and is passed on:
                        // DATA_CHANGED descendants keep their type, submission events are passed
                        // on followed by STATE_CHANGED, and everything else becomes STATE_CHANGED,
                        // carrying the original event as root cause when the new eventing switch
                        // is on.
                        this.validationResultSelectionStateEmpty = false;
                        this.stateValidated = false;
                        if (eventType.isDescendant(EventTypes.DATA_CHANGED)) {
                            raiseEvent(eventType);
                        } else if (eventType == IVariableProcessor.BEFORE_VARIABLES_SUBMITTED
                            || eventType == IVariableProcessor.VARIABLES_SUBMITTED) {
                            raiseEvent(eventType);
                            raiseEvent(STATE_CHANGED);
                        } else {
                            if (QvEventingSwitch.isNewEventingEnabled) {
                                raiseEvent(STATE_CHANGED, event);
                            } else {
                                raiseEvent(STATE_CHANGED);
                            }
                        }
                    }
                }
                // A non-variable event means the state differs from the last synchronized
                // snapshot, so the next synchronization request takes a new one.
                if (!event.getType().isDescendant(IVariableProcessor.VARIABLES_BASE)) {
                    this.viewStateVariablesSynchronized = false;
                }
            }
        }
    }

    /**
     * Drops everything derived from the provider's previous state, so the next initializeState
     * call rebuilds characteristics, structures, selections and sorters from scratch.
     */
    protected void resetForInitializationAfterVariableSubmit() {
        this.isStateInitialized = false;

        if (this.characteristics != null) {
            this.characteristics.destroy();
            this.characteristics = null;
        }
        this.effectiveSelection = null;
        if (this.selectableCharacteristics != null) {
            this.selectableCharacteristics.destroy();
            this.selectableCharacteristics = null;
        }
        this.m_selectionSpace = null;
        this.selectionState = null;
        this.structures = null;
        this.selectionSpaceSorter = null;
        this.selectionStateSorter = null;
    }

    public boolean isInitialState() {
        return this.initialState;
    }

    public boolean isStateInitialized() {
        return isStateInitialized;
    }

    public boolean hasDocuments() {
        IBIResourceList list = getDocuments();

        // Returns false both when the document service is missing or failed (null list) and when
        // the list is empty.
        return (list != null) && (list.size() > 0);
    }

    public IBIResourceList getDocuments() {
        try {
            // A missing document service yields null; a knowledge-management failure is reported
            // as an error message and also yields null.
            IDocumentsSelectionService documentService = getDocumentsSelectionService();
            if (documentService == null) {
                return null;
            }
            return documentService.getDocuments(this, null);
        } catch (BIKmBaseException e) {
            getMessageManagerBase().addExceptionMessage(
                Level.ERROR,
                IObjectProviderAccess.class,
                "DocumentServiceError",
                e);
        }
        return null;
    }

    /**
     * Results are cached per object, including null results, so one failed-lookup answer is
     * reused; exceptions are not cached, so a failed call is retried. The first call only creates
     * the map and skips the lookup.
     */
    public IBIResourceList getDocuments(IDocumentsEnabled documentEnabledObj) {
        if (this.documentMap == null) {
            this.documentMap = new HashMap();
        } else if (this.documentMap.containsKey(documentEnabledObj)) {
            return (IBIResourceList)this.documentMap.get(documentEnabledObj);
        }
        try {
            IDocumentsSelectionService documentService = getDocumentsSelectionService();
            if (documentService == null) {
                return null;
            }
            IBIResourceList list = documentService.getDocuments(documentEnabledObj, null);
            this.documentMap.put(documentEnabledObj, list);
            return list;
        } catch (BIKmBaseException e) {
            getMessageManagerBase().addExceptionMessage(
                Level.ERROR,
                IObjectProviderAccess.class,
                "DocumentServiceError",
                e);
        }
        return null;
    }

    public boolean isShareable() {
        return false;
    }

    public IMdInfoProvider getInfoProvider() {
        // Before initialization, design-time info supplies a fresh, uncached object so asking for
        // the info provider does not trigger initializeState; afterwards the object is built once,
        // with a base info provider when the provider offers one.
        if (!this.isStateInitialized && supportsDesignTimeInfo()) {
            return new MdInfoProvider(
                this,
                getDesignTimeInfo().getInfoProvider().getName(),
                getDesignTimeInfo().getInfoProvider().getText());
        }
        if (infoProvider == null) {
            MdInfoProvider baseProvider = null;
            if (providerSelector instanceof IProviderBaseInfoProviderSupport) {
                IProviderMetaObject providerObject =
                    ((IProviderBaseInfoProviderSupport)providerSelector).getBaseInfoProvider();
                if (providerObject != null) {
                    baseProvider =
                        new MdInfoProvider(this, providerObject.getName(), providerObject.getText());
                }
            }
            IProviderMetaObject providerObject = providerSelector.getInfoProvider();
            infoProvider =
                new MdInfoProvider(this, providerObject.getName(), providerObject.getText(), baseProvider);
        }
        return infoProvider;
    }

    public MetaObjectType getType() {
        return MetaObjectType.QUERY_VIEW;
    }

    public String getName() {

        // Design-time info answers name and text before initialization, avoiding initializeState,
        // which would build characteristics and may submit variables.
        if (!this.isStateInitialized && supportsDesignTimeInfo()) {
            return getDesignTimeInfo().getName();
        }
        initializeState();
        return providerSelector.getName();
    }

    public String getText() {

        if (!this.isStateInitialized && supportsDesignTimeInfo()) {
            return getDesignTimeInfo().getText();
        }
        initializeState();
        return providerSelector.getText();
    }

    /**
     * This method returns the date on which the object was created.
     *
     * @return Date
     */
    public Date getCreatedOn() {
        // Before initialization design-time info answers; otherwise only providers that carry
        // life-cycle information give a value, and all others yield null.
        if (!this.isStateInitialized && supportsDesignTimeInfo()) {
            return getDesignTimeInfo().getCreatedOn();
        }

        if (providerSelector instanceof ILifeCycleInformation) {
            initializeState();
            return ((ILifeCycleInformation)providerSelector).getCreatedOn();
        }
        return null;
    }

    /**
     * This method returns the date on which the object was changed for the last time.
     *
     * @return Date
     */
    public Date getUpdatedOn() {
        if (!this.isStateInitialized && supportsDesignTimeInfo()) {
            return getDesignTimeInfo().getUpdatedOn();
        }
        if (providerSelector instanceof ILifeCycleInformation) {
            initializeState();
            return ((ILifeCycleInformation)providerSelector).getUpdatedOn();
        }
        return null;
    }

    /**
     * This method returns the user who changed the object for the last time.
     *
     * @return user who changes this object
     */
    public String getUpdatedBy() {
        if (!this.isStateInitialized && supportsDesignTimeInfo()) {
            return getDesignTimeInfo().getUpdatedBy();
        }
        if (providerSelector instanceof ILifeCycleInformation) {
            initializeState();
            return ((ILifeCycleInformation)providerSelector).getUpdatedBy();
        }
        return null;
    }

    /**
     * This method returns the user who created the object.
     *
     * @return user who created this object
     */
    public String getCreatedBy() {
        if (!this.isStateInitialized && supportsDesignTimeInfo()) {
            return getDesignTimeInfo().getCreatedBy();
        }
        if (providerSelector instanceof ILifeCycleInformation) {
            initializeState();
            return ((ILifeCycleInformation)providerSelector).getCreatedBy();
        }
        return null;
    }

    public Date getDueDate() {
        // No design-time shortcut here: the due date always comes from the provider after
        // initialization.
        initializeState();
        return providerSelector.getDueDate();
    }

    public ICommandFactory getCommandFactory() {
        // The command manager is created on first use through an overridable factory method;
        // processCommand calls getCommandFactory first so the field is set before use.
        if (this.commandManager == null) {
            this.commandManager = createCommandManager();
        }
        return this.commandManager;
    }

    protected CommandManager createCommandManager() {
        return new CommandManager(this);
    }

    /**
     * This method processes an incoming command which are basically used to set different properties for an query view
     * and also for a selection view object
     *
     * @param command
     *            command containing properties used for executing a certain action
     * @return return object which contains information about the results
     */
    public ICommandResult processCommand(ICommandParameterList command) {
        getCommandFactory();

        return commandManager.processCommand(command);
    }

    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        writeStateIntoDom(domWriter, mode, null);
    }

    /**
     * Writes SERVICE_DESCRIPTION, then, only after initialization, the info provider and object
     * nodes, then VARIABLES unless bit 0x200 of the mode is set. After initialization it adds the
     * sorting, selection and characteristic nodes, and it always ends with CUSTOM_PARAMETERS. Bit
     * 4 adds texts and created/updated data; restrictions are passed only to the selection state.
     */
    protected void writeStateIntoDom(IDomWriter domWriter, long xmlMode, Map restrictions) {

        domWriter.addNode("SERVICE_DESCRIPTION");

        String system = getInternalServiceDescription().getSystemAlias();
        // The system alias is written only when it is set and differs from the master system
        // alias, so services on the master system carry no alias.
        if (system != null && system.length() > 0) {
            String masterSystemAlias = getApplication().getMasterSystemAlias();
            if (masterSystemAlias != null && !masterSystemAlias.equals(system)) {
                domWriter.addElement("SYSTEM_ALIAS", system);
            }
        }

        Properties properties = getInternalServiceDescription().getProperties();
        // Each property becomes an element named by its key, so the written order follows the
        // Properties enumeration.
        Enumeration keys = properties.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            String value = properties.getProperty(key);
            domWriter.addElement(key, value);
        }

        // Only the SELECTOR2 type writes the requested characteristic names and the due date from
        // its own description.
        if (getServiceType() == ISelector.SERVICE_TYPE_SELECTOR2) {
            ISelectorServiceDescription selectorServiceDescription = getSelectorServiceDescription();
            List<String> characteristics = selectorServiceDescription.getCharacteristicNames();
            if (characteristics != null && characteristics.size() > 0) {
                domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);
                int size = characteristics.size();
                for (int i = 0; i < size; i++) {
                    domWriter.addElement(SeDomConstants.DOM_CHARACTERISTIC, characteristics.get(i));
                }
                domWriter.nodeCompleted();
            }
            if (selectorServiceDescription.getDueDate() != null) {
                domWriter.addElementCalendarDay(
                    SeDomConstants.DOM_DUE_DATE,
                    selectorServiceDescription.getDueDate());
            }

        }

        List<IExitServiceDescription> exits = getInternalServiceDescription().getCustomerExitServiceDescriptions();
        if (exits.size() > 0) {
            domWriter.addNode("CUSTOMER_EXITS");
            int size = exits.size();
            for (int i = 0; i < size; i++) {
                IExitServiceDescription exitServiceDesc = (IExitServiceDescription)exits.get(i);
                // Each exit is written as a node named by its subtype, with its type as an
                // attribute and its properties as child elements.
                domWriter.addNode("CUSTOMER_EXIT", exitServiceDesc.getSubTypeName());
                domWriter.addNodeAttribute("type", exitServiceDesc.getType());
                properties = exitServiceDesc.getProperties();
                keys = properties.keys();
                while (keys.hasMoreElements()) {
                    String key = (String)keys.nextElement();
                    String value = (String)properties.getProperty(key);
                    domWriter.addElement(key, value);
                }
                domWriter.nodeCompleted();
            }
            domWriter.nodeCompleted();
        }
        domWriter.nodeCompleted();
        if (this.isStateInitialized) {
            IMetaObject infoProvider = getInfoProvider();
            domWriter.addNode(SeDomConstants.DOM_INFO_PROVIDER, infoProvider.getName());
            if ((xmlMode & 4L) > 0L) {
                domWriter.addNodeAttribute("text", infoProvider.getText());
                String value = infoProvider.getCreatedBy();
                if (value != null && value.length() > 0) {
                    domWriter.addElement(SeDomConstants.DOM_CREATED_BY, value);
                }
                Date date = infoProvider.getCreatedOn();
                if (date != null) {
                    domWriter.addElementCalendarDay(SeDomConstants.DOM_CREATED_ON, date);
                }
                value = infoProvider.getUpdatedBy();
                if (value != null && value.length() > 0) {
                    domWriter.addElement(SeDomConstants.DOM_UPDATED_BY, value);
                }
                date = infoProvider.getUpdatedOn();
                if (date != null) {
                    domWriter.addElementCalendarDay(SeDomConstants.DOM_UPDATED_ON, date);
                }
            }
            domWriter.nodeCompleted();
            // The object node name depends on whether this instance also implements IQueryView.
            if (this instanceof IQueryView) {
                domWriter.addNode(QvDomConstants.DOM_QUERY, getName());
            } else {
                domWriter.addNode(SeDomConstants.DOM_SELECTION_OBJECT, getName());
            }
            if ((xmlMode & 4L) > 0L) {
                domWriter.addNodeAttribute("text", getText());
            }
            Date date = getDueDate();
            if (date != null) {
                domWriter.addElementCalendarDay(SeDomConstants.DOM_DUE_DATE, date);
            }
            if ((xmlMode & 4L) > 0L) {

                String value = getCreatedBy();
                if (value != null && value.length() > 0) {
                    domWriter.addElement(SeDomConstants.DOM_CREATED_BY, value);
                }
                date = getCreatedOn();
                if (date != null) {
                    domWriter.addElementCalendarDay(SeDomConstants.DOM_CREATED_ON, date);
                }
                value = getUpdatedBy();
                if (value != null && value.length() > 0) {
                    domWriter.addElement(SeDomConstants.DOM_UPDATED_BY, value);
                }
                date = getUpdatedOn();
                if (date != null) {
                    domWriter.addElementCalendarDay(SeDomConstants.DOM_UPDATED_ON, date);
                }
            }
            domWriter.nodeCompleted();
        }

        // Variable values are written unless bit 0x200 is set, which is the mode bit snapshots in
        // onEvent pass.
        if ((xmlMode & 0x200L) == 0L) {
            domWriter.addNode("VARIABLES");
            IStateDomWriter variableProcessor = getVariableProcessor();
            if (variableProcessor != null) {
                variableProcessor.writeStateIntoDom(domWriter, xmlMode);
            }

            domWriter.nodeCompleted();
        }
        if (this.isStateInitialized) {
            domWriter.addNode(SeDomConstants.DOM_SELECTION_SPACE_SORTING);
            // The getter call makes sure the sorter exists before it is written.
            getSelectionSpaceSorting();
            selectionSpaceSorter.writeStateIntoDom(domWriter, xmlMode);
            domWriter.nodeCompleted();

            // The selection space itself is only written when mode bit 4 is set; sortings, the
            // selection state and characteristic details are always written once initialized.
            if ((xmlMode & 4L) > 0L) {
                domWriter.addNode(SeDomConstants.DOM_SELECTION_SPACE);
                ((IStateDomWriter)getSelectionSpace()).writeStateIntoDom(domWriter, xmlMode);
                domWriter.nodeCompleted();
            }
            domWriter.addNode(SeDomConstants.DOM_SELECTION_STATE_SORTING);
            getSelectionStateSorting();
            selectionStateSorter.writeStateIntoDom(domWriter, xmlMode);
            domWriter.nodeCompleted();

            domWriter.addNode(SeDomConstants.DOM_SELECTION_STATE);
            ((Selection)getSelectionState()).writeStateIntoDom(domWriter, xmlMode, restrictions);
            domWriter.nodeCompleted();
            domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);
            StateDomConverterServices.writeListObjectDetails(
                domWriter,
                xmlMode,
                SeDomConstants.DOM_CHARACTERISTIC,
                getCharacteristics());
            domWriter.nodeCompleted();
        }
        // The CUSTOM_PARAMETERS node is always written and stays empty when no custom parameters
        // exist.
        domWriter.addNode("CUSTOM_PARAMETERS");
        if (this.customParamterContainer != null) {
            this.customParamterContainer.writeStateIntoDom(domWriter, xmlMode);
        }
        domWriter.nodeCompleted();
    }

    /**
     * With a restartable reader, three passes apply VARIABLES first, then CHARACTERISTICS, then
     * all other nodes; before the latter two, pending variables are submitted and a failed
     * submission stops reading with false. A reader that cannot restart is read in a single pass
     * in document order.
     */
    public final boolean readStateFromDom(IDomReader domReader, boolean defaultState) {

        IStatisticEvent statisticEvent = startProfilingEvent("Apply state Xml");
        if (domReader.supportsRestart()) {
            domReader.restart();
            domReader.firstChild();
            do {
                if ("VARIABLES".equals(domReader.getName())) {
                    readStateFromDomNode(domReader, defaultState);
                }
            } while (domReader.next());
            domReader.childrenCompleted();
            // Read the Characteristic details
            domReader.restart();
            domReader.firstChild();
            do {
                if (SeDomConstants.DOM_CHARACTERISTICS.equals(domReader.getName())) {
                    if (hasVariables()
                        && !getVariableProcessor().isSubmitted()
                        && !getVariableProcessor().submitVariables()) {
                        return false;
                    }
                    readStateFromDomNode(domReader, defaultState);
                }
            } while (domReader.next());
            domReader.childrenCompleted();
            // Now read the rest of the state
            domReader.restart();
            domReader.firstChild();
            do {
                if (!"VARIABLES".equals(domReader.getName())
                    && !SeDomConstants.DOM_CHARACTERISTICS.equals(domReader.getName())) {
                    if (hasVariables()
                        && !getVariableProcessor().isSubmitted()
                        && !getVariableProcessor().submitVariables()) {
                        return false;
                    }
                    readStateFromDomNode(domReader, defaultState);
                }
            } while (domReader.next());
            domReader.childrenCompleted();
        } else {
            domReader.firstChild();
            do {
                readStateFromDomNode(domReader, defaultState);
            } while (domReader.next());
            domReader.childrenCompleted();
        }
        endStatisticEvent(statisticEvent);
        return true;
    }

    /**
     * Dispatches one node by tag name and returns false only for tag names it does not handle.
     */
    protected boolean readStateFromDomNode(IDomReader domReader, boolean defaultState) {
        String tagName = domReader.getName();
        if (tagName.equals(SeDomConstants.DOM_SELECTION_STATE_SORTING)) {
            getSelectionStateSorting();
            selectionStateSorter.readStateFromDom(domReader, defaultState);
        } else if (tagName.equals(SeDomConstants.DOM_SELECTION_SPACE_SORTING)) {
            getSelectionSpaceSorting();
            selectionSpaceSorter.readStateFromDom(domReader, defaultState);
        } else if (tagName.equals(SeDomConstants.DOM_SELECTION_STATE)) {
            // Only the first SELECTION child of the selection-state node is applied.
            if (domReader.hasChildren()) {
                domReader.firstChild();
                do {
                    if (SeDomConstants.DOM_SELECTION.equals(domReader.getName())) {
                        ((Selection)getSelectionState()).readStateFromDom(domReader, defaultState);
                        break;
                    }
                } while (domReader.next());
                domReader.childrenCompleted();
            }
        } else if (tagName.equals(SeDomConstants.DOM_CHARACTERISTICS)) {
            // The same characteristics node is read twice, first against the structures and then
            // against the remaining characteristics.
            StateDomConverterServices.readListObjectDetails(
                domReader,
                defaultState,
                SeDomConstants.DOM_CHARACTERISTIC,
                getStructures());
            domReader.childrenCompleted(false);
            StateDomConverterServices.readListObjectDetails(
                domReader,
                defaultState,
                SeDomConstants.DOM_CHARACTERISTIC,
                getCharacteristicsWithoutStructures());
        } else if (tagName.equals("VARIABLES")) {
            // Stored variable values are only read when the processor has input variables.
            if (hasVariables() && getVariableProcessor().hasInputVariables()) {
                ((IStateDomReader)getVariableProcessor()).readStateFromDom(domReader, defaultState);
            }
        } else if (tagName.equals("CUSTOM_PARAMETERS")) {
            // A container is created only when one already exists or the node has children, so an
            // empty node leaves no container behind; CUSTOM_PARAMETERS_CHANGED is raised only when
            // reading reports a change.
            if (this.customParamterContainer != null || domReader.hasChildren()) {
                if (this.customParamterContainer == null) {
                    this.customParamterContainer = new CustomParameterContainer();
                }
                if (this.customParamterContainer.readStateFromDom(domReader, defaultState)) {
                    raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED);
                }
            }
        } else {
            return false;
        }
        return true;
    }

    public boolean isNewSerializationEnabled() {
        if (getProperties().getBooleanValue("BICS_FORCE_OLD_SERIALIZATION")) {
            return false;
        }
        boolean enabled = false;
        return enabled;
    }

    public IPersistenceService getPersistenceService() {
        // Created on first use and reused afterwards.
        if (this.persistenceService == null) {
            this.persistenceService = new PersistenceService(getApplication());
        }
        return this.persistenceService;
    }

    public String getStateXml(long mode) {
        // Initialization is skipped while variables are still unsubmitted, so asking for the state
        // XML does not submit them itself.
        if (!hasVariables() || getVariableProcessor().isSubmitted()) {
            initializeState();
        }
        String stateXml;
        if (isNewSerializationEnabled()) {
            stateXml = getPersistenceService().getQueryViewStateXml(this, mode);
        } else {
            // Created on demand and shared by all serialization and deserialization methods below.
            if (this.serializerHelper == null) {
                this.serializerHelper =
                    new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            stateXml = this.serializerHelper.getStateXml(mode);
        }
        return stateXml;
    }

    public void getStateXml(OutputStream outputStream, long mode) {
        if (!hasVariables() || getVariableProcessor().isSubmitted()) {
            initializeState();
        }
        if (isNewSerializationEnabled()) {
            getPersistenceService().getQueryViewStateXml(this, outputStream, mode);
        } else {
            if (this.serializerHelper == null) {
                this.serializerHelper =
                    new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            this.serializerHelper.getStateXml(outputStream, mode);
        }
    }

    public IDomReader getStateDomReader(long mode) {
        if (!hasVariables() || getVariableProcessor().isSubmitted()) {
            initializeState();
        }
        if (isNewSerializationEnabled()) {
            return getPersistenceService().getQueryViewStateReader(
                this,
                mode,
                SeDomConstants.DOM_OBJECT_VIEW);
        } else {
            if (this.serializerHelper == null) {
                this.serializerHelper =
                    new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            return this.serializerHelper.getStateDomReader(mode);
        }
    }

    public boolean supportsSetState() {
        return true;
    }

    public void setStateByXml(String xml) {
        if (isNewSerializationEnabled()) {
            getPersistenceService().setStateByQueryViewXml(this, xml, false);
        } else {
            if (this.serializerHelper == null) {
                this.serializerHelper =
                    new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            this.serializerHelper.setStateByXml(xml);
        }
    }

    public void setStateByXml(InputStream inputStream) {
        if (isNewSerializationEnabled()) {
            getPersistenceService().setStateByQueryViewXml(this, inputStream, false);
        } else {
            if (this.serializerHelper == null) {
                this.serializerHelper =
                    new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            this.serializerHelper.setStateByXml(inputStream);
        }
    }

    public void setStateByXml(IDomReader reader) {
        if (isNewSerializationEnabled()) {
            getPersistenceService().setStateByQueryViewXml(this, reader, false);
        } else {
            if (this.serializerHelper == null) {
                this.serializerHelper =
                    new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            this.serializerHelper.setStateByXml(reader);
        }
    }

    /**
     * Parses the stream into a DOM reader and applies it with the given defaultState flag;
     * initializeState uses it with true for the provider's default view.
     */
    private void setStateByXml(InputStream inputStream, boolean defaultState) {
        IStatisticEvent statisticEvent = startProfilingEvent("State Xml deserialization");
        IDomReader reader =
            DomReaderWriterFactory.createDomReader(
                inputStream,
                true,
                true,
                SeDomConstants.DOM_OBJECT_VIEW);
        endStatisticEvent(statisticEvent);

        if (isNewSerializationEnabled()) {
            getPersistenceService().setStateByQueryViewXml(this, reader, defaultState);
        } else {
            readStateFromDom(reader, defaultState);
        }
    }

    /**
     * Every raise and registration call goes through the helper created in the constructor.
     */
    public void raiseEvent(IEvent event) {
        this.eventSourceHelper.raiseEvent(event);
    }

    public void raiseEvent(EventType eventType) {
        this.eventSourceHelper.raiseEvent(eventType);
    }

    public void raiseEvent(EventType eventType, Object data) {
        this.eventSourceHelper.raiseEvent(eventType, data);
    }

    protected void raiseEvent(EventType eventType, IEvent rootCause) {
        this.eventSourceHelper.raiseEvent(eventType, rootCause);
    }

    public void registerEventListener(EventType eventType, IEventListener listener) {
        this.eventSourceHelper.registerEventListener(eventType, listener);
    }

    public void unregisterEventListener(EventType eventType, IEventListener listener) {
        this.eventSourceHelper.unregisterEventListener(eventType, listener);
    }

    public EventRegistrationEnumeration getEventRegistrations() {
        return this.eventSourceHelper.getEventRegistrations();
    }

    public boolean hasVariables() {
        // Also false before the provider exists, since instanceof on null is false; methods that
        // check for variables therefore treat an uncreated provider as having none.
        if (providerSelector instanceof IVariableRequestor) {
            return ((IVariableRequestor)providerSelector).hasVariables();
        } else {
            return false;
        }
    }

    public void synchronizeServerState() {

        synchronizeServerStateInternal(false, false);
    }

    public void synchronizeServerStateAllowNotExistingValues(boolean allowNotExistingValues) {

        synchronizeServerStateInternal(allowNotExistingValues, false);
    }

    protected void synchronizeServerState(boolean preparationMode) {
        synchronizeServerStateInternal(false, preparationMode);
    }

    /**
     * The state is always validated; the provider is synchronized with the server only outside
     * preparation mode and only when it supports server synchronization.
     */
    private void synchronizeServerStateInternal(boolean allowNotExistingValues, boolean preparationMode) {
        validateStateAllowNotExistingValues(allowNotExistingValues);
        if (!preparationMode && providerSelector instanceof IProviderServerSynchronizationSupport) {
            ((IProviderServerSynchronizationSupport)providerSelector).synchronizeServerState();
        }
    }

    public IDocumentsSelectionService getDocumentsSelectionService() {
        // Creation is attempted once per object lifetime; the service is listened to for
        // DOCUMENTS_CHANGED so onEvent can maintain the document cache.
        if (this.documentSelectionService == null && !this.documentServiceAccessed) {
            this.documentServiceAccessed = true;
            IDocumentsSelectionServiceDescription serviceDescr =
                (IDocumentsSelectionServiceDescription)IDocumentsSelectionService.SERVICE_TYPE.createServiceDescription();
            serviceDescr.setSystemAlias(getSystemDescription().getSystemAlias());

            this.documentSelectionService =
                (IDocumentsSelectionService)serviceDescr.createService(getApplication(), this);

            if (this.documentSelectionService != null) {
                this.documentSelectionService.registerEventListener(EventTypes.DOCUMENTS_CHANGED, this);
            }
        }
        return this.documentSelectionService;
    }

    public boolean hasAlternativeName() {

        return providerSelector.hasAlternativeName();
    }

    public String getAlternativeName() {

        return providerSelector.getAlternativeName();
    }

    public IVariableProcessor getVariableProcessorInternal() {

        return internalVariableProcessor;
    }

    /**
     * True only while view XML is pending, view variable values are not ignored, and there are
     * input variables, and only if that view contains a VARIABLES node; the reader is rewound in
     * both outcomes.
     */
    public boolean hasVariableInitialState() {
        if (this.viewDefinition == null
            || getInternalServiceDescription().getIgnoreViewVariableValues()
            || !hasVariables()
            || !getVariableProcessorInternal().hasInputVariables()) {
            return false;
        }
        this.viewDefinition.restart();
        this.viewDefinition.firstChild();
        do {
            if ("VARIABLES".equals(this.viewDefinition.getName())) {
                this.viewDefinition.restart();
                return true;
            }
        } while (this.viewDefinition.next());
        this.viewDefinition.restart();
        return false;
    }

    public IDomReader getVariableInitialState() {
        return this.viewDefinition;
    }

    public IExternalVariableContainer areVariablesAddToExternalContainer() {

        // Non-null only when the internal processor is an external container.
        if (internalVariableProcessor instanceof IExternalVariableContainer) {
            return (IExternalVariableContainer)internalVariableProcessor;
        }
        return null;
    }

    public boolean isRRISender() {

        return this.rriWrapper.isRRISender();
    }

    public List<IReceiver> getRRIReceivers() {

        return this.rriWrapper.getRRIReceivers();
    }

    public boolean subComponentsHaveDifferentRRIReceivers() {

        return this.rriWrapper.subComponentsHaveDifferentRRIReceivers();
    }

    public boolean supportsDesignTimeInfo() {
        // Providers without variables always support design-time info, and so does every object
        // before its provider exists; with variables the provider must supply design-time info
        // itself.
        if (hasVariables() && !(providerSelector instanceof IProviderDesignTimeInfoProvider)) {
            return false;
        } else {
            return true;
        }
    }

    protected IDesignTimeInfo createDesignTimeInfo() {
        return new DesignTimeInfo(this, this.providerSelector);
    }

    /**
     * Created once on first use; throws when design-time info is not supported.
     */
    public IDesignTimeInfo getDesignTimeInfo() {
        if (supportsDesignTimeInfo()) {
            if (this.designTimeInfo == null) {
                this.designTimeInfo = createDesignTimeInfo();
            }
            return this.designTimeInfo;
        } else {
            throw new UnsupportedOperationException("Design Time Info not supported!");
        }
    }

    public IProviderSelector getProviderObject() {
        return providerSelector;
    }

    public ISelection createSelection() {
        // Each call returns a new selection from the provider, not cached; providers without
        // selection-state support get an EmptySelection.
        if (providerSelector instanceof IProviderSelectorSelectionStateSupport) {
            IProviderSelectorSelectionStateSupport providerSupport =
                (IProviderSelectorSelectionStateSupport)providerSelector;
            initializeState();
            return createSelection(providerSupport.createSelection());
        } else {
            // return empty selection
            return new EmptySelection(this);
        }

    }

    public boolean isGenericRRISender() {
        return this.rriWrapper.isGenericRRISender();
    }

    public IResult processGenericRRI() {
        return this.rriWrapper.processGenericRRI();
    }

    public void addDebugMessage(Level level, String shortText) {
        // Uses the generic plain-text message with the given text as its only argument; the
        // overload below adds a long text the same way.
        getMessageManagerBase().addMessage(level, BIBaseException.class, "PLAIN_TEXT", new Object[]{
            shortText});
    }

    public void addDebugMessage(Level level, String shortText, String longText) {
        getMessageManagerBase().addMessage(
            level,
            BIBaseException.class,
            "PLAIN_TEXT",
            new Object[]{shortText},
            BIBaseException.class,
            "PLAIN_TEXT",
            new Object[]{longText});
    }

    public boolean validateState() {

        return validateStateInternal(false);
    }

    public boolean validateStateAllowNotExistingValues(boolean allowNotExistingValues) {
        return validateStateInternal(allowNotExistingValues);
    }

    /**
     * Validates once until onEvent clears the flag; a repeated call returns false. Characteristic
     * selections with members are validated, with non-existing values rejected unless allowed, and
     * an emptied list marks the result empty: a list of two members whose both get rejected ends
     * at size 0. Other components always use true. The flag is set even when validation is skipped
     * because variables are still unsubmitted.
     */
    private boolean validateStateInternal(boolean allowNotExistingValues) {
        if (this.stateValidated) {
            return false;
        }
        boolean changed = false;
        if (!hasVariables() || getVariableProcessor().isSubmitted()) {
            ISelection selectionState = getSelectionState();
            Iterator<IComponentList> components = selectionState.getCartesianProduct().getComponents().iterator();
            boolean allRejected = false;
            while (components.hasNext()) {
                IComponent component = components.next();
                final ICharacteristic characteristic = (ICharacteristic)component.getInfoObject();
                if (component.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CHARACTERISTIC_SELECTION) {
                    IComponentList componentList = (IComponentList)component;
                    if (componentList.getComponents().size() > 0) {
                        changed |=
                            component
                                .validate(characteristic.getSelectionStateCapabilities(), true, !allowNotExistingValues);
                        allRejected |= componentList.getComponents().size() == 0;
                    }
                } else {
                    changed |= component.validate(characteristic.getSelectionStateCapabilities(), true, true);
                }
            }
            this.validationResultSelectionStateEmpty = allRejected;
        }
        this.stateValidated = true;
        return changed;
    }

    public boolean isValidated() {
        return this.stateValidated;
    }

    public boolean validationResultProducesEmptySelectionState() {
        // Validates first when needed, so the flag returned reflects the current selection state.
        validateState();
        return this.validationResultSelectionStateEmpty;
    }

    public IParameterList getCustomParameters(String namespace) {
        initializeState();
        // Without a container a new empty list is returned, so changes to it are not kept.
        if (this.customParamterContainer == null) {
            return ParameterFactory.createParameterList();
        }
        return this.customParamterContainer.getCustomParameters(namespace);
    }

    public String[] getCustomParameterNamespaces() {
        if (this.customParamterContainer == null) {
            return new String[0];
        }
        return this.customParamterContainer.getCustomParameterNamespaces();
    }

    public void setCustomParameters(String namespace, IParameterList parameterList) {
        initializeState();
        if (this.customParamterContainer == null) {
            this.customParamterContainer = new CustomParameterContainer();
        }
        // The list is copied, so later changes by the caller do not reach the stored parameters;
        // the event carries this object as data.
        this.customParamterContainer.setCustomParameters(namespace, parameterList.copy());
        raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
    }

    public IUnmodifiableList<IExitService> getCustomerExitServices() {
        // Never returns null; the shared empty list stands in when no exit service was created.
        if (this.exitServices == null) {
            return EMPTY_UNMODIFIABLE_LIST;
        }
        return this.exitServices;
    }

    public void prepareInfoObjectsForExits(IUnmodifiableList infoObjects) {
        // Only exits implementing the master-data exit interface are prepared, each in its own
        // profiling event labelled with this object's name.
        if (exitServices != null && exitServices.size() > 0) {
            int size = exitServices.size();
            for (int i = 0; i < size; i++) {
                IExitService exitService = exitServices.get(i);
                if (exitService.getExit() instanceof IMasterDataExit) {
                    IStatisticEvent statisticEvent =
                        startProfilingEvent("Customer exit: Master data prepare extension access of "
                            + getName());
                    IMasterDataExit masterDataExit = (IMasterDataExit)exitService.getExit();
                    masterDataExit.prepareForExtensionAccess(infoObjects.unmodifiableList());
                    endStatisticEvent(statisticEvent);
                }
            }
        }
    }

    public int countStructures() {
        // Structures are collected while the characteristic list is built, so that build must
        // happen before the count.
        getCharacteristics();
        if (this.structures == null) {
            return 0;
        } else {
            return this.structures.length;
        }
    }

    public IStructureAccessInternal getStructure(int i) {
        initializeState();
        getCharacteristics();
        // Indexes outside 0 to length-1, such as -1, and an object without structures yield null
        // instead of an exception.
        if (this.structures == null || i < 0 || i >= this.structures.length) {
            return null;
        }
        return this.structures[i];
    }

    public void addSupportInformation(IDomWriter domWriter) {
        // Mode 13 is 8 + 4 + 1: bit 4 is set, so texts and created/updated data are written, and
        // bit 0x200 is clear, so VARIABLES is written too.
        writeStateIntoDom(domWriter, 13L);
    }

    public IObjectSorting getSelectionSpaceSorting() {
        // The sorter orders the selection-space components and is attached to that list so the
        // list follows its order; its STATE_CHANGED reaches onEvent.
        if (selectionSpaceSorter == null) {
            selectionSpaceSorter =
                new ObjectSorter(getApplication(), getSelectionSpace()
                    .getCartesianProduct()
                    .getComponents());
            ((ModifiableList)getSelectionSpace().getCartesianProduct().getComponents()).setObjectSorter(selectionSpaceSorter);
            selectionSpaceSorter.registerEventListener(EventTypes.STATE_CHANGED, this);
        }
        return selectionSpaceSorter;
    }

    public IObjectSorting getSelectionStateSorting() {
        if (selectionStateSorter == null) {
            // One sorter orders both the selectable characteristics and the selection-state
            // components, so both lists follow the same order; its changes come back through
            // onEvent.
            selectionStateSorter = new ObjectSorter(getApplication(), getSelectableCharacteristics());
            ((ModifiableList)getSelectionState().getCartesianProduct().getComponents()).setObjectSorter(selectionStateSorter);
            ((ModifiableList)getSelectableCharacteristics()).setObjectSorter(selectionStateSorter);
            selectionStateSorter.registerEventListener(EventTypes.STATE_CHANGED, this);
        }
        return selectionStateSorter;
    }

    public boolean isParentNodesIncludedInSelectionState() {
        // Only the mode PARTIALLY_CONTAINED_NODES_INCLUDED yields true; any other mode, or a
        // provider without mode support, yields false, and a provider without selection-state
        // support throws.
        if (providerSelector instanceof IProviderSelectorSelectionStateSupport) {
            if (providerSelector instanceof IProviderSelectorSelectionStateModeSupport) {
                if (((IProviderSelectorSelectionStateModeSupport)providerSelector).getSelectionStateMode() == ProviderSelectorSelectionStateMode.PARTIALLY_CONTAINED_NODES_EXCLUDED) {
                    return false;
                } else if (((IProviderSelectorSelectionStateModeSupport)providerSelector).getSelectionStateMode() == ProviderSelectorSelectionStateMode.PARTIALLY_CONTAINED_NODES_INCLUDED) {
                    return true;
                }
            }
            return false;
        } else {
            throw new UnsupportedOperationException("Provider does not support a selection state!");
        }
    }

    protected IObjectFactory getObjectFactory() {
        // Always throws; the message names the factory to use instead.
        throw new UnsupportedOperationException("Use ObjectFactoryService.getInstance();");
    }

    protected ISelectorServiceDescriptionGeneric<? extends ISelector> getInternalServiceDescription() {
        return (ISelectorServiceDescriptionGeneric<? extends ISelector>)getServiceDescription();
    }

    private ISelectorServiceDescription getSelectorServiceDescription() {
        return (ISelectorServiceDescription)getServiceDescription();
    }

    /**
     * Returns the characteristics whose names match the structures, in structure order, so
     * key-figure structures come first; a new empty list is returned when there are none.
     */
    private CharacteristicList<ICharacteristic> getStructures() {
        getCharacteristics();
        if (structures == null) {
            return new CharacteristicList<ICharacteristic>(this, 0);
        } else {
            CharacteristicList<ICharacteristic> list =
                new CharacteristicList<ICharacteristic>(this, structures.length);
            for (IStructureAccessInternal structure : structures) {
                list.add(this.characteristics.get(structure.getName()));
            }
            return list;
        }
    }

    /**
     * Without structures the cached list itself is returned rather than a copy; otherwise a new
     * list keeps only non-structures, sized for example 10 - 2 = 8 for ten characteristics of
     * which two are structures.
     */
    private CharacteristicList<ICharacteristic> getCharacteristicsWithoutStructures() {
        getCharacteristics();
        if (structures == null) {
            return this.characteristics;
        } else {
            CharacteristicList<ICharacteristic> list =
                new CharacteristicList<ICharacteristic>(this, this.characteristics.size() - structures.length);
            Iterator<ICharacteristic> iterator = this.characteristics.iterator();
            while (iterator.hasNext()) {
                Characteristic characteristic = (Characteristic)iterator.next();
                // Add all characteristics which are not structures
                if (!characteristic.isStructure()) {
                    list.add(characteristic);
                }
            }
            return list;
        }
    }

    public boolean supportsPreparation() {
        return true;
    }

    /**
     * For SERVICE_IS_APPLICABLE with no provider yet, it builds the provider description, reuses
     * the last PreparationServiceExecutor among the context's step executors or creates one, and
     * registers a step that isApplicable later consumes. For SERVICE_RELEASE the call is passed to
     * a provider that supports preparation. It returns whether anything was prepared.
     */
    public boolean prepareForEvent(PreparationEvent preparationEvent, IPreparationContext context) {
        boolean prepared = false;
        if (preparationEvent == PreparationEvent.SERVICE_IS_APPLICABLE) {
            if (this.providerSelector == null) {
                String systemAlias = null;
                if (getSystemDescription() != null) {
                    systemAlias = getSystemDescription().getSystemAlias();
                }
                ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription =
                    getInternalServiceDescription();
                IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector> providerDescription =
                    createProviderServiceDescription(systemAlias, serviceDescription);
                if (providerDescription != null) {
                    PreparationServiceExecutor executor = null;
                    IUnmodifiableList<IPreparationExecutor> preparationExecutors =
                        context.getPreparationExecutorsOfSteps();
                    for (int i = 0; i < preparationExecutors.size(); i++) {
                        IPreparationExecutor preparationExecutor = preparationExecutors.get(i);
                        if (preparationExecutor instanceof PreparationServiceExecutor) {
                            executor = (PreparationServiceExecutor)preparationExecutor;
                        }
                    }
                    if (executor == null) {
                        executor =
                            new PreparationServiceExecutor(
                                getApplication(),
                                serviceDescription.getVariableContainer());
                    }
                    preparationStepServiceForProvider =
                        new PreparationStepService(
                            (ISessionAnchor)getApplication(),
                            context,
                            (IPreparationSupport)this,
                            preparationEvent,
                            executor,
                            providerServiceDescription,
                            this);

                    context.addPreparationStep(preparationStepServiceForProvider);

                    if (serviceDescription.getVariableContainer() != null) {
                        providerDescription.setVariableContainer(serviceDescription.getVariableContainer());
                    }
                    prepared = true;
                }
            }
        } else if (preparationEvent == PreparationEvent.SERVICE_RELEASE
            && providerSelector instanceof IPreparationSupport) {
            IPreparationSupport prepare = (IPreparationSupport)providerSelector;
            if (prepare.supportsPreparation()) {
                prepared = prepare.prepareForEvent(preparationEvent, context);
            }
        }
        return prepared;
    }

    @Override
    public String toString() {
        // The string form is the state serialized by the shared converter with mode 5.
        return StateDomConverterServices.getString(this, 5L);
    }

}
