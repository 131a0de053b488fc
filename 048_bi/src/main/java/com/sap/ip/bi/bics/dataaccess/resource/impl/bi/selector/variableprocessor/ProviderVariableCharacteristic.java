/*
 * Adapts a characteristic as the selection target of a member variable. When the variable is
 * input-enabled, hierarchy lists and hierarchy assignment use variable-specific RFC functions
 * keyed by the container handle, and member reads first synchronize the container with the server;
 * otherwise each call falls through to the plain characteristic behavior. Selection capabilities
 * come from the variable's metadata. The hierarchy list is cached until resetHierarchyCache runs
 * or the container is out of sync, and non-unique members set a flag on the variable that a
 * member-cache reset clears.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderMdHierarchy;

import java.util.Date;
import java.util.List;

public class ProviderVariableCharacteristic extends ProviderCharacteristic {

	/**
	 * The owning variable; its input-enabled flag picks the branch in most overrides, and its
	 * container supplies the handle and the sync state.
	 */
	protected ProviderCharacteristicMemberVariable variable;
	private IModifiableListBase<IProviderMdHierarchy> varHierarchies;
	private Date lastDueDate; // due date of the last hierarchy set, also sent when the hierarchy is removed
	
	public ProviderVariableCharacteristic(
			ISystemService service,
			IEventSource selectionStateChangeSource,
			IRfcStructure characteristicMetaData,
			IRfcStructure characteristicState,
			ProviderCharacteristicMemberVariable variable,
			int abapVersion) {
		super(service, selectionStateChangeSource, characteristicMetaData, characteristicState, abapVersion);
		this.variable = variable;
	}

	@Override
	public IProviderSelectionCapabilities getSelectionStateCapabilities() {
		// Built lazily on first call and then reused; the capabilities are derived only from the
		// variable metadata, not from the characteristic.
		if (this.selectionCapabilities == null) {
			this.selectionCapabilities = new ProviderVariableSelectionCapabilities(variable.getMetaData());
		}
		return this.selectionCapabilities;
	}

	public Presentation getMemberPresentationForSelection(Selection.ComponentType type) {
		return super.getMemberPresentationForSelection(type);
	}

	public IProviderMdHierarchy getMdHierarchy(String name, String version, Date dueDate) {
		if (!variable.isInputEnabled()) 
			return super.getMdHierarchy(name, version, dueDate);
		
		// Searches the variable-specific list, so a hierarchy that only the plain characteristic
		// knows is not found here.
		return getMdHierarchy(getMdHierarchies(), name, version, dueDate);
	}

	public List<IProviderMdHierarchy> getMdHierarchies() {
		if (!variable.isInputEnabled()) 
			return super.getMdHierarchies();
		
		// The list is refetched when nothing is cached or when the container reports it is out of
		// sync, so a stale cache is never returned while unsynced.
		if (this.varHierarchies == null || !variable.container.isInSyncWithServer()) {
			// no cached list or the state is not in sync with the server: retrieve the hierarchies from the server
			IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_VAR_GET_HIERARCHIES");
			IRfcStructure importing = function.getImportingParameters();
			importing.set("I_VARIABLE_ID", variable.getId());
			importing.set("I_VARIABLE_CONTAINER_HANDLE", variable.container.getContainerHandle());
			function.execute();
			IRfcStructure tables = function.getTablesParameters();
			IRfcTable mdHierarchies = tables.getTable("E_T_HIERARCHY_CAT");
			this.varHierarchies = ModifiableList.createModifiableList(getApplication(), mdHierarchies.size());
			// firstRow is only called when rows exist; the do-while then adds one hierarchy per
			// row until nextRow returns false.
			if (mdHierarchies.size() > 0) {
				mdHierarchies.firstRow();
				do {
					this.varHierarchies.add(new ProviderMdHierarchy(mdHierarchies.getTableRow(), this, abapVersion));
				} while (mdHierarchies.nextRow());
			}
			// Locked so that callers cannot change the cached list.
			varHierarchies.setLocked(true);
		}
		return varHierarchies;
	}

	public void setHierarchy(IProviderMdHierarchy hierarchy) {
		if (!variable.isInputEnabled()) {
			super.setHierarchy(hierarchy);
			return;
		}
		
		// Syncs the container before the hierarchy call, so the server works on the current
		// variable state.
		variable.container.syncronizeWithServer(true);

		IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_VAR_SET_HIERARCHY");
		IRfcStructure importing = function.getImportingParameters();
		importing.set("I_CHARACTERISTIC_NAME", getName());
		if (hierarchy != null) {
			// The due date changes only when a hierarchy is given. For example, after setting a
			// hierarchy valid from d1, setHierarchy(null) still sends d1.
			this.lastDueDate = hierarchy.getValidFrom();
			importing.set("I_NAME", hierarchy.getHierarchyName());
			importing.set("I_VERSION", hierarchy.getVersion());
		}
		importing.set("I_DUEDATE", this.lastDueDate);
		// The presentation list is sent only when the function's interface has that field.
		if (importing.hasField("I_PRESENTATION_BIT_LIST")) {
			importing.set("I_PRESENTATION_BIT_LIST", 
					RsbolConverter.PresentationBicsToRsbolBitList(getMemberAccessPresentations(), null));
		}
		String exception = function.execute();
		// Any non-null exception text, even an empty one, aborts here before local state changes.
		if (exception != null) {
			throw new BicsResourceBwRuntimeException("InvalidHierarchySetting",
					new Object[] {getName(), hierarchy != null ? hierarchy.getName() : null, exception});
		}

		// The old hierarchy is unregistered first, so it no longer forwards STATE_CHANGED to this
		// object.
		if (this.hierarchy != null) {
			this.hierarchy.unregisterEventListener(EventTypes.STATE_CHANGED, this);
		}
		this.hierarchy = null;
		if (hierarchy != null) {
			IRfcStructure exporting = function.getExportingParameters();
			// The replacement is built from the exported metadata and state, so it reflects what
			// the server actually set.
			this.hierarchy = createHierarchy(hierarchy, 0, 
					exporting.getStructure("E_SX_HIERARCHY_META_DATA"), 
					exporting.getStructure("E_SX_HIERARCHY_STATE"));
			this.hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
		}

		raiseEvent(EventTypes.STATE_CHANGED);

		if (!variable.container.isSubmitted()) {
			// apply the server state in the VC if it is not submitted yet
			variable.container.applyServerState(function, false);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List getMembers() {
		if (variable.isInputEnabled()) {
			variable.container.syncronizeWithServer(true);
		}
		return super.getMembers();
	}
	
	@SuppressWarnings("unchecked")
	public List getMembers(int maxMembers) {
		if (variable.isInputEnabled()) {
			variable.container.syncronizeWithServer(true);
		}
		return super.getMembers(maxMembers);
	}
	
	@SuppressWarnings("unchecked")
	public List getMembers(IProviderComponent selection, int noMaxMembers) {
		if (variable.isInputEnabled()) {
			// Syncs for a null selection, for non-single-member components, and for a
			// characteristic selection with at least one non-single-member part. For example, a
			// list of two single members skips the sync, while adding one interval triggers it.
			boolean notify = selection == null;

			if (!notify && selection.getType() != Selection.ComponentType.SINGLE_MEMBER) {
				if (selection.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
					List components = ((IProviderComponentList) selection).getComponents();
					for (int i = 0, size = components.size(); i < size && !notify; i++) {
						notify = ((IProviderComponent) components.get(i)).getType() != Selection.ComponentType.SINGLE_MEMBER;
					}
				} else {
					notify = true;
				}
			}

			if (notify) {
				variable.container.syncronizeWithServer(true);
			}
		}
		return super.getMembers(selection, noMaxMembers);
	}
		
	@Override
	protected void handleNonUniqueMember(IProviderInfoObjectMember member, Object dataType) {
		// Records the finding on the variable instead of handling the member here.
		variable.setContainsNonUniqueMembers(true);
	}

	@Override
	public void resetMembersCache(boolean notifyListeners) {
		super.resetMembersCache(notifyListeners);
		// Cleared after the base reset, so a later member read can set it again.
		variable.setContainsNonUniqueMembers(false);
	}

	@Override
	public boolean supportsSelectionState() {
		return variable.isInputEnabled();
	}

	void resetHierarchyCache() {
		// Forces the next getMdHierarchies call to refetch from the server.
		varHierarchies = null;
	}

	@Override
    public List<Presentation> getPresentations() {
        // The base call refills supportedPresentations, and the removal below is applied to that
        // refreshed list.
        super.getPresentations();
        // the mixed compoundment presentation is not offered for variable characteristics
        if (supportedPresentations.contains(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)) {
            supportedPresentations.remove(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
        }
        return supportedPresentations.unmodifiableList();
    }
}
