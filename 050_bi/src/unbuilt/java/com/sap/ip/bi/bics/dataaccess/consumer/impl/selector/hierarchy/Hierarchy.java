/*
 * Wraps a provider-side hierarchy of a characteristic and presents its levels, node types, nodes,
 * attributes and display settings to consumers. Level and node-type wrappers are built lazily from
 * the provider's lists on first access and then cached, as are the drill level, node alignment,
 * the hidden-level and hidden-node-type flags, and the parent and ancestor-path lookups. Setters
 * push changes to the provider where the provider keeps the value, then raise STATE_CHANGED, which
 * the owning characteristic listens to. State changes of levels and node types come back through
 * onEvent, which clears the hidden flags and passes the event on. The whole state can be written
 * to and read back from a DOM tree; member lookups go to the characteristic for plain members and
 * to the matching node type for nodes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.MemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.PresentationTypeBindingController;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchyAncestorsPathSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchyDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Consumer-side hierarchy; it is its own attribute container and event listener, and it serializes
 * its state through the DOM reader and writer interfaces.
 */
public class Hierarchy extends InfoObjectMemberAccessor implements IHierarchy, IEventListener, IObjectProviderAccess, IStateDomWriter, IStateDomReader {


	/**
	 * Provider object behind this hierarchy; most getters delegate to it, and the constructor also
	 * hands it to the superclass as the member source.
	 */
	protected IProviderHierarchy providerHierarchy;
	/**
	 * Set only when the provider implements IProviderHierarchyDetailsSupport, otherwise null;
	 * every method that uses it either checks for null first or is guarded by a supports check
	 * that returns false on null.
	 */
	private IProviderHierarchyDetailsSupport providerDetailSupport;
	protected IMdHierarchy mdHierarchy;
	private final Characteristic characteristic;
	/**
	 * Null until getNodeTypesExt builds it, and again after destroy; it is locked once filled.
	 */
	private ModifiableList<NodeType> m_nodeTypesSelector;
	/**
	 * Null until getLevels builds it; kept sorted, and getLevel relies on that order for its index
	 * shortcut.
	 */
	private ModifiableList<ILevel> levels;
	/**
	 * -2 marks a value not yet read from the provider; other negative values mean the provider's
	 * default drill level.
	 */
	private int initialDrillLevel = -2;
	/**
	 * Lowest-numbered level, assigned only while getLevels builds the list.
	 */
	private Level minLevel;
	/**
	 * Highest-numbered level, assigned only while getLevels builds the list.
	 */
	private Level maxLevel;
	private ModifiableList<IAttribute> attributes;
	/**
	 * Kept only in this object and never passed to the provider.
	 */
	private boolean nodeCondensation;
	/**
	 * Null until getNodeAlignment first reads the provider; Alignment.DEFAULT is stored as it is
	 * and resolved on every read.
	 */
	private Alignment nodeAlignment = null;
	protected PresentationTypeBindingController presentationTypeAttributeBindingController;
	private CustomParameterContainer customParamterContainer;
	private boolean areLeafsVisible = true;
	/**
	 * Three states: -1 not yet computed, 0 no hidden level, 1 at least one hidden level; onEvent
	 * resets it to -1.
	 */
	private int hasHiddenLevels = -1;
	/**
	 * Same three states as hasHiddenLevels, but for node types.
	 */
	private int hasHiddenNodeTypes = -1;
	/**
	 * Parent node per non-node member; a null parent is stored too, so a member without parent is
	 * looked up at the provider only once.
	 */
	private Map<ICharacteristicMember, INode> memberParentCache;
	/**
	 * Members and nodes whose ancestor path is already known, so their parent chain can be walked
	 * without asking the provider again.
	 */
	private List<ICharacteristicMember> ancestorsPathNodesCache;

	/**
	 * Registers itself with the characteristic under its provider object and makes the
	 * characteristic a listener for STATE_CHANGED, so every state event raised here reaches the
	 * characteristic.
	 */
	public Hierarchy(IServiceBase service, Characteristic characteristic, IMdHierarchy mdHierarchy,
			IProviderHierarchy providerHierarchy) {
		super(service, providerHierarchy);

		this.providerHierarchy = providerHierarchy;
		if (providerHierarchy instanceof IProviderHierarchyDetailsSupport) {
			this.providerDetailSupport = (IProviderHierarchyDetailsSupport) providerHierarchy;
		}
		this.mdHierarchy = mdHierarchy;
		this.characteristic = characteristic;

		presentationTypeAttributeBindingController = new PresentationTypeBindingController(this);
		characteristic.putHierarchy(providerHierarchy, this);

		registerEventListener(EventTypes.STATE_CHANGED, this.characteristic);
	}

	public IProviderHierarchy getProviderHierarchy() {
		return providerHierarchy;
	}

	public IMdHierarchy getMdHierarchy() {
		return mdHierarchy;
	}

	public Characteristic getCharacteristic() {
		return characteristic;
	}

	/**
	 * Root nodes are converted to consumer members and the list is locked so callers cannot change
	 * it.
	 */
	public IUnmodifiableList<ICharacteristicMember> getRootNodes() {
		ModifiableList<ICharacteristicMember> roots = getNodesFromProviderNodes(providerHierarchy.getRootNodes());
		roots.setLocked(true);
		return roots;
	}

	/**
	 * A drill level of -1 stands for the metadata default; for example, with a default of 2,
	 * getNodes(-1) asks the provider for getNodes(2).
	 */
	public IUnmodifiableList<ICharacteristicMember> getNodes(int drillLevel) {
		if (drillLevel == -1)
			drillLevel = getDefaultDrillLevel();
		ModifiableList<ICharacteristicMember> roots = getNodesFromProviderNodes(providerHierarchy.getNodes(drillLevel));
		roots.setLocked(true);
		return roots;
	}

