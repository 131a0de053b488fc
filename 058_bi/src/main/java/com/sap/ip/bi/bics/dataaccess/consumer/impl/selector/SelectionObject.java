/*
 * Wraps a provider-side selector (a selector or query view service) as a consumer selector that
 * other components query for characteristics, selections, metadata, documents and state XML.
 * isApplicable turns the service properties and an optional saved view into a provider service
 * description, creates the provider, attaches a variable processor when the provider has variables
 * and sets up customer exit services. Most getters call initializeState, which submits pending
 * variables, applies default and view state once and then raises STATE_CHANGED. Characteristics,
 * structures, selections and sorters are built lazily on top of the provider and dropped again
 * after a later variable submit so the next access rebuilds them. onEvent collects events from the
 * provider, the variable processor, characteristics, sorters and the document service and
 * re-raises them as state, data or document changes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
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
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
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
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.exception.BIBaseException;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IMasterDataExit;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaAwareness;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.CommandManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.ExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.RRIWrapperHelper;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.EmptySelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.IExternalVariableContainerInt;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorDarkMembers;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimension;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryViewServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.ProviderSelectorCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderBaseInfoProviderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDefaultSelectorStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDesignTimeInfoProvider;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDimensionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorDarkMembers;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * setupService must run before any event method is used, because the event helper is created
 * there, and isApplicable must have created a provider before most getters are called, since they
 * dereference providerSelector directly.
 */
public class SelectionObject extends BaseSystemService implements ISelectorBase, ISelectorDarkMembers {

	/**
	 * Shared empty list returned by getCustomerExitServices when no exit service was created, so
	 * callers get an empty list rather than null.
	 */
	private static final IModifiableListBase<IExitService> EMPTY_UNMODIFIABLE_LIST = ModifiableList
			.createEmptyUnmodifiableList();

	/**
	 * Marks a QUERY or VIEW property value as a reference rather than a literal name;
	 * resolveProperty compares it against the upper-cased value, so the match ignores case.
	 */
	private static final String MAGIC_EXIT_PREFIX = "__1729_MGX_";

	/**
	 * The provider object
	 */
	protected IProviderSelector providerSelector;
	/**
	 * Description to create the provider selector. Could be in a modifiable
	 * state.
	 */
	IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector> providerServiceDescription = null;
	/**
	 * Built on first access from the provider's characteristics and locked afterwards; only
	 * addCharacteristic, removeCharacteristic and destroy unlock it, and
	 * resetForInitializationAfterVariableSubmit destroys it so it is rebuilt.
	 */
	private ICharacteristicListBase<ICharacteristic> characteristics;
	/**
	 * Subset of characteristics whose supportsSelectionState is true, in the same order, built
	 * from the full list on first access.
	 */
	private ICharacteristicListBase<ICharacteristic> selectableCharacteristics;

	/**
	 * Cached wrapper over the provider's selection state; this object listens to it for
	 * STATE_CHANGED, and it is cleared after a variable submit.
	 */
	private ISelection selectionState;
	/**
	 * Cached wrapper over the provider's selection space; left null whenever the provider does not
	 * support a selection space or returns none.
	 */
	private ISelection selectionSpace;
	/**
	 * Cached effective selection, marked not semantically changeable when created and cleared
	 * after a variable submit.
	 */
	private ISelection effectiveSelection;

	/**
	 * Created in isApplicable once a provider exists; the RRI methods dereference it without a
	 * check.
	 */
	private RRIWrapperHelper rriWrapper;

	/**
	 * Set at the start of initializeState so re-entrant calls made by getters during
	 * initialization return at once; cleared again by resetForInitializationAfterVariableSubmit.
	 */
	protected boolean isStateInitialized = false;
	/**
	 * True only while initializeState does its work; onEvent ignores every event in that window,
	 * so building characteristics and parsing view state raise one STATE_CHANGED at the end
	 * instead of many.
	 */
	private boolean initializationInProcess = false;

	/**
	 * Created in setupService; every raise and register method delegates to it.
	 */
	private IEventSourceHelperBase eventSourceHelper;
	/**
	 * Either an external variable container or a plain variable processor; isApplicable sets it to
	 * null when the provider has no variables.
	 */
	private IVariableProcessor internalVariableProcessor;
	/**
	 * Created on the first state XML read or write and reused afterwards.
	 */
	private StateSerializerHelper serializerHelper;

	/**
	 * Stays true until a non-variable event reaches onEvent or a supplied view XML sets it to
	 * false; initializeState saves and restores it around applying default and view state.
	 */
	private boolean initialState = true;

	/**
	 * Source for getNewLocalId; pre-incremented, so the first id handed out is 1.
	 */
	private int localObjectIdCounter = 0;
	private CommandManager commandManager;
	private IDesignTimeInfo designTimeInfo;
	private MdInfoProvider infoProvider;

	/**
	 * Holds the view XML to apply in initializeState, which consumes and clears it; onEvent also
	 * stores a state snapshot here before a variable submit or for state variable synchronization.
	 */
	private IDomReader viewDefinition;

	/**
	 * Keeps state variables from being synchronized with the provider more than once until the
	 * next non-variable event resets it.
	 */
	private boolean viewStateVariablesSynchronized;

	protected IDocumentsSelectionService documentSelectionService;
	/**
	 * Set as soon as creating the document service is attempted, so a failed attempt returning
	 * null is not repeated until destroy clears it.
	 */
	private boolean documentServiceAccessed;

	/**
	 * Cache of validateStateInternal: while true, validation is skipped; every non-document event
	 * handled by onEvent clears it.
	 */
	private boolean stateValidated;
	/**
	 * Set during validation when it empties any characteristic selection list that had members.
	 */
	private boolean validationResultSelectionStateEmpty;

	/**
	 * Created on the first setCustomParameters call; the getters handle it still being null.
	 */
	private CustomParameterContainer customParamterContainer;

	/**
	 * Filled and then locked by setupCustomerExitServices; stays null when no exit service could
	 * be created.
	 */
	private IModifiableListBase<IExitService> exitServices;

	/**
	 * Per-object cache for getDocuments(IDocumentsEnabled); DOCUMENTS_CHANGED events remove single
	 * entries or drop the whole map.
	 */
	private Map<IDocumentsEnabled, IBIResourceList> documentMap = null;
	/**
	 * Structures in display order, structures containing key figures first; addStructure keeps the
	 * indices stored in each structure in step with this array.
	 */
	protected IStructureBase[] structures;

	/**
	 * Sorter over the selection space components, created lazily and listened to for
	 * STATE_CHANGED.
	 */
	private ObjectSorter selectionSpaceSorter;
	/**
	 * Sorter shared by the selection state components and the selectable characteristics list, so
	 * both follow one order.
	 */
	private ObjectSorter selectionStateSorter;

	/**
	 * Preparation step registered by prepareForEvent; isApplicable takes the prepared provider
	 * from it and then clears it.
	 */
	private PreparationStepService preparationStepServiceForProvider;

	/**
	 * Created in setupService with this selector as owner and returned by getExitVectorManager.
	 */
	private IExitVectorManagerBase modVectorManager;

	/**
	 * Built once from the provider's dimensions and not cleared by the reset after a variable
	 * submit.
	 */
	private IModifiableList<IMdDimension> mdDimensions;

	/**
	 * Kept here so a provider created later in isApplicable receives the mode set before it
	 * existed.
	 */
	private boolean darkMemberCreationMode = false;

	@Override
	public void setupService(IServiceDescription serviceDescription, IServiceManagement serviceManagement,
			IApplicationBase application, IServiceResourceDescription systemDescription) {
		// The base setup runs first because the event helper below needs the session anchor it
		// makes available.
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);

