/*
 * Wraps one server-side data provider, opened by name, by info provider, or by an existing runtime
 * handle, and exposes it as a provider selector over remote function calls. Its characteristics,
 * structures, selections, metadata, RRI receivers and dimensions are built from the server's
 * replies. isApplicable opens the provider with BICS_PROV_OPEN and stores the returned handle.
 * Every later call carries that handle through doPreProcessing. The first accessor call runs
 * initializeState, which fetches BICS_PROV_GET_INITIAL_STATE and keeps the returned RFC tables as
 * the local state. Change events from sub-objects clear isAbapInSync, and synchronizeServerState
 * then sends the same tables back with BICS_PROV_SET_STATE; destroy closes with BICS_PROV_CLOSE.
 * With preparation support, these calls can be queued in a bundle executor, and the queued result
 * is taken from preparationStep when the matching step has already run.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ServiceCreationResult;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataArea;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaAwareness;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimension;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.provider.selector.ProviderSelectorCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderBOReceiverContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderBaseInfoProviderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDefaultSelectorStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDesignTimeInfoProvider;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDimensionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorDarkMembers;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorDrillOperationChangeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionSpaceSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateModeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderServerSynchronizationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStateVariableSynchronization;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSelectorSelectionStateMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.IProviderBundleService;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.IProviderBundleServiceServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ObjectList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.preparation.PreparationStepRfc;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.formula.ProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.bundle.ProviderBundleService;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri.IProviderRRISender;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri.ProviderRRIReceiver;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri.ProviderRRIReceiverList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderSelection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor.RfcServiceWithVariables;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Most state here is held as the RFC tables and structures read in initializeState. The same
 * objects are passed back in createSetStateFunction, so whatever has been written into them
 * between the two calls is what the server receives on synchronization.
 */