	/**
	 * Resolves the provider's minimum level number through getLevel, so the result is the same
	 * Level instance that getLevels holds.
	 */
	public ILevel getMinimumLevel() {
		return getLevel(providerHierarchy.getMinimumLevel().getLevelNumber());
	}

	public ILevel getMaximumLevel() {
		// first make sure all levels are loaded:
		getLevels();
		return maxLevel;
	}

	/**
	 * Finds a level by its number, which can be negative, first by offset from the lowest level
	 * number and then by a linear scan.
	 */
	public ILevel getLevel(int number) {

		// Negative numbers return null when the hierarchy has no levels.
		if (number < 0 && getLevels().size() == 0) {
			return null;
		}
		getLevels(); // make sure all levels are loaded
		// as the list is sorted we test first if the level number and index of
		// level in the list is the same. If this is true then we return the
		// level
		int levelIndexNumber = number - minLevel.getLevelNumber(); // level
																	// numbers
																	// can be
																	// negative

		if (levelIndexNumber >= 0 && levels.size() > levelIndexNumber) {
			ILevel level = levels.get(levelIndexNumber);
			if (level.getLevelNumber() == number) {
				return level;
			}
		}

		// alternatively the levels are iterated to find the level

		Iterator<ILevel> it = getLevels().unmodifiableIterator();
		while (it.hasNext()) {
			final ILevel level = it.next();
			if (level.getLevelNumber() == number) {
				return level;
			}
		}

		return null;
	}

	/**
	 * Built once: each provider level is wrapped, this hierarchy is registered for its state
	 * changes so they arrive in onEvent, and min and max are tracked before the list is sorted by
	 * the levels' natural order.
	 */
	public IUnmodifiableList<ILevel> getLevels() {
		if (levels == null) {
			List providerLevels = providerHierarchy.getLevels();
			levels = new ModifiableList<ILevel>(getApplication(), providerLevels.size());
			for (IProviderLevel providerLevel : (List<IProviderLevel>) providerLevels) {
				Level level = new Level(this, providerLevel);
				level.registerEventListener(EventTypes.STATE_CHANGED, this);
				levels.add(level);
				int levelNumber = providerLevel.getLevelNumber();
				if (maxLevel == null || maxLevel.getLevelNumber() < levelNumber)
					maxLevel = level;
				if (minLevel == null || minLevel.getLevelNumber() > levelNumber)
					minLevel = level;
			}
			Collections.sort(levels);
		}
		return levels;
	}

	/**
	 * Forces the node types to be built first; callers such as getMember treat a null result as an
	 * unknown node type name.
	 */
	public NodeType getNodeType(String name) {
		getNodeTypesExt();
		return m_nodeTypesSelector.get(name);
	}

	/**
	 * The double cast through the raw type views the NodeType list as an INodeType list without
	 * building a new list.
	 */
	public final IUnmodifiableList<INodeType> getNodeTypes() {
		return (IUnmodifiableList<INodeType>) (IUnmodifiableList) getNodeTypesExt();
	}

	@SuppressWarnings("unchecked")
	public IUnmodifiableList<? extends NodeType> getNodeTypesExt() {
		// A null provider list yields an empty, locked list; this hierarchy is registered for
		// state changes of the list objects before the list is locked.
		if (null == m_nodeTypesSelector) {
			List providerNodeTypes = providerHierarchy.getNodeTypes();
			if (providerNodeTypes == null) {
				m_nodeTypesSelector = new ModifiableList<NodeType>(getApplication(), 0);
			} else {
				m_nodeTypesSelector = new ModifiableList<NodeType>(getApplication(), providerNodeTypes.size());
				for (IProviderNodeType providerNodeType : (List<IProviderNodeType>) providerNodeTypes) {
					NodeType nodeType = createNodeType(providerNodeType);
					m_nodeTypesSelector.add(nodeType);
				}
			}
			m_nodeTypesSelector.registerListObjectStateChangedListener(this);
			m_nodeTypesSelector.setLocked(true);
			// Only a SelectionObject selector gets the node types prepared for member exits.
			if (getSelector() instanceof SelectionObject) {
				((SelectionObject) getSelector()).prepareInfoObjectsForExits(m_nodeTypesSelector);
			}
		}

		return m_nodeTypesSelector;
	}

	/**
	 * Factory hook so subclasses can supply their own NodeType implementation.
	 */
	protected NodeType createNodeType(IProviderNodeType providerNodeType) {
		return new NodeType(this, providerNodeType);
	}

	public int getInitialDrillLevel() {
		// The -2 sentinel means the value is taken from the provider on the first call only; later
		// calls return the cached value even if the provider changes.
		if (initialDrillLevel == -2) {
			initialDrillLevel = providerHierarchy.getInitialDrillLevel();
		}
		return initialDrillLevel;

	}

