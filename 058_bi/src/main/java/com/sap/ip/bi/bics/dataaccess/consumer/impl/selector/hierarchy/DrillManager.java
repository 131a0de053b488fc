package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManagerNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Default implementation of the {@link IDrillManagerBase}.
 */
public class DrillManager extends AbstractList<IDrillManagerNode> implements
		IDrillManagerBase {

	protected IHierarchy hierarchy;
	private IModifiableListBase<IDrillManagerNode> roots;
	private IModifiableListBase<IDrillManagerNode> nodes;
	/**
	 * -1 means no explicit level; setup then falls back to the hierarchy's levels.
	 */
	private int initialDrillLevel;
	private StateSerializerHelper serializerHelper;
	private int nameCounter;
	private List<DrillManagerOperation> drillOperations;
	/**
	 * State buffered by reset; the next setup replays it instead of building from drill levels.
	 */
	private IDomWriter oldState;
	/**
	 * Total visible node count over all root subtrees; valid only after setup and kept current by
	 * notifyChildCountChange.
	 */
	private int size;
	protected boolean useNodeVisibilitySettings;
	private Alignment nodeAlignment;
	private IEventSourceHelper eventSourceHelper;

	/**
	 * Creates a {@link DrillManager} object.
	 * 
	 * @param hierarchy
	 *            {@link IHierarchy} on which the new drill manager
	 *            works
	 * @return {@link IDrillManagerBase} object to be created
	 */
	public static IDrillManagerBase create(IHierarchy hierarchy) {
		IDrillManagerBase newInstance = (IDrillManagerBase) ObjectFactoryService
				.getInstance().instantiateObject(hierarchy.getSessionAnchor(),
						DrillManager.class);
		newInstance.setup(hierarchy);
		return newInstance;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#setup(com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy)
	 */
	public void setup(IHierarchy hierarchy) {
		this.hierarchy = hierarchy;
		// Must exist before reset below, because reset raises LIST_CHANGED through this helper.
		this.eventSourceHelper = EventSourceHelperStandalone
				.createEventSourceHelper(this.getSessionAnchor(), this);
		this.useNodeVisibilitySettings = true;
		// Hierarchy state changes, and formula member list changes, both lead to onEvent and a
		// buffered reset; destroy removes the same registrations.
		this.hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
		if (this.hierarchy.getCharacteristic() instanceof IQvCharacteristic) {
			IQvCharacteristic qvCharacteristic = (IQvCharacteristic) this.hierarchy
					.getCharacteristic();
			if (qvCharacteristic.getFormulaCapabilities()
					.supportsNewFormulas()) {
				qvCharacteristic
						.getFormulaCapabilities()
						.getFormulaMembers()
						.registerEventListener(EventTypes.LIST_CHANGED, this);
			}
		}
		reset();
		this.nodes = ModifiableList.createModifiableList(hierarchy.getSessionAnchor(), this);
		// Locked so the list returned by getNodes cannot be changed through it.
		this.nodes.setLocked(true);
		nodeAlignment = hierarchy.getNodeAlignment();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#getHierarchy()
	 */
	public IHierarchy getHierarchy() {
		return hierarchy;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#getInitialDrillLevel()
	 */
	public int getInitialDrillLevel() {
		return initialDrillLevel;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#getDrillOperations()
	 */
	public List<? extends IDrillManagerOperationInternal> getDrillOperations() {
		return drillOperations;
	}
	
	/**
	 * @return whether the drill manager takes the node visibility settings of the
	 * hierarchy into account.
	 */
	public boolean isUseNodeVisibilitySettings() {
		return useNodeVisibilitySettings;
	}

	/**
	 * Get the current node name counter and increase it.
	 * 
	 * @return Number
	 */
	int getNewNodeCounter() {
		// Pre-increment, so the first call returns 1.
		return ++nameCounter;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#drillToLevel(int)
	 */
	public void drillToLevel(int level) {
		// Discards the current tree; the new level takes effect on the next setup.
		reset();
		initialDrillLevel = level;
	}

	/**
	 * Adds a command for the drill manager and notifies the listeners.
	 * 
	 * @param operation
	 *            Operation that is to be executed.
	 */
	void addDrillOperation(DrillManagerOperation operation) {
		// Created lazily and dropped by reset, so getDrillOperations may return null.
		if (drillOperations == null) {
			drillOperations = new ArrayList<DrillManagerOperation>(32);
		}
		drillOperations.add(operation);
		raiseEvent(IUnmodifiableList.LIST_CHANGED);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#getNode(com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember)
	 */
	public IDrillManagerNodeInternal getNode(
			ICharacteristicMember characteristicMember) {
		// Builds or replays the tree first if a reset discarded it.
		setup();
		if (characteristicMember == null) {
			return null;
		}
		IDrillManagerNodeInternal drillNode = null;
		int childrenSize = roots.size();
		for (int i = 0; i < childrenSize; i++) {
			IDrillManagerNode node = roots.get(i)
					.getSubTreeNode(characteristicMember);
			// The instanceof test already excludes null; the first root whose subtree contains the
			// member wins.
			if (node != null && node instanceof IDrillManagerNodeInternal) {
				drillNode = (IDrillManagerNodeInternal) node;
				break;
			}
		}
		return drillNode;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#getNodes()
	 */
	public IUnmodifiableList<IDrillManagerNode> getNodes() {
		setup();

		return nodes;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#getNodes(int,
	 *      int)
	 */
	public List<IDrillManagerNode> getNodes(int fromIndex, int toIndex) {
		int size = this.size();
		// Out-of-range bounds are clamped instead of throwing, e.g. size 10 and (-3, 15) gives
		// nodes 0 to 9; an empty or inverted range gives a new empty list.
		if (fromIndex < 0) {
			fromIndex = 0;
		}
		if (toIndex <= fromIndex || fromIndex >= size) {
			return new ArrayList<IDrillManagerNode>(0);
		}
		if (toIndex > size) {
			toIndex = size;
		}

		return this.getNodes().unmodifiableList().subList(fromIndex, toIndex);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#getRoots()
	 */
	public IUnmodifiableList<IDrillManagerNode> getRoots() {
		setup();
		return this.roots;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.base.ISetupIfNeeded#setup()
	 */
	public void setup() {
		// A null roots list means the tree must be rebuilt, either from buffered state or from
		// drill levels.
		if (roots == null) {
			if (oldState == null) {
				int drillLevels = initialDrillLevel;
				// A negative level means unset: fall back to the hierarchy's initial level, then
				// its default level, then 0.
				if (drillLevels < 0) {
					drillLevels = hierarchy.getInitialDrillLevel();
				}
				if (drillLevels < 0) {
					drillLevels = hierarchy.getDefaultDrillLevel();
				}
				if (drillLevels < 0) {
					drillLevels = 0;
				}
				IUnmodifiableList<ICharacteristicMember> hierarchyNodes = hierarchy
						.getNodes(drillLevels);
				int rootsSize = hierarchyNodes.size();
				roots = ModifiableList
					.createModifiableList(getSessionAnchor(), rootsSize);

				// Recomputed from scratch, e.g. two roots with subtree sizes 3 and 5 give 8.
				this.size = 0;
				// The loop variable size shadows the field; the field is only touched through
				// this.size.
				for (int i = 0, size = hierarchyNodes.size(); i < size; i++) {
					DrillManagerNode node = new DrillManagerNode(this,
							hierarchyNodes.get(i), null, drillLevels);
					this.size += node.getSubtreeSize();
					roots.add(node);
				}
				// Locked after filling; reset unlocks it again before clearing.
				roots.setLocked(true);
			} else {
				IDomReader stateReader = oldState.getReaderAndReset();
				// Cleared before parsing so the recursive setup below takes the build branch
				// rather than replaying the same state again.
				oldState = null;
				readStateFromDom(stateReader, false);
				setup();
			}
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#size()
	 */
	@Override
	public int size() {
		setup();
		return size;
	}

	/**
	 * Notify the DrillManager that a child was added or removed to one of its
	 * nodes.
	 * 
	 * @param change Change
	 */
	void notifyChildCountChange(int change) {
		// change may be negative; the count is adjusted without rebuilding the tree.
		this.size += change;
	}

	/**
	 * Implementation of the {@link IEventListener} interface.
	 * 
	 * @param event Event to proceed
	 */
	public void onEvent(IEvent event) {
		// Any registered event buffers the current drill state and drops the tree, so the next
		// access rebuilds it with the state replayed.
		reset(true);
	}

	private void reset(boolean onlyBuffer) {
		// Don't lose state if someone tries to read it
		if (onlyBuffer || oldState != null) {
			oldState = DomReaderWriterFactory
					.createDomWriter("BICS_DRILL_MANAGER_STATE");
			// Must run before the roots are cleared below, so the buffer reflects the tree being
			// discarded.
			writeStateIntoDom(oldState, 0);
		}
		if (this.roots != null) {
			// Unlocked because the list was locked in setup and is cleared next.
			this.roots.setLocked(false);
			// Old root nodes may still be held elsewhere, so they are marked invalid rather than
			// silently dropped.
			Iterator<IDrillManagerNode> roots = this.roots.iterator();
			while (roots.hasNext()) {
				((DrillManagerNode) roots.next()).setInvalid();
			}
			this.roots.clear();
		}
		this.roots = null;
		this.drillOperations = null;
		this.initialDrillLevel = -1;
		this.size = 0;
		raiseEvent(IUnmodifiableList.LIST_CHANGED);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#reset()
	 */
	public void reset() {
		reset(false);
	}

	/**
	 * Gets a readable string representation of the drill manager state.
	 * 
	 * @param mode Config
	 * @return State
	 * @see com.sap.ip.bi.base.service.xml.IStateable#getStateXml(long)
	 */
	public String getStateXml(long mode) {
		// The helper is created once and shared by all state read and write methods.
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this,
					"BICS_DRILL_MANAGER_STATE");
		}
		return serializerHelper.getStateXml(mode);
	}

	/**
	 * Writes a readable representation of the drill manager state to the given stream.
	 * 
	 * @param outputStream Destination
	 * @param mode Config
	 * @see com.sap.ip.bi.base.service.xml.IStateable#getStateXml(java.io.OutputStream,
	 *      long)
	 */
	public void getStateXml(OutputStream outputStream, long mode) {
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this,
					"BICS_DRILL_MANAGER_STATE");
		}
		serializerHelper.getStateXml(outputStream, mode);
	}

	/**
	 * Gets a reader for the current state.
	 * 
	 * @param mode Config
	 * @return State reader
	 * @see com.sap.ip.bi.base.service.xml.IStateable#getStateDomReader(long)
	 */
	public IDomReader getStateDomReader(long mode) {
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this,
					"BICS_DRILL_MANAGER_STATE");
		}
		return serializerHelper.getStateDomReader(mode);
	}

	/**
	 * @return true
	 * @see com.sap.ip.bi.base.service.xml.IStateable#supportsSetState()
	 */
	public boolean supportsSetState() {
		return true;
	}

	/**
	 * Sets state by reading an XML document.
	 * 
	 * @param xmlString
	 *            Drill Manager XML
	 * @see com.sap.ip.bi.base.service.xml.IStateable#setStateByXml(String)
	 */
	public void setStateByXml(String xmlString) {
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this,
					"BICS_DRILL_MANAGER_STATE");
		}
		serializerHelper.setStateByXml(xmlString);
	}

	/**
	 * Sets state by reading an XML document.
	 * 
	 * @param inputStream Drill Manager XML
	 * @see com.sap.ip.bi.base.service.xml.IStateable#setStateByXml(InputStream)
	 */
	public void setStateByXml(InputStream inputStream) {
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this,
					"BICS_DRILL_MANAGER_STATE");
		}
		serializerHelper.setStateByXml(inputStream);
	}

	/**
	 * Sets state by reading an XML document.
	 * 
	 * @param domReader Drill Manager XML
	 * @see com.sap.ip.bi.base.service.xml.IStateable#setStateByXml(com.sap.ip.bi.base.service.xml.IDomReader)
	 */
	public void setStateByXml(IDomReader domReader) {
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this,
					"BICS_DRILL_MANAGER_STATE");
		}
		serializerHelper.setStateByXml(domReader);
	}

	/**
	 * @see com.sap.ip.bi.base.service.xml.IStateable#readStateFromDom(com.sap.ip.bi.base.service.xml.IDomReader,
	 *      boolean)
	 */
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
		IStateDomParser parser = IStateDomParser.FACTORY
				.instantiateObject(getSessionAnchor());
		return parser.parseDrillManager(this, domReader, defaultState);
	}

	/**
	 * @see com.sap.ip.bi.base.service.xml.IStateable#writeStateIntoDom(com.sap.ip.bi.base.service.xml.IDomWriter,
	 *      long)
	 */
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		IStateDomSerializer serializer = IStateDomSerializer.FACTORY
				.instantiateObject(getSessionAnchor());
		serializer.serializeDrillManager(this, domWriter, mode);
	}

	/**
	 * Returns the drill manager node with the given name.
	 * 
	 * @param name
	 *            Member Name
	 * @return matching Drill Manager node
	 */
	public IDrillManagerNode getNode(String name) {
		setup();
		if (name == null) {
			return null;
		}
		IDrillManagerNode drillNode = null;
		int childrenSize = roots.size();
		for (int i = 0; i < childrenSize; i++) {
			drillNode = roots.get(i)
					.getSubTreeNode(name);
			if (drillNode != null) {
				break;
			}
		}
		return drillNode;
	}

	/**
	 * Makes the given members visible in the Hierarchy by expanding
	 * their ancestors.
	 * 
	 * @param members
	 *            members to show
	 */
	public void drillToMembers(Collection<ICharacteristicMember> members) {
		for (Iterator<ICharacteristicMember> it = members.iterator(); it.hasNext();) {
			ICharacteristicMember member = it.next();
			drillToMember(member);
		}
	}

	/**
	 * Drill down to the given member by expanding its ancestors.
	 * 
	 * @param characteristicMember Member to show
	 * @return hierarchy node for the given member.
	 */
	private IDrillManagerNode drillToMember(ICharacteristicMember characteristicMember) {
		// Recursive: if the member is not yet in the tree, its parent is drilled to and expanded,
		// then the member is looked up again. Example: C under B under visible root A: A is found,
		// A is expanded, B appears; B is expanded, C appears. Returns null when no ancestor is in
		// the tree.
		IDrillManagerNode node = this.getNode(characteristicMember);
		if (node == null){
			INode parent;
			// Node members get their parent from their node; other members ask the hierarchy.
			if (characteristicMember.getType().isNode()) {
				parent = characteristicMember.getNode().getParent();
			} else {
				parent = hierarchy.getParent(characteristicMember);
			}
			if (parent != null) {
				node = drillToMember(parent);
				if (node != null) {
					node.setDrillState(com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState.EXPANDED);
					// Expanding adds children, so the lookup is repeated rather than reusing the
					// parent.
					node = this.getNode(characteristicMember);
				}
			}
		}
		return node;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#get(int)
	 */
	@Override
	public IDrillManagerNode get(int index) {
		setup();
		// The index is global; each root's subtree size is subtracted until it falls inside one
		// subtree. Example: sizes 3 and 5, index 4 maps to the second root at local index 1.
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException("Requested index: " + index
					+ "; size of the list: " + this.size);
		}
		int childSize = this.roots.size();
		DrillManagerNode root;
		for (int i = 0; i < childSize; i++) {
			root = (DrillManagerNode) this.roots.get(i);
			if (root.getSubtreeSize() > index) {
				return root.get(index);
			} else {
				index -= root.getSubtreeSize();
			}
		}
		// Reached only if the subtree sizes add up to less than size.
		return null;
	}

	/**
	 * @see com.sap.ip.bi.base.event.IEventSource#raiseEvent(com.sap.ip.bi.base.event.IEvent)
	 */
	public void raiseEvent(IEvent event) {
		this.eventSourceHelper.raiseEvent(event);
	}

	/**
	 * @see com.sap.ip.bi.base.event.IEventSource#raiseEvent(com.sap.ip.bi.base.event.EventType)
	 */
	public void raiseEvent(EventType eventType) {
		this.eventSourceHelper.raiseEvent(eventType);
	}

	/**
	 * @see com.sap.ip.bi.base.event.IEventSource#raiseEvent(com.sap.ip.bi.base.event.EventType,
	 *      java.lang.Object)
	 */
	public void raiseEvent(EventType eventType, Object data) {
		this.eventSourceHelper.raiseEvent(eventType, data);
	}

	/**
	 * @see com.sap.ip.bi.base.event.IEventSource#registerEventListener(com.sap.ip.bi.base.event.EventType,
	 *      com.sap.ip.bi.base.event.IEventListener)
	 */
	public void registerEventListener(EventType eventType,
			IEventListener eventListener) {
		eventSourceHelper.registerEventListener(eventType, eventListener);
	}

	/**
	 * @see com.sap.ip.bi.base.event.IEventSource#unregisterEventListener(com.sap.ip.bi.base.event.EventType,
	 *      com.sap.ip.bi.base.event.IEventListener)
	 */
	public void unregisterEventListener(EventType eventType,
			IEventListener eventListener) {
		eventSourceHelper.unregisterEventListener(eventType, eventListener);
	}

	/**
	 * @see com.sap.ip.bi.base.event.IEventSource#getEventRegistrations()
	 */
	public EventRegistrationEnumeration getEventRegistrations() {
		return eventSourceHelper.getEventRegistrations();
	}

	/**
	 * @return true, if the node visibility settings are applied
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#hasApplyNodeVisibilitySettings()
	 */
	public boolean hasApplyNodeVisibilitySettings() {
		return this.useNodeVisibilitySettings;
	}

	/**
	 * @param applyNodeVisibilitySettings
	 *            true, if the node visibility settings should be applied
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#setApplyNodeVisibilitySettings(boolean)
	 */
	public void setApplyNodeVisibilitySettings(
			boolean applyNodeVisibilitySettings) {
		if (this.useNodeVisibilitySettings != applyNodeVisibilitySettings) {
			this.useNodeVisibilitySettings = applyNodeVisibilitySettings;
			// Resets only on an actual change, buffering the drill state so expanded nodes survive
			// the rebuild.
			reset(true);
		}
	}

	/**
	 * @param alignment
	 *            the axis node alignment
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#setNodeAlignment(com.sap.ip.bi.bics.dataaccess.base.constants.Alignment)
	 */
	public void setNodeAlignment(Alignment alignment) {
		// Only stored; the tree is not rebuilt.
		this.nodeAlignment = alignment;
	}

	/**
	 * @return the axis node alignment
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase#getNodeAlignment()
	 */
	public Alignment getNodeAlignment() {
		return this.nodeAlignment;
	}

	/**
	 * @see IDrillManagerBase#createDrillManagerOperation()
	 */
	public IDrillManagerOperationInternal createDrillManagerOperation() {
		DrillManagerOperation operation = new DrillManagerOperation();
		// The operation is recorded, and listeners are notified, before the caller configures it.
		addDrillOperation(operation);
		return operation;
	}

	/**
	 * @return the session anchor
	 */
	public ISessionAnchor getSessionAnchor() {
		return this.hierarchy.getSessionAnchor();
	}

	/**
	 * @see IDrillManagerBase#destroy()
	 */
	public void destroy() {
		// Undoes the registrations made in setup; the same condition decides whether the formula
		// member listener was added.
		hierarchy.unregisterEventListener(EventTypes.STATE_CHANGED, this);
		if (hierarchy.getCharacteristic() instanceof IQvCharacteristic) {
			IQvCharacteristic qvCharacteristic = (IQvCharacteristic) hierarchy
					.getCharacteristic();
			if (qvCharacteristic.getFormulaCapabilities()
					.supportsNewFormulas()) {
				qvCharacteristic
						.getFormulaCapabilities()
						.getFormulaMembers()
						.unregisterEventListener(EventTypes.LIST_CHANGED, this);
			}
		}
		if (this.eventSourceHelper != null) {
			this.eventSourceHelper.destroy();
		}
		
	}
}
