/*
 * Presents the visible drill-down state of a hierarchy as a flat list of nodes that is built
 * lazily. On first access, setup() creates root DrillManagerNodes from the hierarchy at a chosen
 * drill level. It keeps the total visible count in size, and nodes adjust that count through
 * notifyChildCountChange. Index lookups walk the roots' subtree sizes. Drill operations that nodes
 * record are written to a DOM. When the hierarchy or its formula members change, reset(true)
 * snapshots that DOM into oldState and discards the tree, and the next setup() replays the
 * snapshot. Every reset and every recorded operation raises LIST_CHANGED through the event source
 * helper.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManager;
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

class DrillManager extends AbstractList<IDrillManagerNode> implements IDrillManager, IEventListener {

	IHierarchy hierarchy;
	/**
	 * Null means the tree must be rebuilt by setup(); once built it is locked, and reset() unlocks
	 * it only to invalidate and clear the nodes.
	 */
	private ModifiableList<IDrillManagerNode>	roots;
	private final ModifiableList<IDrillManagerNode>	nodes;
	/**
	 * Set to -1 by every reset, which makes setup() fall back to the hierarchy's initial and then
	 * default drill levels.
	 */
	private int initialDrillLevel;
	private StateSerializerHelper serializerHelper;
	/**
	 * Pre-incremented in getNewNodeCounter, so the first value handed out is 1.
	 */
	private int nameCounter;
	/**
	 * Created on the first recorded operation and set back to null by reset, so it only ever holds
	 * operations against the current tree.
	 */
	private List<DrillManagerOperation> drillOperations;
	/**
	 * Pending snapshot taken by reset; setup() consumes it once and nulls it before replaying.
	 */
	private IDomWriter oldState;
	/**
	 * Sum of the roots' subtree sizes, set in setup() and then adjusted by notifyChildCountChange
	 * deltas.
	 */
	private int size;
	boolean useNodeVisibilitySettings;
	private Alignment nodeAlignment;

	private final IEventSourceHelper eventSourceHelper;

	/**
	 * The event source helper is created first because reset() raises LIST_CHANGED through it. The
	 * later call to reset() takes no snapshot, since childrenOnly is false and oldState is still
	 * null, and it leaves roots null so the tree is built on first access.
	 */
	DrillManager(IHierarchy hierarchy) {
		this.eventSourceHelper = hierarchy.getSelector().getApplication().createEventSourceHelper(this);
		this.useNodeVisibilitySettings = true;
		this.hierarchy = hierarchy;
		this.hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
		if (this.hierarchy.getCharacteristic() instanceof IQvCharacteristic) {
			IQvCharacteristic qvCharacteristic = (IQvCharacteristic) this.hierarchy.getCharacteristic();
			if (qvCharacteristic.getFormulaCapabilities().supportsNewFormulas()) {
				qvCharacteristic.getFormulaCapabilities().getFormulaMembers().registerEventListener(EventTypes.LIST_CHANGED, this);
			}
		}
		reset();
		this.nodes = new ModifiableList<IDrillManagerNode>(hierarchy.getCharacteristic().getSelector().getApplication(), this);
		nodes.setLocked(true);
		this.nodeAlignment = hierarchy.getNodeAlignment();
	}

	public ISessionAnchor getApplication() {
		return this.hierarchy.getCharacteristic().getSelector().getApplication();
	}

	public IHierarchy getHierarchy() {
		return this.hierarchy;
	}

	private IObjectFactory getObjectFactory() {
		DeprecationManager.checkObjectFactoryUsage();
		return hierarchy.getSelector().getApplication().getObjectFactory();
	}

	/**
	 * Returns 1, 2, 3, … for successive calls; the counter is never reset.
	 */
	int getNewNodeCounter() {
		return ++nameCounter;
	}

	/**
	 * The level is stored only after reset(), because reset() sets initialDrillLevel back to -1.
	 */
	public void drillToLevel(int level) {
		reset();
		this.initialDrillLevel = level;
	}

	/**
	 * The list starts with a capacity of 32 and keeps operations in call order, which
	 * writeStateIntoDom relies on when it writes them out.
	 */
	void addDrillOperation(DrillManagerOperation operation) {
		if (drillOperations == null) {
			drillOperations = new ArrayList<DrillManagerOperation>(32);
		}
		drillOperations.add(operation);
		this.raiseEvent(IUnmodifiableList.LIST_CHANGED);
	}

	/**
	 * Searches each root's subtree in order and returns the first match. It returns null when the
	 * member is absent or there are no roots.
	 */
	public IDrillManagerNode getNode(ICharacteristicMember characteristicMember) {
		setup();

		if(characteristicMember == null) {
			return null;
		}

		IDrillManagerNode drillNode = null;
		int size = roots.size();
		for(int i = 0; i < size; i++) {
			drillNode = roots.get(i).getSubTreeNode(characteristicMember);

			if(drillNode != null) {
				return drillNode;
			}
		}

		return drillNode;
	}

	public IUnmodifiableList<IDrillManagerNode> getNodes() {
		setup();
		return this.nodes;
	}

	/**
	 * Clamps the range against size(). For example, with size 10, (-3, 15) becomes (0, 10), while
	 * (5, 5) or (12, 20) yields a new empty list. Otherwise the result is a subList view of the
	 * unmodifiable node list.
	 */
	public List<IDrillManagerNode> getNodes(int start, int end) {
		int size = this.size();

		if (start < 0) {
			start = 0;
		}

		if (end <= start || start >= size) {
			return new ArrayList<IDrillManagerNode>();
		}

		if (end > size) {
			end = size;
		}
		return this.getNodes().unmodifiableList().subList(start, end);
	}

	public IUnmodifiableList<IDrillManagerNode> getRoots() {
		setup();
		return roots;
	}

	/**
	 * Builds the tree only when roots is null. It either replays a pending snapshot or creates
	 * fresh roots at a computed level.
	 */
	private void setup() {
		if (this.roots == null) {
			if (oldState == null) {
				// Uses the first non-negative level in this order: explicit level, hierarchy
				// initial level, hierarchy default level, then 0. For example, with -1, -1 and a
				// default of 2, the tree starts at level 2.
				int drillLevel = initialDrillLevel;

				if (drillLevel < 0) {
					drillLevel = hierarchy.getInitialDrillLevel();
				}
				if (drillLevel < 0) {
					drillLevel = hierarchy.getDefaultDrillLevel();
				}
				if (drillLevel < 0) {
					drillLevel = 0;
				}

				IUnmodifiableList<ICharacteristicMember> characteristicMemberRoots = hierarchy.getNodes(drillLevel);
				int rootsSize = characteristicMemberRoots.size();
				roots = new ModifiableList<IDrillManagerNode>(getApplication(), rootsSize);

				this.size = 0;
				int size = characteristicMemberRoots.size();
				for (int i = 0; i < size; i++) {
					// Roots have a null parent, and each root's subtree size counts toward the
					// flat size.
					DrillManagerNode node = new DrillManagerNode(this, characteristicMemberRoots.get(i), null, drillLevel);
					this.size += node.getSubtreeSize();
					roots.add(node);
				}
				roots.setLocked(true);
			} else {
				// oldState is cleared before replaying so that the reset() inside readStateFromDom
				// takes no new snapshot and the recursive setup() builds fresh roots. If the
				// snapshot had no operations, readStateFromDom never calls setup(), and the
				// recursive call builds the roots at the restored level.
				IDomReader stateReader = oldState.getReaderAndReset();
				oldState = null;

				readStateFromDom(stateReader, false);
				setup();
			}
		}
	}

	@Override
	public int size() {
		setup();
		return size;
	}

	void notifyChildCountChange(int delta) {
		size += delta;
	}

	/**
	 * Both registered events, hierarchy STATE_CHANGED and formula LIST_CHANGED, rebuild the tree
	 * while keeping the current drill state for replay.
	 */
	public void onEvent(IEvent event) {
		reset(true);
	}

	private void reset(boolean childrenOnly) {
		// store the old state if the state serialization has been used before (default behavior of serialization)
		if (childrenOnly || oldState != null) {
			// The snapshot is written before initialDrillLevel and drillOperations are cleared, so
			// it captures the current level and operations.
			oldState = DomReaderWriterFactory.createDomWriter("BICS_DRILL_MANAGER_STATE");
			writeStateIntoDom(oldState, 0);
		}
		if(roots != null) {
			roots.setLocked(false);

			// Invalidated nodes make writeStateIntoDom skip any operation that still refers to
			// them.
			for(IDrillManagerNode node : roots) {
				((DrillManagerNode)node).setInvalid();
			}

			roots.clear();
		}
		roots = null;
		drillOperations = null;
		initialDrillLevel = -1;
		size = 0;
		this.raiseEvent(IUnmodifiableList.LIST_CHANGED);
	}

	public void reset() {
		reset(false);
	}

	/**
	 * Each state method uses the selector's persistence service when new serialization is enabled.
	 * Otherwise it uses a StateSerializerHelper, created lazily with the BICS_DRILL_MANAGER_STATE
	 * root.
	 */
	public String getStateXml(long options) {
		if(this.hierarchy.getSelector().isNewSerializationEnabled()) {
			return this.hierarchy.getSelector().getPersistenceService().getQueryViewStateXml(DrillManager.this, options);
		}
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_DRILL_MANAGER_STATE");
		}
		return serializerHelper.getStateXml(options);
	}

	public void getStateXml(OutputStream os, long options) {
		if(this.hierarchy.getSelector().isNewSerializationEnabled()) {
			this.hierarchy.getSelector().getPersistenceService().getQueryViewStateXml(DrillManager.this, os, options);
		} else {
			if (serializerHelper == null) {
				serializerHelper = new StateSerializerHelper(this, "BICS_DRILL_MANAGER_STATE");
			}
			serializerHelper.getStateXml(os, options);
		}
	}

	public IDomReader getStateDomReader(long options) {
		if(this.hierarchy.getSelector().isNewSerializationEnabled()) {
			return this.hierarchy.getSelector().getPersistenceService().getQueryViewStateReader(DrillManager.this, options, "BICS_DRILL_MANAGER_STATE");
		}
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_DRILL_MANAGER_STATE");
		}
		return serializerHelper.getStateDomReader(options);
	}

	public boolean supportsSetState() {
		return true;
	}

	public void setStateByXml(String xml) {
		if (this.hierarchy.getSelector().isNewSerializationEnabled()) {
			hierarchy.getSelector().getPersistenceService().setStateByQueryViewXml(DrillManager.this, xml, false);
		} else {
			if (serializerHelper == null) {
				serializerHelper = new StateSerializerHelper(this, "BICS_DRILL_MANAGER_STATE");
			}
			serializerHelper.setStateByXml(xml);
		}
	}

	public void setStateByXml(InputStream is) {
		if (this.hierarchy.getSelector().isNewSerializationEnabled()) {
			hierarchy.getSelector().getPersistenceService().setStateByQueryViewXml(DrillManager.this, is, false);
		} else {
			if (serializerHelper == null) {
				serializerHelper = new StateSerializerHelper(this, "BICS_DRILL_MANAGER_STATE");
			}
			serializerHelper.setStateByXml(is);
		}
	}

	public void setStateByXml(IDomReader domReader) {
		if (this.hierarchy.getSelector().isNewSerializationEnabled()) {
			hierarchy.getSelector().getPersistenceService().setStateByQueryViewXml(DrillManager.this, domReader);
		} else {
			if (serializerHelper == null) {
				serializerHelper = new StateSerializerHelper(this, "BICS_DRILL_MANAGER_STATE");
			}
			serializerHelper.setStateByXml(domReader);
		}
	}

	/**
	 * Resets the tree, then processes only the first drill-operations element and leaves the loop
	 * through the break. A restored level goes through drillToLevel. setup() runs before the
	 * operations so that their members can be resolved to nodes. Members the hierarchy or the tree
	 * cannot resolve are skipped. The method returns true in every case.
	 */
	public boolean readStateFromDom(IDomReader reader, boolean flatStructure) {
		this.reset();

		if (reader.hasChildren()) {
			reader.firstChild();
			do {
				if (QvDomConstants.DOM_DRILL_OPERATIONS.equals(reader.getName())) {
					if (reader.hasAttribute(SeDomConstants.DOM_DRILL_LEVEL)) {
						this.drillToLevel((int) reader.getAttributeInt(SeDomConstants.DOM_DRILL_LEVEL));
					}
					if(reader.hasAttribute("useHierarchySettings")) {
						this.setApplyNodeVisibilitySettings(reader.getAttributeBoolean("useHierarchySettings"));
					}
					String attr;
					if (reader.hasChildren()) {
						reader.firstChild();
						// A single operation object is reused for every element, so its fields are
						// cleared for each resolved node.
						DrillManagerOperation op = new DrillManagerOperation();
						this.setup();

						do {
							if (QvDomConstants.DOM_DRILL_OPERATION.equals(reader.getName())) {
								attr = reader.getAttributeString("name");
								String nodeType = reader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_NODE_TYPE);
								ICharacteristicMember characteristicMember = hierarchy.getNode(nodeType, attr);
								if (characteristicMember != null) {
									DrillManagerNode node = (DrillManagerNode)getNode(characteristicMember);
									if (node != null) {
										op.node = node;
										op.drillState = null;
										op.levels = 0;

										if (reader.hasChildren()) {
											reader.firstChild();
											do {
												if (QvDomConstants.DOM_DRILL_STATE.equals(reader.getName())) {
													op.drillState = com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState.get(reader.getString());
												} else if (SeDomConstants.DOM_DRILL_LEVEL.equals(reader.getName())) {
													op.levels = (int) reader.getInt();
												}
											} while (reader.next());
											reader.childrenCompleted();
											// A COLLAPSED state collapses the node. Any other
											// state, or none, drills to the read level, which is 0
											// when no level element was present.
											if ( op.node != null ) {
												if ( op.drillState == com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState.COLLAPSED ) {
													op.node.setDrillState(com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState.COLLAPSED);
												} else {
													op.node.drillToLevel(op.levels);
												}
											}
										}
									}
								}
							}
						} while (reader.next());
						reader.childrenCompleted();
					}
					break;
				}
			} while (reader.next());
			reader.childrenCompleted();
		}
		return true;
	}

	/**
	 * Writes the drill level, which is -1 after a reset, and the visibility flag. For each node,
	 * only its latest operation on a valid node is written. For example, if node A is expanded and
	 * then collapsed, only the collapse is written. A level element is added only for EXPANDED.
	 */
	public void writeStateIntoDom(IDomWriter writer, long options) {
		writer.addNode(QvDomConstants.DOM_DRILL_OPERATIONS);
		writer.addNodeAttribute(SeDomConstants.DOM_DRILL_LEVEL, initialDrillLevel);
		writer.addNodeAttribute("useHierarchySettings", useNodeVisibilitySettings);

		if (drillOperations != null) {
			int size = drillOperations.size();
			for (int i = 0; i < size; i++) {
				DrillManagerOperation op = drillOperations.get(i);
				if (op.node.isValid() && op.node.getLastDrillOperation() == op) {
					writer.addNode(QvDomConstants.DOM_DRILL_OPERATION, op.node.getCharacteristicMember().getName());
					writer.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_NODE_TYPE, op.node.getCharacteristicMember().getNode().getNodeType().getName());
					writer.addElement(QvDomConstants.DOM_DRILL_STATE, op.drillState.getName());

					if (op.drillState == com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState.EXPANDED) {
						writer.addElement(SeDomConstants.DOM_DRILL_LEVEL, op.levels);
					}
					writer.nodeCompleted();
				}
			}
		}
		writer.nodeCompleted();
	}

	/**
	 * Works like the member lookup: the first matching root subtree wins, and the result is null
	 * when nothing matches or the name is null.
	 */
	public IDrillManagerNode getNode(String uniqueName) {
		setup();
		if(uniqueName == null)
			return null;
		IDrillManagerNode drillNode = null;
		int size = roots.size();
		for(int i = 0; i < size; i++) {
			drillNode = roots.get(i).getSubTreeNode(uniqueName);

			if(drillNode != null) {
				return drillNode;
			}
		}

		return drillNode;
	}

	public void drillToMembers(Collection<ICharacteristicMember> characteristicMembers) {
		Iterator<ICharacteristicMember> it = characteristicMembers.iterator();
		while (it.hasNext()){
			this.drillToMember(it.next());
		}
	}

	/**
	 * Makes a member visible by recursively ensuring its parent is visible and expanding it. For
	 * example, with C under B under root A and only A shown, drillToMember(C) recurses to A,
	 * expands A to find B, then expands B to find C. It returns null if no ancestor can be found
	 * in the tree.
	 */
	private IDrillManagerNode drillToMember(ICharacteristicMember cm) {
		IDrillManagerNode node = getNode(cm);
		if(node == null){
			INode parent;
			// Node members take their parent from their node; other members ask the hierarchy for
			// it.
			if (cm.getType().isNode()){
				parent = cm.getNode().getParent();
			}
			else {
				parent = hierarchy.getParent(cm);
			}
			if (parent != null) {
				node = drillToMember(parent);
				if (node != null) {
					node.setDrillState(com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState.EXPANDED);
					return getNode(cm);
				}
			}
		}
		return node;
	}

	/**
	 * Maps a flat index by subtracting each root's subtree size until one contains it. For
	 * example, with subtree sizes 3 and 5, index 4 becomes index 1 within the second root. It
	 * returns null if the root sizes do not add up to size, and throws for an index outside 0 to
	 * size-1.
	 */
	@Override
	public IDrillManagerNode get(int index) {
		setup();
		if(index >= 0 && index < size) {
			DrillManagerNode node;
			int childSize = roots.size();
			for (int i = 0; i < childSize; i++) {
				node = (DrillManagerNode)roots.get(i);
				if (node.getSubtreeSize() > index) {
					return node.get(index);
				} else {
					index -= node.getSubtreeSize();
				}
			}
			return null;
		} else {
			throw new IndexOutOfBoundsException("Requested index: " + index + "; size of the list: " + size);
		}
	}

	@Override
	public void raiseEvent(IEvent event) {
		this.eventSourceHelper.raiseEvent(event);
	}

	@Override
	public void raiseEvent(EventType eventType) {
		this.eventSourceHelper.raiseEvent(eventType);
	}

	@Override
	public void raiseEvent(EventType eventType, Object param) {
		this.eventSourceHelper.raiseEvent(eventType, param);
	}

	@Override
	public void registerEventListener(EventType eventType, IEventListener listener) {
		this.eventSourceHelper.registerEventListener(eventType, listener);
	}

	@Override
	public void unregisterEventListener(EventType eventType, IEventListener listener) {
		this.eventSourceHelper.unregisterEventListener(eventType, listener);
	}

	@Override
	public EventRegistrationEnumeration getEventRegistrations() {
		return this.eventSourceHelper.getEventRegistrations();
	}

	public boolean hasApplyNodeVisibilitySettings() {
		return useNodeVisibilitySettings;
	}

	/**
	 * Only a real change triggers reset(true). That call snapshots the current drill state, so the
	 * rebuilt tree replays it under the new setting.
	 */
	public void setApplyNodeVisibilitySettings(boolean useNodeVisibilitySettings) {
		if(this.useNodeVisibilitySettings != useNodeVisibilitySettings) {
			this.useNodeVisibilitySettings = useNodeVisibilitySettings;
			this.reset(true);
		}
	}

	public void setNodeAlignment(Alignment alignment) {
		this.nodeAlignment = alignment;
	}

	public Alignment getNodeAlignment() {
		return this.nodeAlignment;
	}

	/**
	 * Unregisters the same listeners the constructor registered, using the same condition on new
	 * formulas, then destroys the event helper.
	 */
	@Override
	public void destroy() {
		hierarchy.unregisterEventListener(EventTypes.STATE_CHANGED, this);
		if (hierarchy.getCharacteristic() instanceof IQvCharacteristic) {
			IQvCharacteristic qvCharacteristic = (IQvCharacteristic) hierarchy.getCharacteristic();
			if (qvCharacteristic.getFormulaCapabilities().supportsNewFormulas()) {
				qvCharacteristic.getFormulaCapabilities().getFormulaMembers().unregisterEventListener(EventTypes.LIST_CHANGED, this);
			}
		}
		if (this.eventSourceHelper != null) {
			this.eventSourceHelper.destroy();
		}
	}

}