	/**
	 * The provider is updated only when the value changes, but STATE_CHANGED is raised on every
	 * call.
	 */
	public void setInitialDrillLevel(int level) {
		int old = getInitialDrillLevel();
		if (old != level) {
			initialDrillLevel = level;
			synchronizeInitialDrillLevelToProvider();

		}
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	/**
	 * A negative initialDrillLevel means the provider's default drill level is used.
	 */
	private void synchronizeInitialDrillLevelToProvider() {
		// Nothing to push while the value was never read from the provider.
		if (initialDrillLevel == -2) {
			return;
		}
		int drillLevel;
		// For example, a stored value of -1 pushes the provider's default drill level, while a
		// stored 3 pushes 3.
		if (initialDrillLevel < 0) {
			drillLevel = providerHierarchy.getDefaultDrillLevel();
		} else {
			drillLevel = initialDrillLevel;
		}
		providerHierarchy.setInitialDrillLevel(drillLevel);
	}

	public String getVersion() {
		return mdHierarchy.getVersion();
	}

	public boolean supportsNoneUniqueLeaves() {
		return mdHierarchy.supportsNoneUniqueLeaves();
	}

	public IMdCharacteristic getMdCharacteristic() {
		return mdHierarchy.getMdCharacteristic();
	}

	public ISelector getSelector() {
		return characteristic.getSelector();
	}

	public String getName() {
		return mdHierarchy.getName();
	}

	public String getText() {
		return mdHierarchy.getText();
	}

	/**
	 * Converts provider members to consumer members and returns an unlocked list that callers
	 * lock. Node types are resolved only when the provider node type object changes, compared by
	 * reference, so a run of nodes of the same type costs one lookup; members that are not nodes
	 * are mapped by the characteristic.
	 */
	ModifiableList<ICharacteristicMember> getNodesFromProviderNodes(List providerNodes) {
		if (providerNodes.size() == 0) {
			return new ModifiableList<ICharacteristicMember>(getApplication(), 0);
		} else {
			ModifiableList<ICharacteristicMember> nodes = new ModifiableList<ICharacteristicMember>(getApplication(),
					providerNodes.size());
			Iterator it = providerNodes.iterator();
			IProviderNodeType lastProviderNodeType = null;
			NodeType nodeType = null;
			while (it.hasNext()) {
				IProviderInfoObjectMember providerMember = (IProviderInfoObjectMember) it.next();
				if (providerMember.getType().isNode()) {
					IProviderNode providerNode = (IProviderNode) providerMember;
					IProviderNodeType providerNodeType = providerNode.getNodeType();
					if (providerNodeType != lastProviderNodeType) {
						nodeType = getNodeType(providerNodeType.getName());
						lastProviderNodeType = providerNodeType;
					}
					Node node = (Node) nodeType.getMember(providerNode);
					nodes.add(node);
				} else {
					nodes.add((ICharacteristicMember) characteristic.getMember(providerMember));
				}
			}
			return nodes;
		}
	}

	/**
	 * Any event clears the cached hidden-level and hidden-node-type flags, since a level or node
	 * type may have changed its visibility.
	 */
	public void onEvent(IEvent event) {
		hasHiddenLevels = -1;
		hasHiddenNodeTypes = -1;

		// list changes of the hierarchy sorting are passed on as list changes
		if (event.getSourceObject() instanceof IQvHierarchySorting && event.getType() == EventTypes.LIST_CHANGED) {

			raiseEvent(EventTypes.LIST_CHANGED);
		} else {
			// Every other event re-pushes the initial drill level to the provider and is passed on
			// as STATE_CHANGED, which reaches the characteristic.
			synchronizeInitialDrillLevelToProvider();
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	public String getHierarchyName() {
		return mdHierarchy.getHierarchyName();
	}

	@Override
	public Object getProviderObject() {
		return providerHierarchy;
	}

	/**
	 * Built once on the first call, starting from the characteristic's attributes; attributes
	 * added to the characteristic afterwards do not appear here.
	 */
	public IUnmodifiableList<IAttribute> getAttributes() {
		if (attributes == null) {
			attributes = new ModifiableList<IAttribute>(getApplication());

			// Add characteristic attributes
			attributes.addAll(characteristic.getAttributes().unmodifiableList());
			List providerNodeTypes = providerHierarchy.getNodeTypes();
			if (providerNodeTypes == null) {
				providerNodeTypes = Collections.EMPTY_LIST;
			}
			for (Object providerNodeType : providerNodeTypes) {
				if (providerNodeType instanceof IProviderAttributeContainer) {
					IProviderAttributeContainer providerAttributeContainer = (IProviderAttributeContainer) providerNodeType;
					List providerAttributes = providerAttributeContainer.getAttributes();
					for (int i = 0, size = providerAttributes.size(); i < size; i++) {
						IProviderAttribute providerAttribute = (IProviderAttribute) providerAttributes.get(i);
						IAttribute attribute = (IAttribute) attributes.get(providerAttribute.getName());
					}
				}
			}
		}
		return attributes;
	}

	public IAttribute getAttribute(String name) {
		return getAttributes().get(name);
	}

	public IRestrictedModifiableList<IAttribute> getMemberAccessAttributes() {
		// Node attributes don't support member access attributes, so we just
		// return null here
		return null;
	}

	public IUnmodifiableList getMdAttributes() {
		return getAttributes();
	}

	public IMdAttribute getMdAttribute(String name) {
		return getAttribute(name);
	}

	public boolean isTimeDependent() {
		return mdHierarchy.isTimeDependent();
	}

	public Date getValidFrom() {
		return mdHierarchy.getValidFrom();
	}

	public Date getValidTo() {
		return mdHierarchy.getValidTo();
	}

	/**
	 * SELECTION goes to the selection attributes, every other type to the member access
	 * attributes; in this class both return null.
	 */
	public IModifiableList<IAttribute> getAttributesForPresentationType(PresentationType type) {
		if (type == PresentationType.SELECTION)
			return getSelectionAttributes();
		else
			return getMemberAccessAttributes();
	}

	public IRestrictedModifiableList<IAttribute> getSelectionAttributes() {
		return null;
	}

	/**
	 * Writes the hierarchy state as DOM elements: active flag, drill level, alignment,
	 * condensation, leaf visibility, optional posted-node visibility, node types, member access,
	 * levels and custom parameters.
	 */
	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {

		// The text attribute is written only when the bit with value 4 is set in mode.
		if ((mode & 4L) > 0L) {
			domWriter.addNodeAttribute("text", getText());
		}

		domWriter.addElement("ACTIVE", isActive());
		domWriter.addElement(SeDomConstants.DOM_DRILL_LEVEL, this.getInitialDrillLevel());
		// getNodeAlignment resolves DEFAULT first, so the effective alignment is written rather
		// than DEFAULT.
		domWriter.addElement(SeDomConstants.DOM_NODE_ALIGNMENT, this.getNodeAlignment().getName());
		domWriter.addElement(SeDomConstants.DOM_NODE_CONDENSATION, this.getNodeCondensation());

		domWriter.addNode(SeDomConstants.DOM_MEMBERS);
		domWriter.addNodeAttribute("visible", areLeafsVisible);
		domWriter.nodeCompleted();

		// Written only when the provider supports both posted nodes and changing their members'
		// visibility, matching the guard used when reading.
		if (this.supportsPostedNodes() && this.supportsMemberOfPostedNodeVisibilityChange()) {
			domWriter.addElement(QvDomConstants.DOM_POSTED_NODES_MEMBER_VISIBILITY,
					this.getMemberOfPostedNodeVisibility().getName());
		}

		domWriter.addNode(SeDomConstants.DOM_NODE_TYPES);
		final IModifiableList<INodeType> nodeTypes = new ModifiableList<INodeType>(this.getApplication());

		// technical node types are not written
		Iterator<? extends NodeType> it = this.getNodeTypesExt().unmodifiableIterator();
		while (it.hasNext()) {
			final INodeType nodeType = it.next();
			if (!nodeType.isTechnicalNodeType()) {
				nodeTypes.add(nodeType);
			}
		}

		StateDomConverterServices.writeListObjectDetails(domWriter, mode, SeDomConstants.DOM_NODE_TYPE, nodeTypes);
		domWriter.nodeCompleted();

		// The member access mode is written only if supported and set; the ATTRIBUTES child is
		// always written empty.
		domWriter.addNode(SeDomConstants.DOM_MEMBER_ACCESS);
		if (this.supportsMemberAccessModes() && this.getMemberAccessMode() != null) {
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE, this.getMemberAccessMode().getName());
		}
		domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();

		domWriter.addNode(SeDomConstants.DOM_LEVELS);
		StateDomConverterServices
				.writeListObjectDetails(domWriter, mode, SeDomConstants.DOM_LEVEL, (IUnmodifiableList) this.getLevels());
		domWriter.nodeCompleted();

		// The CUSTOM_PARAMETERS node is always written, empty when no custom parameters were ever
		// set.
		domWriter.addNode("CUSTOM_PARAMETERS");
		if (customParamterContainer != null)
			customParamterContainer.writeStateIntoDom(domWriter, mode);

		domWriter.nodeCompleted();
	}

	/**
	 * Resets the node alignment to TOP, then hands each child element to readStateFromDomNode and
	 * ORs their results; a state without an alignment element therefore ends up with TOP
	 * alignment. setNodeAlignment throws UnsupportedOperationException if the provider does not
	 * support TOP.
	 */
	@Override
	public final boolean readStateFromDom(IDomReader domReader, boolean onlyReferences) {

		boolean changed = false;

		/*
		 * top alignment is used as default node alignment.
		 */
		setNodeAlignment(Alignment.TOP);

		domReader.firstChild();
		do {
			changed |= readStateFromDomNode(domReader, onlyReferences);
		} while (domReader.next());
		domReader.childrenCompleted();

		return changed;
	}

	/**
	 * Handles one child element by tag name and returns true when the tag was recognized;
	 * subclasses can override it to handle more tags.
	 */
	protected boolean readStateFromDomNode(IDomReader domReader, boolean onlyReferences) {
		String tagName = domReader.getName();
		if (tagName.equals(SeDomConstants.DOM_MEMBER_ACCESS)) {

			// An unknown mode name finds no entry and leaves the current mode unchanged.
			if (this.supportsMemberAccessModes()) {
				MemberAccessMode mode = this.getMemberAccessModes().get(
						domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_MODE));
				if (mode != null) {
					this.setMemberAccessMode(mode);
				}
			}

			if (domReader.hasChildren()) {
			}
			return true;
		} else if (tagName.equals("ACTIVE")) {
			// Same rule as setActive, but a state asking to deactivate when flat mode is
			// unsupported is ignored here instead of throwing.
			boolean active = domReader.getBoolean();
			if (isActive() != active) {
				if (!active && !characteristic.supportsFlatMode()) {
					// flat mode is not supported, so the hierarchy stays
					// active and the read state is ignored
				} else {
					setActive(active);
				}
			}
			return true;
		} else if (tagName.equals(SeDomConstants.DOM_NODE_TYPES)) {
			StateDomConverterServices.readListObjectDetails(domReader, onlyReferences, SeDomConstants.DOM_NODE_TYPE,
					(IUnmodifiableList) getNodeTypesExt());
			return true;
		} else if (tagName.equals(SeDomConstants.DOM_LEVELS)) {
			// The index attribute holds the level number, which getLevel accepts; levels this
			// hierarchy does not have are skipped.
			if (domReader.hasChildren()) {

				domReader.firstChild();
				do {
					if (SeDomConstants.DOM_LEVEL.equals(domReader.getName())) {
						final int levelIndex = (int) domReader.getAttributeInt("index");
						final ILevel level = this.getLevel(levelIndex);
						if (null != level) {
							((Level) level).readStateFromDom(domReader, onlyReferences);
						}
					}
				} while (domReader.next());

				domReader.childrenCompleted();
			}

			return true;

		} else if (tagName.equals(SeDomConstants.DOM_MEMBERS)) {
			if (domReader.hasAttribute("visible")) {
				setLeavesVisible(domReader.getAttributeBoolean("visible"));
			}

		} else if (tagName.equals(SeDomConstants.DOM_DRILL_LEVEL)) {
			// Only a different value is applied, so reading the stored value again raises no
			// event.
			int level = (int) domReader.getInt();
			if (level != getInitialDrillLevel()) {
				this.setInitialDrillLevel(level);
			}

			return true;

		} else if (tagName.equals(SeDomConstants.DOM_NODE_ALIGNMENT)) {
			Alignment alignment = Alignment.get(domReader.getString());
			if (alignment != getNodeAlignment()) {
				setNodeAlignment(alignment);
			}

			return true;

		} else if (tagName.equals(SeDomConstants.DOM_NODE_CONDENSATION)) {
			boolean condense = domReader.getBoolean();
			if (condense != getNodeCondensation()) {
				setNodeCondensation(condense);
			}

			return true;

		} else if (tagName.equals(QvDomConstants.DOM_POSTED_NODES_MEMBER_VISIBILITY)) {
			// Returns true only when supported; otherwise the element is left unhandled and false
			// is returned.
			if (this.supportsPostedNodes() && this.supportsMemberOfPostedNodeVisibilityChange()) {
				Visibility visibility = Visibility.get(domReader.getString());
				if (visibility != null) {
					setMemberOfPostedNodeVisibility(visibility);
				}
				return true;
			}

		} else if (tagName.equals("CUSTOM_PARAMETERS")) {
			// A container is created only when one exists already or the element has children, and
			// CUSTOM_PARAMETERS_CHANGED is raised only when the container reports a change.
			if (customParamterContainer != null || domReader.hasChildren()) {
				if (customParamterContainer == null)
					customParamterContainer = new CustomParameterContainer();
				if (customParamterContainer.readStateFromDom(domReader, onlyReferences)) {
					raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED);
				}
			}
			return true;
		}

		return false;
	}

