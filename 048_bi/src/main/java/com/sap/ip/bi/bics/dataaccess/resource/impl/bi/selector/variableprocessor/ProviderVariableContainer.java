/*
 * Holds the variables of one backend variable container and keeps their values in step with the
 * server through RFC calls. The model is loaded lazily: most getters call setup, which runs
 * BICS_PROV_VAR_GET_VARIABLES once and has setupVariables build typed variable objects from the
 * returned meta and state tables. Each variable registers this container as its listener, so any
 * change marks the container out of sync. syncronizeWithServer then sends the input variables'
 * states with BICS_PROV_VAR_SET_VARIABLES, and applyServerState reads the answer back into every
 * variable. submitVariables rebuilds the whole model from BICS_PROV_SUBMIT_VARIABLES and notifies
 * requestors; resetVariables empties everything so the next getter reloads, and the boolean fields
 * below carry the shared state between these paths.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.preparation.impl.PreparationContext;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalog;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;
import com.sap.ip.bi.bics.dataaccess.resource.bi.selector.variableprocessor.IProviderVariableContainer;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.SelectionAccessor;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ProviderVariableContainer extends RfcService<IProviderVariableContainer> implements IProviderVariableContainer {
	
	/**
	 * Cached container handle, filled on the first call of getContainerHandle and read directly by
	 * doPreProcessing.
	 */
	private String handle;
	/**
	 * Guards setup; set at the end of setupVariables and cleared by resetVariables, which forces
	 * the next getter to reload from the backend.
	 */
	private boolean setupDone = false;
	/**
	 * Sent as I_MERGE_VARIABLES on load and cancel; a real change through setMergeVariables
	 * discards the loaded model.
	 */
	private boolean merge = false;
	/**
	 * All variables in backend metadata order; reached by index in the loops and by name in
	 * addRequestors and getVariable.
	 */
	private IModifiableListBase variables;
	/**
	 * Subset of variables whose isInputEnabled is true; only these send their state in
	 * syncronizeWithServer.
	 */
	private List inputVariables;
	private List stateVariables;
	/**
	 * True right after a load or a server round trip; onEvent clears it on any variable change and
	 * resetVariables clears it too.
	 */
	private boolean serverInSync;
	/**
	 * Re-entry guard held only while syncronizeWithServer talks to the backend.
	 */
	private boolean inServerSync;
	/**
	 * Mirrors the backend flag E_INPUT_NECESSARY; true means the current values are not accepted,
	 * and checkValues returns its negation.
	 */
	private boolean badValueCombination;
	private boolean isSubmitted;
	private boolean hasChangedValues;
	/**
	 * Set while loading when any variable of type "5" exists; onEvent then also resets submit
	 * state and hierarchy caches.
	 */
	private boolean hasHierarchyVariables;
	/**
	 * Stays 0 until a response carries E_ABAP_VERSION; handed to each characteristic variable
	 * built in setupVariables.
	 */
	private int abapVersion;
	
	@Override
	public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement serviceManagement, IApplicationBase application, IServiceResourceDescription systemDescription) {
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);
		
		// Built after super.setupService because it needs the session anchor; every raiseEvent and
		// listener method delegates to this helper, so none of them may run before setupService.
		eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
	}

	public String getContainerHandle() {
		// The cast assumes the service description is a
		// ProviderVariableContainerServiceDescription; any other type fails with a
		// ClassCastException on this first call.
		if (handle == null) {
			ProviderVariableContainerServiceDescription serviceDesc = (ProviderVariableContainerServiceDescription) getServiceDescription();
			handle = serviceDesc.getVariableContainerHandle();
		}
		return handle;
	}

	/**
	 * Get variable meta data from backend
	 */
	private void setup()
	{
		// Returning early makes setup cheap to call repeatedly, which is why nearly every getter
		// calls it before touching the lists.
		if (setupDone) {
			return;
		}
		
		IRfcFunction getDefinition = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_VAR_GET_VARIABLES");
		IRfcStructure importing = getDefinition.getImportingParameters();

		importing.set("I_VARIABLE_CONTAINER_HANDLE", getContainerHandle());
		// Changing the merge flag resets the model, so this call runs again later with the new
		// value.
		importing.set("I_MERGE_VARIABLES", getMergeVariables());

		getDefinition.execute();
    
		IRfcStructure exporting = getDefinition.getExportingParameters();
		IRfcStructure tables = getDefinition.getTablesParameters();
		// Variable meta and simple state come from the tables parameters, while characteristic
		// meta, characteristic state and selections come from the exporting parameters.
		IRfcTable metaData = tables.getTable("E_T_META_VARIABLE");
		IRfcTable simpleState = tables.getTable("E_T_STATE_VARIABLE");
		IRfcTable charMetaData = exporting.getTable("E_TH_META_CHARACTERISTIC");
		IRfcTable charState = exporting.getTable("E_TH_STATE_CHARACTERISTIC");
		IRfcTable selections = exporting.getTable("E_TSX_SELECTION");
		// Optional fields are probed with hasField so a response without them still loads;
		// abapVersion then keeps its previous value.
		if (exporting.hasField("E_ABAP_VERSION")) {
			abapVersion = exporting.getInt("E_ABAP_VERSION");
		}
		
		IRfcTable rfcReadModes = null;
		IRfcTable rfcReadModeCharCatalog = null;
		// Both read-mode tables are taken only when E_T_SUPPORTED_READ_MODES exists; otherwise
		// both stay null and no variable gets read modes.
		if (tables.hasField("E_T_SUPPORTED_READ_MODES")) {
			rfcReadModeCharCatalog = tables.getTable("E_T_READ_MODE_INDEX_CATALOG");
			rfcReadModes = tables.getTable("E_T_SUPPORTED_READ_MODES");
		}
		// Member and presentation tables are optional, so the SelectionAccessor may receive null
		// for either.
		IRfcTable members = (exporting.hasField("E_T_MEMBERS") ? exporting.getTable("E_T_MEMBERS") : null);
		IRfcTable presentations = (exporting.hasField("E_T_MEMBER_PRESENTATION") ? exporting.getTable("E_T_MEMBER_PRESENTATION") : null);
		SelectionAccessor selectionAccessor = new SelectionAccessor(selections, members, presentations);

		// Setup variable membervariables
		setupVariables(metaData, charMetaData, simpleState, charState, selectionAccessor, rfcReadModes, rfcReadModeCharCatalog);
		
		// Requestors
		if (exporting.hasField("E_T_REQUESTORS")) {
			// Requestors are attached after setupVariables because addRequestors looks each
			// variable up by name in the freshly built list.
			IRfcTable requestors = exporting.getTable("E_T_REQUESTORS");
			addRequestors(requestors);
		}
    
		// Internal values
		badValueCombination = exporting.getBoolean("E_INPUT_NECESSARY");
	}

	private void addRequestors(IRfcTable requestors) {
		// Assign each requestor handle to its variable
		requestors.beforeFirstRow();
		// Each row pairs VAR_NAME with one REQUESTOR_HANDLE; a variable named in several rows
		// collects several handles.
		while (requestors.nextRow()) {
			String varName = requestors.getString("VAR_NAME");
			String requestorHandle = requestors.getString("REQUESTOR_HANDLE");
			ProviderVariableBase variable = (ProviderVariableBase) variables.get(varName);
			variable.addBaseRequestorHandle(requestorHandle);
		}
	}

	/**
	 * Existing lists are cleared rather than replaced, so a list already returned by getVariables
	 * or getInputVariables shows the new content; the initial capacity is the number of metadata
	 * rows.
	 */
	private void setupVariables(IRfcTable metaDatas, IRfcTable characteristicMetaDatas, IRfcTable simpleStates,
			IRfcTable characteristicStates, SelectionAccessor selectionAccessor, IRfcTable rfcReadModes,
			IRfcTable rfcReadModeCharCatalog) {
		
		// Setup variables
		if (inputVariables != null) {
			inputVariables.clear();
		} else {
			inputVariables = new ArrayList(metaDatas.size());
		}
		if (stateVariables != null) {
			stateVariables.clear();
		} else {
			stateVariables = new ArrayList(metaDatas.size());
		}
		if (variables != null) {
			variables.clear();
		} else {
			variables = ModifiableList.createModifiableList(getSessionAnchor(), metaDatas.size());
		}
		
		// Read modes are kept in the row order of E_T_SUPPORTED_READ_MODES, which the 1-based
		// INDEX of the catalog refers to.
		List<ProviderMemberAccessMode> memberAccessModes = new ArrayList(3);
		IRfcFieldAccessor rfcReadModeCharCatalogId = null;
		IRfcFieldAccessor rfcReadModeCharCatalogIndex = null;
		if (rfcReadModes != null) {
			// Field accessors are created once here and reused for every catalog row in the inner
			// loop below.
			rfcReadModeCharCatalogId = rfcReadModeCharCatalog.createFieldAccessor("CHARACTERISTIC_ID");
			rfcReadModeCharCatalogIndex = rfcReadModeCharCatalog.createFieldAccessor("INDEX");
			rfcReadModes.beforeFirstRow();
			while (rfcReadModes.nextRow()) {
				memberAccessModes.add(new ProviderMemberAccessMode(rfcReadModes.getString("READ_MODE"), rfcReadModes.getString("TEXT")));
			}
		}
		
		// Loop variable meta data
		hasHierarchyVariables = false;
		metaDatas.beforeFirstRow();
		while (metaDatas.nextRow()) {

			final int id = metaDatas.getInt("ID");
			final String vartyp = metaDatas.getString("VARTYP");
			final String vparsel = metaDatas.getString("VPARSEL");
			
			IModifiableListBase<ProviderMemberAccessMode> charModes = null;
			// Only characteristic ("1") and hierarchy node ("2") variables get read modes, and
			// only when the catalog exists; all others receive null.
			if (rfcReadModeCharCatalog != null && ("1".equals(vartyp) || "2".equals(vartyp))) {
				// Create read modes for characteristics
				charModes = ModifiableList.createModifiableList(getSessionAnchor(), 3);
				// The whole catalog is scanned once per such variable; for example rows
				// (CHARACTERISTIC_ID 7, INDEX 2) and (7, 1) give variable 7 the second and then
				// the first read mode, in catalog order.
				rfcReadModeCharCatalog.beforeFirstRow();
				while (rfcReadModeCharCatalog.nextRow()) {
					if (rfcReadModeCharCatalog.getInt(rfcReadModeCharCatalogId) == id) {
						charModes.add(memberAccessModes.get(rfcReadModeCharCatalog.getInt(rfcReadModeCharCatalogIndex) - 1));
					}
				}
				// Locked once filled, so the list handed to the variable is fixed from here on.
				charModes.setLocked(true);
			}
			
			// VARTYP selects the class: "1" with VPARSEL "T" is a member set, other "1" rows a
			// characteristic member, "2" a hierarchy node, "3" text, "4" number, "5" hierarchy;
			// all state rows are matched to the metadata row by ID.
			ProviderVariableBase variable = null;
			if ("1".equals(vartyp)) {
				if ("T".equals(vparsel)) {
					// Member set variable
					variable = new ProviderMemberSetVariable(this, this, metaDatas.getTableRow(), simpleStates.getTableRowByFieldValue("ID", id));
				} else {
					// Characteristic member variable
					IRfcStructure charMeta = characteristicMetaDatas.getTableRowByFieldValue("ID", id);
					IRfcStructure charState = characteristicStates.getTableRowByFieldValue("ID", id);
					variable = new ProviderCharacteristicMemberVariable(this, this, metaDatas.getTableRow(), charMeta, charState, selectionAccessor, abapVersion, charModes);
				}
			} else if ("2".equals(vartyp)) {
				//hierarchy node variable
				IRfcStructure charMeta = characteristicMetaDatas.getTableRowByFieldValue("ID", id);
				IRfcStructure charState = characteristicStates.getTableRowByFieldValue("ID", id);
				variable = new ProviderCharacteristicMemberVariable(this, this, metaDatas.getTableRow(), charMeta, charState, selectionAccessor,
				        abapVersion, charModes, VariableSubType.HIERARCHY_NODE);
			} else if ("3".equals(vartyp)) {
				// Text variable
				variable = new ProviderTextVariable(this, this, metaDatas.getTableRow(), simpleStates.getTableRowByFieldValue("ID", id));
			} else if ("4".equals(vartyp)) {
				// Numeric variable
				variable = new ProviderNumberVariable(this, this, metaDatas.getTableRow(), simpleStates.getTableRowByFieldValue("ID", id));
			} else if ("5".equals(vartyp)) {
				// Hierarchy variable
				variable = new ProviderHierarchyVariable(this, this, metaDatas.getTableRow(), simpleStates.getTableRowByFieldValue("ID", id));
				hasHierarchyVariables = true;
			} else {
				// An unknown type throws before setupDone and serverInSync are set below, leaving
				// the lists partly filled.
				throw new ApplicationProgramErrorException("Unknown variable type: " + vartyp);
			}

			// Every variable is added here; it may additionally sit in both the input and the
			// state list, since the two checks are independent.
			variables.add(variable);
			if (variable.isInputEnabled()) {
				inputVariables.add(variable);
			}
			if (variable.isStateVariable()) {
				stateVariables.add(variable);
			}
				
			// Routes every change of this variable into onEvent, which marks the container out of
			// sync and forwards the event.
			variable.registerEventListener(VARIABLE_CHANGE, this);
		}
    
		// A freshly loaded model counts as matching the server, so the first check can skip a
		// round trip.
		setupDone = true;
		serverInSync = true;
	}

	// Generic variable functionallity
	public boolean isShareable() {
		return false;
	}

	public boolean hasInputVariables() {
		setup();
		// Triggers a backend load if the model is not loaded yet.
		return inputVariables.size() > 0;
	}

	public boolean checkValues() {
		return checkValues(false);
	}

	public boolean checkValues(boolean noMessages) {
		setup();
		return syncronizeWithServer(noMessages);
	}

	/**
	 * Pushes a server answer into every variable, not only the input ones: both the simple and the
	 * characteristic state row are looked up by the variable's ID and passed together with the
	 * shared SelectionAccessor.
	 */
	void applyServerState(IRfcFunction function, boolean forVariableCancel) {
		serverInSync = true;
		// isSubmitted is saved here and restored after the loop, because listener code run while
		// variables take their new state can clear it.
		boolean submitted = isSubmitted;
		IRfcStructure exporting = function.getExportingParameters();
		IRfcStructure tables = function.getTablesParameters();
		IRfcTable simpleState = tables.getTable("E_T_STATE_VARIABLE");
		IRfcTable charStates = exporting.getTable("E_TH_STATE_CHARACTERISTIC");
		IRfcTable selections = exporting.getTable("E_TSX_SELECTION");
		IRfcTable members = (exporting.hasField("E_T_MEMBERS") ? exporting.getTable("E_T_MEMBERS") : null);
		IRfcTable presentations = (exporting.hasField("E_T_MEMBER_PRESENTATION") ? exporting.getTable("E_T_MEMBER_PRESENTATION") : null);
		SelectionAccessor selectionAccessor = new SelectionAccessor(selections, members, presentations);

		// getVariables runs setup first, so the loop below can use the field directly.
		int size = getVariables().size();
		for (int i = 0; i < size; i++) {
			ProviderVariableBase variable = (ProviderVariableBase) variables.get(i);

			IRfcStructure simpleStateRow = simpleState.getTableRowByFieldValue("ID", variable.getId());
			IRfcStructure charStateRow = charStates.getTableRowByFieldValue("ID", variable.getId());
			variable.notifyNewState(simpleStateRow, charStateRow, selectionAccessor, forVariableCancel);
		}
		isSubmitted = submitted; // notifyNewState could set this to false
		
		// Listeners of VARIABLE_VALUE_CHANGE run before badValueCombination is updated below.
		raiseEvent(VARIABLE_VALUE_CHANGE);

		badValueCombination = exporting.getBoolean("E_INPUT_NECESSARY");
		// Set again because change events raised during notifyNewState reach onEvent, which clears
		// serverInSync.
		serverInSync = true;
	}
    
	public boolean syncronizeWithServer(boolean noMessages) {
		// No call is made when in sync and either messages are suppressed or nothing is
		// input-enabled; the stored check result is returned, and hasInputVariables may load the
		// model.
		if (serverInSync && (noMessages || !hasInputVariables())) {
			return !badValueCombination;
		}
		
		// In sync with accepted values needs no call; in sync with rejected values and messages
		// wanted falls through and calls the backend again so it can report them.
		if (serverInSync && !badValueCombination) {
			return true;
		}
		else if (inServerSync) {
			return false;
		}

		// Cleared in the finally block, so an exception from the RFC call does not leave later
		// calls permanently blocked.
		inServerSync = true;
		try {

		IRfcFunction setState = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_VAR_SET_VARIABLES");
		IRfcStructure importing = setState.getImportingParameters();

		importing.set("I_VARIABLE_CONTAINER_HANDLE", getContainerHandle());
		// The flag is sent only when the function offers I_NO_MESSAGES.
		if (importing.hasField("I_NO_MESSAGES")) {
			importing.set("I_NO_MESSAGES", noMessages);
		}

		IRfcStructure tables = setState.getTablesParameters();
		IRfcTable simpleState = tables.getTable("I_T_STATE_VARIABLE");
		// Characteristic states and selections go in the importing parameters, simple state in the
		// tables parameters, matching the layout of the read path.
		IRfcTable charStates = importing.getTable("I_TH_STATE_CHARACTERISTIC");
		IRfcTable selections = importing.getTable("I_TSX_SELECTION");
    
		// This local list shadows the field; only input-enabled variables write their state into
		// the request tables.
		List inputVariables = getInputVariables();

		int size = inputVariables.size();
		for (int i = 0; i < size; i++) {
			ProviderVariableBase variable = (ProviderVariableBase) inputVariables.get(i);
			
			// Add the variable's state to the request tables
			variable.addState(simpleState, charStates, selections);
		}

		setState.execute();

		applyServerState(setState, false);

		// A submitted container stays submitted only when the backend reports that no submit is
		// required; for example E_SUBMIT_REQUIRED true turns isSubmitted false, and a missing
		// field also gives false.
		if (isSubmitted) {
			IRfcStructure exporting = setState.getExportingParameters();
			if (exporting.hasField("E_SUBMIT_REQUIRED")) {
				isSubmitted = !exporting.getBoolean("E_SUBMIT_REQUIRED");
			} else {
				isSubmitted = false;
			}
		}

		serverInSync = true;

		return !badValueCombination;
		} finally {
			inServerSync = false;
		}
	}

	/**
	 * Discards the model so the next getter reloads it; badValueCombination becomes true so
	 * nothing counts as valid in between, and listeners are told via VARIABLE_SETUP_CHANGE.
	 * isSubmitted is left untouched.
	 */
	private void resetVariables() {
		badValueCombination = true;
		if (inputVariables != null) {
			inputVariables.clear();
		}
		if (stateVariables != null) {
			stateVariables.clear();
		}
		serverInSync = false;
		setupDone = false;
		if (variables != null) {
			variables.clear();
		}
		hasChangedValues = false;
		
		raiseEvent(VARIABLE_SETUP_CHANGE);
	}
	
	public List getVariables() {
		setup();
		return variables;
	}

	public IProcessorVariable getVariable(String name) {
		// Called only for its setup side effect before the lookup by name.
		getVariables();
		return (IProcessorVariable) variables.get(name);
	}
	
	public List getInputVariables() {
		setup();
		return inputVariables;
	}

	public boolean contains(Object object) {
		setup();
		return variables.contains(object);
	}

	public IVariableProcessor getRootVariableProcessor() {
		return this;
	}

	public String getSystemAlias() {
		return getSystemDescription().getSystemAlias();
	}

	public boolean getMergeVariables() {
		return merge;
	}

	public void setMergeVariables(boolean merge) {
		// Only a real change resets, so repeating the current value keeps the loaded model.
		if (merge != getMergeVariables()) {
			this.merge = merge;
			resetVariables();
		}
	}

	public void notifyVariableSetupChange(boolean skipVariableSyncronization) {
		// Pending local changes are sent silently before the model is dropped, unless the caller
		// asks to skip that.
		if (!skipVariableSyncronization && hasChangedValues()) {
			syncronizeWithServer(true);
		}
		resetVariables();
	}
	
	/**
	 * Receives its value in setupService; all event methods below delegate to it.
	 */
	private IEventSourceHelperBase eventSourceHelper;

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

	// Listen to variable changes
	public void onEvent(IEvent event) {
    
		// Any event type that descends from VARIABLE_CHANGE counts as a value change; with
		// hierarchy variables present it also clears isSubmitted and resets each hierarchy
		// variable's object cache.
		if (event.getType().isDescendant(VARIABLE_CHANGE)) {
			if (hasHierarchyVariables) {
				isSubmitted = false; // As soon as any variable is changed, submit is needed
		
				int size = variables.size();
				for (int i = 0; i < size; i++) {
					Object object = variables.get(i);
					if (object instanceof ProviderHierarchyVariable) {
						((ProviderHierarchyVariable)object).resetObjectCache();
					}
				}
			}
			hasChangedValues = true;
			serverInSync = false;
		}
    
		// Every received event, change or not, is re-raised by type to this container's own
		// listeners.
		raiseEvent(event.getType());
	}

	/**
	 * Tells whether the variable values are in sync with the server.
	 * 
	 * @return TRUE if the variable container values are in sync with the server
	 */
	boolean isInSyncWithServer() {
		// Package-level view of serverInSync.
		return serverInSync;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor#submitVariables()
	 */
	public boolean submitVariables() {
		
		// Nothing to do when already submitted and no value changed since.
		if (isSubmitted && !hasChangedValues) {
			return true;
		}

		// Local values are sent first only if the model was loaded; a rejected combination stops
		// the submit before any backend submit call.
		if (setupDone) {
			syncronizeWithServer(false);
			if (badValueCombination) {
				return false;
			}
		}

		raiseEvent(BEFORE_VARIABLES_SUBMITTED);
		
		// The answer has the same layout as the load in setup and is parsed the same way.
		IRfcFunction submit = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_SUBMIT_VARIABLES");
		IRfcStructure importing = submit.getImportingParameters();

		importing.set("I_VARIABLE_CONTAINER_HANDLE", getContainerHandle());

		submit.execute();

		IRfcStructure exporting = submit.getExportingParameters();
		IRfcStructure tables = submit.getTablesParameters();
		IRfcTable metaData = tables.getTable("E_T_META_VARIABLE");
		IRfcTable simpleState = tables.getTable("E_T_STATE_VARIABLE");
		IRfcTable charMetaData = exporting.getTable("E_TH_META_CHARACTERISTIC");
		IRfcTable charState = exporting.getTable("E_TH_STATE_CHARACTERISTIC");
		IRfcTable selections = exporting.getTable("E_TSX_SELECTION");
		IRfcTable rfcReadModes = null;
		IRfcTable rfcReadModeCharCatalog = null;
		if (tables.hasField("E_T_SUPPORTED_READ_MODES")) {
			rfcReadModeCharCatalog = tables.getTable("E_T_READ_MODE_INDEX_CATALOG");
			rfcReadModes = tables.getTable("E_T_SUPPORTED_READ_MODES");
		}
		IRfcTable members = (exporting.hasField("E_T_MEMBERS") ? exporting.getTable("E_T_MEMBERS") : null);
		IRfcTable memberPresentations = (exporting.hasField("E_T_MEMBER_PRESENTATION") ? exporting.getTable("E_T_MEMBER_PRESENTATION") : null);
		SelectionAccessor selectionAccessor = new SelectionAccessor(selections, members, memberPresentations);
    
		// Setup variables
		setupVariables(metaData, charMetaData, simpleState, charState, selectionAccessor, rfcReadModes, rfcReadModeCharCatalog);
		raiseEvent(VARIABLE_SETUP_CHANGE);

		boolean inputNecessary = exporting.getBoolean("E_INPUT_NECESSARY");
		// Input still needed or a missing authority ends the submit with false before requestors
		// are attached or flags set; E_NO_AUTHORITY alone leaves badValueCombination false.
		badValueCombination = inputNecessary;
		if (inputNecessary || exporting.getBoolean("E_NO_AUTHORITY")) {
			return false;
		}

		// Requestors
		if (exporting.hasField("E_T_REQUESTORS")) {
			IRfcTable requestors = exporting.getTable("E_T_REQUESTORS");
			addRequestors(requestors);
		}
		
		// Set before the preparation and notification steps so listener code sees a submitted,
		// unchanged container.
		serverInSync = true;
		isSubmitted = true;
		hasChangedValues = false;
		
		// In preparation mode, let the requestors prepare for the notification
		if (getApplication().isInPreparationMode()) {
			// Each requestor that supports preparation adds its steps to one shared context, which
			// then runs them all in a single pass.
			PreparationContext context = new PreparationContext(getSessionAnchor());
			for (int i = 0; i < requestorList.size(); i++) {
				Object requestor = requestorList.get(i);
				if (requestor instanceof IPreparationSupport) {
					IPreparationSupport requestorPrepare = (IPreparationSupport)requestor;					
					if (requestorPrepare.supportsPreparation()) {
						requestorPrepare.prepareForEvent(PreparationEvent.VARIABLE_CONTAINER_REQUESTOR_NOTIFICATION, context);
					}
				}
			}
			context.executePreparationSteps();
		}
		
		// Raise after values have been read in notification
		raiseEvent(IVariableRequestorBase.VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION);
		// Requestors are notified first, then general listeners of VARIABLES_SUBMITTED.
		raiseEvent(IVariableProcessor.VARIABLES_SUBMITTED);

		// Set again after the events, whose listener code can change these flags, so this path
		// always returns true.
		serverInSync = true;
		isSubmitted = true;
		hasChangedValues = false;
		badValueCombination = false;
		
		return isSubmitted;
	}

	/**
	 * In BICS provider variable processor, submit is used to read values from the backend, thus state itself does not
	 * indicate whether submit should be called or not. Use this method to read that flag.
	 * 
	 * @return TRUE if variables have already been submitted. FALSE otherwise.
	 */
	public boolean isSubmitted() {
		return isSubmitted;
	}

	@Override
	public void doPreProcessing(IRfcFunction function) {

		super.doPreProcessing(function);

		IRfcStructure importing = function.getImportingParameters();
		// Any function that has I_DATA_PROVIDER_HANDLE receives the cached container handle field.
		if (importing.hasField("I_DATA_PROVIDER_HANDLE")) {
			importing.set("I_DATA_PROVIDER_HANDLE", handle);
		}
	}

	@Override
	public String toString() {
		// Calling toString loads the model if it is not loaded yet.
		return getVariables().toString();
	}

	/**
	 * Method to read if the VariableContainer has changed values which needs to be send to backend
	 * 
	 * @return TRUE if value changed. False otherwise
	 */
	public boolean hasChangedValues() {
		return hasChangedValues;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.base.application.base.IPersistable#getStateXml(long)
	 */

	public String getStateXml(long mode) {
		throw new UnsupportedOperationException();
	}

	public void getStateXml(OutputStream outputStream, long mode) {
		throw new UnsupportedOperationException();
	}

	public IDomReader getStateDomReader(long mode) {
		throw new UnsupportedOperationException();
	}

	public void setStateByXml(String xml) {
		throw new UnsupportedOperationException();
	}

	public void setStateByXml(InputStream inputStream) {
		throw new UnsupportedOperationException();
	}

	public void setStateByXml(IDomReader reader) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Matches the state methods around it, all of which throw UnsupportedOperationException.
	 */
	public boolean supportsSetState() {
		return false;
	}

	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
		throw new UnsupportedOperationException();
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode, Collection ignoreVariables) {
		throw new UnsupportedOperationException();
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		throw new UnsupportedOperationException();
	}

   public ICommandResult processCommand(ICommandParameterList command) {
      throw new UnsupportedOperationException();
   }

	// Variants
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.base.application.variableprocessor.variants.IVariantSupport#supportsVariants()
	 */
	public boolean supportsVariants() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.base.application.variableprocessor.variants.IVariantSupport#supportsVariantContextType(com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType)
	 */
	public boolean supportsVariantContextType(VariantContextType contextType) {
		// Both document context types need the VARIANT_CONTEXT_AO_DOCUMENT capability; every other
		// context type is reported as supported.
		if ((contextType == VariantContextType.AO_DOCUMENT_MERGED) || (contextType == VariantContextType.AO_DOCUMENT_UNMERGED)) {
			ICapabilityService capabilityService = getSystemDescription().getCapabilityService();
			if (capabilityService != null) {
				return getSystemDescription().getCapabilityService().isSupported(BWProviderCapability.VARIANT_CONTEXT_AO_DOCUMENT);
			}
			// Without a capability service the context type is not supported
			else {
				return false;
			}
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.base.application.variableprocessor.variants.IVariantSupport#getVariantCatalog()
	 */
	public IVariantCatalog getVariantCatalog() {
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.base.application.variableprocessor.variants.IVariantSupport#applyVariant(com.sap.ip.bi.base.application.variableprocessor.variants.IVariant)
	 */
	public boolean applyVariant(IVariant variant) {
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.base.application.variableprocessor.variants.IVariantSupport#getCurrentVariant()
	 */
	public IVariant getCurrentVariant() {
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.base.application.variableprocessor.variants.IVariantSupport#applySampleValues(boolean)
	 */
	public boolean applySampleValues(boolean noMessages) {
		throw new UnsupportedOperationException();
	}

	public boolean hasStateVariables() {
		// Loads the model first if needed.
		setup();
		// An empty list gives false, even right after a load.
		return stateVariables.size() > 0;
	}
	
	public List getStateVariables() {
		// Does not call setup, so before the first load this returns null.
		return stateVariables;
	}

	public void synchronizeStateVariables() {
		// Pending values are sent silently before requestors are told to synchronize state
		// variables.
		syncronizeWithServer(true);
		raiseEvent(IVariableRequestorBase.VARIABLES_SYNCHRONIZE_STATE_VARIABLES);
		isSubmitted = false;
		
		// Reset so that the variable model is reloaded
		if (getVariables().size() > 0) {
			resetVariables();
			raiseEvent(VARIABLE_SETUP_CHANGE);
		}
	}
	
	public String getDisplayString() {

		// Pooled builder from the factory; resolveAndRelease returns the text and hands the
		// builder back.
		final BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(ProviderVariableContainer.class);

		List variables = getVariables();
		boolean first = true;
		// Each variable gives one line "text (technical name): display string"; lines are joined
		// by newlines with none at the end.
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

	public List<IProcessorVariable> getVariablesByTechnicalName(String name) {
		// A null or empty name returns the shared empty list without loading the model.
		if (name == null || name.length() == 0) {
			return Collections.EMPTY_LIST;
		}
		
		setup();

		// Several variables can share a technical name; the result list is created only on the
		// first match, and no match gives the shared empty list.
		List<IProcessorVariable> result = null;
		int size = variables.size();
		for (int i = 0; i < size; i++) {
			IProcessorVariable variable = (IProcessorVariable) variables.get(i);
			if (name.equals(variable.getTechnicalName())) {
				if (result == null) {
					result = new ArrayList<IProcessorVariable>(3);
				}
				result.add(variable);
			}
		}
		if (result == null) {
			return Collections.EMPTY_LIST;
		}
		return result;
	}
	
	private void notifyNewContent() {
		// Any requestor change drops the model and the submitted state, so the next access reloads
		// and a new submit is needed.
		resetVariables();
		isSubmitted = false;
	}
	
	public boolean synchronizeServerState() {
		return syncronizeWithServer(true);
	}

	/**
	 * Requestors in registration order; duplicates are kept and removal drops the first equal
	 * entry.
	 */
	private final List<IVariableRequestor> requestorList = new ArrayList<IVariableRequestor>(5);
	
	public List<IVariableRequestor> getVariableRequestors() {
		return requestorList;
	}

	public void notifyNewVariableRequestor(IVariableRequestor requestor) {
		requestorList.add(requestor);
		notifyNewContent();
	}

	public void notifyRemovalOfVariableRequestor(IVariableRequestor requestor) {
		requestorList.remove(requestor);
		notifyNewContent();
	}

	public String getName() {
		return null;
	}
	
	public IVariableProcessor getProviderVariableProcessor() {
		return this;
	}

	public void cancel() {		
		// Without the VARIABLE_CANCEL capability the call throws instead of reaching the backend.
		if (supportsVariableCancel()) {
			IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_CANCEL_VARIABLES");
			IRfcStructure importing = function.getImportingParameters();
			importing.set("I_VARIABLE_CONTAINER_HANDLE", getContainerHandle());
			importing.set("I_MERGE_VARIABLES", getMergeVariables());
			function.execute();
			
			// A function exception returns early and leaves all local state unchanged.
			if (function.getException() != null) {
				return;
			}

			IRfcStructure exporting = function.getExportingParameters();

			// The true flag is passed on to each variable's notifyNewState, and the server state
			// is applied to every variable.
			applyServerState(function, true);

			// The container counts as submitted unless the backend reports that a new submit is
			// required.
			isSubmitted = !exporting.getBoolean("E_SUBMIT_REQUIRED");
			serverInSync = true;
		}
		else {
			throw new UnsupportedOperationException("Variable Cancel is not supported but called.");
		}
	}

	public boolean supportsVariableCancel() {
		// A missing capability service counts as no support.
		final ICapabilityService capabilityService = getSystemDescription().getCapabilityService();
		if ((capabilityService != null) && capabilityService.isSupported(BWProviderCapability.VARIABLE_CANCEL)) {
			return true;
		}
		else {
			return false;
		}
	}
}