		this.eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
		modVectorManager = new ExitVectorManager(this);
	}

	public VariantContextType getDefaultVariableVariantContextType() {
		return ISelector.VARIABLE_VARIANT_CONTEXT_TYPE;
	}

	/**
	 * Reads the provider's name, so this is only usable once isApplicable has created the
	 * provider.
	 */
	public String getDefaultVariableVariantContextName() {
		return this.providerSelector.getName();
	}

	/**
	 * Builds the provider service description once and caches it; later calls return the cache
	 * until isApplicable discards it for a non-preparable step. With a VIEW property the view is
	 * loaded from the view persistence service and its properties and system alias drive the
	 * provider; without one the consumer's properties, alias and characteristic names are copied.
	 * A null return, when no persistence service or no view is found, is not cached, so the next
	 * call tries again.
	 */
	@SuppressWarnings("unchecked")
	protected IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector> createProviderServiceDescription(
			String systemAlias, ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription) {
		if (this.providerServiceDescription == null) {
			IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector> providerDescription = null;
			// SELECTOR2 services get a selector provider carrying the consumer's due date; every
			// other service type gets a query view provider.
			if (getServiceType() == ISelector.SERVICE_TYPE_SELECTOR2) {
				providerDescription = (IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector>) IProviderSelector.SERVICE_TYPE_SELECTOR
						.createServiceDescription(getSessionAnchor());
				Date dueDate = getSelectorServiceDescription().getDueDate();
				((IProviderSelectorServiceDescription) providerDescription).setDueDate(dueDate);
			} else {
				providerDescription = (IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector>) IProviderQueryView.SERVICE_TYPE_QUERY_VIEW
						.createServiceDescription(getSessionAnchor());
			}

			// This map is the consumer description's own property map; resolveProperty and the
			// view branch change it in place.
			Map<Object, Object> properties = serviceDescription.getPropertiesExt();

			// Resolved before VIEW is read below, so indirect and '@'-suffixed values are expanded
			// and upper-cased first.
			resolveProperty(properties, "QUERY");
			resolveProperty(properties, "VIEW");

			String viewName = (String) properties.get("VIEW");
			if (viewName != null && viewName.length() > 0) {
				IViewPersistenceServiceDescription viewServiceDescription = IViewPersistenceService.SERVICE_TYPE
						.createServiceDescription(getSessionAnchor());
				viewServiceDescription.setSystemAlias(systemAlias);
				IViewPersistenceService viewService = viewServiceDescription
						.createService(getApplication(), this);

				// if there is no view persistence service on the given
				// system, try the master system.
				if (viewService == null) {
					// The given system has no view persistence service, so the master system of
					// the application is tried next.
					viewServiceDescription.setSystemAlias(getApplication().getMasterSystemAlias());
					viewService = viewServiceDescription
							.createService(getApplication(), this);
				}

				// Returning null leaves providerServiceDescription unset, which makes isApplicable
				// report the service as not applicable.
				if (viewService == null) {
					return null;
				}

				ByteArrayOutputStream viewDefinitionStream = new ByteArrayOutputStream();
				IView view = null;
				try {
					view = viewService.getView(viewName, viewDefinitionStream);
					getApplication().releaseService(viewService, this);
				} catch (IOException e) {
					// The I/O failure is rethrown unchecked together with the view name.
					throw new BicsBaseRuntimeException("GetViewIOException", new Object[] {viewName}, e);
				}

				if (view == null) {
					return null;
				}

				IStatisticEvent statisticEvent = startProfilingEvent("View Xml deserialization");
				// A view XML already supplied on the consumer description takes precedence over
				// the persisted content; only the persisted path records VIEW and VIEW_TEXT, while
				// a supplied view marks the state as not initial.
				this.viewDefinition = serviceDescription.getViewXmlDomReader();
				if (this.viewDefinition == null) {
					// The persisted bytes written into the stream by getView become the
					// description's view XML and are read back as a DOM reader.
					serviceDescription.setViewXml(new ByteArrayInputStream(viewDefinitionStream.toByteArray()));
					this.viewDefinition = serviceDescription.getViewXmlDomReader();
					properties.put("VIEW", viewName);
					properties.put("VIEW_TEXT", view.getText());
				} else {
					this.initialState = false;
				}

				// When view variable values are to be ignored and the reader can rewind and remove
				// nodes, the first top-level VARIABLES element is removed and the reader is
				// rewound for later parsing.
				if (viewDefinition != null && serviceDescription.getIgnoreViewVariableValues()
						&& this.viewDefinition.supportsRestart() && this.viewDefinition.supportsRemoval()) {
					viewDefinition.restart();
					viewDefinition.firstChild();
					do {
						if ("VARIABLES".equals(this.viewDefinition.getName())) {
							this.viewDefinition.remove();
							break;
						}
					} while (this.viewDefinition.next());
					viewDefinition.restart();
				}
				endStatisticEvent(statisticEvent);

				if (serviceDescription.getIgnoreViewVariableValues() && this.viewDefinition.supportsRestart()
						&& this.viewDefinition.supportsRemoval()) {
					viewDefinition.restart();
					viewDefinition.firstChild();
					do {
						if ("VARIABLES".equals(this.viewDefinition.getName())) {
							this.viewDefinition.remove();
							break;
						}
					} while (this.viewDefinition.next());
					viewDefinition.restart();
				}
				// The provider is handed the same view reader that initializeState later parses
				// for the consumer side.
				providerDescription.setConsumerViewReader(viewDefinition);

				// The view's own properties override same-named consumer properties and are also
				// given to the provider, whose system alias comes from the view rather than from
				// the caller.
				properties.putAll(view.getServiceDescription().getPropertiesExt());

				providerDescription.getPropertiesExt().putAll(view.getServiceDescription().getPropertiesExt());
				providerDescription.setSystemAlias(view.getServiceDescription().getSystemAlias());
			} else {
				// No view: the provider receives all resolved consumer properties and runs on the
				// given system alias.
				providerDescription.getPropertiesExt().putAll(properties);

				providerDescription.setSystemAlias(systemAlias);

				if (serviceDescription instanceof ISelectorServiceDescription) {
					ISelectorServiceDescription selectorServiceDescription = (ISelectorServiceDescription) serviceDescription;
					List<String> characteristicList = selectorServiceDescription.getCharacteristicNames();
					// An empty or missing consumer list leaves the provider description's
					// characteristic names unchanged; a non-empty one replaces them.
					if (characteristicList != null && characteristicList.size() > 0) {
						List<String> providerCharacteristicList = ((IProviderSelectorServiceDescription) providerDescription)
								.getCharacteristicNames();
						providerCharacteristicList.clear();
						providerCharacteristicList.addAll(characteristicList);
					}
				}

				// View XML given directly on the description, without a VIEW name; when present
				// the state is treated as not initial.
				this.viewDefinition = serviceDescription.getViewXmlDomReader();
				if (this.viewDefinition != null) {

					if (serviceDescription.getIgnoreViewVariableValues() && this.viewDefinition.supportsRestart()
							&& this.viewDefinition.supportsRemoval()) {
						viewDefinition.restart();
						viewDefinition.firstChild();
						do {
							if ("VARIABLES".equals(this.viewDefinition.getName())) {
								this.viewDefinition.remove();
								break;
							}
						} while (this.viewDefinition.next());
						viewDefinition.restart();
					}

					this.initialState = false;
				}
				providerDescription.setConsumerViewReader(this.viewDefinition);
			}

			// RRI and OBN receiver settings pass through to the provider; the OBN parameters are
			// wrapped in a provider-side object.
			providerDescription.setRRIResult(serviceDescription.getRRIResult());
			if (serviceDescription.getOBNReceiverParameters() != null) {
				providerDescription
						.setOBNReceiverParameters(new ProviderOBNReceiverParameters(serviceDescription.getOBNReceiverParameters()));
			}

			// With a full variable container, the external container for this system alias becomes
			// the internal variable processor; its provider variable processor is handed to the
			// provider description only while no provider exists yet.
			IVariableContainerBase varContainer = serviceDescription.getVariableContainer();
			if (varContainer != null && varContainer instanceof IVariableContainer) {
				IExternalVariableContainer extVarContainer = ((IVariableContainer) varContainer)
						.getExternalVariableContainer(systemAlias);
				if (this.providerSelector == null
						&& extVarContainer instanceof IExternalVariableContainerInt) {
					providerDescription.setVariableContainer((IVariableContainerBase) ((IExternalVariableContainerInt) extVarContainer)
							.getProviderVariableProcessor());
				}
				this.internalVariableProcessor = extVarContainer;
			}
			providerServiceDescription = providerDescription;
		}
		return providerServiceDescription;

	}

	/**
	 * Expands a property value in place. Example: QUERY = "q1@A=1;B" puts A="1" and B=null into
	 * the map and then QUERY="Q1"; parameter names and values keep their case, a token without '='
	 * is stored untrimmed with a null value, and the main value is written last, so it wins over a
	 * parameter of the same name. A value starting with MAGIC_EXIT_PREFIX followed by "abc" is
	 * replaced by the environment variable ABC, or by the service property ABC when no such
	 * variable exists.
	 */
	private void resolveProperty(Map<Object, Object> properties, String name) {
		String value = (String) properties.get(name);
		if (value != null && value.length() > 0) {
			String upperCase = value.toUpperCase(Locale.ENGLISH);
			if (upperCase.startsWith(MAGIC_EXIT_PREFIX)) {
				// the rest of the value names an environment variable; if
				// there is none, the service property of that name is used
				String reference = upperCase.substring(MAGIC_EXIT_PREFIX.length());
				value = System.getenv(reference);
				if (value == null) {
					value = getProperties().getStringValue(reference);
				}
			}
			// When neither the environment nor the service properties resolve the reference, value
			// is null and the original entry stays unchanged in the map.
			if (value != null) {
				int index = value.indexOf('@');
				if (index != -1) {
					String parameters = value.substring(index + 1);
					value = value.substring(0, index);
					StringTokenizer tokenizer = new StringTokenizer(parameters, ";");
					Map<String, String> addParameters = new HashMap<>();
					while (tokenizer.hasMoreTokens()) {
						String pNameValue = tokenizer.nextToken();
						int subIndex = pNameValue.indexOf('=');
						if (subIndex != -1) {
							String pName = pNameValue.substring(0, subIndex).trim();
							String pValue = pNameValue.substring(subIndex + 1).trim();
							addParameters.put(pName, pValue);
						} else {
							addParameters.put(pNameValue, null);
						}
					}
					properties.putAll(addParameters);
				}
				properties.put(name, value.toUpperCase(Locale.ENGLISH));
			}
		}
	}

	/**
	 * Creates the provider once and returns whether one exists; later calls skip all setup and
	 * only report the result. After creating the provider it attaches or drops the variable
	 * processor, registers the variable, data area and RRI hooks, and finally creates the customer
	 * exit services.
	 */
	public boolean isApplicable() {
		if (this.providerSelector == null) {
			ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription = getInternalServiceDescription();

			// A preparation step that can no longer be prepared makes the cached provider
			// description be rebuilt below.
			if (preparationStepServiceForProvider != null && !preparationStepServiceForProvider.isPreparable()) {
				this.providerServiceDescription = null;
			}

			String systemAlias = null;
			if (getSystemDescription() != null) {
				systemAlias = getSystemDescription().getSystemAlias();
			}
			IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector> providerDescription = createProviderServiceDescription(
					systemAlias, serviceDescription);

			IStatisticEvent statEvent = startStatisticEvent(IStatisticEventTypes.SETUP_INITIAL_STATE);

			if (providerDescription == null) {
				return false;
			}

			if (this.providerSelector == null) {
				// A provider already created by an executed preparation step is reused instead of
				// creating a second one.
				if (preparationStepServiceForProvider != null && preparationStepServiceForProvider.isExecuted()) {
					providerSelector = (IProviderSelector) preparationStepServiceForProvider.getService();
				} else {
					providerSelector = (IProviderSelector) providerDescription.createService(getApplication(), this);
				}

				// For SELECTOR2 a failed selector provider creation is retried as a query view
				// provider with all settings of the first description copied over.
				if (providerSelector == null && getServiceType() == ISelector.SERVICE_TYPE_SELECTOR2) {
					IProviderQueryViewServiceDescription providerDescriptionQv = IProviderQueryView.SERVICE_TYPE_QUERY_VIEW
							.createServiceDescription(getSessionAnchor());
					providerDescriptionQv.setSystemAlias(providerDescription.getSystemAlias());
					providerDescriptionQv.setOBNReceiverParameters(providerDescription.getOBNReceiverParameters());
					providerDescriptionQv.setConsumerViewReader(providerDescription.getConsumerViewReader());
					providerDescriptionQv.setRRIResult(providerDescription.getRRIResult());
					providerDescriptionQv.setSubType(providerDescription.getSubType(), providerDescription.getSubTypeName());
					providerDescriptionQv.setVariableContainer(providerDescription.getVariableContainer());
					providerDescriptionQv.getPropertiesExt().putAll(providerDescription.getPropertiesExt());

					providerSelector = (IProviderSelector) providerDescriptionQv.createService(getApplication(), this);
				}
			}
			if (providerSelector == null) {
				// The failure result of the provider description is copied onto this service's own
				// description so callers can see why creation failed.
				getServiceDescription().setLastCreationAttemptResult(providerDescription.getLastCreationAttemptResult());
				return false;
			}
			if (providerSelector instanceof IProviderSelectorDarkMembers) {
				((IProviderSelectorDarkMembers) providerSelector).setDarkMemberCreation(this.darkMemberCreationMode);
			}

			PreparationServiceExecutor preparationExecutor = null;
			// When a preparation executor exists and the consumer has a full variable container,
			// the executor's external container for this system replaces the processor chosen
			// earlier, so prepared services share it.
			if (preparationStepServiceForProvider != null) {
				IVariableContainerBase varContainer = serviceDescription.getVariableContainer();
				if (varContainer != null && varContainer instanceof IVariableContainer) {
					if (preparationStepServiceForProvider.getPreparationExecutor() instanceof PreparationServiceExecutor) {
						preparationExecutor = (PreparationServiceExecutor) preparationStepServiceForProvider
								.getPreparationExecutor();
						this.internalVariableProcessor = preparationExecutor.getExternalVariableContainer(systemAlias);
					}
				}
			}
			// The step is cleared so a later isApplicable call cannot pick up the same prepared
			// service again.
			preparationStepServiceForProvider = null;

			// A variable processor is only needed if the provider has
			// variables; it is created here unless one already exists.
			if (providerSelector instanceof IVariableRequestor && ((IVariableRequestor) providerSelector).hasVariables()) {
				if (this.internalVariableProcessor == null) {
					IVariableProcessor providerVariableProcessor = ((IVariableRequestor) providerSelector)
							.getVariableProcessor();
					// An external container wrapping the provider's processor is registered with
					// the preparation executor, if any, so other prepared services can share it;
					// this branch passes the application rather than this selector as the second
					// createService argument.
					if (providerVariableProcessor instanceof IExternalVariableContainer) {
						IExternalVariableContainerServiceDescription varProcServiceDesc = IExternalVariableContainer.SERVICE_TYPE_EXTERNAL_VAR_CONTAINER
								.createServiceDescription(getSessionAnchor());
						varProcServiceDesc.setProviderVariableProcessor(providerVariableProcessor);
						varProcServiceDesc.setVariableContainer(serviceDescription.getVariableContainer());
						varProcServiceDesc.setVariantContextType(getDefaultVariableVariantContextType());
						varProcServiceDesc.setVariantContextName(getDefaultVariableVariantContextName());
						// we remember ourself as the variable requestor
						varProcServiceDesc.setVariableRequestor(this);
						this.internalVariableProcessor = (IVariableProcessor) varProcServiceDesc
								.createService(getApplication(), getApplication());
						if (preparationExecutor != null) {
							preparationExecutor
									.addExternalVariableContainer((IExternalVariableContainer) this.internalVariableProcessor);
						}
					} else {
						IVariableProcessorServiceDescription varProcServiceDesc = IVariableProcessor.SERVICE_TYPE_VARIABLE_PROCESSOR
								.createServiceDescription(getSessionAnchor());
						varProcServiceDesc.setProviderVariableProcessor(providerVariableProcessor);
						varProcServiceDesc.setVariableContainer(serviceDescription.getVariableContainer());
						varProcServiceDesc.setVariantContextType(getDefaultVariableVariantContextType());
						varProcServiceDesc.setVariantContextName(getDefaultVariableVariantContextName());
						// we remember ourself as the variable requestor
						varProcServiceDesc.setVariableRequestor(this);
						this.internalVariableProcessor = varProcServiceDesc.createService(
								getApplication(), this);
					}
				}
			} else {
				// A provider without variables never keeps a processor, even one taken from the
				// variable container above.
				this.internalVariableProcessor = null;
			}
			// onEvent reinitializes state only for VARIABLES_SUBMITTED whose source is the
			// provider, which is why that event is taken from the provider when it is an event
			// source.
			if (this.internalVariableProcessor != null) {
				this.internalVariableProcessor.registerEventListener(
						IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES, this);
				this.internalVariableProcessor.registerEventListener(
						IVariableProcessor.BEFORE_VARIABLES_SUBMITTED, this);
				this.internalVariableProcessor.registerEventListener(IVariableProcessor.VARIABLES_CANCEL,
						this);
				if (providerSelector instanceof IEventSource) {
					((IEventSource) providerSelector).registerEventListener(IVariableProcessor.VARIABLES_SUBMITTED,
							this);
				} else {
					this.internalVariableProcessor.registerEventListener(IVariableProcessor.VARIABLES_SUBMITTED,
							this);
				}
			}

			// A data-area-aware provider forwards DATA_CHANGED to onEvent, which re-raises it to
			// this selector's listeners.
			if (providerSelector instanceof IDataAreaAwareness) {
				IDataAreaAwareness dataAreaAwareness = (IDataAreaAwareness) providerSelector;
				dataAreaAwareness.registerEventListener(EventTypes.DATA_CHANGED, this);
			}

			this.rriWrapper = new RRIWrapperHelper(providerSelector);

			endStatisticEvent(statEvent);

			// Exit services are set up after the provider exists, so prepareInfoObjectsForExits
			// can reach them when characteristics are built.
			setupCustomerExitServices();

		}
		return this.providerSelector != null;
	}

	/**
	 * Creates one exit service per configured description, skips any that come back null and locks
	 * the list so callers cannot change it.
	 */
	private void setupCustomerExitServices() {
		ISelectorServiceDescriptionGeneric<? extends ISelector> selectorServiceDescription = getInternalServiceDescription();
		if (selectorServiceDescription.getCustomerExitServiceDescriptions().size() > 0) {
			IStatisticEvent statisticEvent = startProfilingEvent("Setup customer exit services");
			int size = selectorServiceDescription.getCustomerExitServiceDescriptions().size();
			for (int i = 0; i < size; i++) {
				IExitServiceDescription exitServiceDescription = selectorServiceDescription
						.getCustomerExitServiceDescriptions().get(i);
				IExitService exitService = exitServiceDescription.createService(getApplication(), this);
				if (exitService != null) {
					if (this.exitServices == null) {
						this.exitServices = ModifiableList.createModifiableList(getSessionAnchor());
					}
					this.exitServices.add(exitService);
				}
			}
			if (this.exitServices != null) {
				this.exitServices.setLocked(true);
			}
			endStatisticEvent(statisticEvent);
		}
	}

	/**
	 * Makes sure the provider exists; with variables, state initialization waits until
	 * VARIABLES_SUBMITTED arrives or a getter calls initializeState.
	 */
	public void initialization() {
		isApplicable();

		IStatisticEvent statEvent = startStatisticEvent(IStatisticEventTypes.SETUP_INITIAL_STATE);

		if (!hasVariables()) {
			initializeState();
		}

		endStatisticEvent(statEvent);
	}

	/**
	 * Order matters: pending variables are submitted first, even when state is already
	 * initialized; the provider's default view is applied as default state, consumer defaults only
	 * when there is no view, then the view XML; finally characteristics and sorters are built
	 * before a single STATE_CHANGED is raised.
	 */
	protected void initializeState() {

		if (hasVariables() && !getVariableProcessorInternal().isSubmitted()) {
			getVariableProcessor().submitVariables();
		}

		if (this.isStateInitialized) {
			return;
		}

		// Both flags are set before any work so getters called below return early from this method
		// and onEvent ignores the events they cause.
		this.isStateInitialized = true;
		this.initializationInProcess = true;

		IStatisticEvent statEvent = startStatisticEvent(IStatisticEventTypes.SETUP_INITIAL_STATE);

		// Parsing default and view state below may set initialState to false through the parser,
		// so the value is restored at the end.
		boolean wasInitialState = initialState;
		if (this.providerSelector instanceof IProviderDefaultSelectorStateSupport) {
			final IProviderDefaultSelectorStateSupport defaultStateSupport = (IProviderDefaultSelectorStateSupport) this.providerSelector;
			if (defaultStateSupport.hasDefaultView()) {
				setDefaultStateByXml(defaultStateSupport.getDefaultView(), true);
			}
		}

		if (viewDefinition == null) {
			setConsumerDefaults();
		}

		if (viewDefinition != null) {
			// With input variables the view's VARIABLES element is removed, so values just entered
			// by the user are not overwritten by those stored in the view or in a pre-submit
			// snapshot.
			if (hasVariables() && getVariableProcessorInternal().hasInputVariables()) {

				viewDefinition.restart();
				viewDefinition.firstChild();
				do {
					if ("VARIABLES".equals(this.viewDefinition.getName())) {
						viewDefinition.remove();
						break;
					}
				} while (viewDefinition.next());
			}
			viewDefinition.restart();
			setStateByXml(viewDefinition);
			// The view is applied only once; clearing the flag lets the next synchronization
			// capture a fresh snapshot.
			viewDefinition = null;
			this.viewStateVariablesSynchronized = false;
		}

		// Forces lazy creation so characteristics and both sorters exist before listeners receive
		// STATE_CHANGED.
		getCharacteristics();
		getSelectionStateSorting();
		getSelectionSpaceSorting();

		this.initialState = wasInitialState;
		endStatisticEvent(statEvent);

		this.initializationInProcess = false;

		raiseEvent(EventTypes.STATE_CHANGED);
	}

	/**
	 * This method allows a consumer to set defaults in the state.
	 */
	protected void setConsumerDefaults() {
		// empty
	}

	// -- helper API provided for components
	public int getNewLocalId() {
		return ++localObjectIdCounter;
	}

	/**
	 * Structures are also recorded in the structures array; other provider characteristics become
	 * plain characteristics.
	 */
	protected ICharacteristicBase createCharacteristic(IProviderCharacteristic providerCharacteristic) {
		if ((providerCharacteristic instanceof IProviderStructure)) {
			IStructureBase structure = Structure.createStructure(this, (IProviderStructure) providerCharacteristic);
			addStructure(structure);
			return structure;
		} else {
			return Characteristic.createCharacteristic(this, providerCharacteristic);
		}

	}

	/**
	 * Example: with structures [S0, S1], adding a key-figure structure K gives [K, S0, S1] and
	 * sets the indices of S0 and S1 to 1 and 2; adding a structure N without key figures gives
	 * [S0, S1, N] and sets N's index to 2.
	 */
	protected void addStructure(IStructureBase structure) {
		if (this.structures == null) {
			this.structures = new IStructureBase[]{structure};
		} else {
			IStructureBase[] newStructures = new IStructureBase[structures.length + 1];
			if (structure.containsKeyfigures()) {
				newStructures[0] = structure;
				for (int i = 0; i < structures.length; i++) {
					newStructures[i + 1] = structures[i];
					newStructures[i + 1].setStructureIndex(i + 1);
				}
			} else {
				newStructures[newStructures.length - 1] = structure;
				newStructures[newStructures.length - 1].setStructureIndex(newStructures.length - 1);
				for (int i = 0; i < structures.length; i++) {
					newStructures[i] = structures[i];
				}
			}
			this.structures = newStructures;
		}
	}

	@Override
	public ICharacteristicBase getCharacteristic(String name) {
		IUnmodifiableList<ICharacteristic> chars = getCharacteristics();
		// Looks the name up in the full characteristics list, which initializes state first if
		// needed.
		return (ICharacteristicBase) chars.get(name);
	}

	public ICharacteristicBase getCharacteristicBase(String name) {
		IUnmodifiableList<ICharacteristic> chars = getCharacteristics();
		return (ICharacteristicBase) chars.get(name);
	}

	public IUnmodifiableList<ICharacteristic> getCharacteristics() {
		return (IUnmodifiableList<ICharacteristic>) (IUnmodifiableList<?>) getCharacteristicsExt();
	}

	/**
	 * On first call wraps every provider characteristic, with list events off while adding; each
	 * characteristic with selection state has it created, this object listens to each one for
	 * STATE_CHANGED, then the list is locked and handed to the exit services.
	 */
	public IUnmodifiableList<? extends ICharacteristic> getCharacteristicsExt() {

		// initializeState itself calls back into this method; the re-entrant call returns from
		// initializeState at once and builds the list.
		initializeState();

		if (this.characteristics == null) {
			List providerCharacteristics = this.providerSelector.getCharacteristics();
			Iterator iterator = providerCharacteristics.iterator();
			this.characteristics = CharacteristicList.createCharacteristicList(this, providerCharacteristics.size());
			this.characteristics.setRaiseEvents(false);
			while (iterator.hasNext()) {
				ICharacteristicBase characteristic = createCharacteristic((IProviderCharacteristic) iterator.next());
				this.characteristics.add(characteristic);
			}

			iterator = this.characteristics.iterator();
			while (iterator.hasNext()) {
				ICharacteristicBase characteristic = (ICharacteristicBase) iterator.next();
				if (characteristic.supportsSelectionState()) {
					characteristic.getSelectionState();
				}
				characteristic.registerEventListener(EventTypes.STATE_CHANGED, this);
			}
			this.characteristics.setRaiseEvents(true);
			this.characteristics.setLocked(true);

			prepareInfoObjectsForExits(characteristics);
		}

		return this.characteristics;
	}

	/**
	 * The locked lists are unlocked only for the single add; a characteristic with selection state
	 * also joins the selectable list and has its selection state created.
	 */
	public void addCharacteristic(ICharacteristic characteristic) {
		getCharacteristics();
		characteristics.setLocked(false);
		characteristics.add(characteristic);
		characteristics.setLocked(true);
		if (characteristic.supportsSelectionState()) {
			getSelectableCharacteristics();
			selectableCharacteristics.setLocked(false);
			selectableCharacteristics.add(characteristic);
			selectableCharacteristics.setLocked(true);
			characteristic.getSelectionState();
		}
	}

	/**
	 * Besides leaving both lists, a selectable characteristic loses the first selection state
	 * component whose info object is the very same instance.
	 */
	public void removeCharacteristic(ICharacteristic characteristic) {
		getCharacteristics();
		if (characteristic.supportsSelectionState()) {
			getSelectableCharacteristics();
			selectableCharacteristics.setLocked(false);
			selectableCharacteristics.remove(characteristic);
			selectableCharacteristics.setLocked(true);

			IModifiableList<IComponentList> components = getSelectionState().getCartesianProduct().getComponents();
			int size = components.size();
			for (int i = 0; i < size; i++) {
				if (components.get(i).getInfoObject() == characteristic) {
					components.remove(i);
					break;
				}
			}
		}
		characteristics.setLocked(false);
		characteristics.remove(characteristic);
		characteristics.setLocked(true);
	}

	public IUnmodifiableList<ICharacteristic> getSelectableCharacteristics() {
		return (IUnmodifiableList<ICharacteristic>) (IUnmodifiableList<?>) getSelectableCharacteristicsExt();
	}

	/**
	 * Built once; later changes to the characteristics go through addCharacteristic and
	 * removeCharacteristic, which keep this list in step.
	 */
	public IUnmodifiableList<? extends ICharacteristic> getSelectableCharacteristicsExt() {
		initializeState();

		if (this.selectableCharacteristics == null) {
			Iterator<ICharacteristic> iterator = getCharacteristics().unmodifiableIterator();
			this.selectableCharacteristics = CharacteristicList.createCharacteristicList(this, getCharacteristics().size());
			while (iterator.hasNext()) {
				ICharacteristic characteristic = iterator.next();
				if (characteristic.supportsSelectionState()) {
					this.selectableCharacteristics.add(characteristic);
				}
			}
		}
		return this.selectableCharacteristics;
	}

	/**
	 * Wraps a provider selection; subclasses can override to supply another selection type.
	 */
	protected ISelection createSelection(IProviderSelection providerSelection) {
		return new Selection(this, providerSelection, false);
	}

	/**
	 * Without provider support, or when the provider returns no selection space, a new
	 * EmptySelection is returned on every call and nothing is cached.
	 */
	public ISelection getSelectionSpace() {
		if (this.providerSelector instanceof IProviderSelectorSelectionSpaceSupport) {
			IProviderSelectorSelectionSpaceSupport providerSupport = (IProviderSelectorSelectionSpaceSupport) this.providerSelector;

			initializeState();

			if (this.selectionSpace == null) {
				IProviderSelection selectionSpace = providerSupport.getSelectionSpace();
				if (selectionSpace == null) {
					return new EmptySelection(this);
				}
				this.selectionSpace = createSelection(selectionSpace);

			}
			return this.selectionSpace;
		} else {
			return new EmptySelection(this);
		}
	}

	public ISelection getSelectionState() {
		if (this.providerSelector instanceof IProviderSelectorSelectionStateSupport) {
			IProviderSelectorSelectionStateSupport providerSupport = (IProviderSelectorSelectionStateSupport) this.providerSelector;

			initializeState();

			// Created once and listened to, so changes of the selection state reach onEvent.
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
	 * Falls back to the selection state when the provider has no selection space support, the
	 * space is all, or the provider cannot compute an effective selection; otherwise the provider
	 * is synchronized with the server on every call before the cached selection is returned.
	 */
	public ISelection getEffectiveSelection() {
		if (this.providerSelector instanceof IProviderSelectorSelectionSpaceSupport && !getSelectionSpace().isAll()) {
			IProviderSelectorSelectionSpaceSupport providerSupport = (IProviderSelectorSelectionSpaceSupport) this.providerSelector;
			if (providerSupport.supportsEffectiveSelection()) {
				initializeState();

				if (this.providerSelector instanceof IProviderServerSynchronizationSupport) {
					((IProviderServerSynchronizationSupport) this.providerSelector).synchronizeServerState();
				}

				if (this.effectiveSelection == null) {
					effectiveSelection = new Selection(this, providerSupport.getEffectiveSelection(), true);
					((Selection) effectiveSelection).setSemanticallyChangeable(false);
				}
				return effectiveSelection;
			} else {
				return getSelectionState();
			}
		} else {
			return getSelectionState();
		}
	}

	/**
	 * Releases in order: both characteristic lists, the listeners on the variable processor and
	 * provider (from the same sources they were registered on in isApplicable), then the provider
	 * and document service, which are only released when an application is still attached.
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
		if (this.internalVariableProcessor != null) {
			if (this.providerSelector instanceof IEventSource) {
				this.internalVariableProcessor.unregisterEventListener(
						IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES, this);
				this.internalVariableProcessor.unregisterEventListener(IVariableProcessor.BEFORE_VARIABLES_SUBMITTED,
						this);
				((IEventSource) this.providerSelector).unregisterEventListener(IVariableProcessor.VARIABLES_SUBMITTED,
						this);
				this.internalVariableProcessor.unregisterEventListener(IVariableProcessor.VARIABLES_CANCEL, this);
			} else {
				this.internalVariableProcessor.unregisterEventListener(IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES,
						this);
				this.internalVariableProcessor.unregisterEventListener(IVariableProcessor.BEFORE_VARIABLES_SUBMITTED, this);
				this.internalVariableProcessor.unregisterEventListener(IVariableProcessor.VARIABLES_SUBMITTED, this);
				this.internalVariableProcessor.unregisterEventListener(IVariableProcessor.VARIABLES_CANCEL, this);
			}

			this.internalVariableProcessor = null;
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

	/**
	 * Entry point for every registered event source. Variable events drive snapshots and
	 * reinitialization; document events update the document cache; any other event clears
	 * validation and is re-raised as a data change, a variable event, a custom parameter change or
	 * STATE_CHANGED.
	 */
	public void onEvent(IEvent event) {
		if (this.initializationInProcess) {
			return;
		}

		// Any event outside the variable family means the state is no longer the initial one.
		if (!event.getType().isDescendant(IVariableProcessor.VARIABLES_BASE)) {
			this.initialState = false;
		}

		EventType eventType = event.getType();
		// Synchronization request: the current state is captured with mode 512 and handed to the
		// provider once, until a non-variable event resets the flag; no further handling follows.
		if ((eventType == IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES)) {
			if (this.providerSelector instanceof IProviderStateVariableSynchronization && !this.viewStateVariablesSynchronized) {
				viewDefinition = getStateDomReader(512L);
				((IProviderStateVariableSynchronization) this.providerSelector).synchronizeStateVariables(viewDefinition);
				this.viewStateVariablesSynchronized = true;
			}
			return;
		}
		// Before variables are submitted, the current state is captured into viewDefinition if
		// none is pending and either there is no processor or its input variables were already
		// submitted; initializeState parses it back after the rebuild so selections survive.
		if (eventType == IVariableProcessor.BEFORE_VARIABLES_SUBMITTED && (event.getSourceObject() == this.providerSelector || event.getSourceObject() == this.internalVariableProcessor)
				&& (internalVariableProcessor == null || (internalVariableProcessor.hasInputVariables() && internalVariableProcessor.isSubmitted())) && viewDefinition == null) {
			viewDefinition = getStateDomReader(512L);
		}
		// Only the provider's submit event triggers this; an already initialized state is torn
		// down first so initializeState rebuilds everything against the new variable values.
		if (eventType == IVariableProcessor.VARIABLES_SUBMITTED && event.getSourceObject() == this.providerSelector) {
			if (isStateInitialized) {
				resetForInitializationAfterVariableSubmit();
			}
			initializeState();
		}

		if (!this.initializationInProcess) {

			// A query view member removes only its own cached document list; other characteristic
			// members or events without document-enabled data drop the whole cache. The event is
			// re-raised only for data cell or document-enabled data.
			if ((eventType == EventTypes.DOCUMENTS_CHANGED)) {
				IDocumentsEnabled documentEnabledObj = null;
				if (event.getData() instanceof IDocumentsEnabled) {
					documentEnabledObj = (IDocumentsEnabled) event.getData();
				}
				if (documentEnabledObj != null) {
					if (documentEnabledObj instanceof ICharacteristicMember) {
						if (documentEnabledObj instanceof IQvCharacteristicMember) {
							if (documentMap != null && documentMap.containsKey(documentEnabledObj)) {
								documentMap.remove(documentEnabledObj);
							}
						} else {
							documentMap = null;
						}
					}
				} else {
					documentMap = null;
				}
				if (event.getData() != null
						&& (event.getData() instanceof IRsDataCellInternal || event.getData() instanceof IDocumentsEnabled)) {
					raiseEvent(EventTypes.DOCUMENTS_CHANGED);
				}
			} else {
				// Every non-document event invalidates the cached validation result.
				validationResultSelectionStateEmpty = false;
				stateValidated = false;
				if (eventType.isDescendant(EventTypes.DATA_CHANGED)) {
					raiseEvent(eventType);
				} else if (eventType == IVariableProcessor.BEFORE_VARIABLES_SUBMITTED || eventType == IVariableProcessor.VARIABLES_SUBMITTED) {
					raiseEvent(eventType);
					raiseEvent(STATE_CHANGED);
				} else if (eventType == EventTypes.CUSTOM_PARAMETERS_CHANGED) {
					// event should not be modified
					raiseEvent(eventType);
				} else if (event.getRootCauseNotNull().getType() != IVariableProcessor.VARIABLE_VALUE_CANCELED && eventType != IVariableProcessor.VARIABLES_CANCEL) {
					if (QvEventingSwitch.isNewEventingEnabled) {
						raiseEvent(STATE_CHANGED, event);
					} else {
						raiseEvent(STATE_CHANGED);
					}
				}
			}

		}
		if (!event.getType().isDescendant(IVariableProcessor.VARIABLES_BASE)) {
			this.viewStateVariablesSynchronized = false;
		}
	}

	/**
	 * Clears every cached state object so the next getter rebuilds it; the info provider,
	 * dimensions, design time info, exit services and custom parameters are kept.
	 */
	protected void resetForInitializationAfterVariableSubmit() {
		// force re-'initialization' and event firing
		this.isStateInitialized = false;
		if (characteristics != null) {
			// move to absolute fresh state, especially state of hierarchical
			// characteristics need to be re-created from scratch
			characteristics.destroy();
			characteristics = null;
		}
		effectiveSelection = null;
		if (selectableCharacteristics != null) {
			// move to absolute fresh state
			selectableCharacteristics.destroy();
			selectableCharacteristics = null;
		}
		selectionSpace = null;
		selectionState = null;
		structures = null;
		selectionSpaceSorter = null;
		selectionStateSorter = null;
	}

	public boolean isInitialState() {
		return this.initialState;
	}

	public boolean isStateInitialized() {
		return this.isStateInitialized;
	}

	public boolean hasDocuments() {
		IBIResourceList list = getDocuments();
		return list != null && list.size() > 0;
	}

	/**
	 * Asks the document service for the selector's own documents on every call without caching; a
	 * service error is reported as an error message and yields null.
	 */
	public IBIResourceList getDocuments() {
		try {
			IDocumentsSelectionService documentService = getDocumentsSelectionService();
			if (documentService == null) {
				return null;
			}
			return documentService.getDocuments(this, null);
		} catch (BIKmBaseException e) {
			getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class, "DocumentServiceError",
					e);
			return null;
		}
	}

	/**
	 * Results are cached per object, including null lists, because containsKey is checked; the map
	 * is created even when no document service exists. Example: two calls for the same member
	 * query the service once.
	 */
	public IBIResourceList getDocuments(IDocumentsEnabled documentEnabledObj) {
		if (documentMap == null) {
			documentMap = new HashMap<IDocumentsEnabled, IBIResourceList>();
		} else {
			if (documentMap.containsKey(documentEnabledObj)) {
				return documentMap.get(documentEnabledObj);
			}
		}

		try {
			IDocumentsSelectionService documentService = getDocumentsSelectionService();
			if (documentService == null) {
				return null;
			}
			IBIResourceList list = documentService.getDocuments(documentEnabledObj, null);
			documentMap.put(documentEnabledObj, list);
			return list;
		} catch (BIKmBaseException e) {
			getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class, "DocumentServiceError",
					e);
			return null;
		}
	}

	public boolean isShareable() {
		return false;
	}

	/**
	 * Before initialization, with design time info, a new uncached object is built from that info
	 * on each call; otherwise the provider's info provider and optional base info provider are
	 * wrapped once and cached.
	 */
	public IMdInfoProvider getInfoProvider() {
		if (!isStateInitialized && supportsDesignTimeInfo()) {
			return new MdInfoProvider(this, getDesignTimeInfo().getInfoProvider().getName(), getDesignTimeInfo()
					.getInfoProvider().getText());
		} else {

			if (this.infoProvider == null) {
				MdInfoProvider baseProvider = null;
				if (this.providerSelector instanceof IProviderBaseInfoProviderSupport) {
					IProviderMetaObject providerObject = ((IProviderBaseInfoProviderSupport) this.providerSelector)
							.getBaseInfoProvider();
					if (providerObject != null) {
						baseProvider = new MdInfoProvider(this, providerObject.getName(), providerObject.getText());
					}
				}
				IProviderMetaObject providerObject = this.providerSelector.getInfoProvider();
				infoProvider = new MdInfoProvider(this, providerObject.getName(), providerObject.getText(), baseProvider);
			}
			return this.infoProvider;
		}
	}

	public MetaObjectType getType() {
		return MetaObjectType.QUERY_VIEW;
	}

	public String getName() {
		// Design time info answers without forcing initialization; otherwise state is initialized
		// before the provider is asked.
		if (!isStateInitialized && supportsDesignTimeInfo()) {
			return getDesignTimeInfo().getName();
		} else {

			initializeState();
			return this.providerSelector.getName();
		}
	}

	public String getText() {

		// A provider with the TEXT_WITHOUT_INITIALIZING capability is asked directly, skipping
		// both design time info and initialization.
		if (providerSelector instanceof IProviderCapability
				&& ((IProviderCapability) providerSelector).supports(ProviderSelectorCapability.TEXT_WITHOUT_INITIALIZING)) {
			return providerSelector.getText();
		} else {
			if (!isStateInitialized && supportsDesignTimeInfo()) {
				return getDesignTimeInfo().getText();
			} else {
				initializeState();
				return this.providerSelector.getText();
			}
		}
	}

	/**
	 * Returns null when the provider carries no life cycle information; the same pattern holds for
	 * the three methods below.
	 */
	public Date getCreatedOn() {
		if (!isStateInitialized && supportsDesignTimeInfo()) {
			return getDesignTimeInfo().getCreatedOn();
		} else {
			if (this.providerSelector instanceof ILifeCycleInformation) {
				initializeState();
				return ((ILifeCycleInformation) this.providerSelector).getCreatedOn();
			}
			return null;
		}
	}

	public Date getUpdatedOn() {
		if (!isStateInitialized && supportsDesignTimeInfo()) {
			return getDesignTimeInfo().getUpdatedOn();
		} else {
			if (this.providerSelector instanceof ILifeCycleInformation) {
				initializeState();
				return ((ILifeCycleInformation) this.providerSelector).getUpdatedOn();
			}
			return null;
		}
	}

	public String getUpdatedBy() {
		if (!isStateInitialized && supportsDesignTimeInfo()) {
			return getDesignTimeInfo().getUpdatedBy();
		} else {
			if (this.providerSelector instanceof ILifeCycleInformation) {
				initializeState();
				return ((ILifeCycleInformation) this.providerSelector).getUpdatedBy();
			}
			return null;
		}
	}

	public String getCreatedBy() {
		if (!isStateInitialized && supportsDesignTimeInfo()) {
			return getDesignTimeInfo().getCreatedBy();
		} else {
			if (this.providerSelector instanceof ILifeCycleInformation) {
				initializeState();
				return ((ILifeCycleInformation) this.providerSelector).getCreatedBy();
			}
			return null;
		}
	}

	/**
	 * Always initializes state first, which may submit pending variables.
	 */
	public Date getDueDate() {
		initializeState();
		return providerSelector.getDueDate();
	}

	@Override
	public ICommandFactory getCommandFactory() {
		if (this.commandManager == null) {
			this.commandManager = createCommandManager();
		}
		return this.commandManager;
	}

	protected CommandManager createCommandManager() {
		return new CommandManager(this);
	}

	/**
	 * getCommandFactory guarantees the command manager exists before it is used.
	 */
	public ICommandResult processCommand(ICommandParameterList command) {
		getCommandFactory();
		return this.commandManager.processCommand(command);

	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		writeStateIntoDom(domWriter, mode, null);
	}

	/**
	 * A new serializer is obtained per call; restrictions may be null, as the two-argument variant
	 * passes.
	 */
	public void writeStateIntoDom(IDomWriter domWriter, long xmlMode, Map restrictions) {
		IStatisticEvent profilingEvent = getApplication().getStatisticManager().startProfilingEvent(
				"SelectionObject: Write State Into Dom");
		IStateDomSerializer serializer = IStateDomSerializer.FACTORY
				.instantiateObject(getSessionAnchor());
		serializer.serializeSelector(this, domWriter, xmlMode, restrictions);
		getApplication().getStatisticManager().endEvent(profilingEvent);
	}

	/**
	 * A new parser per call; returns the parser's result to the caller.
	 */
	public final boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
		IStatisticEvent profilingEvent = getApplication().getStatisticManager().startProfilingEvent(
				"SelectionObject: Read State Into Dom");
		IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
		boolean parseSelector = parser.parseSelector(this, domReader, defaultState);
		getApplication().getStatisticManager().endEvent(profilingEvent);
		return parseSelector;
	}

	/**
	 * Initializes state only when no variables are pending, because initializeState would
	 * otherwise submit them just to serialize.
	 */
	public String getStateXml(long mode) {
		IStatisticEvent profilingEvent = getApplication().getStatisticManager().startProfilingEvent(
				"SelectionObject: State Serialization");
		if (!hasVariables() || getVariableProcessor().isSubmitted()) {
			initializeState();
		}

		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
		}

		String stateXml = serializerHelper.getStateXml(mode);
		getApplication().getStatisticManager().endEvent(profilingEvent);
		return stateXml;
	}

	public void getStateXml(OutputStream outputStream, long mode) {
		IStatisticEvent profilingEvent = getApplication().getStatisticManager().startProfilingEvent(
				"SelectionObject: State Serialization");
		if (!hasVariables() || getVariableProcessor().isSubmitted()) {
			initializeState();
		}

		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
		}

		serializerHelper.getStateXml(outputStream, mode);
		getApplication().getStatisticManager().endEvent(profilingEvent);
	}

	/**
	 * Same rule as getStateXml: state is initialized only when no variables are waiting for
	 * submission.
	 */
	public IDomReader getStateDomReader(long mode) {
		if (!hasVariables() || getVariableProcessor().isSubmitted()) {
			initializeState();
		}

		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
		}

		return serializerHelper.getStateDomReader(mode);
	}

	public boolean supportsSetState() {
		return true;
	}

	/**
	 * Parses through the serializer helper without a mode.
	 */
	public void setStateByXml(String xml) {
		IStatisticEvent profilingEvent = getApplication().getStatisticManager().startProfilingEvent(
				"SelectionObject: State Deserialization");
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
		}

		serializerHelper.setStateByXml(xml);

		getApplication().getStatisticManager().endEvent(profilingEvent);
	}

	public void setStateByXml(InputStream inputStream) {
		IStatisticEvent profilingEvent = getApplication().getStatisticManager().startProfilingEvent(
				"SelectionObject: State Deserialization");
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
		}

		serializerHelper.setStateByXml(inputStream);

		getApplication().getStatisticManager().endEvent(profilingEvent);
	}

	public void setStateByXml(IDomReader reader) {
		setStateByXml(reader, 0);
	}

	/**
	 * Applies the reader as regular state, never as default state.
	 */
	public void setStateByXml(IDomReader reader, long mode) {
		IStatisticEvent profilingEvent = getApplication().getStatisticManager().startProfilingEvent(
				"SelectionObject: State Deserialization");

		IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
		parser.parseSelector(this, reader, false, mode);
		getApplication().getStatisticManager().endEvent(profilingEvent);
	}

	/**
	 * The helper only turns the stream into a DOM reader; a fresh parser applies it with the given
	 * mode, as non-default state.
	 */
	public void setStateByXml(InputStream inputStream, long mode) {
		IStatisticEvent profilingEvent = getApplication().getStatisticManager().startProfilingEvent(
				"SelectionObject: State Deserialization");
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
		}
		IDomReader domReader = serializerHelper.getDomReader(inputStream);
		IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
		parser.parseSelector(this, domReader, false, mode);
		getApplication().getStatisticManager().endEvent(profilingEvent);
	}

	public void setStateByXml(String xml, long mode) {
		IStatisticEvent profilingEvent = getApplication().getStatisticManager().startProfilingEvent(
				"SelectionObject: State Deserialization");
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
		}
		IDomReader domReader = serializerHelper.getDomReader(xml);
		IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
		parser.parseSelector(this, domReader, false, mode);
		getApplication().getStatisticManager().endEvent(profilingEvent);
	}

	/**
	 * Builds a DOM reader rooted at BICS_VIEW over the stream and applies it through
	 * readStateFromDom, passing the default flag on.
	 */
	private void setDefaultStateByXml(InputStream inputStream, boolean defaultState) {
		IStatisticEvent profilingEvent = getApplication().getStatisticManager().startProfilingEvent(
				"SelectionObject: Default State Deserialization");
		IDomReader reader = DomReaderWriterFactory.createDomReader(getSessionAnchor(), inputStream, true, true,
				"BICS_VIEW");
		readStateFromDom(reader, defaultState);
		getApplication().getStatisticManager().endEvent(profilingEvent);
	}

	/**
	 * All event methods delegate to the helper created in setupService.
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

	protected void raiseEvent(EventType eventType, IEvent rootCause) {
		eventSourceHelper.raiseEvent(eventType, rootCause);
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

	/**
	 * False for providers that are not variable requestors.
	 */
	public boolean hasVariables() {
		if (this.providerSelector instanceof IVariableRequestor) {
			return ((IVariableRequestor) this.providerSelector).hasVariables();
		}
		return false;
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
	 * Validation runs first and is skipped when nothing changed since the last run; the provider
	 * pushes its state to the server only outside preparation mode.
	 */
	private void synchronizeServerStateInternal(boolean allowNotExistingValues, boolean preparationMode) {
		validateStateAllowNotExistingValues(allowNotExistingValues);

		if (!preparationMode && this.providerSelector instanceof IProviderServerSynchronizationSupport) {
			((IProviderServerSynchronizationSupport) this.providerSelector).synchronizeServerState();
		}
	}

	/**
	 * Creation is attempted only once; a DOCUMENT_SERVICE_VERSION of 1 or 2 is passed on, any
	 * other value leaves the service's default. This object listens to the new service for
	 * DOCUMENTS_CHANGED.
	 */
	public IDocumentsSelectionService getDocumentsSelectionService() {
		if ((documentSelectionService == null) && !documentServiceAccessed) {
			documentServiceAccessed = true;
			IDocumentsSelectionServiceDescription serviceDescr = IDocumentsSelectionService.SERVICE_TYPE
					.createServiceDescription(getSessionAnchor());
			serviceDescr.setSystemAlias(getSystemDescription().getSystemAlias());
			serviceDescr.setSelector(this);
			int integerValue = getProperties().getIntegerValue("DOCUMENT_SERVICE_VERSION");
			if (integerValue == 1 || integerValue == 2) {
				serviceDescr.setServiceVersion(integerValue);
			}
			documentSelectionService = serviceDescr.createService(getApplication(), this);
			if (documentSelectionService != null) {
				documentSelectionService.registerEventListener(EventTypes.DOCUMENTS_CHANGED, this);
			}
		}

		return documentSelectionService;
	}

	public boolean hasAlternativeName() {
		return this.providerSelector.hasAlternativeName();
	}

	public String getAlternativeName() {
		return this.providerSelector.getAlternativeName();
	}

	public IVariableProcessor getVariableProcessorInternal() {
		return this.internalVariableProcessor;
	}

	/**
	 * True only while a view still waits to be applied, view variable values are not ignored,
	 * input variables exist and the view has a top-level VARIABLES element; the reader is rewound
	 * in every case where it was scanned.
	 */
	public boolean hasVariableInitialState() {
		if (viewDefinition != null) {
			if (!getInternalServiceDescription().getIgnoreViewVariableValues() && hasVariables()
					&& getVariableProcessorInternal().hasInputVariables()) {
				viewDefinition.restart();
				viewDefinition.firstChild();
				do {
					if ("VARIABLES".equals(viewDefinition.getName())) {
						viewDefinition.restart();
						return true;
					}
				} while (viewDefinition.next());
				viewDefinition.restart();
			}
		}
		return false;
	}

	public IDomReader getVariableInitialState() {
		return viewDefinition;
	}

	/**
	 * Returns the processor only when it is an external variable container, else null.
	 */
	public IExternalVariableContainer areVariablesAddToExternalContainer() {
		if (internalVariableProcessor instanceof IExternalVariableContainer) {
			return (IExternalVariableContainer) internalVariableProcessor;
		}
		return null;
	}

	/**
	 * The RRI methods require isApplicable to have created the wrapper.
	 */
	public boolean isRRISender() {
		return rriWrapper.isRRISender();
	}

	public List<IReceiver> getRRIReceivers() {
		return rriWrapper.getRRIReceivers();
	}

	public boolean subComponentsHaveDifferentRRIReceivers() {
		return rriWrapper.subComponentsHaveDifferentRRIReceivers();
	}

	public boolean supportsDesignTimeInfo() {
		if (this.providerSelector instanceof IProviderDesignTimeInfoProvider) {
			return true;
		}
		return false;
	}

	protected IDesignTimeInfo createDesignTimeInfo() {
		return DesignTimeInfo.createDesignTimeInfo(this, providerSelector);
	}

	/**
	 * Created once and cached; callers such as getName check supportsDesignTimeInfo first, since
	 * this throws without provider support.
	 */
	@Override
	public IDesignTimeInfo getDesignTimeInfo() {
		if (supportsDesignTimeInfo()) {
			if (this.designTimeInfo == null) {
				this.designTimeInfo = createDesignTimeInfo();
			}
			return this.designTimeInfo;
		}
		throw new UnsupportedOperationException("Design Time Info not supported!");
	}

	public IProviderSelector getProviderObject() {
		return providerSelector;
	}

	/**
	 * Returns a new selection on each call that is neither cached nor listened to, unlike
	 * getSelectionState.
	 */
	public ISelection createSelection() {
		if (this.providerSelector instanceof IProviderSelectorSelectionStateSupport) {
			IProviderSelectorSelectionStateSupport providerSupport = (IProviderSelectorSelectionStateSupport) this.providerSelector;

			initializeState();

			return createSelection(providerSupport.createSelection());

		} else {
			return new EmptySelection(this);
		}
	}

	public boolean isGenericRRISender() {
		return rriWrapper.isGenericRRISender();
	}

	public IResult processGenericRRI() {
		return rriWrapper.processGenericRRI();
	}

	/**
	 * The short text is passed as the single parameter of a plain text message.
	 */
	public void addDebugMessage(Level level, String shortText) {
		getMessageManagerBase().addMessage(level, BIBaseException.class, "PLAIN_TEXT",
				new Object[]{shortText});
	}

	public void addDebugMessage(Level level, String shortText, String longText) {
		getMessageManagerBase().addMessage(level, BIBaseException.class, "PLAIN_TEXT",
				new Object[]{shortText}, BIBaseException.class, "PLAIN_TEXT",
				new Object[]{longText});
	}

	public boolean validateState() {
		return validateStateInternal(false);
	}

	public boolean validateStateAllowNotExistingValues(boolean allowNotExistingValues) {
		return validateStateInternal(allowNotExistingValues);
	}

	/**
	 * Returns whether validation changed the selection state; a second call without an intervening
	 * event returns false even if the first returned true. While variables are pending, nothing is
	 * validated but the state still counts as validated.
	 */
	private boolean validateStateInternal(boolean allowNotExistingValues) {
		if (stateValidated) {
			return false;
		}
		boolean changed = false;

		if (!hasVariables() || getVariableProcessor().isSubmitted()) {
			ISelection selectionState = getSelectionState();
			Iterator<IComponentList> components = selectionState.getCartesianProduct().getComponents().iterator();

			boolean allRejected = false;

			while (components.hasNext()) {
				IComponent component = components.next();
				ICharacteristic characteristic = (ICharacteristic) component.getInfoObject();
				if (component.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CHARACTERISTIC_SELECTION) {
					IComponentList componentList = (IComponentList) component;
					// Empty characteristic selections are skipped; a non-empty one validated down
					// to zero members sets the empty flag. Example: a list [A, B] with both
					// members rejected leaves size 0, so the flag becomes true.
					if (componentList.getComponents().size() > 0) {
						changed |= component.validate(characteristic.getSelectionStateCapabilities(), true,
								!allowNotExistingValues);
						allRejected |= (componentList.getComponents().size() == 0);
					}
				} else {
					// Other component types are always validated with the third flag set to true,
					// regardless of allowNotExistingValues.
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

	/**
	 * Runs validation first, so the answer reflects the current state unless it was already
	 * validated.
	 */
	public boolean validationResultProducesEmptySelectionState() {
		validateState();
		return this.validationResultSelectionStateEmpty;
	}

	/**
	 * Without a container a new empty parameter list is returned, not null.
	 */
	public IParameterList getCustomParameters(String namespace) {
		initializeState();
		if (this.customParamterContainer == null) {
			return ParameterFactory.createParameterList();
		}
		return this.customParamterContainer.getCustomParameters(namespace);
	}

	public ICustomParameterContainerBase getCustomParameterContainer() {
		return this.customParamterContainer;
	}

	/**
	 * Unlike the namespace variant, this returns null when no custom parameters were set.
	 */
	public Map<String, IParameterList> getCustomParameters() {
		if (this.customParamterContainer != null) {
			return customParamterContainer.getCustomParameters();
		}
		return null;
	}

	public String[] getCustomParameterNamespaces() {
		if (this.customParamterContainer == null) {
			return new String[0];
		}
		return customParamterContainer.getCustomParameterNamespaces();
	}

	/**
	 * Initializes state, stores the result of copy() under the namespace and raises
	 * CUSTOM_PARAMETERS_CHANGED with this selector as data.
	 */
	public void setCustomParameters(String namespace, IParameterList parameterList) {
		initializeState();
		if (this.customParamterContainer == null) {
			this.customParamterContainer = new CustomParameterContainer();
		}
		this.customParamterContainer.setCustomParameters(namespace, parameterList.copy());
		raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
	}

	public IUnmodifiableList<IExitService> getCustomerExitServices() {
		if (this.exitServices == null) {
			return EMPTY_UNMODIFIABLE_LIST;
		}
		return this.exitServices;
	}

	/**
	 * Only exits whose exit implements IMasterDataExit are prepared, each inside its own profiling
	 * event; building the event text calls getName.
	 */
	public void prepareInfoObjectsForExits(IUnmodifiableList infoObjects) {
		if (this.exitServices != null && this.exitServices.size() > 0) {
			int size = exitServices.size();
			for (int i = 0; i < size; i++) {
				IExitService exitService = exitServices.get(i);
				if (exitService.getExit() instanceof IMasterDataExit) {
					IStatisticEvent statisticEvent = startProfilingEvent("Customer exit: Master data prepare extension access of "
							+ getName());
					IMasterDataExit masterDataExit = (IMasterDataExit) exitService.getExit();
					masterDataExit.prepareForExtensionAccess(infoObjects.unmodifiableList());
					this.endStatisticEvent(statisticEvent);
				}
			}
		}
	}

	/**
	 * getCharacteristics builds the structures array as a side effect, so the count is correct on
	 * the first call.
	 */
	public int countStructures() {
		getCharacteristics();
		if (structures == null) {
			return 0;
		} else {
			return structures.length;
		}
	}

	@Override
	public IStructureBase getStructure(int i) {
		initializeState();
		getCharacteristics();
		// Indices outside the array, or no structures at all, give null rather than an exception.
		if (structures != null && i >= 0 && i < structures.length) {
			return structures[i];
		} else {
			return null;
		}
	}

	/**
	 * Writes the state with mode 13 into the support information.
	 */
	public void addSupportInformation(IDomWriter domWriter) {
		writeStateIntoDom(domWriter, 13L);

	}

	/**
	 * The sorter is installed on the selection space's component list and this object listens to
	 * it for STATE_CHANGED.
	 */
	public IObjectSorting getSelectionSpaceSorting() {
		if (this.selectionSpaceSorter == null) {
			selectionSpaceSorter = new ObjectSorter(getSessionAnchor(), getSelectionSpace().getCartesianProduct().getComponents());
			((IModifiableListBase) getSelectionSpace().getCartesianProduct().getComponents()).setObjectSorter(selectionSpaceSorter);
			selectionSpaceSorter.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return this.selectionSpaceSorter;
	}

	/**
	 * The same sorter is installed on the selection state components and on the selectable
	 * characteristics list, so sorting one reorders both.
	 */
	public IObjectSorting getSelectionStateSorting() {
		if (this.selectionStateSorter == null) {
			selectionStateSorter = new ObjectSorter(getSessionAnchor(), getSelectableCharacteristics());
			((IModifiableListBase) getSelectionState().getCartesianProduct().getComponents()).setObjectSorter(selectionStateSorter);
			((IModifiableListBase) (Object) getSelectableCharacteristics()).setObjectSorter(selectionStateSorter);
			selectionStateSorter.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return this.selectionStateSorter;
	}

	/**
	 * Only the PARTIALLY_CONTAINED_NODES_INCLUDED mode gives true; the excluded mode, any other
	 * mode or no mode support gives false, and a provider without selection state support throws.
	 */
	public boolean isParentNodesIncludedInSelectionState() {
		if (providerSelector instanceof IProviderSelectorSelectionStateSupport) {
			if (providerSelector instanceof IProviderSelectorSelectionStateModeSupport) {
				if (((IProviderSelectorSelectionStateModeSupport) providerSelector).getSelectionStateMode() ==
						ProviderSelectorSelectionStateMode.PARTIALLY_CONTAINED_NODES_EXCLUDED) {
					return false;
				} else if (((IProviderSelectorSelectionStateModeSupport) providerSelector).getSelectionStateMode() ==
						ProviderSelectorSelectionStateMode.PARTIALLY_CONTAINED_NODES_INCLUDED) {
					return true;
				}
			}
			return false;
		} else {
			throw new UnsupportedOperationException("Provider does not support a selection state!");
		}
	}

	/**
	 * Always throws; the message names the call to use instead.
	 */
	protected IObjectFactory getObjectFactory() {
		throw new UnsupportedOperationException("Use ObjectFactoryService.getInstance();");
	}

	protected ISelectorServiceDescriptionGeneric<? extends ISelector> getInternalServiceDescription() {
		return (ISelectorServiceDescriptionGeneric<? extends ISelector>) getServiceDescription();
	}

	private ISelectorServiceDescription getSelectorServiceDescription() {
		return (ISelectorServiceDescription) getServiceDescription();
	}

	/**
	 * Builds a new list on each call, in structure order with key-figure structures first, by
	 * looking each structure up by name in the characteristics list.
	 */
	@Override
	public ICharacteristicListBase<ICharacteristic> getStructures() {
		getCharacteristics();
		if (structures == null) {
			return CharacteristicList.createCharacteristicList(this, 0);
		}
		ICharacteristicListBase<ICharacteristic> list = CharacteristicList.createCharacteristicList(this, structures.length);
		for (IStructureBase structure : structures) {
			((ICharacteristicListBase) list).add(characteristics.get(structure.getName()));
		}
		return list;
	}

	/**
	 * Without structures this returns the locked characteristics list itself; otherwise a new list
	 * of the non-structure characteristics in their original order.
	 */
	@Override
	public ICharacteristicListBase<ICharacteristic> getCharacteristicsWithoutStructures() {
		getCharacteristics();
		if (structures == null) {
			return this.characteristics;
		}
		ICharacteristicListBase<ICharacteristic> list = CharacteristicList.createCharacteristicList(this, characteristics
				.size() - structures.length);
		Iterator<ICharacteristic> iterator = characteristics.iterator();
		while (iterator.hasNext()) {
			ICharacteristicBase characteristic = (ICharacteristicBase) iterator.next();
			if (!characteristic.isStructure()) {
				list.add(characteristic);
			}
		}
		return list;
	}

	public boolean supportsPreparation() {
		return true;
	}

	/**
	 * For SERVICE_IS_APPLICABLE without a provider, registers a step that creates the provider
	 * through the last PreparationServiceExecutor found among the context's steps, or a new one;
	 * isApplicable later takes the prepared provider from that step. SERVICE_RELEASE is forwarded
	 * to a provider that supports preparation.
	 */
	public boolean prepareForEvent(PreparationEvent preparationEvent, IPreparationContext context) {
		boolean prepared = false;
		if (preparationEvent == PreparationEvent.SERVICE_IS_APPLICABLE) {
			if (this.providerSelector == null) {
				String systemAlias = null;
				if (getSystemDescription() != null) {
					systemAlias = getSystemDescription().getSystemAlias();
				}
				ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription = getInternalServiceDescription();
				IProviderSelectorServiceDescriptionGeneric<? extends IProviderSelector> providerDescription = createProviderServiceDescription(
						systemAlias, serviceDescription);

				if (providerDescription != null) {
					PreparationServiceExecutor executor = null;
					IUnmodifiableList<IPreparationExecutor> preparationExecutors = context.getPreparationExecutorsOfSteps();
					// The loop keeps the last matching executor, not the first.
					for (int i = 0; i < preparationExecutors.size(); i++) {
						IPreparationExecutor preparationExecutor = preparationExecutors.get(i);
						if (preparationExecutor instanceof PreparationServiceExecutor) {
							executor = (PreparationServiceExecutor) preparationExecutor;
						}
					}
					if (executor == null) {
						executor = new PreparationServiceExecutor(getApplication(),
								serviceDescription.getVariableContainer());
					}

					this.preparationStepServiceForProvider = new PreparationStepService(getSessionAnchor(), context,
							(IPreparationSupport) this, preparationEvent, (IPreparationExecutor) executor,
							(IServiceDescription) providerServiceDescription, (Object) this);
					context.addPreparationStep(this.preparationStepServiceForProvider);
					// The provider description receives the consumer's variable container so the
					// prepared provider is created with it.
					if (serviceDescription.getVariableContainer() != null) {
						providerDescription.setVariableContainer(serviceDescription.getVariableContainer());
					}
					prepared = true;
				}
			}
		} else if (preparationEvent == PreparationEvent.SERVICE_RELEASE) {
			if (this.providerSelector instanceof IPreparationSupport) {
				IPreparationSupport prepare = (IPreparationSupport) this.providerSelector;
				if (prepare.supportsPreparation()) {
					prepared = prepare.prepareForEvent(preparationEvent, context);
				}
			}
		}
		return prepared;
	}

	@Override
	public IExitVectorManagerBase getExitVectorManager() {
		return modVectorManager;
	}

	@Override
	public String toString() {
		// Renders the state with mode 5 through the state converter services.
		return StateDomConverterServices.getString(this, 5L);
	}

	/**
	 * Built once; stays an empty modifiable list when the provider has no dimension support or
	 * returns no dimensions.
	 */
	@Override
	public IModifiableList<IMdDimension> getMdDimensions() {
		if (this.mdDimensions == null) {
			this.mdDimensions = ModifiableList.createModifiableList(getSessionAnchor());

			if (this.providerSelector instanceof IProviderDimensionSupport) {
				IProviderDimensionSupport dimSupport = (IProviderDimensionSupport) this.providerSelector;
				Set<IProviderMdDimension> providerDimensions = dimSupport.getMdDimensions();
				if (providerDimensions != null) {
					for (IProviderMdDimension providerDim : providerDimensions) {
						MdDimension dimension = new MdDimension();
						dimension.setupDimension(this, providerDim);
						this.mdDimensions.add(dimension);
					}
				}
			}
		}

		return this.mdDimensions;
	}

	public IMdDimension getMdDimension(String name) {
		return this.getMdDimensions().get(name);
	}

	/**
	 * The mode is forwarded at once to an existing provider and kept for a provider that
	 * isApplicable creates later.
	 */
	public void setDarkMemberCreation(boolean enable) {
		this.darkMemberCreationMode = enable;
		if (providerSelector instanceof IProviderSelectorDarkMembers) {
			((IProviderSelectorDarkMembers) providerSelector).setDarkMemberCreation(darkMemberCreationMode);
		}
	}

	public boolean isDarkMemberCreation() {
		return this.darkMemberCreationMode;
	}


}