public class ProviderSelectionObject extends RfcServiceWithVariables<IProviderSelector>
implements IProviderSelector, IProviderSelectorDarkMembers,
ISystemServiceWithVariablesBase, IProviderCapability, IEventListener, IEventSourceBase,
IDataAreaAwareness,  ///< consumable selector
IProviderDesignTimeInfoProvider, //ProviderDesignTimeInfo containing Description of Object
ISender, ///< generic RRI
IProviderSelectorSelectionSpaceSupport, IProviderSelectorSelectionStateSupport,
IProviderServerSynchronizationSupport, //< synchronization of local and server state
IProviderDefaultSelectorStateSupport, //< default view
ILifeCycleInformation,
IProviderBaseInfoProviderSupport, //support of base-info-provider
IProviderStateVariableSynchronization,
IProviderSelectorSelectionStateModeSupport, IPreparationSupport,IProviderSelectorDrillOperationChangeSupport, IProviderDimensionSupport
{
	/**
	 * Sent as I_JAVA_VERSION by every open call built in this class: createOpenFunction, the
	 * runtime-handle branch of isApplicable, and synchronizeStateVariables.
	 */
	public static final int JAVA_VERSION = 3;
	/**
	 * Lower bound for E_ABAP_VERSION returned by the open call. A smaller value only adds an ABEND
	 * message in isApplicable; it does not make isApplicable return false by itself.
	 */
	protected static final int ABAP_VERSION_MINIMUM = 2;

	/**
	 * Created empty in setupService. The only entry added in this class is
	 * TEXT_WITHOUT_INITIALIZING, which isApplicable adds when the open call returned a non-empty
	 * provider text. getSupportedCapabilities returns this live list.
	 */
	protected List<ProviderSelectorCapability> capabilities;
	/**
	 * Server handle of the opened provider. It comes either from the HANDLE property or from
	 * E_DATA_PROVIDER_HANDLE. While it is non-null, it is written into I_DATA_PROVIDER_HANDLE of
	 * every function that has that field, and isApplicable does not open again.
	 */
	protected String handle;
	/**
	 * Name known before initialization: the QUERY or SELECTION_OBJECT property, or "!" followed by
	 * the info provider name. getName uses it only until the state is initialized.
	 */
	protected String name;
	/**
	 * Provider text from the open reply. getText returns it while the state is not initialized, so
	 * reading the text does not force BICS_PROV_GET_INITIAL_STATE.
	 */
	private String text;
	private String uniqueName;
	
	/**
	 * Metadata from BICS_PROV_GET_INITIAL_STATE. It is filled in initializeState and read by the
	 * info-provider, name, text and date accessors; destroy sets it to null.
	 */
	protected IRfcStructure metaQueryProperties;
	protected IRfcTable metaDataCells;
	protected IRfcTable metaDataCharacteristics;

	//mode ALL
	protected IRfcTable stateSelectionState;
	/**
	 * Whole-provider state tables from the initial-state reply, written back unchanged by
	 * createSetStateFunction. The selection-state table above this line also backs the lazily
	 * built selectionState.
	 */
	protected IRfcTable stateCharacteristics;
	protected IRfcStructure stateQueryProperties;

	//mode OLAP
	protected IRfcStructure stateRowsAxis;
	/**
	 * Per-axis state for rows, columns and free characteristics, plus conditions. This class only
	 * reads them in initializeState and passes them back in createSetStateFunction.
	 */
	protected IRfcTable stateRowsAxisChars;
	protected IRfcStructure stateColumnsAxis;
	protected IRfcTable stateColumnsAxisChars;
	protected IRfcStructure stateFreeAxis;
	protected IRfcTable stateFreeAxisChars;
	protected IRfcTable stateConditions;

	/**
	 * Raw default view definition from E_DEFAULT_VIEW_DEFINITION. hasDefaultView reports whether
	 * it is non-null and non-empty, and getDefaultView wraps it in a stream.
	 */
	private byte[] defaultViewBytes;
	
	/**
	 * Characteristic and structure objects, in the row order of E_TH_META_CHARACTERISTICS, looked
	 * up by server ID through getById. It is set to null by
	 * resetForInitializationAfterVariableSubmit and rebuilt on the next initializeState.
	 */
	private IObjectListBase characteristics;
	/**
	 * Fixed selection space built from E_TSX_SELECTION_SPACE during initialization.
	 */
	protected ProviderSelection selectionSpace;
	/**
	 * Built lazily by getSelectionState from stateSelectionState, with this object registered as
	 * its STATE_CHANGED listener.
	 */
	protected ProviderSelection selectionState;
	/**
	 * Either the selection state object itself, when the space is all, or a separately fetched
	 * selection; see getEffectiveSelection.
	 */
	protected ProviderSelection effectiveSelection;
	/**
	 * True only after getEffectiveSelection fetched a separate effective selection. From then on,
	 * set-state asks the server to return it, and synchronizeServerState replaces its root
	 * component.
	 */
	protected boolean specificEffectiveSelection;
	
	/**
	 * Structures found among the characteristics: the one with the ID tested in initializeState
	 * goes to structure_1, any other structure to structure_2.
	 */
	protected ProviderStructure structure_1;
	protected ProviderStructure structure_2;
	
	/**
	 * False whenever a change event, data change or drill change means the server may differ from
	 * the local tables. synchronizeServerState uses it to skip the set-state call.
	 */
	protected boolean isAbapInSync = false;

	/**
	 * Built lazily from metaQueryProperties; neither field is reset when the state is
	 * re-initialized.
	 */
	protected IProviderMetaObject infoProvider;
	protected IProviderMetaObject baseInfoProvider;

	/**
	 * Data area created and listened to in isApplicable once the provider is applicable. destroy
	 * unregisters from it.
	 */
	protected IDataArea dataArea;
	/**
	 * Set at the start of initializeState so that calls re-entering through accessors return
	 * early. It is cleared again on failure or on reset after a variable submit.
	 */
	private boolean isStateInitialized = false;
	/**
	 * True only while initializeState runs. onEvent ignores re-raising and resets during that
	 * window.
	 */
	private boolean initializationInProcess = false;
	private IEventSourceHelperBase eventSourceHelper;
	/**
	 * Column accessors created from the first member or presentation table seen, then shared by
	 * every later member cache fill.
	 */
	private MemberAccessor memberAccessor;
	private MemberPresentationAccessor memberPresentationAccessor;
	
	private IDesignTimeInfo designTimeInfo;
	/**
	 * Unmodifiable list of generic RRI receivers from the initial state. It is null until
	 * initializeState has run.
	 */
	private List rriReceivers;
	private boolean hasContextSpecificRRIReceivers;
	private ProviderRRIReceiver genericRRIReceiver;

	/**
	 * Version reported by the open call; it stays 0 until the open branch of isApplicable reads
	 * it. initializeState, createGetStateFunction and the selection extraction compare it with
	 * fixed thresholds.
	 */
	private int abapVersion;

	/**
	 * Set by createOpenFunction. True means neither a selection object name nor an info provider
	 * was given, and then extractViewDetailsForOpen sends nothing from a view.
	 */
	private boolean isPureMasterDataSelector;

	/**
	 * Most recent queued RFC step from prepareForEvent. Consumers use its result only if it has
	 * been executed and its function name matches the call they would otherwise make, and most of
	 * them then set it to null.
	 */
	protected PreparationStepRfc preparationStep = null;

	/**
	 * Set by notifyDrillOperationsChange and cleared after initialization and after each
	 * synchronization. While set, the set-state call requests I_FORCE_CHANGE_STATE.
	 */
	private boolean drillOperationsChanged;
	
	/**
	 * Present only when the initial-state reply has E_T_META_DIMENSIONS; otherwise
	 * initializeDimensions produces an empty set.
	 */
	private IRfcTable metaDimensions;
	private Set<IProviderMdDimension> dimensions;

	/**
	 * Last value passed to setDarkMemberCreation, pushed to the characteristics that exist at that
	 * time.
	 */
	private boolean darkMemberCreationMode = false;

	/**
	 * @see IService#setupService
	 */
	@Override
	public void setupService(IServiceDescription<?> serviceDescription, 
			IServiceManagement serviceManagement, 
			IApplicationBase application,
			IServiceResourceDescription systemDescription)	{
		// Base setup first. The two fields below must exist before isApplicable, supports or any
		// event method runs, since those use them without null checks.
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);
		capabilities = new ArrayList<>();
		eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
	}

	/**
	 * Create the <code>BICS_PROV_OPEN</code> function.
	 * 
	 * @param selectorDescription the implementation of a <code>IProviderSelectorServiceDescriptionGeneric</code> 
	 * @return the creation function
	 */
	protected IRfcFunction createOpenFunction(IProviderSelectorServiceDescriptionGeneric<IProviderSelector> selectorDescription) {
		//check parameter
		String selectionObjectName = (String)selectorDescription.getPropertiesExt().get("QUERY");
		// QUERY has precedence: SELECTION_OBJECT is read only when QUERY is absent. A null result
		// from createFunctionWithGracefulFailure makes this method return null, and its callers
		// then report the provider as not applicable.
		if(selectionObjectName == null) {
			selectionObjectName = (String)selectorDescription.getPropertiesExt().get("SELECTION_OBJECT");
		}

		String infoProviderName = (String)selectorDescription.getPropertiesExt().get("INFO_PROVIDER");

		//create open function
		IRfcFunction openFunction = getRfcProxy().createFunctionWithGracefulFailure("BICS_PROV_OPEN");
		if (openFunction == null) {
			return null;
		}
		IRfcStructure importing = openFunction.getImportingParameters();
		//set Java-Version and name
		importing.set("I_JAVA_VERSION", JAVA_VERSION);
		// Assume a pure master-data selector until a non-empty selection object name or info
		// provider name proves otherwise. For example, with both properties empty, no
		// I_DATA_PROVIDER_NAME is sent and view details are skipped later.
		isPureMasterDataSelector = true;
		if (selectionObjectName != null && selectionObjectName.length() > 0) {
			importing.set("I_DATA_PROVIDER_NAME", selectionObjectName);
			name = selectionObjectName;
			isPureMasterDataSelector = false;
		}
		if(infoProviderName != null && infoProviderName.length() > 0) {
			importing.set("I_DATA_PROVIDER_INFO_PROVIDER", infoProviderName);
			isPureMasterDataSelector = false;
			// Only set when no selection object name was taken above. For example, INFO_PROVIDER
			// "IP1" alone gives name "!IP1".
			if(name == null) {
				//INFOPROVIDER has leading exclamation mark - identifies infoprovider and may not be used for the name
				name = "!" + infoProviderName;
			}
		}
		// Type comes from the overridable getDataProviderType, which returns "SELECTOR" in this
		// class.
		importing.set("I_DATA_PROVIDER_TYPE", getDataProviderType());
		 
		//set technical name of data area
		if(selectorDescription.getPropertiesExt().containsKey("DATA_AREA")) {
			String dataArea = (String)selectorDescription.getPropertiesExt().get("DATA_AREA");
			// A missing, null or empty DATA_AREA sends no I_DATA_AREA, so the server keeps its own
			// default for the data area.
			if(dataArea != null && !dataArea.equals("")) {
				importing.set("I_DATA_AREA", dataArea);
			}
		}

		// The same state-variable mode value is sent by every open call built in this class.
		importing.set("I_STATE_VARIABLE_MODE", "U");
		boolean extractVariables = true;

		IRfcStructure tables = openFunction.getTablesParameters();
		
		IRfcTable variables = openFunction.getImportTableParameter("I_T_VIEW_VARIABLE_VALUES");
		// Cleared so that only values added during this call are sent. The RRI row below and any
		// VARIABLES from the view reader are appended to this same table.
		variables.clear();
		//set variables from parameters
		//note: only one RRI-parameter will be set from the selector description!
		if(selectorDescription.getRRIResult() != null) {
			// Only the RRI parameter name and value (NAME and LOW) are written into the row; SIGN
			// and OPT are left as the row was appended.
			Properties rriProperties = selectorDescription.getRRIResult().getProperties();
			//add RRI-parameter to tables
			variables.appendRow();
			variables.set("NAME", rriProperties.getProperty("RRI_PARAMETER_NAME"));
			
			variables.set("LOW", rriProperties.getProperty("RRI_PARAMETER_VALUE"));
			extractVariables = true;
		}

		//set OBN context from description
		if(selectorDescription.getOBNReceiverParameters() != null && importing.hasField("I_T_OBN_CONTEXT") == true) {
			// Filled only when the function's importing structure has I_T_OBN_CONTEXT. One row is
			// written per selection identifier of each BO context, and every row repeats that
			// context's names. For example, two contexts with three and zero selections give three
			// rows.
			IRfcTable obnContext = importing.getTable("I_T_OBN_CONTEXT");
			if(selectorDescription.getOBNReceiverParameters().getBOContexts() != null) {
				Iterator itBOContexts = selectorDescription.getOBNReceiverParameters().getBOContexts().iterator();
				extractVariables = true;
				while(itBOContexts.hasNext()) {
					IProviderBOReceiverContext context = (IProviderBOReceiverContext)itBOContexts.next();
					if(context.getSelection() != null && context.getSelection().size() > 0) {
						Iterator itSelections = context.getSelection().iterator();
						while(itSelections.hasNext()) {
							obnContext.appendRow();
							// Moves the cursor onto the appended row so that the following set
							// calls write into it.
							obnContext.lastRow();
							obnContext.set("BO_NAME", context.getName());
							obnContext.set("BO_NAMESPACE", context.getNamespace());
							obnContext.set("BON_NAME", context.getNodeName());
							obnContext.set("BON_NAMESPACE", context.getNodeNamespace());
							obnContext.set("BON_CCTS_NAME", context.getCCTSName());
							obnContext.set("BON_CCTS_NAMESPACE", context.getCCTSNamespace());
							obnContext.set("OBN_SYSTEM_ALIAS", context.getObjectBasedNavigationSystemAlias());
							obnContext.set("BON_IDENTIFIER", (String)itSelections.next());
						}
					}
				}
			}
		}
		
		//set DOM structure from scxml
		if(selectorDescription.getConsumerViewReader() != null) {
			// The view reader fills the hierarchy and selection-state tables and appends view
			// variables, since extractVariables is true at this point.
			extractViewDetailsForOpen(selectorDescription.getConsumerViewReader(), 
							openFunction.getImportTableParameter("I_T_VIEW_CHARACTERISTIC_HRY"), 
							openFunction.getImportTableParameter("I_T_VIEW_SELECTION_STATE"),
							openFunction.getImportTableParameter("I_T_VIEW_VARIABLE_VALUES"), extractVariables);
		}

		//characteristics from service description
		if(selectorDescription instanceof IProviderSelectorServiceDescription){
			// Only service descriptions of the non-generic type carry characteristic names. The
			// rows are appended in one block and then walked with nextRow, one NAME per list entry
			// in list order.
			List characteristics = ((IProviderSelectorServiceDescription)selectorDescription).getCharacteristicNames();
			if(characteristics != null && characteristics.size() > 0 ){
				IRfcTable charTable = tables.getTable("I_T_MD_CHARACTERISTICS");
				charTable.clear();
				charTable.appendRows(characteristics.size());
				charTable.beforeFirstRow();
				int charSize = characteristics.size();
				for(int i=0; i < charSize; i++){
					charTable.nextRow();
					charTable.set("NAME", (String)characteristics.get(i));
				}
			}
		}
		// The function is returned unexecuted. isApplicable executes it directly, and
		// prepareForEvent queues it for a bundle executor.
		return openFunction;
	}
	
	/**
	 * Checks if it is possible to create the ProviderSelectionObject
	 * via metadata.
	 * <code>BICS_PROV_OPEN</code> is executed in order to find out.
	 * 
	 * @return true if readable metadata is supported
	 */
	@Override
	public boolean isApplicable() {
		IProviderSelectorServiceDescriptionGeneric<IProviderSelector> selectorDescription;
		//check service description
		boolean applicable = super.isApplicable();
		
		if(applicable && handle == null) {
			selectorDescription = (IProviderSelectorServiceDescriptionGeneric<IProviderSelector>)getServiceDescription();
			String runtimeHandle = (String)selectorDescription.getPropertiesExt().get("HANDLE");
			String selectionObjectName = (String)selectorDescription.getPropertiesExt().get("QUERY");
			if(selectionObjectName == null){
				selectionObjectName = (String)selectorDescription.getPropertiesExt().get("SELECTION_OBJECT");
			}
			// Runtime-handle branch: the handle is stored before execution so that doPreProcessing
			// puts it into this open call. This branch reads no exporting parameters, so
			// abapVersion, uniqueName and text are filled only by the other branch.
			if (runtimeHandle != null && !runtimeHandle.equals("")) {
				//Open afterwards to get initial state.
				//handle allready cached inside application, so no call of IS open which includes metadata-loading.
				handle = runtimeHandle;
				IRfcFunction openFunction = getRfcProxy().createFunctionWithGracefulFailure("BICS_PROV_OPEN");
				if (openFunction == null) {
					return false;
				}
				IRfcStructure importing = openFunction.getImportingParameters();
				importing.set("I_JAVA_VERSION", JAVA_VERSION);
				importing.set("I_STATE_VARIABLE_MODE", "U");
				// The parent container is initialized only when the function offers the field and
				// the description property is exactly "X".
				if(importing.hasField("I_INITIALIZE_PARENT_CONTAINER")){
					String initialize = (String)selectorDescription.getPropertiesExt().get("INITIALIZE_PARENT_CONTAINER");
					if("X".equals(initialize)){
						//only initialize parent -container in case first selector
						importing.set("I_INITIALIZE_PARENT_CONTAINER", true);
					}
				}
				if(selectorDescription.getConsumerViewReader() != null) {
					extractViewDetailsForOpen(selectorDescription.getConsumerViewReader(), 
									openFunction.getImportTableParameter("I_T_VIEW_CHARACTERISTIC_HRY"), 
									openFunction.getImportTableParameter("I_T_VIEW_SELECTION_STATE"),
									openFunction.getImportTableParameter("I_T_VIEW_VARIABLE_VALUES"), true);
				}
				// A non-null exception string from executing the open call ends creation with a
				// BicsProgrammErrorException.
				String exception = executeCreationFunctionForVariableHandling(openFunction, false);
				if (exception != null) {
					//handle not stored in system anymore
					throw new BicsProgrammErrorException();
				} 
			} else {
				IRfcFunction openFunction = null;
				String exception = null;
				// A queued open result is used only if its step has run and it was the open call.
				// A bundle executor's variable container is put on the description before variable
				// handling runs over the already-executed function. The step is cleared in both
				// cases, so later calls build their own functions.
				if (preparationStep != null && preparationStep.isExecuted() == true 
						&& preparationStep.getPrepareFunction().getName().equals("BICS_PROV_OPEN")) {
					openFunction = preparationStep.getStepResult();
					exception = preparationStep.getRfcException();
					if (exception == null) {
						if (preparationStep.getPreparationExecutor() instanceof ProviderBundleService) {
							ProviderBundleService bundleService = (ProviderBundleService) preparationStep.getPreparationExecutor();
							//executed prepared function so we can execute all the preprocessings, to handle variableProcessor |synchronization correctly
							selectorDescription.setVariableContainer(bundleService.getVariableContainer());
						}
						executeCreationFunctionForVariableHandling(openFunction, true);
					}
					preparationStep = null;	
				} else {
					// No usable prepared step: build and execute the open call now, and report not
					// applicable if it cannot be created.
					openFunction = createOpenFunction(selectorDescription);
					if (openFunction == null) {
						return false;
					}
					exception = executeCreationFunctionForVariableHandling(openFunction, false);
				}
				if (exception != null) {
					//RFC call failed
					throw new BicsProgrammErrorException(exception);
				} else {
					IRfcStructure exporting = openFunction.getExportingParameters();
					//Version of ABAP Class
					abapVersion = exporting.getInt("E_ABAP_VERSION");
					// A server version below the minimum is reported as an ABEND message;
					// processing continues and the handle is still read.
					if (abapVersion < ABAP_VERSION_MINIMUM) {
						getMessageManagerBase().addMessage(Level.ABEND, BicsResourceBwRuntimeException.class, "InvalidAbapVersion", 
								new Object [] { new Integer(abapVersion), new Integer(ABAP_VERSION_MINIMUM) });
					}
					//handle of internal table
					handle = exporting.getString("E_DATA_PROVIDER_HANDLE");
					//unique name of data provider
					uniqueName = exporting.getString("E_UNIQUE_NAME");
					// This handle value marks a provider that could not be opened, so the service
					// is not applicable.
					if ("0000".equals(handle)) {
						applicable = false;
					}
					// E_NO_AUTHORITY is checked only when the reply has that field. When set, the
					// service description records NO_AUTHORITY as the creation result so that
					// callers can tell the reason apart from other failures.
					if(exporting.hasField("E_NO_AUTHORITY") == true){
						if(exporting.getBoolean("E_NO_AUTHORITY") == true){
							getServiceDescription().setLastCreationAttemptResult(ServiceCreationResult.NO_AUTHORITY);
							applicable = false;
						}
					}
					
					// A non-empty provider text lets getText answer before initialization, which
					// is advertised through TEXT_WITHOUT_INITIALIZING.
					if (exporting.hasField("E_DATA_PROVIDER_TEXT") 
								&& exporting.getString("E_DATA_PROVIDER_TEXT").length() > 0) {
						capabilities.add(ProviderSelectorCapability.TEXT_WITHOUT_INITIALIZING);
						text = exporting.getString("E_DATA_PROVIDER_TEXT");
					}
				}
			} 
			
			// The data area is created only for an applicable provider, named by DATA_AREA or
			// "DEFAULT" when that property is absent. Registering as listener routes its data
			// changes to dataChangedNotification.
			if (applicable) {
				IDataAreaServiceDescription dataAreaServiceDesc = 
						IDataArea.SERVICE_TYPE.createServiceDescription(getApplication());
				dataAreaServiceDesc.setSystemAlias(getSystemDescription().getSystemAlias());
				String dataAreaName = (String)selectorDescription.getPropertiesExt().get("DATA_AREA");
				if (dataAreaName == null) {
					dataAreaName = "DEFAULT";
				}
				dataAreaServiceDesc.setName(dataAreaName);
				dataArea = dataAreaServiceDesc.createService(getApplication(), this);
				dataArea.registerDataChangedListener(this);
			}
		}
		return applicable;
	}

	/**
	 * Returns 0 until the open branch of isApplicable has read E_ABAP_VERSION. The value gates
	 * I_RETRIEVE_SEL_SPACE_OPT (from 1009) and the extra name-only selection row (from 7).
	 */
	public int getAbapVersion() {
		return abapVersion;
	}

	/**
	 * Walks the top-level children of the reader's statement element. CHARACTERISTICS become
	 * hierarchy rows, SELECTION_STATE/SELECTION/CHARACTERISTICS/CHARACTERISTIC become selection
	 * rows, and VARIABLES become variable rows when extractVariables is set. Each firstChild is
	 * paired with a childrenCompleted, and nodes that were converted are removed from the DOM, so
	 * a changed DOM is left behind.
	 */
	private void extractViewDetailsForOpen(IDomReader domReader, IRfcTable viewCharacteristicState, IRfcTable viewSelectionState, 
							IRfcTable viewVariableValues, boolean extractVariables) {
		// Skipping here leaves all three tables untouched, including the hierarchy and selection
		// tables that are cleared further down.
		if(isPureMasterDataSelector == true) {
			//statement contain cartesian products from structures and other things which is not available for master data
			return;
		}
		// Restarting, when the reader allows it, lets a reader that was already walked be read
		// again from the root.
		if (domReader.supportsRestart()==true) {
			domReader.restart();
		}
		// Only the hierarchy and selection tables are cleared; the variables table keeps rows
		// added earlier, such as the RRI parameter.
		viewCharacteristicState.clear();
		viewSelectionState.clear();
		//get StatementElement (STATEMENT)
		domReader.firstChild();
		do {
			String rootTagName = domReader.getName();
			if (rootTagName.equals("CHARACTERISTICS")) {
				//get children (CHARACTERISTIC ...)
				if(domReader.hasChildren() == true) {
					domReader.firstChild();
					do {
						if ("CHARACTERISTIC".equals(domReader.getName())) {
							extractViewCharacteristicDetailsForOpen(domReader, viewCharacteristicState);
						}
					} while (domReader.next());
					domReader.childrenCompleted();
				}
			} else if (rootTagName.equals("SELECTION_STATE")) {
				//get children (SELECTION ..)
				if(domReader.hasChildren() == true) {
					domReader.firstChild();
					do {
						// In a do-while, continue jumps to the loop condition, so a sibling that
						// is not SELECTION, or that has no children, is skipped by the next()
						// call.
						if ("SELECTION".equals(domReader.getName()) == false 
								|| domReader.hasChildren() == false) {
							continue;
						}
						//get children (CHARACTERISTICS)
						domReader.firstChild();
						do {
							if ("CHARACTERISTICS".equals(domReader.getName()) == false 
									|| domReader.hasChildren() == false) {
								continue;
							}
							//get children (CHARCTERISTIC)
							domReader.firstChild();
							// The extract call can remove the CHARACTERISTIC node and report
							// whether the reader already stands on the next sibling. For this
							// reason, done is taken from hasMoreElements before processing, and
							// next() is called only when the reader has not already moved. For
							// example, with three siblings where the first is removed with true,
							// the reader is on the second without a next().
							boolean done;
							do {
								done = !domReader.hasMoreElements();
								boolean alreadyNext = false;
								if ("CHARACTERISTIC".equals(domReader.getName())) {
									alreadyNext = extractViewCharacteristicSelectionsForOpen(domReader, viewSelectionState);
								}
								if (done == false && alreadyNext == false) {
									domReader.next();
								}
							} while (done == false);
							domReader.childrenCompleted();
						} while (domReader.next());
						domReader.childrenCompleted();
					} while (domReader.next());
					domReader.childrenCompleted();
				}
			} else if (rootTagName.equals("VARIABLES")
					&& extractVariables == true && domReader.hasChildren() == true) {
				domReader.firstChild();
				boolean alreadyNext = false;
				do {
					alreadyNext = false;
					if ("VARIABLE".equals(domReader.getName())) {
						String variableName = domReader.getAttributeString("name");
						VariableType variableType = Variable.Type.get(domReader.getAttributeString("type"));
						// Only object and info-object-member variables are converted; other
						// variable types stay in the DOM untouched.
						if (variableType == VariableType.OBJECT || variableType == Variable.Type.INFO_OBJECT_MEMBER) {
							if ((variableType == VariableType.OBJECT) == true) {
								// Object variable
								viewVariableValues.appendRow();
								viewVariableValues.set("NAME", variableName);
								viewVariableValues.set("SIGN", "I");
								viewVariableValues.set("OPT", "EQ");
								viewVariableValues.set("LOW", domReader.getAttributeString("value"));
								alreadyNext = domReader.hasMoreElements();
								// Remove the processed variable from the DOM structure
								domReader.remove();
							} else {
								// Info Object Member Variable
								alreadyNext = extractViewCharacteristicSelectionsForOpen(domReader, viewVariableValues);
							}
						}
					}
				} while(alreadyNext == true || domReader.next() == true);
				// Returns from the VARIABLES children, matching the firstChild above.
				domReader.childrenCompleted();
			}
		} while (domReader.next() == true);
		domReader.childrenCompleted();
	}

	/**
	 * Turns one CHARACTERISTIC (or info-object-member VARIABLE) node into NAME/SIGN/OPT/LOW/HIGH
	 * rows of the given table. The node is removed only when its rows are kept, and the return
	 * value tells the caller whether the reader already stands on the next sibling. When it
	 * returns false without removing, the caller moves on by itself.
	 */
	private boolean extractViewCharacteristicSelectionsForOpen(IDomReader domReader, IRfcTable viewSelectionState) {
		boolean compatible = true;
		boolean isFormula = false;
		String characteristicName = domReader.getAttributeString("name");
		// Row count at entry, so that rows added for this characteristic can be rolled back. For
		// example, if 4 rows existed and 2 were added before an unsupported component,
		// removeRows(4, 2) drops them.
		int selectionStateSizeBefore = viewSelectionState.size();
		boolean hasSelectionsFolder = true;
		boolean hasSelections = true;
		if (domReader.hasChildren() == true) {
		
			//get children (SELECTIONS)
			domReader.firstChild();
			
			do {
				// A SELECTIONS folder with children is entered, so the following iterations walk
				// its components. An empty folder clears hasSelections, and the characteristic is
				// then written with empty SIGN, OPT and LOW.
				if ("SELECTIONS".equals(domReader.getName())) {
					//get children (SINGLE_MEMBER|INTERVALL|RANGE)
					if(domReader.hasChildren() == true){
						domReader.firstChild();
						hasSelectionsFolder = true;
					} else {
						hasSelections = false;
						hasSelectionsFolder = false;
					}
				}

				if(hasSelections == true) {
					// The component kind comes from the "type" attribute: single member, interval
					// or range. Any other kind makes the whole characteristic incompatible.
					Selection.ComponentType type = Selection.ComponentType.get(domReader.getAttributeString("type"));
					if (type == Selection.ComponentType.SINGLE_MEMBER) {
						// Single member
						String memberName = null;
						String nodeIobjnm = null;
						MemberType memberType = null;
						if(domReader.hasChildren() == true){
							domReader.firstChild();
							do {
								if ("MEMBER".equals(domReader.getName())) {
		
									memberType = MemberType.get(domReader.getAttributeString("type"));
									// Node members send the node name as LOW and the first
									// NODE_TYPE text as HIGH. Other member kinds send the value
									// from extractSelectionMemberValue with the compound name.
									if(memberType.isNode() == true){
										if(domReader.hasChildren() == true){
											memberName = domReader.getAttributeString("name");
											domReader.firstChild();
											do {
												if ("NODE_TYPE".equals(domReader.getName())) {
													nodeIobjnm = domReader.getString();
												}
											} while(domReader.next() == true && nodeIobjnm == null);
											domReader.childrenCompleted();
										}
									}else {
										//MEMBER, FORMULAR,HIERARCHY_MEMBER,LITERAL_MEMBER, EXITED, IMPORTED
										memberName = extractSelectionMemberValue(domReader, false);
										// A formula member without a key value is remembered,
										// because an incompatible characteristic with a formula
										// returns early and keeps its node.
										if(memberName == null && memberType == MemberType.FORMULA){
											isFormula = true;
										}
									} 
								}
							} while (domReader.next());
							domReader.childrenCompleted();
						}
						// A single member without a usable value makes the characteristic
						// incompatible. Otherwise it becomes one I/EQ row, flagged as an exit
						// variable for either exit member type.
						if(memberName == null) {
							compatible = false;
						} else {
							// Append value for single member
							viewSelectionState.appendRow();
							viewSelectionState.set("NAME", characteristicName);
							viewSelectionState.set("SIGN", "I");
							viewSelectionState.set("OPT", "EQ");
							viewSelectionState.set("LOW", memberName);
							if(nodeIobjnm != null) {
								viewSelectionState.set("HIGH", nodeIobjnm);
							}
							if(memberType == MemberType.MEMBER_EXITS || memberType == MemberType.SINGLE_MEMBER_EXIT) {
								viewSelectionState.set("LOW_IS_EXIT_VARIABLE", true);
							}
						}
					} else if (type == Selection.ComponentType.INTERVAL || type == Selection.ComponentType.RANGE) {
						// Intervall or Range
						String sign = "I";
						String opt = "BT";
						String low = null;
						String high = null;
						MemberType memberTypeLow = null;
						MemberType memberTypeHigh = null;
		
						if(domReader.hasChildren() == true){
			
							if(type == Selection.ComponentType.RANGE){
								Selection.RangeOperator operator = Selection.RangeOperator.get(domReader.getAttributeString("operator"));
								if(operator == Selection.RangeOperator.EQUAL) {
									opt = "EQ";
								} else if (operator == Selection.RangeOperator.BETWEEN) {
									opt = "BT";
								} else if (operator == Selection.RangeOperator.GREATER_EQUAL) {
									opt = "GE";
								} else if (operator == Selection.RangeOperator.GREATER_THAN) {
									opt = "GT";
								}  else if (operator == Selection.RangeOperator.LESS_EQUAL) {
									opt = "LE";
								} else if (operator == Selection.RangeOperator.LESS_THAN) {
									opt = "LT";
								} else if (operator == Selection.RangeOperator.CONTAINS_PATTERN) {
									opt = "CP";
								} else {
									compatible = false;
								}
							}
							if(compatible == true){
								// Operator
								domReader.firstChild();
								do {
									String tagName = domReader.getName();
									if ("SIGN".equals(tagName)) {
										// Only an EXCLUDING sign changes the row sign, to "E"; any
										// other SIGN keeps "I".
										if(Selection.RangeSign.get(domReader.getString()) == Selection.RangeSign.EXCLUDING){
											sign = "E";
										}
									} else if ("VALUE".equals(tagName) || "LOW_VALUE".equals(tagName)) {
										boolean drillDown = false;
										// The tag here is VALUE or LOW_VALUE, so with children the
										// reader searches them for the first MEMBER and stays
										// there. If no MEMBER is found, it climbs back, and
										// childrenCompleted further down runs only when it did
										// descend.
										if("MEMBER".equals(domReader.getName()) == false && domReader.hasChildren() == true){
											//Drill down
											domReader.firstChild();
											do {
												if("MEMBER".equals(domReader.getName())){
													drillDown = true;
												}
											} while(drillDown == false && domReader.next() == true);
											if(drillDown == false){
												domReader.childrenCompleted();
											}
										}
										if ("MEMBER".equals(domReader.getName())) {
				
											memberTypeLow = MemberType.get(domReader.getAttributeString("type"));
											if(memberTypeLow.isNode() == true){
												//PBC_HRY_NODE, PBC_TXT_NODE, NODE
												if(domReader.hasChildren() == true){
													//low is noode-name!
													low = domReader.getAttributeString("name");
													domReader.firstChild();
													do {
														if ("NODE_TYPE".equals(domReader.getName())) {
					
															high = domReader.getString();
														}
													} while(domReader.next() == true && high == null);
													domReader.childrenCompleted();
												}
											} else {
												//MEMBER, FORMULAR,HIERARCHY_MEMBER,LITERAL_MEMBER, EXITED, IMPORTED
												memberTypeLow = MemberType.get(domReader.getAttributeString("type"));
												// For any option other than EQ, the uncompound
												// member name is preferred when the node has one.
												low = extractSelectionMemberValue(domReader, (opt.equals("EQ") == false));
											}
										} else {
											memberTypeLow = MemberType.get(domReader.getAttributeString("type"));
											low = extractSelectionMemberValue(domReader, (opt.equals("EQ") == false));
										}
										//check if drill down was parsed
										if(drillDown == true){
											domReader.childrenCompleted();
										}
									} else if ("HIGH_VALUE".equals(tagName)) {
										memberTypeHigh = MemberType.get(domReader.getAttributeString("type"));
										// HIGH_VALUE is read like the low value; for node members,
										// HIGH already holds the node type from above.
										high = extractSelectionMemberValue(domReader, (opt.equals("EQ") == false));
									}
								} while (domReader.next() == true);
								domReader.childrenCompleted();
								
								// LOW is required for every option, and HIGH as well for BT; a
								// missing value makes the characteristic incompatible.
								if(low == null || (("BT".equals(opt) == true) && (high == null))){
									//low value is mandatory, for betwen also high value is manatory
									compatible = false;
								} else {
									// Append value for intervall or range
									viewSelectionState.appendRow();
									viewSelectionState.set("NAME", characteristicName);
									viewSelectionState.set("SIGN", sign);
									viewSelectionState.set("OPT", opt);
									viewSelectionState.set("LOW", low);
									if(high != null) {
										viewSelectionState.set("HIGH", high);
									}
									// Exit flags are set only for SINGLE_MEMBER_EXIT values here,
									// for the low and high sides separately.
									if (memberTypeLow == MemberType.SINGLE_MEMBER_EXIT) {
										viewSelectionState.set("LOW_IS_EXIT_VARIABLE", true);
									}
									if (memberTypeHigh == MemberType.SINGLE_MEMBER_EXIT) {
										viewSelectionState.set("HIGH_IS_EXIT_VARIABLE", true);
									}
								}
							}
						}
					} else {
						// Unsupported selection type
						compatible = false;
					}
				} else {
					//no selection of the characteristic
					viewSelectionState.appendRow();
					// An empty SELECTIONS folder is sent as a row with only the characteristic
					// name and empty sign, option and low.
					viewSelectionState.set("NAME", characteristicName);
					viewSelectionState.set("SIGN", "");
					viewSelectionState.set("OPT", "");
					viewSelectionState.set("LOW", "");
				}
				// The SELECTIONS level is left once its last component is done or conversion
				// failed. The flag makes sure it is left only once, so that the childrenCompleted
				// below leaves the CHARACTERISTIC level.
				if(((domReader.hasMoreElements() == false) || (compatible == false)) && hasSelectionsFolder == true){
					domReader.childrenCompleted();
					hasSelectionsFolder = false;
				}
			} while (domReader.next() == true && compatible == true);
			domReader.childrenCompleted();
		}
		
		// An incompatible characteristic holding a formula returns without removing its rows or
		// its node.
		if((compatible == false && isFormula == true) == true){
			return false;
		}
		
		// When conversion failed after rows were added, those rows are replaced by a single I/CS
		// row and the node stays. An empty selection keeps its row and, from server version 7 on,
		// adds a name-only row before the node is removed.
		if(((compatible == false && viewSelectionState.size() > selectionStateSizeBefore) == true) || (hasSelections == false)){
			// No valid selection found --> remove all selections of  actual variable
			if(hasSelections == true){
				viewSelectionState.removeRows(selectionStateSizeBefore, 
						viewSelectionState.size() -  selectionStateSizeBefore);
			}
			if(hasSelections == true || getAbapVersion() >= 7) {
				viewSelectionState.appendRow();
				viewSelectionState.set("NAME", characteristicName);
				if(hasSelections == true){
					viewSelectionState.set("SIGN", "I");
					viewSelectionState.set("OPT", "CS");
					return false;
				}
			}
		}
		//only remove if we have all needed selections/selectionVariableValues
		boolean allreadyNext = domReader.hasMoreElements();
		domReader.remove();
		return allreadyNext;
	}
	

	/**
	 * Returns a member key value, or null when there is none. For MEMBER without an attribute
	 * reference, it returns the name or, on request, the uncompound name. Exit members give their
	 * name, and a literal member gives its VALUE only when its PRESENTATION is a key presentation;
	 * all other cases return null.
	 */
	private String extractSelectionMemberValue(IDomReader domReader, boolean returnNotCompoundName) {
		//check if we have drill down
		boolean drillDown = false;
		// A value wrapper that is not itself a MEMBER is entered to find its first MEMBER child.
		// The drillDown flag records whether a level must be left at the end.
		if("MEMBER".equals(domReader.getName()) == false && domReader.hasChildren() == true){
			//Drill down
			domReader.firstChild();
			do {
				if("MEMBER".equals(domReader.getName())){
					drillDown = true;
				}
			} while(drillDown == false && domReader.next() == true);
			if(drillDown == false){
				domReader.childrenCompleted();
			}
		}
		//get Member value
		String name = null;
		if("MEMBER".equals(domReader.getName())){
			// Member:MEMBER, MEMBER_EXITS, LITERAL_MEMBER, SINGLE_MEMBER_EXIT
			MemberType type = MemberType.get(domReader.getAttributeString("type"));
			if(MemberType.MEMBER == type){
	
				String attributeName = domReader.getAttributeString("attribute");
				// A non-empty "attribute" attribute means the member refers to an attribute value,
				// so no name is returned.
				if(attributeName.length() == 0){
					if(returnNotCompoundName == true && domReader.hasAttribute("uncompoundName")) {
						name = domReader.getAttributeString("uncompoundName");
					} else {
						name = domReader.getAttributeString("name");
					}
				}          
			} else if(MemberType.MEMBER_EXITS == type || MemberType.SINGLE_MEMBER_EXIT == type) {
				name = domReader.getAttributeString("name");
			} else if(MemberType.LITERAL_MEMBER == type && domReader.hasChildren() == true) {
				domReader.firstChild();
				String literal = null;
				Presentation presentation = null;
				do {
					String tagName = domReader.getName();
					if ("PRESENTATION".equals(tagName)) {
						presentation = Presentation.get(domReader.getString());
					}
					else if ("VALUE".equals(tagName)) {
						literal = domReader.getString();
					}
				} while (domReader.next() == true);
				domReader.childrenCompleted();
				//check LiteralValue
				if(literal != null && presentation != null && presentation.isKeyPresentation() == true){
					name = literal;
				}
			}
		}
	
		//check if drill down was parsed
		if(drillDown == true){
			domReader.childrenCompleted();
		}
		return name;
	}
	
	/**
	 * Appends one row per CHARACTERISTIC and always sets its NAME. Only the first HIERARCHY child
	 * is read: its due date (null when the attribute is empty), and when it has a name, also the
	 * name, version and ACTIVE flag. The attributes and the ACTIVE node that were used are removed
	 * from the DOM; a HIERARCHY with only a due date is removed as a whole.
	 */
	private void extractViewCharacteristicDetailsForOpen(IDomReader domReader, IRfcTable viewCharacteristicState) {
		viewCharacteristicState.appendRow();
		viewCharacteristicState.lastRow();
		//set characteristic name
		viewCharacteristicState.set("NAME", domReader.getAttributeString("name"));
		if(domReader.hasChildren() == true){
			domReader.firstChild();
			do {
				if("HIERARCHY".equals(domReader.getName()) == true){
					
					Date dueDate = null;
					String dueDateString = domReader.getAttributeString("dueDate");
					if(dueDateString.length() > 0) {
						dueDate = StateDomConverterServices.stringToDate(dueDateString);
					}
					viewCharacteristicState.set("HIERARCHY_DUE_DATE", dueDate);
					String name = domReader.getAttributeString("name");
					if(name != null && name.length() > 0) {
						String version = domReader.getAttributeString("version");
						viewCharacteristicState.set("HIERARCHY_NAME", name);
						viewCharacteristicState.set("HIERARCHY_VERSION", version);
						//remove used attributes 
						domReader.removeAttribute("name");
						domReader.removeAttribute("version");
						domReader.removeAttribute("dueDate");

						if(domReader.hasChildren() == true){
							domReader.firstChild();
							do {
								if("ACTIVE".equals(domReader.getName()) == true){
									viewCharacteristicState.set("HIERARCHY_ACTIVE", domReader.getBoolean());
									domReader.remove();
									break;
								}
							}while(domReader.next() == true);
							domReader.childrenCompleted();
						}
					} else {
						//remove characteristic object information beacuse only dueDate is set
						domReader.remove();
					}
					//only one hierarchy entry is processed
					break;
				}
			} while(domReader.next() == true);
			domReader.childrenCompleted();
		}
	}

	/**
	 * Also true while initialization is running, because initializeState sets the flag before
	 * doing its work.
	 */
	protected boolean isStateInitialized(){
		return isStateInitialized;
	}
	
	/**
	 * @see IInitializable#initialization
	 */
	@Override
	public void initialization() {
		// With variables, initialization waits until the variables are submitted (see onEvent) or
		// an accessor needs the state.
		super.initialization();
		//if we have no variables we initialize the rest
		if (!hasVariables()) {
			initializeState();
		}
	}

	/**
	 * @see IInitializable#destroy
	 */
	@Override
	public void destroy() {
		// A queued close result is used when its step already ran. Otherwise, changed variable
		// values are checked and the close is executed directly. Listener removal and base
		// destruction follow the close, and then every cached table is dropped and the handle
		// reset.
		IRfcProxy rfcProxy = getRfcProxy();
		IRfcFunction function = null;

		if (preparationStep != null && preparationStep.isExecuted() == true 
				&& preparationStep.getPrepareFunction().getName().equals("BICS_PROV_CLOSE")) {
			function = preparationStep.getStepResult();
		} else {
			if (hasVariables() && getVariableProcessor().hasChangedValues() == true) {
				getVariableProcessor().checkValues(true);
			}

			function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_PROV_CLOSE");
			function.execute();
		}

		rfcProxy.removeFunctionListener(this);
		dataArea.unregisterDataChangedListener(this);

		super.destroy();

		if (characteristics != null) {
			characteristics.setLocked(false);
			characteristics.clear();
		}
		
		handle = "";

		metaDataCharacteristics = null;
		metaQueryProperties = null;
		metaDataCells = null;
		defaultViewBytes = null;

		stateCharacteristics = null;
		stateSelectionState = null;
		stateColumnsAxis = null;
		stateColumnsAxisChars = null;
		stateConditions = null;
		stateRowsAxis = null;
		stateRowsAxisChars = null;
		stateFreeAxis = null;
		stateFreeAxisChars = null;
		stateQueryProperties = null;
	}

	/**
	 * Overridable provider type sent as I_DATA_PROVIDER_TYPE by createOpenFunction.
	 */
	protected String getDataProviderType() {
		return "SELECTOR";
	}

	protected IRfcFunction createGetStateFunction() {
		// Created without graceful failure. Both initializeState and prepareForEvent use this
		// factory, so queued and direct state reads send the same parameters.
		IRfcFunction getInitialState = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_INITIAL_STATE");
		// The selection space option is requested only from server version 1009 on.
		if (getAbapVersion() >= 1009) {
			getInitialState.getImportingParameters().set("I_RETRIEVE_SEL_SPACE_OPT", true);
		}
		return getInitialState;
	}
		
	protected void initializeState(){
		// Every public accessor calls this method, so the first one triggers the remote call;
		// later and re-entrant calls return at once.
		if(isStateInitialized() == true){
			return;
		}
		try {
			initializationInProcess = true;
			//reset initialization to avoid multiple initializations - especially with preresolving the hierarchies,
			//they would start next initialization if not flagged directly
			isStateInitialized = true;
			//synchronize variable-processor
			if(hasVariables() == true && getVariableProcessorInternal().isSubmitted() == false){
				getVariableProcessor().submitVariables();
			}
			IVariableProcessor variableProcessor = getVariableProcessor();
			if(hasVariables() == true && variableProcessor.checkValues(true) == false){
				throw new BicsResourceBwRuntimeException("InvalidVariableValues");
			}
			// 1. Get meta data for query with selection space and default view
			//		BICS_PROV_GET_INITIAL_STATE

			IRfcFunction getInitialState = null;

			// A queued state read is used once and then cleared; otherwise the call runs now.
			if (preparationStep != null && preparationStep.isExecuted() == true 
					&& preparationStep.getPrepareFunction().getName().equals("BICS_PROV_GET_INITIAL_STATE")) {
				getInitialState = preparationStep.getStepResult();
				preparationStep = null;
			} else {
				getInitialState = createGetStateFunction();
				getInitialState.execute();
			}

			IRfcStructure exporting = getInitialState.getExportingParameters();
			IRfcStructure tables = getInitialState.getTablesParameters();
	
			// Some results come from exporting parameters and others from table parameters; the
			// field names decide which container is read.
			metaQueryProperties = exporting.getStructure("E_S_META_QUERY_PROPERTIES");
			defaultViewBytes = exporting.getBytes("E_DEFAULT_VIEW_DEFINITION");
			metaDataCells = tables.getTable("E_T_META_DATA_CELLS");
			metaDataCharacteristics = exporting.getTable("E_TH_META_CHARACTERISTICS");
			
			// Older replies may lack the dimension table, and then metaDimensions keeps its
			// previous value.
			if (exporting.hasField("E_T_META_DIMENSIONS")) {
				metaDimensions = exporting.getTable("E_T_META_DIMENSIONS");
			}

			// The selection space is created fixed, marked by the last argument true.
			selectionSpace = createSelection(Selection.SelectionType.SELECTION_SPACE, 
					getInitialState.getExportTableParameter("E_TSX_SELECTION_SPACE"), true);
			stateSelectionState = exporting.getTable("E_TSX_SELECTION_STATE");
			
			// The initial selection state is kept only when a capability service exists and
			// reports INITIAL_STATE_OPTIMIZATION at level 3. Otherwise the table is cleared, and
			// selectionState starts from an empty table.
			ICapabilityService capabilityService = getSystemDescription().getCapabilityService();
			if(capabilityService != null){
				if(capabilityService.isSupported(BWProviderCapability.INITIAL_STATE_OPTIMIZATION, 3) == false){
					stateSelectionState.clear();
				}
			} else {
				stateSelectionState.clear();
			}

			stateCharacteristics = exporting.getTable("E_TH_STATE_CHARACTERISTICS");
			stateFreeAxis = exporting.getStructure("E_S_STATE_FREE");
			stateFreeAxisChars = tables.getTable("E_T_STATE_FREE_CHARS");
			stateRowsAxis = exporting.getStructure("E_S_STATE_ROWS");
			stateRowsAxisChars = tables.getTable("E_T_STATE_ROWS_CHARS");
			stateColumnsAxis = exporting.getStructure("E_S_STATE_COLUMNS");
			stateColumnsAxisChars = tables.getTable("E_T_STATE_COLUMNS_CHARS");
			stateConditions = exporting.getTable("E_TX_STATE_CONDITIONS");
			stateQueryProperties = exporting.getStructure("E_S_STATE_QUERY_PROPERTIES");
			// Wrapped unmodifiable, so callers cannot change the generic list;
			// getSpecificRRIReceivers copies from it.
			rriReceivers = new ProviderRRIReceiverList(tables.getTable("E_T_RRI_RECEIVERS"), this);
			rriReceivers = Collections.unmodifiableList(rriReceivers);
			// Read only when the field exists; otherwise the previous value (false by default)
			// remains.
			if(exporting.hasField("E_HAS_SPECIFIC_RRI_RECEIVERS")) {
				hasContextSpecificRRIReceivers = exporting.getBoolean("E_HAS_SPECIFIC_RRI_RECEIVERS");
			}
	
			// 2. Create characteristic objects
	
			List memberAccessModes = new ArrayList<>(3);
			IRfcTable rfcReadModes = null;
			IRfcTable rfcReadModeCharCatalog = null;
			IRfcFieldAccessor rfcReadModeCharCatalogId = null;
			IRfcFieldAccessor rfcReadModeCharCatalogIndex = null;
			// Read modes form a list in row order. Each catalog row maps a characteristic ID to a
			// 1-based INDEX into that list; for example, INDEX 2 picks memberAccessModes.get(1).
			if (tables.hasField("E_T_SUPPORTED_READ_MODES")) {
				rfcReadModeCharCatalog = tables.getTable("E_T_READ_MODE_INDEX_CATALOG");
				rfcReadModeCharCatalogId = rfcReadModeCharCatalog.createFieldAccessor("CHARACTERISTIC_ID");
				rfcReadModeCharCatalogIndex = rfcReadModeCharCatalog.createFieldAccessor("INDEX");
				rfcReadModes = tables.getTable("E_T_SUPPORTED_READ_MODES");
				rfcReadModes.beforeFirstRow();
				while (rfcReadModes.nextRow()) {
					memberAccessModes.add(new ProviderMemberAccessMode(rfcReadModes.getString("READ_MODE"),
							rfcReadModes.getString("TEXT")));
				}
			}
			
			// For each metadata row, the state table is searched linearly for the row with the
			// same ID, and both current rows are given to the factory method.
			characteristics = ObjectList.createObjectList(getSessionAnchor(), metaDataCharacteristics.size());
			metaDataCharacteristics.firstRow();
			int size = metaDataCharacteristics.size();
			for (int i = 0; i < size; i++) {
				//get state
				int id = metaDataCharacteristics.getInt("ID");
				stateCharacteristics.firstRow();
				int stateSize = stateCharacteristics.size();
				for (int j = 0; j < stateSize; j++) {
					if (stateCharacteristics.getInt("ID") == id)
						break;
					stateCharacteristics.nextRow();
				}
				//get meta object
				ProviderInfoObject characteristic;
				// The structure with the tested ID becomes structure_1, and any other structure
				// becomes structure_2; getStructure(0) returns the first one.
				if (metaDataCharacteristics.getBoolean("IS_STRUCTURE")) {
					characteristic = createStructure(metaDataCharacteristics.getTableRow(),
							stateCharacteristics.getTableRow());
					if (characteristic.getId() == 2000000908) {
						//Characteristic structures: 2000000908
						structure_1 = (ProviderStructure) characteristic;
					} else {
						structure_2 = (ProviderStructure) characteristic;
					}
				} else {
					characteristic = createCharacteristic(metaDataCharacteristics.getTableRow(),
							stateCharacteristics.getTableRow());
				}
	
				// Registering here makes every change of a characteristic clear isAbapInSync
				// through onEvent.
				characteristic.registerEventListener(EventTypes.STATE_CHANGED, this);
				characteristics.add(characteristic);
				// Only real characteristics, not structures, get access modes. Their lists are
				// locked after filling.
				if (rfcReadModeCharCatalog != null && characteristic instanceof ProviderCharacteristic) {
					IModifiableListBase charModes = ModifiableList.createModifiableList(getSessionAnchor(), 3);
					rfcReadModeCharCatalog.beforeFirstRow();
					while (rfcReadModeCharCatalog.nextRow()) {
						if (rfcReadModeCharCatalog.getInt(rfcReadModeCharCatalogId) == id) {
							charModes.add(memberAccessModes.get(rfcReadModeCharCatalog.getInt(rfcReadModeCharCatalogIndex) - 1));
						}
					}
					charModes.setLocked(true);
					((ProviderCharacteristic) characteristic).setMemberAccessModes(charModes);
				}
	
				metaDataCharacteristics.nextRow();
			}
			// set the dimensions
			initializeDimensions();
			
			// Both caches look up characteristics by ID, so they must run after the list above is
			// complete. Their getCharacteristic calls pass the already set flag and do not
			// re-enter initialization.
			fillMemberCache(exporting);
			fillHierarchyCache(exporting);
			// The local tables now match the server. initializationInProcess is cleared before the
			// events, so handlers that call back see a finished state.
			isAbapInSync = true;
			drillOperationsChanged = false;
			initializationInProcess = false;
			raiseEvent(EventTypes.STATE_CHANGED);
			raiseEvent(EventTypes.STATE_INITIALIZED);
		}
		//BIBaseRuntimeException wraps the exception
		catch (Exception e) {
			// Both flags are reset so that the next accessor retries from scratch. Any failure is
			// rethrown wrapped with this cause.
			initializationInProcess = false;
			isStateInitialized = false;
			e.printStackTrace();
			throw new BIBaseRuntimeException("Provider Selection Object: Initialization Issue", e);
		}
	}

	/**
	 * Rows are assigned to characteristics by CHAR_ID, and the characteristic is looked up again
	 * whenever the ID changes. Each row is passed with the member and presentation cursors on it.
	 * Accessors are created only if none exist yet, so the first table seen defines them.
	 */
	private void fillMemberCache(IRfcStructure exportingParameters) {
		if(exportingParameters.hasField("E_T_MEMBERS") == true) {
			//filling member cache
			IRfcTable rfcMembers = exportingParameters.getTable("E_T_MEMBERS");
			if(rfcMembers.isEmpty() == false){
				IRfcTable rfcPresentations = exportingParameters.getTable("E_T_MEMBER_PRESENTATION");
				rfcMembers.firstRow();
				if(memberAccessor == null) {
					memberAccessor = new MemberAccessor(rfcMembers);
				}
				if(memberPresentationAccessor == null) {
					memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
				}
				int charId = rfcMembers.getInt("CHAR_ID");
				ProviderInfoObject characteristic = (ProviderInfoObject) getCharacteristic(charId);
				do {
					if (rfcMembers.getInt("CHAR_ID") != charId) {
						//member belongs to the next characteristic
						charId = rfcMembers.getInt("CHAR_ID");
						characteristic = (ProviderInfoObject) getCharacteristic(charId);
					}
					characteristic.addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations, PresentationType.MEMBER_ACCESS);
				} while (rfcMembers.nextRow());
			}
		}
	}

	/**
	 * Each hierarchy row adds a catalog entry to its characteristic and sets that hierarchy with
	 * the row's META and STATE structures.
	 */
	private void fillHierarchyCache(IRfcStructure exportingParameters) {
		//filling hierarchy cache
		if(exportingParameters.hasField("E_TX_HIERARCHIES") == true){
			IRfcTable hierarchies = exportingParameters.getTable("E_TX_HIERARCHIES");
			if(hierarchies.isEmpty() == false){
				hierarchies.firstRow();
				do{
					ProviderCharacteristic characteristic = (ProviderCharacteristic) getCharacteristic(hierarchies.getInt("CHAR_ID"));
					IProviderMdHierarchy mdHierarchy = characteristic.addMdHierarchy(hierarchies.getStructure("CATALOG_ENTRY"));
					characteristic.setHierarchy(mdHierarchy,
							hierarchies.getStructure("META"), 
							hierarchies.getStructure("STATE"));
				} while (hierarchies.nextRow());
			}
		}
	}

	/**
	 * Drops everything derived from the initial state, so that the next initializeState rebuilds
	 * it for the new variable values. Formula members of both structures are synchronized first,
	 * and the handle and raw tables stay until they are overwritten.
	 */
	protected void resetForInitializationAfterVariableSubmit() {
		if (characteristics != null) {
			characteristics.clear();
			characteristics = null;
		}
		if(structure_1 != null){
			for (Object member : structure_1.getMembers()) {
				if(member instanceof ProviderQvFormula){
					((ProviderQvFormula)member).synchronizeServerState(true); // do not raise events because of next submitting-variables-event
				} 
			}
			structure_1 = null;
		}
		if(structure_2 != null){
			for (Object member : structure_2.getMembers()) {
				if(member instanceof ProviderQvFormula){
					((ProviderQvFormula)member).synchronizeServerState(true); // do not raise events because of next submitting-variables-event
				} 
			}
			structure_2 = null;
		}
		effectiveSelection = null;
		specificEffectiveSelection = false;
		selectionSpace = null;
		selectionState = null;
		dimensions = null;
		isStateInitialized = false;
	}
	
	/**
	 * The getSelectionState call runs inside the characteristic loop of initializeState. It builds
	 * selectionState from the selection table read just before that loop, so that read must come
	 * first.
	 */
	protected ProviderAttributeContainer createCharacteristic(IRfcStructure metaData, IRfcStructure state) {
		return new ProviderCharacteristic(this, (IEventSource) getSelectionState(), 
				metaData, state, abapVersion);
	}
	
	protected ProviderInfoObject createStructure(IRfcStructure metaData, IRfcStructure state) {
		return new ProviderStructure(this, metaData, state, abapVersion);
	}

	/**
	 * The last argument is passed through to ProviderSelection; initializeState passes true for
	 * the selection space, and getSelectionState passes false.
	 */
	protected ProviderSelection createSelection(Selection.SelectionType selectionType, IRfcTable state, boolean fix){
		return new ProviderSelection(selectionType, this, state, fix);
		
	}

	/**
	 * A new selection-object selection; it is built without any state table of this provider.
	 */
	public IProviderSelection createSelection() {
		return new ProviderSelection(Selection.SelectionType.SELECTION_OBJECT, this);
	}

	/**
	 * Initializes on demand; an unknown ID yields whatever getById returns for a missing entry.
	 */
	public IProviderCharacteristic getCharacteristic(int id) {
		initializeState();
		return (IProviderCharacteristic) characteristics.getById(id);
	}

	public List getCharacteristics() {
		initializeState();
		return characteristics;
	}

	public IProviderSelection getSelectionSpace() {
		initializeState();
		return selectionSpace;
	}

	/**
	 * Created once and registered so that its changes mark the provider out of sync.
	 */
	public IProviderSelection getSelectionState() {
		initializeState();
		if (selectionState == null) {
			selectionState = createSelection(Selection.SelectionType.SELECTION_STATE, stateSelectionState, false);
			selectionState.registerEventListener(EventTypes.STATE_CHANGED, this);
		} 
		return selectionState;
	}

	/**
	 * If the selection space is all, the effective selection is the selection state object itself.
	 * Otherwise it is fetched from the server, its members are added to the cache, and it is
	 * registered on the selection state so that state changes reach it.
	 */
	public IProviderSelection getEffectiveSelection() {
		initializeState();
		if (effectiveSelection == null) {
			IProviderSelection space = getSelectionSpace();
			if (space.isAll()) {
				effectiveSelection = (ProviderSelection) getSelectionState();
			} else {
				specificEffectiveSelection = true;
				IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_EFFECTIVE_SELECT");
				function.execute();
				IRfcStructure exporting = function.getExportingParameters();
				effectiveSelection = new ProviderSelection(Selection.SelectionType.EFFECTIVE_SELECTION, this,
						exporting.getTable("E_TSX_EFFECTIVE_SELECTION"), true);
				fillMemberCache(exporting);
				getSelectionState();
				this.selectionState.registerEventListener(EventTypes.STATE_CHANGED, effectiveSelection);
			}
		}
		return effectiveSelection;
	}

	public boolean supports(CapabilityBase capability) {
		return capabilities.contains(capability);
	}

	public List<? extends ProviderSelectorCapability> getSupportedCapabilities(){
		return capabilities;
	}

	/**
	 * Always true for this class, even when getEffectiveSelection only reuses the selection state.
	 */
	public boolean supportsEffectiveSelection(){
		return true;
	}

	/**
	 * Only marks the flag; the next set-state call then requests I_FORCE_CHANGE_STATE.
	 */
	public void notifyDrillOperationsChange() {
		drillOperationsChanged = true;
	}
	
	/**
	 * check if within initialization process
	 * 
	 * @return true if we are initializing this service or a sub-object
	 */
	protected boolean inInitialization(){
		// True only between the start and the end of initializeState, including while its events
		// are prepared.
		return initializationInProcess;
	}

	/**
	 * @see IEventListener#onEvent
	 */
	public void onEvent(IEvent event) {
		
		// Every event except variable changes and hierarchy due-date changes marks the provider
		// out of sync. This includes events from queued preparation steps.
		if (event.getType().isDescendant(IVariableProcessor.VARIABLE_CHANGE) == false 
					&& event.getType() != EventTypes.HIERARCHY_DUE_DATE_CHANGED) //hierarchy duedate-event cannot change abap selection!
				{
			// if we got a change event for any object
			// we set ourself inactive
			isAbapInSync = false;
		}

		if (inInitialization() == false) {
			// After a variable submit, the state is rebuilt completely and VARIABLES_SUBMITTED is
			// raised. Events from other sources are re-raised as STATE_CHANGED, and this object's
			// own events are not re-raised.
			if (event.getType() == VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION) {
				resetForInitializationAfterVariableSubmit();
				initializeState();
				//generate new event for runtime to indicate the resetting and will be stored for event recording-mechanism
				raiseEvent(IVariableProcessor.VARIABLES_SUBMITTED);
			} else if (event.getSourceObject() != this){ // avoid generic meta-data selector-state and state-selector change-events
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		}
	}

	/**
	 * Index 0 gives structure_1, and any other index gives structure_2, which may be null.
	 */
	public ProviderStructure getStructure(int index) {
		initializeState();
		if (index == 0)
			return structure_1;
		else
			return structure_2;
	}

	/**
	 * Sends the cached state tables back with validation switched on. The effective selection is
	 * requested only while a separate one exists, and the force flag is added only when the
	 * function offers that field.
	 */
	protected IRfcFunction createSetStateFunction() {
		IRfcFunction setState = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_SET_STATE");
		IRfcStructure importing = setState.getImportingParameters();
		IRfcStructure tables = setState.getTablesParameters();
		importing.set("I_VALIDATE", true); //check selection with logic of service
		if(specificEffectiveSelection){
			importing.set("I_RETURN_EFFECTIVE_SELECTION", true);
		}
		importing.set("I_S_ROWS", stateRowsAxis);
		importing.set("I_S_COLUMNS", stateColumnsAxis);
		importing.set("I_S_FREE", stateFreeAxis);
		importing.set("I_TX_CONDITIONS", stateConditions);
		importing.set("I_TH_CHARACTERISTICS", stateCharacteristics);
		importing.set("I_S_QUERY_PROPERTIES", stateQueryProperties);
		importing.set("I_TSX_SELECTION_STATE", stateSelectionState);
		if(drillOperationsChanged) {
			if(importing.hasField("I_FORCE_CHANGE_STATE")) {
				//only newer ABAP-Systems support this feature
				importing.set("I_FORCE_CHANGE_STATE", true);
			}
		}
		
		tables.set("I_T_ROWS_CHARACTERISTICS", stateRowsAxisChars);
		tables.set("I_T_COLUMNS_CHARACTERISTICS", stateColumnsAxisChars);
		tables.set("I_T_FREE_CHARACTERISTICS", stateFreeAxisChars);
		return setState;		
	}
	
	/**
	 * @see IProviderServerSynchronizationSupport
	 */
	public boolean synchronizeServerState() {
		// Initialization comes first so that the tables exist. When nothing changed, the method
		// returns false without a remote call.
		initializeState();
		if (isAbapInSync) {
			return false;
		}

		IRfcFunction setState = null;
		// A queued set-state result is used once; otherwise the call is built from the current
		// tables and executed.
		if (preparationStep != null && preparationStep.isExecuted() == true 
				&& preparationStep.getPrepareFunction().getName().equals("BICS_PROV_SET_STATE")) {
			setState = preparationStep.getStepResult();
			preparationStep = null;
		} else {
			setState = createSetStateFunction();
			setState.execute();
		}

		IRfcStructure exporting = setState.getExportingParameters();
		if(exporting.getBoolean("E_JAVA_STATE_CHANGE_NECESSARY") == true){
			//no changing characteristics in service-call (e.g. because of live-delta), hierarchy and
			//default state should be initialized with meta-data function already!
		}
		// Each real characteristic pulls its own server state after the call; structures are not
		// synchronized here.
		int size = characteristics.size();
		for (int i = 0; i < size; i++) {
			Object o = characteristics.get(i);
			if (o instanceof ProviderCharacteristic) {
				ProviderCharacteristic characteristic = (ProviderCharacteristic) o;
				characteristic.synchronizeServerState(); //event in state-versus-member-cache!
			}
		}
		if(specificEffectiveSelection){
			//set new effective selection without raising events while it is replaced
			effectiveSelection.setRaiseEvents(false);
			// The effective selection's root is swapped with events off and changes allowed only
			// for the swap, so listeners do not see the intermediate state.
			effectiveSelection.setChangeable(true);
			effectiveSelection.setRootComponent(new ProviderCartesianProduct(Selection.SelectionType.EFFECTIVE_SELECTION, 
					this,
					exporting.getTable("E_TSX_EFFECTIVE_SELECTION"), true));
			effectiveSelection.setChangeable(false);
			effectiveSelection.setRaiseEvents(true);
		}
		// Ensures selectionState exists before it is notified.
		getSelectionState();
		this.selectionState.notifySelectionStateSynchronization();
		isAbapInSync = true;
		drillOperationsChanged = false;
		
		// The result reflects the server's E_CHANGED_STATE flag, not merely whether a call was
		// made.
		return exporting.getBoolean("E_CHANGED_STATE");
	}

	/**
	 * @see IMetaObject
	 */
	public IProviderMetaObject getInfoProvider() {
		// Built once from the metadata and always typed INFOCUBE.
		initializeState();
		if (infoProvider == null) {
			infoProvider = new ProviderMetaObject(
							metaQueryProperties.getString("INFOPROVIDER_NAME"), 
							metaQueryProperties.getString("INFOPROVIDER_TEXT"),
							MetaObjectType.INFOCUBE);
		}
		return infoProvider;
	}

	/**
	 * Before initialization this is the name from the description (for example "!IP1"); afterwards
	 * it is QUERY_NAME from the server.
	 */
	public String getName() {
		if(isStateInitialized() == true){
			return metaQueryProperties.getString("QUERY_NAME");
		}
		return name;
	}
	
	/**
	 * The buffered text avoids initialization. Without it, or after initialization, QUERY_TEXT is
	 * read.
	 */
	public String getText(){
		if(isStateInitialized() == false && text != null){
			// use buffered text
			return text;
		}
		initializeState();
		return metaQueryProperties.getString("QUERY_TEXT");
	}

	/**
	 * Date and time fields are combined into one Date by RsbolConverter.
	 */
	public Date getCreatedOn() {
		initializeState();
		return RsbolConverter.getDate(metaQueryProperties.getCalendarDay("QUERY_CREATION_DATE"), 
				metaQueryProperties.getTimeSpan("QUERY_CREATION_TIME"));
	}

	public String getUpdatedBy() {
		initializeState();
		return metaQueryProperties.getString("QUERY_CHANGED_BY");
	}

	public String getCreatedBy() {
		initializeState();
		return metaQueryProperties.getString("QUERY_CREATED_BY");
	}

	public Date getUpdatedOn() {
		initializeState();
		return RsbolConverter.getDate(metaQueryProperties.getCalendarDay("QUERY_CHANGE_DATE"),
				metaQueryProperties.getTimeSpan("QUERY_CHANGE_TIME"));
	}

	public Date getDueDate() {
		initializeState();
		return metaQueryProperties.getCalendarDay("DUEDATE");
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

	public void registerEventListener(EventType eventType, IEventListener listener) {
		eventSourceHelper.registerEventListener(eventType, listener);
	}

	public void unregisterEventListener(EventType eventType, IEventListener listener) {
		eventSourceHelper.unregisterEventListener(eventType, listener);
	}

	public EventRegistrationEnumeration getEventRegistrations() {
		return eventSourceHelper.getEventRegistrations();
	}

	public boolean isShareable() {
		return false;
	}
	
	@Override
	public void doPreProcessing(IRfcFunction function){
		// The base preprocessing runs first. A result-set read triggers synchronization, so that
		// pending local changes reach the server before data is read.
		super.doPreProcessing(function);

		if (function.getName().equals("BICS_PROV_GET_RESULT_SET")) {
			synchronizeServerState();
		}

		IRfcStructure importing = function.getImportingParameters();
		// The handle is written only into functions that have the field and only once a handle
		// exists.
		if (importing.hasField("I_DATA_PROVIDER_HANDLE") && handle != null) {
			importing.set("I_DATA_PROVIDER_HANDLE", handle);
		}
	}

	@Override
	public void doPostProcessing(IRfcFunction function){
		super.doPostProcessing(function);

		String exception = function.getException();
		if(exception != null && exception.length() > 0 ) {
			// Only these exception names end the call with a BicsProgrammErrorException. Any other
			// exception is left on the function for its caller to inspect.
			if ("INVALID_DATA_PROVIDER_HANDLE".equals(exception) || "INVALID_CHARACTERISTIC".equals(exception)
					|| "INVALID_INPUT".equals(exception) || exception.startsWith("RFC_ERROR_SYSTEM_FAILURE")) {
				throw new BicsProgrammErrorException("RFC call " + function.getName() + " returned an exception: " + exception);
			}
		}
	}
	
	@Override
	public IRfcProxy getRfcProxy() {
		return super.getRfcProxy();
	}

	/**
	 * The default view bytes are read only after initialization; getDefaultView wraps the same
	 * array without copying it.
	 */
	public boolean hasDefaultView() {
		initializeState();
		return defaultViewBytes != null && defaultViewBytes.length > 0;
	}

	public InputStream getDefaultView() {
		initializeState();
		InputStream stream = new ByteArrayInputStream(defaultViewBytes);
		return stream;
	}

	/**
	 * Null until isApplicable has created the data area.
	 */
	public IDataArea getDataArea() {
		return dataArea;
	}

	/**
	 * Filled only by the open branch of isApplicable.
	 */
	public String getUniqueName() {
		return uniqueName;
	}
	
	/**
	 * Called by the data area this object registered with. Marks the provider out of sync and
	 * forwards the change as DATA_CHANGED.
	 */
	public void dataChangedNotification() {
		isAbapInSync = false;
		raiseEvent(EventTypes.DATA_CHANGED);
	}

	public boolean hasAlternativeName() {
		return false;
	}

	public String getAlternativeName() {
		return null;
	}
	
	public boolean hasVariableInitialState() {
		return false;
	}
	
	public IDomReader getVariableInitialState(){
		return null;
	}

	/**
	 * The first caller's table defines the accessor; later arguments are ignored once it exists.
	 */
	public MemberAccessor getMemberAccessor(IRfcTable structure) {
		if(memberAccessor == null) {
			memberAccessor = new MemberAccessor(structure);
		}
		return memberAccessor;
	}

	public MemberPresentationAccessor getMemberPresentationAccessor(IRfcStructure structure) {
		if(memberPresentationAccessor == null) {
			memberPresentationAccessor = new MemberPresentationAccessor(structure);
		}
		return memberPresentationAccessor;
	}
	
	protected IDesignTimeInfo createDesignTimeInfo() {
		return new ProviderDesignTimeInfo(this);
	}

	/**
	 * @see IProviderDesignTimeInfoProvider#getDesignTimeInfo()
	 */
	public IDesignTimeInfo getDesignTimeInfo() {
		// Created once through the overridable createDesignTimeInfo.
		if(designTimeInfo == null) {
			designTimeInfo = createDesignTimeInfo();
		}
		return designTimeInfo;
	}

	public boolean isRRISender() {
		return true;
	}

	/**
	 * Returns the list without initializing, so it is null before initializeState has run.
	 */
	public List getRRIReceivers() {
		return rriReceivers;
	}

	public ProviderRRIReceiver getGenericRRIReceiver() {
		if(genericRRIReceiver == null) {
			genericRRIReceiver = new ProviderRRIReceiver(this);
		}
		return genericRRIReceiver;
	}

	/**
	 * @see IProviderBaseInfoProviderSupport#getBaseInfoProvider()
	 */
	public IProviderMetaObject getBaseInfoProvider() {
		// Built only when the field exists and holds a non-empty name. Otherwise null is returned,
		// and the next call checks again.
		initializeState();
		if(baseInfoProvider == null && metaQueryProperties.hasField("BASE_INFOPROVIDER_NAME")) {
			String name = metaQueryProperties.getString("BASE_INFOPROVIDER_NAME");
			if(name != null && name.length() > 0) {
				baseInfoProvider = new ProviderMetaObject(name, 
						metaQueryProperties.getString("BASE_INFOPROVIDER_TEXT"), 
						MetaObjectType.INFOCUBE);
			}
		}
		return baseInfoProvider;
	}

	public boolean isGenericRRISender() {
		return true;
	}

	/**
	 * Synchronizes first so that the RRI call works on the current server state.
	 */
	public IResult processGenericRRI() {
		synchronizeServerState();
		return getGenericRRIReceiver().processRRI(this);
	}

	public boolean subComponentsHaveDifferentRRIReceivers(){
		return hasContextSpecificRRIReceivers;
	}


	/**
	 * Without context-specific receivers, this returns the generic list. Otherwise the server
	 * state is synchronized and the sender's non-artificial members are sent as
	 * characteristic/member ID pairs, with an optional focus characteristic. An empty reply falls
	 * back to the generic list; otherwise specific receivers come first, followed by the generic
	 * ones.
	 */
	public List getSpecificRRIReceivers(IProviderRRISender sender) {
		if(subComponentsHaveDifferentRRIReceivers() == false){
			return getRRIReceivers();
		} 
		//synchronize state for ensuring that context is valid on ABAP side
		synchronizeServerState();
		IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_SPECIFIC_RRI_REC");
		IRfcStructure importing = function.getImportingParameters();
		IRfcStructure tables = function.getTablesParameters();
		IRfcTable memberContext = tables.getTable("I_T_MEMBER_CONTEXT");

		List members = sender.getMemberContext();
		if (members != null) {
			Iterator it = members.iterator();
			while (it.hasNext()) {
				IProviderCharacteristicMember member = (IProviderCharacteristicMember) it.next();
				boolean artificial = member.getType().isArtificial();
				if(artificial == false){
					memberContext.appendRow();
					memberContext.set("CHARACTERISTIC_ID", ((ProviderInfoObject)member.getInfoObject()).getId());
					memberContext.set("MEMBER_ID", ((IBIProviderObject)member).getId());
				}
			}
		}

		// The focus characteristic is sent only if the function has that field and the sender
		// names one.
		if (importing.hasField("I_FOCUS_CHARACTERISTIC_ID")) {
			IProviderCharacteristic characteristic = sender.getFocusCharacteristic();
			if (characteristic != null) {
				importing.set("I_FOCUS_CHARACTERISTIC_ID", ((ProviderInfoObject)characteristic).getId());
			}
		}
		function.execute();
		IRfcTable contextRRIs = tables.getTable("E_T_RRI_RECEIVERS");
		if (contextRRIs.size() == 0) {
			return getRRIReceivers();
		}
		//context specific receivers first, followed by the generic receivers
		List result = new ProviderRRIReceiverList(contextRRIs, this);
		result.addAll(rriReceivers);
		// The combined list is a new copy, so the generic list itself is not changed.
		return Collections.unmodifiableList(result);
	}

	/* extracts the variable values of the dom-structure and passes them to a new open call
	 */
	public void synchronizeStateVariables(IDomReader domReader) {
		//create new open rfc call with the variable settings of the DOM
		IRfcFunction openFunction = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_OPEN");
		// A new open call is sent carrying the view's hierarchy and selection rows. The VARIABLES
		// section is not extracted here, because the flag is false.
		IRfcStructure importing = openFunction.getImportingParameters();
		importing.set("I_JAVA_VERSION", JAVA_VERSION);
		importing.set("I_STATE_VARIABLE_MODE", "U");
		openFunction.getTablesParameters();
		extractViewDetailsForOpen(domReader, openFunction.getImportTableParameter("I_T_VIEW_CHARACTERISTIC_HRY"), 
						openFunction.getImportTableParameter("I_T_VIEW_SELECTION_STATE"),
						openFunction.getImportTableParameter("I_T_VIEW_VARIABLE_VALUES"), false);
		// A non-null exception string from executing this open call raises a
		// BicsProgrammErrorException.
		String exception = openFunction.execute();
		if (exception != null) {
			throw new BicsProgrammErrorException();
		}
	}

	/**
	 * Follows getName, so the result depends on whether the state is already initialized.
	 */
	public String getDefaultVariableVariantContextName() {
		return getName();
	}

	public VariantContextType getDefaultVariableVariantContextType() {
		return ISelector.VARIABLE_VARIANT_CONTEXT_TYPE;
	}

	public ProviderSelectorSelectionStateMode getSelectionStateMode() {
		return ProviderSelectorSelectionStateMode.PARTIALLY_CONTAINED_NODES_EXCLUDED;
	}

	/**
	 * Preparation is offered only when the server side provides BICS_PROV_MASS_OPEN.
	 */
	public boolean supportsPreparation() {
		return getRfcProxyInternal().hasFunction("BICS_PROV_MASS_OPEN");
	}

	/**
	 * @see IPreparationSupport#prepareForEvent(PreparationEvent, IPreparationContext)
	 */
	public boolean prepareForEvent(PreparationEvent preparationEvent, IPreparationContext context) {
		// Four events queue steps; any other event returns false. Each queued step registers this
		// object for its executed event and replaces preparationStep, whose result the matching
		// direct method picks up later.
		boolean prepared = false;
		
		if (preparationEvent == PreparationEvent.SERVICE_IS_APPLICABLE) {
			
			IProviderSelectorServiceDescriptionGeneric<IProviderSelector> selectorDescription = (IProviderSelectorServiceDescriptionGeneric<IProviderSelector>) getServiceDescription();
			// The base check is used here, so no open call executes now. The open call is built,
			// prepared for variables and queued with a bundle executor that shares this
			// description's variable container.
			if (super.isApplicable() == true) {
				IRfcFunction openFunction = createOpenFunction(selectorDescription);
				if (openFunction == null) {
					return false;
				}
				prepareCreationFunctionForVariableHandling(openFunction);
				doPreprocessingForPreparationFunction(openFunction);
				//Variable container could be recrated in superclass isApplicable call (prepare variable handling)
				IVariableContainerBase variableContainer = selectorDescription.getVariableContainer();
				IProviderBundleService executor = retrieveBundleServiceExecutorFromContext(context, variableContainer);
				preparationStep = new PreparationStepRfc(context, this, preparationEvent, executor, openFunction);
				context.addPreparationStep(preparationStep);
				preparationStep.registerEventListener(
					com.sap.ip.bi.base.application.preparation.EventTypes.PREPARATION_STEP_EXECUTED, this);
				prepared = true;
			}
		} else if (preparationEvent == PreparationEvent.SERVICE_INITIALIZATION) {
			// After base initialization, the state read is queued only for a provider without
			// variables that has not yet been initialized.
			super.initialization();
			//if we have no variables we initialize the rest
			if (! (hasVariables() || isStateInitialized())) {
				IRfcFunction getStateFunction = createGetStateFunction();
				doPreprocessingForPreparationFunction(getStateFunction);
				IProviderBundleService executor = retrieveBundleServiceExecutorFromContext(context, null);
				preparationStep = new PreparationStepRfc(context, this, preparationEvent, executor, getStateFunction);
				context.addPreparationStep(preparationStep);
				preparationStep.registerEventListener(
						com.sap.ip.bi.base.application.preparation.EventTypes.PREPARATION_STEP_EXECUTED, this);
				prepared = true;
			}
		} else if (preparationEvent == PreparationEvent.VARIABLE_CONTAINER_REQUESTOR_NOTIFICATION) {
			//this event deliver the information (belatedly to environment in order to anticipate the state of service)
			//that variables will be submitted now to service and service should not complain about state as not fully initialized
			super.initialization();
			// Sent when variables are about to be submitted. The state read is queued only for a
			// provider with variables that has not yet been initialized.
			if (hasVariables() &&
				isStateInitialized() == false) {
					IRfcFunction getStateFunction = createGetStateFunction();
					doPreprocessingForPreparationFunction(getStateFunction);
					IProviderBundleService executor = retrieveBundleServiceExecutorFromContext(context, null);
					preparationStep = new PreparationStepRfc(context, this, preparationEvent, executor, getStateFunction);
					context.addPreparationStep(preparationStep);
					preparationStep.registerEventListener(
						com.sap.ip.bi.base.application.preparation.EventTypes.PREPARATION_STEP_EXECUTED, this);
				prepared = true;
			}
		} else if (preparationEvent == PreparationEvent.SERVICE_RELEASE) {
			// Without a context nothing is queued, yet the event still counts as handled.
			if (context != null) { // no close function for manually created selectors
				if (hasVariables() && getVariableProcessor().hasChangedValues() == true) {
					getVariableProcessor().checkValues(true);
				}
				IRfcFunction closeFunction = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_CLOSE");
				doPreprocessingForPreparationFunction(closeFunction);
				IProviderBundleService executor = retrieveBundleServiceExecutorFromContext(context, null);
				preparationStep = new PreparationStepRfc(context, this, preparationEvent, executor, closeFunction);
				context.addPreparationStep(preparationStep);
				preparationStep.registerEventListener(
						com.sap.ip.bi.base.application.preparation.EventTypes.PREPARATION_STEP_EXECUTED, this);
			}
			prepared = true;
		}
		return prepared;
	}

	/**
	 * Queued functions get the application handle and the provider handle at creation time, with
	 * each value written only when the function has the field and the value is non-null.
	 */
	protected void doPreprocessingForPreparationFunction(IRfcFunction function) {
		IRfcStructure importing = function.getImportingParameters();
		if (importing != null && importing.hasField("I_APPLICATION_HANDLE")) {
			String applicationHandle = getApplication().getRemoteSystemApplicationName(getSystemDescription().getSystemAlias());
			if (applicationHandle != null) {
				importing.set("I_APPLICATION_HANDLE", applicationHandle);
			}
		}
		if (importing != null && importing.hasField("I_DATA_PROVIDER_HANDLE") && handle != null) {
			importing.set("I_DATA_PROVIDER_HANDLE", handle);
		}
	}

	/**
	 * Reuses a bundle executor already used by this context's steps when it has the same system
	 * alias and the very same variable container object (null matches null). Otherwise a new
	 * executor is created for this alias and container.
	 */
	protected IProviderBundleService retrieveBundleServiceExecutorFromContext(IPreparationContext context, IVariableContainerBase variableContainer) {
		IProviderBundleService executor = null;
		IUnmodifiableList<IPreparationExecutor> preparationExecutorsOfSteps = context.getPreparationExecutorsOfSteps();
		for (int i = 0; i < preparationExecutorsOfSteps.size(); i++) {
			final IPreparationExecutor preparationExecutor = preparationExecutorsOfSteps.get(i);
			if (preparationExecutor instanceof ProviderBundleService) {
				ProviderBundleService bundleServiceExecutor = (ProviderBundleService)preparationExecutor;
				if (bundleServiceExecutor.getSystemDescription().getSystemAlias().equals(getSystemDescription().getSystemAlias()) &&
						variableContainer == ((IProviderBundleServiceServiceDescription)bundleServiceExecutor.getServiceDescription()).getVariableContainer()) {
					executor = bundleServiceExecutor;
					break;
				}
			}
		}
		if (executor == null) {
			IProviderBundleServiceServiceDescription bundleServiceDescription =
					IProviderBundleService.SERVICE_TYPE.createServiceDescription(getSessionAnchor());
			bundleServiceDescription.setSystemAlias(getSystemDescription().getSystemAlias());
			bundleServiceDescription.setVariableContainer(variableContainer);
			executor = bundleServiceDescription.createService(getApplication(), context);
		}
		return executor;
	}

	public String getHandle() {
		return handle;
	}

	/**
	 * Built once. It creates one dimension per metadata row and links each real characteristic
	 * both ways to the first dimension with the same name. Dimensions without characteristics are
	 * then removed, collected first because removing from a HashSet during a for-each over it
	 * throws ConcurrentModificationException. For example, with dimensions A and B and
	 * characteristics only in A, B is dropped.
	 */
	private void initializeDimensions() {
		if (dimensions == null) {
			dimensions = new HashSet<>();
			if (metaDimensions != null) {
				//initialize Dimensions
				metaDimensions.firstRow();
				List characteristicList = getCharacteristics();
				int size = metaDimensions.size();
				for (int i = 0; i < size; i++) {
					String dimName = metaDimensions.getString("NAME");
					String dimText = metaDimensions.getString("TEXT");
					ProviderMdDimension providerMdDimension = new ProviderMdDimension(dimName, dimText, getSessionAnchor());
					dimensions.add(providerMdDimension);
					metaDimensions.nextRow();
				}
				//fill bidirectonal links between dimensions and characteristic
				List<IProviderMdDimension> toBeRemoved = new ArrayList<>();
				for (Object object : characteristicList) {
					if (object instanceof ProviderCharacteristic) {
						ProviderCharacteristic characteristic = (ProviderCharacteristic) object;
						String dimensionName = characteristic.getDimensionName();
						for (IProviderMdDimension dimension: dimensions) {
							ProviderMdDimension providerDimension = (ProviderMdDimension)dimension;
							if (providerDimension.getName().equals(dimensionName)) {
								characteristic.setDimension(providerDimension);
								providerDimension.addCharacteristic(characteristic);
								break;
							}
						}
					}
				}
				//remove dimensions without characteristics
				//mark for deletion
				for (IProviderMdDimension dimension: dimensions) {
					if (dimension.getMdCharacteristics().isEmpty()) {
						toBeRemoved.add(dimension);
					}
				}
				for (IProviderMdDimension dimension: toBeRemoved) {
					dimensions.remove(dimension);
				}
			}
		}
	}

	/**
	 * Initializes on demand; without a dimension table in the reply the set is empty.
	 */
	public Set<IProviderMdDimension> getMdDimensions() {
		initializeState();
		return dimensions;
	}

	/**
	 * Only characteristics that already exist are updated here; the flag is also kept for
	 * isDarkMemberCreation.
	 */
	public void setDarkMemberCreation(boolean enable) {
		this.darkMemberCreationMode = enable;
		if (characteristics != null) {
			Iterator it = characteristics.iterator();
			while (it.hasNext()) {
				ProviderInfoObject characteristic = (ProviderInfoObject)it.next();
				if (characteristic != null) {
					characteristic.setDarkMemberCreation(enable);
				}
			}
		}
	}

	public boolean isDarkMemberCreation() {
		return this.darkMemberCreationMode;
	}
}
