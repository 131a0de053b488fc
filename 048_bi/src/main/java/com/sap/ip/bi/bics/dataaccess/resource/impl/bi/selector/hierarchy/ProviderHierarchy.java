/*
 * Wraps one characteristic's hierarchy on a BI backend that is reached through RFC functions.
 * Metadata and state arrive as RFC structures, and levels, node types and member access modes are
 * built from their tables on first use and then locked. Setters write to the state structure, set
 * a dirty flag and raise an event; synchronizeServerState then sends the whole state to the server
 * and clears the flag. Node reads (roots, children, parent, ancestors, search) call RFC functions,
 * register the returned rows as members of the characteristic through addMembers, and link parents
 * to their children by parent id. Cached roots are dropped when the characteristic or the
 * child-relation source report a change, and abapVersion chooses which functions and parameters
 * are used.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSubListMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchyAncestorsPathSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchyDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ObjectList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.Rsbol;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderRange;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderSelection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ProviderHierarchy extends EventSource implements
		IBIProviderObject, IProviderHierarchy,
		IProviderHierarchyDetailsSupport, IEventListener,
		IProviderMemberAccessModeSupport, IProviderMemberAccessSupport,
		IProviderHierarchyAncestorsPathSupport,
		IProviderSubListMemberAccessSupport {

	/**
	 * Owns every member object this hierarchy hands out; its STATE_CHANGED events invalidate the
	 * cached roots.
	 */
	protected ProviderCharacteristic characteristic;
	/**
	 * Same object as mdHierarchyDetails, which the constructor casts from it.
	 */
	IProviderMdHierarchy mdHierarchy;
	IProviderMdHierarchyDetailsSupport mdHierarchyDetails;
	/**
	 * Read-side data (MAX_LEVEL, LEVEL_TEXT, NODE_TYPES, ID, DUEDATE); its RFC proxy creates every
	 * function called here.
	 */
	IRfcStructure metaData;
	/**
	 * Mutable hierarchy state; synchronizeServerState sends this whole structure to the server.
	 */
	protected IRfcStructure state;
	protected ISystemService service;

	/**
	 * Null until the first getLevels call fills it from LEVEL_TEXT.
	 */
	IObjectListBase<ProviderLevel> levels = null;

	/**
	 * Null until the first getNodeTypes call; the list's state-change events reach onEvent and
	 * mark this state as dirty.
	 */
	IObjectListBase nodeTypes = null;

	/**
	 * Dirty flag set by every setter and by node-type events; synchronizeServerState clears it
	 * after a successful call.
	 */
	boolean stateChanged;

	/**
	 * Optional second event source; may be null, in which case only the characteristic's events
	 * invalidate the roots.
	 */
	private final IEventSource childRelationModificationSource;

	/**
	 * Incremented on each child-relation event; getNodes compares it with rootsModCount to detect
	 * a stale root cache.
	 */
	private int childRelationModCounter;

	/**
	 * Value of childRelationModCounter when roots was last loaded.
	 */
	private int rootsModCount;

	/**
	 * Cached root nodes; null means the next getNodes call reloads them from the server.
	 */
	private List roots;

	/**
	 * Passed to the server as I_MD_HIERARCHY_HANDLE only when it is positive; zero or negative
	 * leaves the parameter unset.
	 */
	private final int hierarchyHandle;

	/**
	 * Filled once from the state table MEMBER_ACCESS_MODES, then locked.
	 */
	protected IModifiableListBase<ProviderMemberAccessMode> memberAccessModes;

	/**
	 * Cached current mode; null means it is looked up again from the state on the next read.
	 */
	private IProviderMemberAccessMode memberAccessMode;

	/**
	 * Backend release number: 1007 and above receive a start level for roots, and 1008 and above
	 * use the paging and count-only child functions.
	 */
	protected int abapVersion;

	/**
	 * Registers this object for STATE_CHANGED on the characteristic and, when given, on the
	 * child-relation source; onEvent routes both to root invalidation. characteristic must not be
	 * null, and mdHierarchy must also implement IProviderMdHierarchyDetailsSupport or the cast in
	 * the body throws ClassCastException.
	 */
	public ProviderHierarchy(ISystemService service,
			IEventSource childRelationModificationSource,
			ProviderCharacteristic characteristic, IProviderMdHierarchy mdHierarchy, int handle,
			int abapVersion, IRfcStructure metaData, IRfcStructure state) {
		this.service = service;
		this.mdHierarchy = mdHierarchy;
		mdHierarchyDetails = (IProviderMdHierarchyDetailsSupport) mdHierarchy;
		hierarchyHandle = handle;
		this.abapVersion = abapVersion;
		this.metaData = metaData;
		this.state = state;
		this.characteristic = characteristic;
		this.characteristic.registerEventListener(EventTypes.STATE_CHANGED,
				this);
		this.childRelationModificationSource = childRelationModificationSource;
		if (this.childRelationModificationSource != null) {
			this.childRelationModificationSource.registerEventListener(
					EventTypes.STATE_CHANGED, this);
		}
	}

	@Override
	public final ISessionAnchor getSessionAnchor() {
		return service.getSessionAnchor();
	}

	/**
	 * Lets package code detect that child relations changed since it last read them.
	 */
	int getChildRelationModCount() {
		return childRelationModCounter;
	}

	public int getHierarchyHandle() {
		return hierarchyHandle;
	}

	/**
	 * Looks up the level numbered MAX_LEVEL among the levels built from LEVEL_TEXT, so the result
	 * depends on that table containing such a level.
	 */
	@Override
	public IProviderLevel getMaximumLevel() {
		int level = metaData.getInt("MAX_LEVEL");
		return getLevel(level);
	}

	@Override
	public IProviderLevel getLevel(int number) {
		getLevels();
		return levels.getById(number);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<ProviderLevel> getLevels() {
		// Built once; later changes to LEVEL_TEXT are not seen.
		if (levels == null) {
			IRfcTable levelTexts = metaData.getTable("LEVEL_TEXT");
			// The empty check is needed because the do-while below reads the current row before
			// testing nextRow, which would read a row that does not exist on an empty table.
			if (levelTexts.isEmpty()) {
				levels = ObjectList.createObjectList(getSessionAnchor(), 0);
			} else {
				levels = ObjectList.createObjectList(getSessionAnchor(),
						levelTexts.size());
				levelTexts.firstRow();
				do {
					levels.add(new ProviderLevel(levelTexts.getInt("LEVEL"),
							levelTexts.getString("TEXT"), this));
				} while (levelTexts.nextRow());
			}
			levels.setLocked(true);
		}
		return levels;
	}

	@Override
	@SuppressWarnings("unchecked")
	public IProviderNodeType getNodeType(String name) {
		getNodeTypes();
		return (IProviderNodeType) nodeTypes.get(name);
	}

	@SuppressWarnings("unchecked")
	IProviderNodeType getNodeType(int nodeTypeId) {
		getNodeTypes();
		return (IProviderNodeType) nodeTypes.getById(nodeTypeId);
	}

	/**
	 * Factory hook called once per NODE_TYPES metadata row with that row and its matching state
	 * row; subclasses can return their own node type objects.
	 */
	protected IProviderNodeType createNodeType(IRfcStructure metaData,
			IRfcStructure state) {
		return new ProviderNodeType(service, metaData, state, this, abapVersion);
	}

	/**
	 * Pairs each metadata row with the state row of the same ID.
	 */
	public List getNodeTypes() {
		if (nodeTypes == null) {
			IRfcTable nodeTypesMetaData = metaData.getTable("NODE_TYPES");
			IRfcTable nodeTypesState = state.getTable("NODE_TYPES");
			int size = nodeTypesMetaData.size();
			nodeTypes = ObjectList.createObjectList(getSessionAnchor(), size);
			// Guards the do-while for the same reason as in getLevels.
			if (size > 0) {
				nodeTypesMetaData.firstRow();
				do {
					int id = nodeTypesMetaData.getInt("ID");
					// Rewinds and scans forward until the IDs match; for example, with metadata
					// IDs 1,2 and state IDs 2,1, id 1 advances one row and pairs with the second
					// state row, while id 2 stops on the first.
					nodeTypesState.firstRow();
					int stateSize = nodeTypesState.size();
					for (int j = 0; j < stateSize
							&& (nodeTypesState.getInt("ID") != id); j++) {
						nodeTypesState.nextRow();
					}
					IProviderNodeType nodeType = createNodeType(
							nodeTypesMetaData.getTableRow(),
							nodeTypesState.getTableRow());
					nodeTypes.add(nodeType);
				} while (nodeTypesMetaData.nextRow());
			}
			nodeTypes.setLocked(true);
			// Registered after locking so that later changes to any node type reach onEvent's else
			// branch.
			nodeTypes.registerListObjectStateChangedListener(this);
		}
		return nodeTypes;
	}

	/**
	 * START_DRILL_LEVEL is stored one-based and returned zero-based: a stored 3 is returned as 2.
	 */
	@Override
	public int getInitialDrillLevel() {
		return state.getInt("START_DRILL_LEVEL") - 1;
	}

	/**
	 * Adds 1 back before storing, and changes nothing when the level is already set.
	 */
	@Override
	public void setInitialDrillLevel(int level) {
		if (getInitialDrillLevel() != level) {
			state.set("START_DRILL_LEVEL", level + 1);
			stateChanged = true;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public String getHierarchyName() {
		return mdHierarchy.getHierarchyName();
	}

	@Override
	public String getVersion() {
		return mdHierarchy.getVersion();
	}

	/**
	 * Read from this hierarchy's metadata structure, unlike the other dates, which come from
	 * mdHierarchy.
	 */
	@Override
	public Date getDueDate() {
		return metaData.getCalendarDay("DUEDATE");
	}

	@Override
	public String getName() {
		return mdHierarchy.getName();
	}

	@Override
	public String getText() {
		return mdHierarchy.getText();
	}

	@Override
	public boolean supports(CapabilityBase capability) {
		return mdHierarchy.supports(capability);
	}

	@Override
	public List getSupportedCapabilities() {
		return mdHierarchy.getSupportedCapabilities();
	}

	@Override
	public Date getValidFrom() {
		return mdHierarchy.getValidFrom();
	}

	@Override
	public Date getValidTo() {
		return mdHierarchy.getValidTo();
	}

	@Override
	public int getId() {
		return metaData.getInt("ID");
	}

	/**
	 * Events from the characteristic or the child-relation source drop the cached roots and bump
	 * the counter; any other source, such as the node-type list, marks the state as dirty and
	 * passes STATE_CHANGED on to this object's listeners.
	 */
	@Override
	public void onEvent(IEvent event) {
		if (event.getSourceObject() == childRelationModificationSource
				|| event.getSourceObject() == characteristic) {
			childRelationModCounter++;
			roots = null;
		} else {
			stateChanged = true;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	public boolean isActive() {
		return state.getBoolean("ACTIVE");
	}

	/**
	 * The parameter hides the state field, so this.state must be used to write.
	 */
	public void setActive(boolean state) {
		if (state != isActive()) {
			this.state.set("ACTIVE", state);
			stateChanged = true;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * Does nothing when the flag is clear. The flag is reset only after execute returns, so an
	 * exception leaves it set and a later call sends the state again.
	 */
	public void synchronizeServerState() {
		if (stateChanged) {
			IRfcFunction function = metaData.getRfcProxy()
					.createFunctionWithoutGracefulFailure(
							"BICS_PROV_SET_HIERARCHY_STATE");
			IRfcStructure importing = function.getImportingParameters();
			importing.set("I_CHARACTERISTIC_NAME", characteristic.getName());
			importing.set("I_SX_HIERARCHY_STATE", state);
			if (hierarchyHandle > 0) {
				importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
			}
			function.execute();
			stateChanged = false;
		}
	}

	/**
	 * Falls back to TOP when the stored code does not convert to a BICS alignment.
	 */
	@Override
	public Alignment getNodeAlignment() {
		Alignment alignment = com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.Rsbol.Alignment
				.convertToBics(state.getString("NODE_ALIGNMENT"));
		if (alignment == null) {
			return Alignment.TOP;
		}
		return alignment;
	}

	/**
	 * Compares against the converted value, so setting TOP on a state whose code does not convert
	 * writes nothing and raises no event.
	 */
	public void setNodeAlignment(Alignment alignment) {
		if (getNodeAlignment() != alignment) {
			state.set("NODE_ALIGNMENT",
					com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.Rsbol.Alignment
							.convertToRsbol(alignment));
			stateChanged = true;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public boolean hasAlternativeName() {
		return false;
	}

	@Override
	public String getAlternativeName() {
		return null;
	}

	/**
	 * Loads roots starting at the zero-based initial drill level.
	 */
	@Override
	public List getRootNodes() {
		return getNodes(getInitialDrillLevel());
	}

	/**
	 * The cache is keyed only on the modification counter, so drillLevel takes effect only when
	 * the roots are reloaded; a later call with another level returns the cached list.
	 */
	@SuppressWarnings("unchecked")
	public List getNodes(int drillLevel) {
		if (childRelationModCounter != rootsModCount) {
			roots = null;
		}

		if (roots == null) {
			// Pushes pending selection or characteristic changes to the server first, so the roots
			// read below reflect them.
			if (service instanceof ProviderSelectionObject) {
				ProviderSelectionObject selector = (ProviderSelectionObject) service;
				if (characteristic.synchronizeServerStateForMembersAccess()
						|| ((ProviderSelection) selector.getSelectionState()).selectionStateSyncForMemberAccessRequired(characteristic))
						selector.synchronizeServerState();
			}

			// Recorded before the call, so events raised while loading count as newer than this
			// load.
			rootsModCount = childRelationModCounter;
			IRfcFunction function = metaData.getRfcProxy()
					.createFunctionWithoutGracefulFailure(
							"BICS_PROV_GET_HRY_ROOTS");
			IRfcStructure importing = function.getImportingParameters();
			importing.set("I_CHARACTERISTIC_NAME", characteristic.getName());
			if (hierarchyHandle > 0) {
				importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
			}			
			if(abapVersion >= 1007) // the start level is only passed to newer backends
				importing.set("I_LEVEL",drillLevel + 1);
			function.execute();
			IRfcStructure tables = function.getTablesParameters();
			IRfcTable membersRfcTable = tables.getTable("E_T_MEMBER");
			// addMembers yields one member per row in table order; setupNodesHierarchyStructure
			// relies on list index i matching row i.
			List nodes = characteristic.addMembers(this, membersRfcTable, function.getExportTableParameter("E_T_MEMBER_PRESENTATION"),PresentationType.MEMBER_ACCESS);
			// A null parent makes the top call collect rows whose parent id is 0.
			roots = setupNodesHierarchyStructure(membersRfcTable, nodes, null);		
		}	

		return roots;
	}
	
	/**
	 * Builds the tree below parentNode from one flat result by matching each row's parent id. The
	 * recursion only runs for a null parent or a parent with a negative id, so a parent with a
	 * non-negative id gets an empty list and no children set. For example, rows A(id -1, parent
	 * 0), B(id -2, parent -1) and C(id 5, parent -1) give [A] at the top, and A receives [B, C].
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List setupNodesHierarchyStructure(IRfcTable rfcMembers,
			List nodes, ProviderNode parentNode) {
		int parentNodeSid = 0;
		if (parentNode != null)
			parentNodeSid = parentNode.getId();
		if (parentNodeSid < 0 || parentNode == null) {
			// Creates the accessor on the characteristic only once, from the first table seen, and
			// reuses it on later calls.
			if(characteristic.memberAccessor ==null)
			 characteristic.memberAccessor = new MemberAccessor(rfcMembers);
			List children = null;
			int nodesSize = nodes.size();
			for (int i = 0; i < nodesSize; i++) {
				// The row is set again on each iteration because the recursive call below moves
				// the cursor of the same table.
				rfcMembers.setRow(i);
				if (characteristic.memberAccessor.getParentMemberId(rfcMembers) == parentNodeSid) {
					IProviderInfoObjectMember member = (IProviderInfoObjectMember) nodes.get(i);
					// Only node-type members are descended into; each descent scans every row
					// again.
					if (member.getType().isNode()) {
						setupNodesHierarchyStructure(rfcMembers, nodes,	(ProviderNode) member);
					}
					if (children == null) {
						children = new ArrayList();
					}
					children.add(member);
				}
			}
			// When no row matches, the parent is given null as its children, while the caller
			// receives the empty list.
			if (parentNode != null)
				parentNode.setChildren(children);
			if (children != null)
				return children;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * Returns the lowest level number among the root nodes that implement IProviderNode, or null
	 * when there are none; this triggers a root load.
	 */
	@Override
	public IProviderLevel getMinimumLevel() {
		IProviderLevel min = null;
		Iterator roots = getRootNodes().iterator();
		while (roots.hasNext()) {
			Object next = roots.next();
			if (next instanceof IProviderNode) {
				IProviderNode node = (IProviderNode) next;
				if (min == null)
					min = node.getLevel();
				else {
					if (min.getLevelNumber() > node.getLevel().getLevelNumber())
						min = node.getLevel();
				}
			}
		}
		return min;
	}

	/**
	 * Returns 0 for null or non-node members only on backends below 1008, where it fetches every
	 * direct child (I_LEVEL 1) and counts the rows. On 1008 and above it asks only for E_COUNT,
	 * and node must not be null because its id is read directly.
	 */
	public int countChildren(ProviderNode node) {
		if(abapVersion < 1008) {
			if ((node == null) || !node.getType().isNode()) {
				return 0;
			} else {
				// Unlike getNodes, this checks only the characteristic before syncing the
				// selector, not the selection state.
				if (characteristic.synchronizeServerStateForMembersAccess() && service instanceof ProviderSelectionObject) {
					ProviderSelectionObject selector = (ProviderSelectionObject) service;
					selector.synchronizeServerState();
				}
				IRfcFunction function = metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_HRY_NODES");
				IRfcStructure importing = function.getImportingParameters();
				importing.set("I_CHARACTERISTIC_NAME", characteristic.getName());
				importing.set("I_ID", node.getId());
				importing.set("I_LEVEL", 1);
				if (hierarchyHandle > 0) {
					importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
				}
				function.execute();
				IRfcStructure tables = function.getTablesParameters();
				IRfcTable rfcMembers = tables.getTable("E_T_MEMBER");
				return rfcMembers.size();
			}
		} else { // newer backends return only the count
			if (characteristic.synchronizeServerStateForMembersAccess() && service instanceof ProviderSelectionObject) {
				ProviderSelectionObject selector = (ProviderSelectionObject) service;
				selector.synchronizeServerState();
			}
			IRfcFunction function = metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_HRY_NODECHILDREN");
			IRfcStructure importing = function.getImportingParameters();
			importing.set("I_CHARACTERISTIC_NAME", characteristic.getName());
			importing.set("I_ID", node.getId());
			if (hierarchyHandle > 0) {
				importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
			}
			importing.set("I_ONLY_COUNT",  "X" );
			function.execute();
			return function.getExportingParameters().getInt("E_COUNT");			
		}

	}
	
	/**
	 * Returns the children in the half-open range [fromIndex, toIndex) and does not set them on
	 * the node.
	 */
	@SuppressWarnings("unchecked")
	List getChildren(ProviderNode node, int fromIndex, int toIndex) {
		if ((node == null) || !node.getType().isNode()) {
			return Collections.EMPTY_LIST;
		} else {
			if (characteristic.synchronizeServerStateForMembersAccess() && service instanceof ProviderSelectionObject) {
				ProviderSelectionObject selector = (ProviderSelectionObject) service;
				selector.synchronizeServerState();
			}
			IRfcFunction function;
			if(abapVersion < 1008) {
				function =  metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_HRY_NODES");
			}else {
				function =  metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_HRY_NODECHILDREN");
			}		
			IRfcStructure importing = function.getImportingParameters();
			importing.set("I_CHARACTERISTIC_NAME", characteristic.getName());
			importing.set("I_ID", node.getId());
			if(abapVersion >=1008) {
				// the server pages the children itself
				importing.set("I_START_INDEX",fromIndex+1);
				importing.set("I_MAX_ROWS",toIndex-fromIndex);
			} 
			else
			importing.set("I_LEVEL",1); 

			if (hierarchyHandle > 0) {
				importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
			}			
			function.execute();
			IRfcStructure tables = function.getTablesParameters();
			IRfcTable rfcMembers = tables.getTable("E_T_MEMBER");
			if(rfcMembers.size() == 0)
				return Collections.EMPTY_LIST;
			else {
				// For example, with 25 children, fromIndex 10 and toIndex 20, the first 10 rows
				// are removed, leaving 15; toIndex becomes 10, and rows 10 to 14 are removed,
				// leaving children 10 to 19. A fromIndex equal to the row count removes every row.
				if(abapVersion < 1008) { // older backends: cut the requested range out of all children
					if(fromIndex > rfcMembers.size()) 
						return Collections.EMPTY_LIST;
					if (fromIndex > 0) {
						rfcMembers.removeRows(0, fromIndex);
						toIndex = toIndex - fromIndex;
					}
					if(toIndex < rfcMembers.size()) {
						rfcMembers.removeRows(toIndex, rfcMembers.size() - toIndex);
					}
				}
				return characteristic.addMembers(this, rfcMembers, function.getExportTableParameter("E_T_MEMBER_PRESENTATION"),PresentationType.MEMBER_ACCESS);
			}
		}
	}

	/**
	 * Fetches drillLevel levels below the node with BICS_PROV_GET_HRY_NODES on every backend
	 * version.
	 */
	public List getChildren(ProviderNode node, int drillLevel) {
		if ((node == null) || !node.getType().isNode()) {
			return Collections.EMPTY_LIST;
		} else {
			if (characteristic
					.synchronizeServerStateForMembersAccess() && service instanceof ProviderSelectionObject) {
				ProviderSelectionObject selector = (ProviderSelectionObject) service;
				selector.synchronizeServerState();
			}
			IRfcFunction function = metaData.getRfcProxy()
					.createFunctionWithoutGracefulFailure(
							"BICS_PROV_GET_HRY_NODES");
			IRfcStructure importing = function.getImportingParameters();
			importing.set("I_CHARACTERISTIC_NAME", characteristic.getName());
			importing.set("I_ID", node.getId());
			importing.set("I_LEVEL", drillLevel);
			if (hierarchyHandle > 0) {
				importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
			}			
			function.execute();
			IRfcStructure tables = function.getTablesParameters();
			IRfcTable rfcMembers = tables.getTable("E_T_MEMBER");
			@SuppressWarnings("unchecked")
			List newMembers = characteristic.addMembers(this, rfcMembers,
					function.getExportTableParameter("E_T_MEMBER_PRESENTATION"),PresentationType.MEMBER_ACCESS);
			// One level needs no linking, so the flat list becomes the node's children; deeper
			// results are rebuilt into a tree below the node by parent id.
			if(drillLevel == 1) {
				node.setChildren(newMembers);
				return newMembers;
			} else
				return setupNodesHierarchyStructure(rfcMembers, newMembers, node);
		}
	}

	/**
	 * Node ids are negative, so a non-negative sid is rejected. The characteristic's cache is
	 * checked first; otherwise the node is fetched by id, and null is returned when the server
	 * sends no rows.
	 */
	public ProviderNode getNode(int sid) {
		if (sid >= 0) {
			throw new ApplicationProgramErrorException("Node sids are negativ: "
					+ sid);
		}
		ProviderNode node = (ProviderNode) characteristic.getMember(sid);
		if (node == null) {
			IRfcFunction function = metaData.getRfcProxy()
					.createFunctionWithoutGracefulFailure(
							"BICS_PROV_GET_HRY_NODES");
			IRfcStructure importing = function.getImportingParameters();
			importing.set("I_CHARACTERISTIC_NAME", characteristic.getName());
			importing.set("I_ID", sid);
			if (hierarchyHandle > 0) {
				importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
			}			
			function.execute();
			IRfcStructure tables = function.getTablesParameters();
			@SuppressWarnings("unchecked")
			List result = characteristic.addMembers(this,
					tables.getTable("E_T_MEMBER"),function.getExportTableParameter("E_T_MEMBER_PRESENTATION"),PresentationType.MEMBER_ACCESS);
			// Only the first returned row is used and cast to ProviderNode.
			if (result.size() > 0) {
				return (ProviderNode) result.get(0);
			}
		}
		return node;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<ProviderMemberAccessMode> getMemberAccessModes() {
		if (memberAccessModes == null) {
			IRfcTable readModes = state.getTable("MEMBER_ACCESS_MODES");
			memberAccessModes = ModifiableList.createModifiableList(
					getSessionAnchor(), readModes.size());
			// beforeFirstRow with a while loop handles an empty table, unlike the do-while loops
			// above.
			readModes.beforeFirstRow();
			while (readModes.nextRow()) {
				memberAccessModes.add(new ProviderMemberAccessMode(
						readModes.getString("READ_MODE"), readModes
								.getString("TEXT")));
			}
			memberAccessModes.setLocked(true);
		}
		return memberAccessModes;
	}

	@Override
	public IProviderMemberAccessMode getDefaultMemberAccessMode() {
		return null;
	}

	/**
	 * Resolves the key stored in MEMBER_ACCESS_MODE against the mode list; when nothing matches,
	 * the default, which is null here, is cached, so the result can be null.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IProviderMemberAccessMode getMemberAccessMode() {
		if (memberAccessMode == null) {
			getMemberAccessModes();
			memberAccessMode = (IProviderMemberAccessMode) memberAccessModes.get(state
					.getString("MEMBER_ACCESS_MODE"));
			if (memberAccessMode == null) {
				memberAccessMode = getDefaultMemberAccessMode();
			}
		}
		return memberAccessMode;
	}

	/**
	 * Compares by identity; mode must not be null when it differs, because its alternative name is
	 * stored. Raises MEMBER_ACCESS_MODE_CHANGED, not STATE_CHANGED.
	 */
	@Override
	public void setMemberAccessMode(IProviderMemberAccessMode mode) {
		if (memberAccessMode != mode) {
			memberAccessMode = mode;
			state.set("MEMBER_ACCESS_MODE", mode.getAlternativeName());
			stateChanged = true;
			raiseEvent(EventTypes.MEMBER_ACCESS_MODE_CHANGED);
		}
	}

	@Override
	public int getDefaultDrillLevel() {
		return mdHierarchy.getDefaultDrillLevel();
	}

	/**
	 * ALEAFNODSP true means hidden; the state changes only when the requested visibility differs.
	 */
	@Override
	public void setMemberOfPostedNodeVisibility(Visibility visibility) {
		boolean postedNodeHidden = state.getBoolean("ALEAFNODSP");
		if (postedNodeHidden != (visibility == Visibility.HIDDEN)) {
			state.set("ALEAFNODSP", visibility == Visibility.HIDDEN);
			stateChanged = true;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public Visibility getMemberOfPostedNodeVisibility() {
		return state.getBoolean("ALEAFNODSP") ? Visibility.HIDDEN
				: Visibility.VISIBLE;
	}

	@Override
	public Alignment getDefaultNodeAlignment() {
		return mdHierarchyDetails.getDefaultNodeAlignment();
	}

	@Override
	public boolean supportsPostedNodes() {
		return mdHierarchyDetails.supportsPostedNodes();
	}

	@Override
	public Visibility getDefaultForMemberOfPostedNodeVisibility() {
		return mdHierarchyDetails.getDefaultForMemberOfPostedNodeVisibility();
	}

	@Override
	public boolean supportsMemberOfPostedNodeVisibilityChange() {
		return mdHierarchyDetails.supportsMemberOfPostedNodeVisibilityChange();
	}

	/**
	 * The member lookups below go straight to the characteristic, without the hierarchy handle or
	 * a server call from this class.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public IProviderInfoObjectMember getMember(String name) {
		return characteristic.getMember(name);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List getMembers(List names) {
		return characteristic.getMembers(names);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List getMembers() {
		return characteristic.getMembers();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List getMembers(int maxMembers) {
		return characteristic.getMembers(maxMembers);
	}

	/**
	 * A maxMembers of 0 is passed on to the server as I_MAX_ROWS.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List getMembers(IProviderComponent selection) {
		return getMembers(selection, 0);
	}

	/**
	 * Runs a hierarchy search and returns the hits in E_T_SEARCH_RESULT_IDS order, skipping ids
	 * that the characteristic cannot resolve. A non-null selection must be a ProviderComponentList
	 * or a ProviderComponent, or a cast fails.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List getMembers(IProviderComponent selection, int maxMembers) {
		IRfcFunction function = metaData.getRfcProxy()
				.createFunctionWithoutGracefulFailure(
						"BICS_PROV_GET_HRY_SEARCH");
		IRfcStructure importing = function.getImportingParameters();
		IRfcStructure tables = function.getTablesParameters();
		importing.set("I_CHARACTERISTIC_NAME", characteristic.getName());
		importing.set("I_GET_SEARCH_TREE", true);
		importing.set("I_MAX_ROWS", maxMembers);
		if (hierarchyHandle > 0) {
			importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
		}
		if (selection != null) {
			// A component list sends its whole prepared selection table, while a single component
			// fills one appended row from its own state.
			if (selection instanceof ProviderComponentList) {
				ProviderComponentList componentList = (ProviderComponentList) selection;
				IRfcTable rfcSelection = componentList
						.getRfcSelectionMemberList();
				function.setImportTableParameter("I_T_SELECTION", rfcSelection);
				// A node-type info object narrows the search to that node type by name.
				if (componentList.getInfoObject() instanceof IProviderNodeType) {
					importing.set("I_NODE_TYPE", componentList.getInfoObject()
							.getName());
				}
			} else {
				IRfcTable rfcSelection = function
						.getImportTableParameter("I_T_SELECTION");
				rfcSelection.appendRow();
				rfcSelection.lastRow();
				ProviderComponent component = (ProviderComponent) selection;
				if (component.getInfoObject() instanceof IProviderNodeType) {
					importing.set("I_NODE_TYPE", component.getInfoObject()
							.getName());
				}
				rfcSelection.setCorrespondingFields(component.getState());
			}
		}
		function.execute();
		// registers all returned members so they can be looked up by id below
		characteristic.addMembers(this, tables
				.getTable("E_T_MEMBER"), function.getExportTableParameter("E_T_MEMBER_PRESENTATION"), PresentationType.MEMBER_ACCESS);
		IRfcTable searchResultIds = tables.getTable("E_T_SEARCH_RESULT_IDS");
		List result = new ArrayList(searchResultIds.size());
		searchResultIds.beforeFirstRow();
		while (searchResultIds.nextRow()) {
			int sid = searchResultIds.getInt("ID");
			IProviderInfoObjectMember member = characteristic.getMember(sid);
			if (member != null) {
				result.add(member);
			}
		}
		return result;
	}

	/**
	 * spaceRestriction is ignored here and in the next overload.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List getMembers(IProviderSelection spaceRestriction,
			IProviderComponent searchSelection) {
		return getMembers(searchSelection);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List getMembers(IProviderSelection spaceRestriction,
			IProviderComponent searchSelection, int maxMembers) {
		return getMembers(searchSelection, maxMembers);
	}

	/**
	 * Sorting of member access is not offered by this hierarchy.
	 */
	@Override
	public IProviderSorting getMemberAccessSorting() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns a shared capabilities instance.
	 */
	@Override
	public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
		return ProviderHierarchySelectionCapabilities.getInstance();
	}

	@Override
	public IProviderComponent createSelectionComponent(
			Selection.ComponentType componentType) {
		return characteristic.createSelectionComponent(componentType);
	}

	@Override
	public IProviderComponentList createSelectionComponentList() {
		return characteristic.createSelectionComponentList();
	}

	@Override
	public IProviderLiteralMember createPresentationLiteralMember() {
		return characteristic.createPresentationLiteralMember();
	}

	@Override
	public boolean isCompatible(IProviderInfoObject other) {
		return characteristic.isCompatible(other);
	}

	@Override
	public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
		return Selection.SelectionPresentationType.SELECTOR;
	}
	
    /**
     * Asks for one level upward (I_LEVEL -1) and returns the first row as a node. It returns null
     * for a null member or an empty result, and member must implement IBIProviderObject.
     */
    @SuppressWarnings("unchecked")
	public IProviderNode getParent(IProviderCharacteristicMember member) {
        if (null != member) {
            IRfcFunction function = metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_HRY_NODES");
            IRfcStructure importing = function.getImportingParameters();
            importing.set("I_CHARACTERISTIC_NAME", characteristic.getName());
            importing.set("I_ID", ((IBIProviderObject) member).getId());
            importing.set("I_LEVEL", -1);
            if (hierarchyHandle > 0) {
                importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
            }
            function.execute();
            IRfcStructure tables = function.getTablesParameters();
            List result = characteristic.addMembers(this, tables.getTable("E_T_MEMBER"),function.getExportTableParameter("E_T_MEMBER_PRESENTATION"), PresentationType.MEMBER_ACCESS);
            if (result.size() > 0) {
                return (ProviderNode) result.get(0);
            }
        }
        return null;
    }	
    
    /**
     * Always true, matching getAncestorsPathNodes below.
     */
    public boolean supportsAncestorsPathAccess() {
        return true;
    }
    
	/**
	 * Asks upward by MAX_LEVEL levels, for example I_LEVEL -5 when MAX_LEVEL is 5, and returns the
	 * rows in server order. It returns null for a null member.
	 */
	@SuppressWarnings("unchecked")
    public List<IProviderNode> getAncestorsPathNodes(IProviderCharacteristicMember member) {
        if (null != member) {
           int level = metaData.getInt("MAX_LEVEL");
            IRfcFunction function = metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_HRY_NODES");
            IRfcStructure importing = function.getImportingParameters();
            importing.set("I_CHARACTERISTIC_NAME", characteristic.getName());
            importing.set("I_ID", ((IBIProviderObject) member).getId());
            importing.set("I_LEVEL", level*-1);
            if (hierarchyHandle > 0) {
                importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
            }
            function.execute();
            IRfcStructure tables = function.getTablesParameters();
            List<IProviderNode> result = characteristic.addMembers(this, tables.getTable("E_T_MEMBER"), function.getExportTableParameter("E_T_MEMBER_PRESENTATION"),PresentationType.MEMBER_ACCESS);
            return result;
        }
        return null;
    }	

	/**
	 * Counts by fetching the full search result with no row limit. With no search selection it
	 * searches for a range whose low value is the text "*".
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int countMembers(IProviderSelection spaceRestriction,
			IProviderComponent searchSelection) {

		List<IProviderInfoObjectMember> members = null;
		if (searchSelection == null) {
			IProviderLiteralMember literalMember = characteristic
					.createPresentationLiteralMember();
			literalMember.setValue(Presentation.TEXT, "*");
			ProviderRange providerRange = (ProviderRange) characteristic
					.createSelectionComponent(Selection.ComponentType.RANGE);
			providerRange.setLow(literalMember);
			members = getMembers(spaceRestriction, providerRange);
		} else
			members = getMembers(spaceRestriction, searchSelection);

		if (members != null)
			return members.size();
		return 0;
	}
    
	/**
	 * fromIndex and toIndex are ignored, so the whole search result is returned.
	 */
	public List getMembersSubList(IProviderSelection spaceRestriction,
			IProviderComponent searchSelection, int fromIndex, int toIndex) {

		return getMembers(spaceRestriction, searchSelection);
	}
}