	public boolean isActive() {
		return providerHierarchy.isActive();
	}

	/**
	 * Deactivating switches to flat mode, which requires characteristic support; the provider is
	 * changed and an event raised only when the state really differs.
	 */
	public void setActive(boolean state) {
		if (state != isActive()) {
			if (!state && !characteristic.supportsFlatMode()) {
				throw new UnsupportedOperationException("Flat mode is not supported!");
			}

			providerHierarchy.setActive(state);
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * The provider value is read once; a stored DEFAULT is resolved on each call through
	 * getDefaultNodeAlignment.
	 */
	public Alignment getNodeAlignment() {
		if (nodeAlignment == null) {
			nodeAlignment = providerHierarchy.getNodeAlignment();
		}
		if (nodeAlignment == Alignment.DEFAULT) {
			return getDefaultNodeAlignment();
		} else {
			return nodeAlignment;
		}
	}

	/**
	 * Compares against the effective alignment: with DEFAULT stored and resolving to TOP,
	 * setNodeAlignment(TOP) changes nothing and DEFAULT stays stored. Setting DEFAULT over BOTTOM
	 * stores DEFAULT and gives the provider the resolved default alignment.
	 */
	public void setNodeAlignment(Alignment alignment) {
		if (!supportsNodeAlignment(alignment)) {
			throw new UnsupportedOperationException("Alignment " + alignment.getName() + " is not supported!");
		}
		if (getNodeAlignment() != alignment) {
			// nothing to do if the default alignment is already set
			if (alignment == null || (alignment == Alignment.DEFAULT && hasDefaultNodeAlignment())) {
				return;
			}
			nodeAlignment = alignment;
			if (alignment == Alignment.DEFAULT) {
				providerHierarchy.setNodeAlignment(getDefaultNodeAlignment());
			} else {
				providerHierarchy.setNodeAlignment(alignment);
			}

			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * DEFAULT is always accepted; TOP and BOTTOM depend on provider capabilities and any other
	 * alignment is rejected.
	 */
	public boolean supportsNodeAlignment(Alignment alignment) {
		if (alignment == Alignment.DEFAULT) {
			return true;
		}
		if (alignment == Alignment.TOP) {
			return providerHierarchy.supports(ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP);
		} else if (alignment == Alignment.BOTTOM) {
			return providerHierarchy.supports(ProviderMdHierarchyCapability.NODE_ALIGNMENT_BOTTOM);
		} else {
			return false;
		}
	}

	public boolean hasAlternativeName() {
		return providerHierarchy.hasAlternativeName();
	}

	public String getAlternativeName() {
		return providerHierarchy.getAlternativeName();
	}

	/**
	 * Non-node provider members are mapped by the characteristic; a node is mapped by its node
	 * type, found by name, and null is returned if no such node type exists.
	 */
	@Override
	public IInfoObjectMember getMember(IProviderInfoObjectMember providerMember) {
		if (providerMember.getType() != MemberType.HIERARCHY_NODE) {
			return characteristic.getMember(providerMember);
		} else {
			final NodeType nodeType = getNodeType(((IProviderNode) providerMember).getNodeType().getName());
			if (nodeType == null) {
				return null;
			}
			return nodeType.getMember(providerMember);
		}
	}

	public IInfoObjectMember getMember(String name, Presentation presentation) {
		return characteristic.getMember(name, presentation);
	}

	@Override
	protected IAttributeContainer getMemberAccessorAttributeContainer() {
		// node-attributes don't have a member accessor,
		// the attributes of the characteristic are used for member access
		// purposes.
		return this;
	}

	@Override
	protected InfoObject getMemberAccessorInfoObject() {
		// node-attributes need attributes of their characteristic as member
		// accessors!
		// the characteristic is responsible for creating the
		// memberaccessor-objects
		return characteristic;
	}

	public boolean getNodeCondensation() {
		return nodeCondensation;
	}

	/**
	 * Only a real change raises STATE_CHANGED.
	 */
	public void setNodeCondensation(boolean condense) {
		if (condense != getNodeCondensation()) {
			nodeCondensation = condense;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	public void bindAttributePresentationType(PresentationType type, PresentationType otherType) {
		presentationTypeAttributeBindingController.bindPresentationType(type, otherType);
	}

	public PresentationType getAttributePresentationTypeBinding(PresentationType type) {
		return presentationTypeAttributeBindingController.getPresentationTypeBinding(type);
	}

	/**
	 * Taken from metadata, not from the provider; getNodes uses it when given -1.
	 */
	public int getDefaultDrillLevel() {
		return mdHierarchy.getDefaultDrillLevel();
	}

	/**
	 * This setter can only be used if the provider supports it.
	 *
	 * @param visibility
	 *            new visibility
	 */
	public void setMemberOfPostedNodeVisibility(Visibility visibility) {
		// The support check guarantees providerDetailSupport is not null below; a null visibility
		// or an unchanged one is ignored without an event.
		if (!this.supportsMemberOfPostedNodeVisibilityChange()) {
			throw new UnsupportedOperationException();
		}

		if (getMemberOfPostedNodeVisibility() != visibility && visibility != null) {
			providerDetailSupport.setMemberOfPostedNodeVisibility(visibility);
			raiseEvent(EventTypes.STATE_CHANGED);
		}

	}

	/**
	 * This getter can only be used if the provider supports posted nodes. If
	 * the provider does not provide posted nodes, the result will be visible.
	 */
	public Visibility getMemberOfPostedNodeVisibility() {
		if (!this.supportsPostedNodes()) {
			return Visibility.VISIBLE;
		} else {
			return providerDetailSupport.getMemberOfPostedNodeVisibility();
		}
	}

	/**
	 * Falls back to TOP when the provider has no detail support or reports no default alignment.
	 */
	public Alignment getDefaultNodeAlignment() {
		if (providerDetailSupport == null) {
			return Alignment.TOP;
		} else {
			Alignment alignment = providerDetailSupport.getDefaultNodeAlignment();
			if (alignment == null) {
				return Alignment.TOP;
			} else {
				return alignment;
			}
		}

	}

	/**
	 * @return true if the provider implements
	 *         {@link IProviderHierarchyDetailsSupport} and supports posted
	 *         nodes, false otherwise.
	 */
	public boolean supportsPostedNodes() {
		if (providerDetailSupport == null) {
			return false;
		} else {
			return providerDetailSupport.supportsPostedNodes();
		}
	}

	/**
	 * Whether the provider allows changing the visibility of members of posted
	 * nodes.
	 */
	public boolean supportsMemberOfPostedNodeVisibilityChange() {
		if (providerDetailSupport == null) {
			return false;
		} else {
			return providerDetailSupport.supportsMemberOfPostedNodeVisibilityChange();
		}
	}

	/**
	 * VISIBLE when the provider has no detail support.
	 */
	public Visibility getDefaultForMemberOfPostedNodeVisibility() {
		if (providerDetailSupport == null) {
			return Visibility.VISIBLE;
		} else {
			return providerDetailSupport.getDefaultForMemberOfPostedNodeVisibility();
		}
	}

	/**
	 * Without a container an empty parameter list is returned and no container is created.
	 */
	public IParameterList getCustomParameters(String namespace) {
		if (this.customParamterContainer == null) {
			return ParameterFactory.createParameterList();
		} else {
			return this.customParamterContainer.getCustomParameters(namespace);
		}

	}

	public String[] getCustomParameterNamespaces() {
		if (this.customParamterContainer == null) {
			return new String[0];
		} else {
			return this.customParamterContainer.getCustomParameterNamespaces();
		}
	}

	/**
	 * The container is created on the first set; the event carries this hierarchy as its source.
	 */
	public void setCustomParameters(String namespace, IParameterList parameterList) {
		if (this.customParamterContainer == null) {
			this.customParamterContainer = new CustomParameterContainer();
		}
		this.customParamterContainer.setCustomParameters(namespace, parameterList.copy());
		this.raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
	}

	@Override
	protected void prepareMembersForMemberAccess(Collection members) {
		// not supported
	}

	/**
	 * Maps a member taken from another selection object onto this hierarchy. For a characteristic
	 * member it checks compatibility, then copies literals, resolves exits by name, looks nodes up
	 * by node type, and bridges compound and non-compound keys through
	 * Presentation.KEY_NOT_COMPOUND. For any other info object the member is mapped through the
	 * attribute of the same name. Returns null when nothing matches.
	 */
	public IInfoObjectMember getMember(IInfoObjectMember member) {
		if (member == null) {
			return null;
		}

		final IInfoObject infoObject = member.getInfoObject();
		if (infoObject instanceof ICharacteristic) {
			// An incompatible characteristic makes this throw BicsProgrammErrorException.
			if (!characteristic.isCompatible(infoObject)) {
				// the member has to belong to a compatible characteristic
				throw new BicsProgrammErrorException();
			}

			// compound characteristics can have literal members for
			// presentations without compound characteristic members:
			if (member instanceof ILiteralMember) {
				final ILiteralMember litMember = (ILiteralMember) member;
				final ILiteralMember newLitMember = characteristic.createPresentationLiteralMember();
				newLitMember.setValue(litMember.getPresentation(),
						litMember.getValue(litMember.getPresentation()));
				return newLitMember;
			} else if (member instanceof IMembersExit) {
				final IMembersExit exitMember = (IMembersExit) member;
				return characteristic.getMembersExit(exitMember.getName());
			} else if (member.getType().isNode() && this instanceof ICharacteristic) {
				// nodes could be used on the ICharacteristic level, therefore
				// we could try to select the proper node type:
				final ICharacteristic characteristic = (ICharacteristic) this;
				if (characteristic.isHierarchyAssigned()) {
					final INodeType nodeType = characteristic.getHierarchy()
							.getNodeType(((INode) member).getNodeType().getName());
					if (nodeType != null) {
						return nodeType.getMember(member.getName());
					}
				}
				return null;
			} else if (member.getInfoObject().isCompound() == characteristic.isCompound()) {
				return getMember(member.getName());
			} else if (member.getInfoObject().isCompound()) {
				return getMember(member.getValue(Presentation.KEY_NOT_COMPOUND));
			} else {
				final ILiteralMember newLitMember = characteristic.createPresentationLiteralMember();
				newLitMember.setValue(Presentation.KEY_NOT_COMPOUND, member.getName());
				return newLitMember;
			}
		} else {
			// when we got here then this selection object supports attributes:
			// looking up the attribute:
			final IAttribute attribute = ((IAttributeContainer) this).getAttribute(infoObject.getName());
			if (attribute != null) {
				if (member instanceof ILiteralMember) {
					final ILiteralMember litMember = (ILiteralMember) member;
					final ILiteralMember newLitMember = attribute.createPresentationLiteralMember();
					newLitMember.setValue(litMember.getPresentation(),
							litMember.getValue(litMember.getPresentation()));
					return newLitMember;
				} else if (member instanceof IMembersExit) {
					final IMembersExit exitMember = (IMembersExit) member;
					return attribute.getMembersExit(exitMember.getName());
				} else {
					return attribute.getMember(member.getName());
				}
			}
		}

		return null;
	}

	/**
	 * True only when DEFAULT was stored explicitly; a value not yet read from the provider counts
	 * as false.
	 */
	public boolean hasDefaultNodeAlignment() {
		return nodeAlignment == Alignment.DEFAULT;
	}

	public boolean hasValidityTimeSpan() {
		return this.mdHierarchy.hasValidityTimeSpan();
	}

	/**
	 * Drops the lazily built lists and caches before the superclass is destroyed; the lazy getters
	 * would build new ones if called afterwards.
	 */
	@Override
	public void destroy() {
		this.memberParentCache = null;
		this.ancestorsPathNodesCache = null;
		this.m_nodeTypesSelector = null;
		this.levels = null;
		super.destroy();

	}

	/**
	 * Nodes answer with their own parent. Other members are looked up in the cache, then at the
	 * provider, and the result is cached even when null. The member must implement
	 * IObjectProviderAccess; a provider object that is not a characteristic member yields null.
	 */
	public INode getParent(ICharacteristicMember member) {
		if (member.getType().equals(MemberType.HIERARCHY_NODE)) {
			return member.getNode().getParent();
		}
		if (memberParentCache == null) {
			memberParentCache = new HashMap<ICharacteristicMember, INode>();
		} else if (memberParentCache.containsKey(member)) {
			return memberParentCache.get(member);
		}
		IProviderNode parentNodeProvider = null;
		INode parentNodeConsumer = null;
		Object providerMember = ((IObjectProviderAccess) member).getProviderObject();
		if (providerMember instanceof IProviderCharacteristicMember) {
			parentNodeProvider = providerHierarchy.getParent((IProviderCharacteristicMember) providerMember);
		}

		if (parentNodeProvider != null) {

			NodeType nodeType = getNodeType(parentNodeProvider.getNodeType().getName());
			parentNodeConsumer = (Node) nodeType.getMember(parentNodeProvider);
		}

		memberParentCache.put(member, parentNodeConsumer);

		if (parentNodeConsumer != null) {
			return parentNodeConsumer;
		}
		return null;

	}

	/**
	 * Returns the ancestors nearest first, as the parent chain is walked upward, or null instead
	 * of an empty list when there are none. Members already in the cache walk the consumer parent
	 * chain; without provider path support the chain starts from getParent; otherwise the provider
	 * returns the whole path in one call.
	 */
	public IUnmodifiableList<INode> getAncestorsPathNodes(ICharacteristicMember member) {
		ModifiableList<INode> ancestorsPathNodes = new ModifiableList<INode>(getApplication());
		boolean readFromCache = false;
		if (ancestorsPathNodesCache != null && ancestorsPathNodesCache.contains(member)) {
			INode root = null;
			if (member.getType() == MemberType.HIERARCHY_NODE) {
				root = member.getNode().getParent();
			} else {
				root = getParent(member);
			}

			while (root != null) {
				ancestorsPathNodes.add(root);
				root = root.getParent();
			}
			readFromCache = true;
		} else if (member == null || !(providerHierarchy instanceof IProviderHierarchyAncestorsPathSupport)
				|| !((IProviderHierarchyAncestorsPathSupport) providerHierarchy).supportsAncestorsPathAccess()) {
			INode parentNode = getParent(member);
			while (parentNode != null) {
				ancestorsPathNodes.add(parentNode);
				parentNode = parentNode.getParent();
			}
		} else {
			Object providerMember = ((IObjectProviderAccess) member).getProviderObject();
			List<IProviderNode> providerParentNodes = null;
			if (providerMember instanceof IProviderCharacteristicMember) {

				providerParentNodes = ((IProviderHierarchyAncestorsPathSupport) providerHierarchy)
						.getAncestorsPathNodes((IProviderCharacteristicMember) providerMember);

				INode parentNodeConsumer;
				for (IProviderNode providerNode : providerParentNodes) {
					NodeType nodeType = getNodeType(providerNode.getNodeType().getName());
					parentNodeConsumer = (Node) nodeType.getMember(providerNode);
					ancestorsPathNodes.add(parentNodeConsumer);
				}
			}
		}
		if (ancestorsPathNodes.isEmpty()) {
			return null;
		}

		// cache
		if (!readFromCache) {

			if (ancestorsPathNodesCache == null) {
				ancestorsPathNodesCache = new ArrayList<ICharacteristicMember>();
			}

			if (!ancestorsPathNodesCache.contains(member))
				ancestorsPathNodesCache.add(member);

			for (INode node : ancestorsPathNodes) {
				if (!ancestorsPathNodesCache.contains(node))
					ancestorsPathNodesCache.add(node);
			}
		}
		return ancestorsPathNodes;
	}

	/**
	 * Resolves bindings recursively, following the first type's binding before the second's; for
	 * example, with A bound to B and B bound to C, (A, C) becomes (B, C), then (C, C), which
	 * returns true.
	 */
	public boolean areAttributePresentationTypesBound(PresentationType type, PresentationType otherType) {
		// we exit the recursion if both presentation types are equal:
		if (type == otherType) {
			return true;
		} else if (type == null || otherType == null) {
			return false;
		} else {
			// some presentation types are not equal: resolve bindings:
			if (getAttributePresentationTypeBinding(type) != null) {
				return areAttributePresentationTypesBound(getAttributePresentationTypeBinding(type), otherType);
			} else if (getAttributePresentationTypeBinding(otherType) != null) {
				return areAttributePresentationTypesBound(type, getAttributePresentationTypeBinding(otherType));
			} else {
				return false;
			}
		}
	}

	public INode getNode(String nodeTypeName, String memberName) {
		INodeType nodeType = getNodeType(nodeTypeName);
		if (nodeType != null) {
			return (INode) nodeType.getMember(memberName);
		}
		return null;
	}

	/**
	 * The serialized name must split into exactly two components, node type name and member name;
	 * any other count, or an unknown node type, gives null.
	 */
	public INode getNode(String nodeName) {
		String[] nodeNameComponents = ComponentSerializer.deserialize(nodeName);
		if (nodeNameComponents.length == 2) {
			INodeType nodeType = getNodeType(nodeNameComponents[0]);
			if (nodeType != null) {
				return (INode) nodeType.getMember(nodeNameComponents[1]);
			}
		}
		return null;
	}

	public boolean supportsMemberAccess() {
		return this.mdHierarchy.supportsMemberAccess();
	}

	public IHierarchy getMemberAccessHierarchy() {
		return this.mdHierarchy.getMemberAccessHierarchy();
	}

	/**
	 * Each call returns a new DrillManager for this hierarchy.
	 */
	public IDrillManager createMemberAccessDrillManager() {
		return new DrillManager(this);
	}

	public boolean areLeavesVisible() {
		return areLeafsVisible;
	}

	/**
	 * Hidden leaves always count as a hidden level; otherwise the scan over all levels runs once
	 * and its result stays cached until onEvent resets it.
	 */
	public boolean hasHiddenLevels() {
		if (!areLeafsVisible) {
			// we assume that the leaves are also on hidden level
			return true;
		}
		if (hasHiddenLevels == -1) {
			getLevels();
			hasHiddenLevels = 0;
			final int size = levels.size();
			for (int i = 0; i < size; i++) {
				final ILevel level = levels.get(i);
				if (!level.isVisible()) {
					hasHiddenLevels = 1;
					break;
				}
			}
		}

		return hasHiddenLevels > 0;
	}

	/**
	 * Same caching as hasHiddenLevels, computed over the node types instead of the levels.
	 */
	public boolean hasHiddenNodeTypes() {
		if (!areLeafsVisible) {
			// we assume that the leaves are also on hidden level
			return true;
		}
		if (hasHiddenNodeTypes == -1) {
			getNodeTypesExt();
			hasHiddenNodeTypes = 0;
			final IUnmodifiableList<? extends NodeType> nodeTypes = getNodeTypesExt();
			final int size = nodeTypes.size();
			for (int i = 0; i < size; i++) {
				final INodeType nodeType = nodeTypes.get(i);
				if (!nodeType.isVisible()) {
					hasHiddenNodeTypes = 1;
					break;
				}
			}
		}

		return hasHiddenNodeTypes > 0;
	}

	/**
	 * Only a real change raises STATE_CHANGED; hasHiddenLevels and hasHiddenNodeTypes check this
	 * flag before their cached values, so they need no reset here.
	 */
	public void setLeavesVisible(boolean visible) {
		if (areLeafsVisible != visible) {
			areLeafsVisible = visible;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public IInfoObjectMember getMemberByIdentifier(final MemberType memberType, final String[] components) {
		return getMemberByIdentifierInternal(memberType, components);
	}

	@Override
	public IInfoObjectMember getMemberByGlobalIdentifier(final MemberType memberType, final String[] components) {
		return getMemberByIdentifierInternal(memberType, components);
	}

	/**
	 * For node member types the node type name and member name are the last two components, at
	 * positions 2 and 3 in a four-part identifier or 1 and 2 in a three-part one; other lengths
	 * give null, and non-node types are resolved by the characteristic.
	 */
	private IInfoObjectMember getMemberByIdentifierInternal(final MemberType memberType, final String[] components) {
		IInfoObjectMember member = null;
		if (memberType.isNode() && memberType.isNode()) {
			if (components.length == 4) {
				member = getNode(components[2], components[3]);
			} else if (components.length == 3) {
				member = getNode(components[1], components[2]);
			}
		} else {
			member = this.characteristic.getMemberByIdentifier(memberType, components);
		}
		return member;
	}

	/**
	 * True when, on every level, all nodes share one info object; for example, a level holding
	 * nodes of two different node types makes it false. Empty levels and a hierarchy without
	 * levels count as levelled.
	 */
	public boolean isLevelled() {
		IUnmodifiableList<ILevel> levels = getLevels();
		boolean isLevelled = true;
		for (ILevel level : levels) {
			IUnmodifiableList<ICharacteristicMember> nodes = level.getNodes();
			IInfoObject infoObject = null;
			for (ICharacteristicMember node : nodes) {
				if (infoObject == null) {
					infoObject = node.getInfoObject();
				} else if (!infoObject.equals(node.getInfoObject())) {
					isLevelled = false;
					break;
				} else {
					// no difference as before
					infoObject = node.getInfoObject();
				}
			}

			// no need to continue calculations because it will not change
			if (!isLevelled) {
				return isLevelled;
			}
		}
		return isLevelled;
	}
}
