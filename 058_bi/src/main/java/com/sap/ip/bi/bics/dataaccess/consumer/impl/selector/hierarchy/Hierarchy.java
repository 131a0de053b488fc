package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.PresentationTypeBindingController;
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
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchyLeafVisibilitySupport;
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

public class Hierarchy extends InfoObjectMemberAccessor implements IHierarchyBase
{
	protected IProviderHierarchy providerHierarchy;
	protected IMdHierarchy mdHierarchy;
	private IProviderHierarchyDetailsSupport providerDetailSupport;
	private ICharacteristicBase characteristic;

	/**
	 * Factory method for object creation.
	 * <p>
	 * <b>Use this factory method to create an object instead of <code>new</code></b>
	 * 
	 * @param service
	 *            service which brings session anchor
	 * @param characteristic
	 *            the characteristic assigned to the hierarchy
	 * @param mdHierarchy
	 *            the hierarchy metadata
	 * @param providerHierarchy
	 *            the wrapped provider hierarchy
	 * 
	 * @return An instance of <code>Hierarchy</code>
	 */

	public static IHierarchyBase createHierarchy(IServiceBase service, ICharacteristicBase characteristic, IMdHierarchy mdHierarchy,
			IProviderHierarchy providerHierarchy)
	{
		// Instances come from the object factory, so setupHierarchy must be called here instead of
		// a constructor doing the setup.
		ISessionAnchor sessionAnchor = service.getSessionAnchor();
		IHierarchyBase hierarchy = (IHierarchyBase) ObjectFactoryService.getInstance().instantiateObject(
				sessionAnchor, Hierarchy.class);
		hierarchy.setupHierarchy(service, characteristic, mdHierarchy, providerHierarchy);
		return hierarchy;
	}

	/**
	 * Sets up the hierarchy
	 * 
	 * @param service
	 * @param characteristic
	 *            the characteristic assigned to the hierarchy
	 * @param providerHierarchy
	 *            the wrapped provider hierarchy
	 */
	public void setupHierarchy(IServiceBase service, ICharacteristicBase characteristic, IMdHierarchy mdHierarchy,
			IProviderHierarchy providerHierarchy)
	{
		// The base accessor is set up first, because the steps below use its session anchor and
		// event registration.
		super.setupInfoObjectMemberAccessor(service, providerHierarchy);
		this.providerHierarchy = providerHierarchy;
		if (providerHierarchy instanceof IProviderHierarchyDetailsSupport)
		{
			providerDetailSupport = (IProviderHierarchyDetailsSupport) providerHierarchy;
		}
		if (this.providerHierarchy instanceof IProviderHierarchyLeafVisibilitySupport)
		{
			providerLeafVisibilitySupport = (IProviderHierarchyLeafVisibilitySupport) providerHierarchy;
		}
		this.mdHierarchy = mdHierarchy;
		this.characteristic = characteristic;
		this.presentationTypeAttributeBindingController = new PresentationTypeBindingController(this);

		// register the hierarchy at the characteristic
		this.characteristic.putHierarchy(providerHierarchy, this);

		// The characteristic receives this hierarchy's STATE_CHANGED events.
		registerEventListener(EventTypes.STATE_CHANGED, this.characteristic);
	}

	public IProviderHierarchy getProviderHierarchy()
	{
		return providerHierarchy;
	}

	public IMdHierarchy getMdHierarchy()
	{
		return mdHierarchy;
	}
	
	/**
	 * Returns characteristic base
	 * 
	 * @return characteristic
	 */
	public ICharacteristicBase getCharacteristicBase()
	{
		return characteristic;
	}

	/**
	 * Returns the characteristic assigned to the hierarchy
	 * 
	 * @return the characteristic
	 */
	@Override
	public ICharacteristicBase getCharacteristic()
	{
		return characteristic;
	}

	public IUnmodifiableList<ICharacteristicMember> getRootNodes()
	{
		IModifiableListBase<ICharacteristicMember> roots = getNodesFromProviderNodes(providerHierarchy
				.getRootNodes());
		// Callers receive a locked, read-only list.
		roots.setLocked(true);
		return roots;
	}

	public IUnmodifiableList<ICharacteristicMember> getNodes(int drillLevel)
	{
		// -1 asks for the default drill level from the hierarchy metadata, not from the provider.
		if (drillLevel == -1) 
		{
			drillLevel = getDefaultDrillLevel();
		}
		IModifiableListBase<ICharacteristicMember> roots = getNodesFromProviderNodes(providerHierarchy.getNodes(drillLevel));
		roots.setLocked(true);
		return roots;
	}

	public ILevel getMinimumLevel()
	{
		// The provider level's number is mapped back to the consumer Level object held in levels.
		return getLevel(providerHierarchy.getMinimumLevel().getLevelNumber());
	}

	public ILevel getMaximumLevel()
	{
		// Called for its side effect: getLevels sets maxLevel on first use.
		getLevels();
		return maxLevel;
	}

	/**
	 * -2 means "not yet read from the provider". It is kept apart from -1 and other negative
	 * values, which are valid stored settings that synchronizeInitialDrillLevelToProvider maps to
	 * the provider's default drill level.
	 */
	private int initialDrillLevel = -2;
	private Level minLevel;
	private Level maxLevel;

	public ILevel getLevel(int number)
	{
		// Negative level numbers never match and return null without building the level list.
		if (number < 0)
		{
			return null;
		}
			
		getLevels();
		// A provider with no levels leaves minLevel null, so this guard must come before minLevel
		// is read.
		if (levels.size() == 0)
		{
			return null;
		}
		// get the level that (normally) would have this number of the levels are continuously numbered. Sometimes this is the level we look for.
		// If levels are for example spotted with level level 0 as ABC and level 1 as DEF, this will be the shortcut for the wrong level, since the normal index for ABC is 0 and for DEF is 1
		int levelIndexNumber = number - minLevel.getLevelNumber();
		
		if (levelIndexNumber >= 0 && levels.size() > levelIndexNumber)
		{
			// we found a candidate now check if that is really the level with this number (maybe because of the spotting of levels - ABC is in levels 0 and 5) this indexBased way will give the wrong result
			ILevel level = levels.get(levelIndexNumber);
			if (level.getLevelNumber() == number)
			{
				return level;
			}
		}

		// if above the right level wasn't found do until we find it
		Iterator<ILevel> it = getLevels().unmodifiableIterator();
		while (it.hasNext())
		{
			ILevel level = it.next();
			if (level.getLevelNumber() == number)
			{
				return level;
			}
		}
		
		return null;
	}

	private IModifiableListBase<ILevel> levels;

	public IUnmodifiableList<ILevel> getLevels()
	{
		if (levels == null)
		{
			List<IProviderLevel> providerLevels = providerHierarchy.getLevels();
			levels = ModifiableList.createModifiableList(getSessionAnchor(), providerLevels.size());
			for (IProviderLevel providerLevel : providerLevels)
			{
				Level level = new Level(this, providerLevel);
				// The hierarchy listens to each level, so level changes reach onEvent.
				level.registerEventListener(EventTypes.STATE_CHANGED, this);
				levels.add(level);
				
				// search for min and max at the same time so that they are guaranteed to be contained in the list
				int iteratorLevelNumber = providerLevel.getLevelNumber();
				// Min and max are taken from the same Level objects added to the list, so
				// getMaximumLevel and getLevel can rely on them being contained in levels.
				if (maxLevel == null || maxLevel.getLevelNumber() < iteratorLevelNumber) 
				{
					maxLevel = level;
				}
				if (minLevel == null || minLevel.getLevelNumber() > iteratorLevelNumber) 
				{
					minLevel = level;
				}
			}
			// Sorting happens after min and max are chosen, so those two do not depend on the
			// provider's order.
			Collections.sort(levels);
		}
		return levels;
	}

	@Override
	public INodeTypeBase getNodeTypeBase(String name)
	{
		return getNodeType(name);
	}

	@Override
	public INodeTypeBase getNodeType(String name)
	{	
		getNodeTypesExt();
		return m_nodeTypesSelector.get(name);
	}

	@Override
	public final IUnmodifiableList<INodeType> getNodeTypes()
	{
		return (IUnmodifiableList<INodeType>) (IUnmodifiableList<?>) getNodeTypesExt();
	}

	private IModifiableListBase<INodeTypeBase> m_nodeTypesSelector;
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public IUnmodifiableList<? extends INodeTypeBase> getNodeTypesExt()
	{
		if (m_nodeTypesSelector == null)
		{
			List<IProviderNodeType> providerNodeTypes = providerHierarchy.getNodeTypes();
			if (providerNodeTypes == null)
			{
				// A null provider list is turned into an empty list, so callers never get null.
				m_nodeTypesSelector = (IModifiableListBase<INodeTypeBase>) ModifiableList.<INodeTypeBase> createModifiableList(getSessionAnchor(), 0); //important: the cast here cannot be avoided since both list types have mostly incompatible methods 	
			}
			else
			{
				m_nodeTypesSelector = (IModifiableListBase<INodeTypeBase>) ModifiableList.<INodeTypeBase> createModifiableList(getSessionAnchor(),
						providerNodeTypes.size());//important: the cast here cannot be avoided since both list types have mostly incompatible methods 
				for (IProviderNodeType providerNodeType : providerNodeTypes)
				{
					INodeTypeBase nodeType = createNodeType(providerNodeType);
					m_nodeTypesSelector.add(nodeType);
				}
			}
			
			// The hierarchy listens for state changes of its node types. Locking makes the list
			// read-only for callers of getNodeTypes.
			m_nodeTypesSelector.registerListObjectStateChangedListener(this);
			m_nodeTypesSelector.setLocked(true);
			getSelector().prepareInfoObjectsForExits(m_nodeTypesSelector);
		}
		return m_nodeTypesSelector;
	}

	protected INodeTypeBase createNodeType(IProviderNodeType providerNodeType)
	{
		return NodeType.createNodeType(this, providerNodeType);
	}

	public int getInitialDrillLevel()
	{
		if (initialDrillLevel == -2)
		{
			initialDrillLevel = providerHierarchy.getInitialDrillLevel();
		}
		return initialDrillLevel;
	}

	public void setInitialDrillLevel(int level)
	{
		int old = getInitialDrillLevel();
		if (old != level)
		{
			initialDrillLevel = level;
			synchronizeInitialDrillLevelToProvider();
		}
		// Listeners are notified even when the level did not change.
		raiseEvent(EventTypes.STATE_CHANGED);//is raised also in the case when old == level
	}
	private void synchronizeInitialDrillLevelToProvider()
	{
		int drillLevel;
		// Nothing to push while the initial drill level has not been read from the provider yet.
		if (initialDrillLevel == -2)
		{
			return;
		}
		// Any negative stored value is sent to the provider as the provider's own default drill
		// level, never as the negative value itself.
		if (initialDrillLevel < 0)
		{
			drillLevel = providerHierarchy.getDefaultDrillLevel();
		}
		else
		{
			drillLevel = initialDrillLevel;
		}
		providerHierarchy.setInitialDrillLevel(drillLevel);
	}


	public String getVersion()
	{
		return mdHierarchy.getVersion();
	}

	public boolean supportsNoneUniqueLeaves()
	{
		return mdHierarchy.supportsNoneUniqueLeaves();
	}

	public IMdCharacteristic getMdCharacteristic()
	{
		return mdHierarchy.getMdCharacteristic();
	}

	public ISelectorBase getSelectorBase()
	{
		return characteristic.getSelectorBase();
	}
	
	@Override
	public ISelectorBase getSelector()
	{
		return characteristic.getSelectorBase();
	}

	public String getName()
	{
		return mdHierarchy.getName();
	}

	public String getText()
	{
		return mdHierarchy.getText();
	}


	public IModifiableListBase<ICharacteristicMember> getNodesFromProviderNodes(List providerNodes)
	{
		// An empty input gets a fresh list created without a size hint.
		if (providerNodes.size() == 0)
		{
			return ModifiableList.createModifiableList(getSessionAnchor());
		}
		IModifiableListBase<ICharacteristicMember> nodes = ModifiableList.createModifiableList(
				getSessionAnchor(), providerNodes.size());
		Iterator it = providerNodes.iterator();
		IProviderNodeType providerNodeType;
		IProviderNodeType lastProviderNodeType = null;
		INodeTypeBase nodeType = null;
		while (it.hasNext())
		{
			IProviderInfoObjectMember providerMember = (IProviderInfoObjectMember) it.next();
			if (providerMember.getType().isNode())
			{
				IProviderNode providerNode = (IProviderNode) providerMember;
				providerNodeType = providerNode.getNodeType();
				// Provider node types are compared by identity. A run of nodes with the same type
				// object then needs only one name lookup. Because nodeType starts as null, the
				// first node always triggers a lookup.
				if (providerNodeType != lastProviderNodeType)
				{
					nodeType = getNodeType(providerNodeType.getName());
					lastProviderNodeType = providerNodeType;
				}
				// Consecutive nodes reuse the node type resolved above. Non-node members come from
				// the characteristic instead.
				Node node = (Node) nodeType.getMember(providerNode);
				nodes.add(node);
			}
			else
			{
				nodes.add((ICharacteristicMember)characteristic.getMember(providerMember));
			}
		}
		return nodes;
	}

	/**
	 * Manages state changing
	 */
	public void onEvent(IEvent event)
	{
		//clear the varibale value caches from the node members 
		if (event.getType() == IVariableProcessor.VARIABLE_VALUE_CHANGE)
		{
			// Node types are created lazily. If they were never built there are no member caches
			// to clear.
			if (m_nodeTypesSelector != null)
			{
				for (INodeTypeBase m_nodeType : m_nodeTypesSelector)
				{
					m_nodeType.clearMemberCache();
				}
			}
		}
		else
		{
			// reset values so that they get recalculated
			hasHiddenLevels = -1;
			hasHiddenNodeTypes = -1;
		
			// if the event does not come from this object itself, but for example from the sorting object, we raise a list change event instead of state change
			if (event.getSourceObject() instanceof IQvHierarchySorting && event.getType() == EventTypes.LIST_CHANGED) 
			{
				// we raise on ourselves instead of just propagating, since we rather want to raise with this object instead of the sorting object as source
				this.raiseEvent(EventTypes.LIST_CHANGED);
			}
			else 
			{
				// Any other state change, for example from a level this hierarchy listens to,
				// pushes the current drill level to the provider again before propagating.
				synchronizeInitialDrillLevelToProvider();
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		}
	}

	public String getHierarchyName()
	{
		return mdHierarchy.getHierarchyName();
	}

	/**
	 * @return Provider object
	 */
	@Override
	public Object getProviderObject()
	{
		return providerHierarchy;
	}

	/******************************** attributes*********************************************/

	private IModifiableListBase<IAttribute> attributes;

	/**
	 * Return all of the attributes that have been defined for this hierarchy, basically the
	 * sceleton of the result set
	 * 
	 * @returns the list of attributes as the sceleton of the result
	 */
	public IUnmodifiableList<IAttribute> getAttributes()
	{
		if (attributes == null)
		{
			attributes = ModifiableList.createModifiableList(getSessionAnchor());
			attributes.addAll(characteristic.getAttributes().unmodifiableList());
			List<IProviderNodeType> providerNodeTypes = providerHierarchy.getNodeTypes();
			if (providerNodeTypes == null)
			{
				providerNodeTypes = Collections.emptyList();
			}
			Iterator providerNodeTypeIterator = providerNodeTypes.iterator();
			while (providerNodeTypeIterator.hasNext())
			{
				Object providerNodeType = providerNodeTypeIterator.next();
				if (providerNodeType instanceof IProviderAttributeContainer)
				{
					IProviderAttributeContainer providerAttributeContainer = (IProviderAttributeContainer) providerNodeType;
					List<IProviderAttribute> providerAttributes = providerAttributeContainer.getAttributes();
					for (int i = 0, size = providerAttributes.size(); i < size; ++i)
					{
						IProviderAttribute providerAttribute = providerAttributes.get(i);
						IAttribute attribute = attributes.get(providerAttribute.getName());
					}

				}
			}
		}
		return attributes;
	}

	public IAttribute getAttribute(String name)
	{
		return getAttributes().get(name);
	}

	public IRestrictedModifiableList<IAttribute> getMemberAccessAttributes()
	{
		return null;
	}

	public IUnmodifiableList<IAttribute> getMdAttributes()
	{
		return getAttributes();
	}

	public IMdAttribute getMdAttribute(String name)
	{
		return getAttribute(name);
	}

	public boolean isTimeDependent()
	{
		return mdHierarchy.isTimeDependent();
	}

	public Date getValidFrom()
	{
		return mdHierarchy.getValidFrom();
	}

	public Date getValidTo()
	{
		return mdHierarchy.getValidTo();
	}

	public IModifiableList<IAttribute> getAttributesForPresentationType(PresentationType type)
	{
		if (type == PresentationType.SELECTION)
		{
			return getSelectionAttributes();
		}
		return getMemberAccessAttributes();
	}

	public IRestrictedModifiableList<IAttribute> getSelectionAttributes()
	{
		return null;
	}

	/**
	 * Returns whether the hierarchy is active
	 * 
	 * @return true if the hierarchy is active, false if it is in flat mode
	 */
	public boolean isActive()
	{
		return providerHierarchy.isActive();
	}
	
	/*-----------------------   Display options   -------------------------------*/

	/**
	 * Activates or deactivates the use of hierarchies. The state changed event is raised if the
	 * activation state is changed.
	 * <p>
	 * 
	 * @param state
	 *            true to activate the hierarchy, false for flat mode
	 */
	public void setActive(boolean state)
	{
		if (state != isActive())
		{
			// Only switching to flat mode is checked. Activating is always passed on to the
			// provider.
			if (!state && !characteristic.supportsFlatMode())
			{
				throw new UnsupportedOperationException("Flat mode is not supported!");
			}
			providerHierarchy.setActive(state);
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	private Alignment nodeAlignment = null;

	public boolean hasAlternativeName()
	{
		return providerHierarchy.hasAlternativeName();
	}

	public String getAlternativeName()
	{
		return providerHierarchy.getAlternativeName();
	}

	/**
	 * 
	 * Retrieves the alignment that is used for the nodes in this hierarchy.
	 * 
	 * In case of {@link Alignment#DEFAULT}, {@link #getDefaultNodeAlignment()} is used to
	 * retrieve the real alignment to be used.
	 * 
	 * @return the node alignment
	 */
	public Alignment getNodeAlignment()
	{
		if (nodeAlignment == null)
		{
			nodeAlignment = providerHierarchy.getNodeAlignment();
		}
		// A stored DEFAULT is never returned. It is resolved through getDefaultNodeAlignment,
		// which falls back to TOP.
		if (nodeAlignment == Alignment.DEFAULT)
		{
			return getDefaultNodeAlignment();
		}
		return nodeAlignment;
	}

	/**
	 * Sets the alignment used for the nodes in this hierarchy.
	 * 
	 * {@link Alignment#DEFAULT}, {@link Alignment#TOP} and {@link Alignment#BOTTOM} are the valid values
	 * available for the alignment setting. If an alignment is set but not supported,
	 * UnsupportedOperationException is raised.
	 * 
	 * @param alignment
	 *            alignment to be used (must not be <code>null</code>)
	 */
	public void setNodeAlignment(Alignment alignment)
	{
		if (!supportsNodeAlignment(alignment))
		{
			throw new UnsupportedOperationException("Alignment " + alignment.getName() + " is not supported!");
		}
		if (getNodeAlignment() == alignment)
		{
			return;
		}
		if (alignment == null)
		{
			return;
		}
		// A DEFAULT that is already stored is left as is, without a provider call or an event.
		if (alignment == Alignment.DEFAULT && hasDefaultNodeAlignment())
		{
			return;
		}
		
		nodeAlignment = alignment;
		// DEFAULT is kept locally, so getNodeAlignment keeps resolving it, but the provider only
		// ever receives the resolved alignment.
		if (alignment == Alignment.DEFAULT)
		{
			providerHierarchy.setNodeAlignment(getDefaultNodeAlignment());
		}
		else {
			providerHierarchy.setNodeAlignment(alignment);
		}
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	public boolean supportsNodeAlignment(Alignment alignment)
	{
		if (alignment == Alignment.DEFAULT)
		{
			return true;
		}
		if (alignment == Alignment.TOP)
		{
			return providerHierarchy.supports(ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP);
		}
		if (alignment == Alignment.BOTTOM)
		{
			return providerHierarchy.supports(ProviderMdHierarchyCapability.NODE_ALIGNMENT_BOTTOM);
		}
		return false;
	}

	/**
	 * Returns the consumer member for the given provider member, either from the characteristic
	 * or, for hierarchy nodes, from the corresponding node type
	 * 
	 * @param providerMember
	 *            the provider member
	 * 
	 * @return member which corresponds to the given provider member
	 */
	@Override
	public IInfoObjectMember getMember(IProviderInfoObjectMember providerMember)
	{
		if (providerMember.getType() != MemberType.HIERARCHY_NODE)
		{
			return characteristic.getMember(providerMember);
		}

		IProviderNode providerNode = (IProviderNode) providerMember;
		INodeTypeBase nodeType = getNodeType(providerNode.getNodeType().getName());
		// An unknown node type name yields null, not an exception.
		if (nodeType == null)
		{
			return null;
		}
		return nodeType.getMember(providerMember);
	}

	/**
	 * Returns the member/node with the given name
	 * 
	 * @param name
	 *            name of member
	 * 
	 * @return member which corresponds to the given name
	 */
	public IInfoObjectMember getMember(String name, Presentation presentation)
	{
		return characteristic.getMember(name, presentation);
	}
	


	/**
	 * @return <code>true</code> if getMember with string param returns memeber with matching name, 
	 * <code>false</code> otherwise. 
	 */
	public boolean isLastGetMemberAccessExact()
	{
		return characteristic.isLastGetMemberAccessExact();
	}

	@Override
	protected IAttributeContainer getMemberAccessorAttributeContainer()
	{
		return this;
	}

	@Override
	protected IInfoObjectBase getMemberAccessorInfoObject()
	{
		return characteristic;
	}

	private boolean nodeCondensation;

	public boolean getNodeCondensation()
	{
		return nodeCondensation;
	}

	/**
	 * Sets the nodeCondensation of the hierarchy node. If {@link #getNodeCondensation()} is
	 * equivalent to the condensation to set, then the method does nothing.
	 * 
	 * @param condense
	 *            if true, the nodes will be condensed. If false, the nodes will not be condensed.
	 */
	public void setNodeCondensation(boolean condense)
	{
		if (condense != getNodeCondensation())
		{
			nodeCondensation = condense;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	private CustomParameterContainer customParamterContainer;
	private boolean leavesVisible = true;
	private int hasHiddenLevels = -1;
	private int hasHiddenNodeTypes = -1;
	private Map<ICharacteristicMember, INode> memberParentCache;
	private List<ICharacteristicMember> ancestorsPathNodesCache;
	private IProviderHierarchyLeafVisibilitySupport providerLeafVisibilitySupport;

	protected PresentationTypeBindingController presentationTypeAttributeBindingController;

	/**
	 * Binds two presentation types that members with these presentations should always be in the
	 * result/selected or not in the result/selected tohgether
	 * 
	 * @param type
	 *            the first presentation type
	 * 
	 * @param otherType
	 *            the second presentation type
	 */
	public void bindAttributePresentationType(PresentationType type, PresentationType otherType)
	{
		presentationTypeAttributeBindingController.bindPresentationType(type, otherType);
	}
	
	/**
	 * Returns the bound presentation type
	 * 
	 * @param type
	 *            presentation type for which the binding should be determined
	 * 
	 * @returns the bound presentation typm or <code>null</code> if none exists
	 */
	public PresentationType getAttributePresentationTypeBinding(PresentationType type)
	{
		return presentationTypeAttributeBindingController.getPresentationTypeBinding(type);
	}

	public int getDefaultDrillLevel()
	{
		return mdHierarchy.getDefaultDrillLevel();
	}

	/*------------- Additional settings for posted nodes -------------------------*/

	public void setMemberOfPostedNodeVisibility(Visibility visibility)
	{
		if (!supportsMemberOfPostedNodeVisibilityChange())
		{
			throw new UnsupportedOperationException();
		}
		if (getMemberOfPostedNodeVisibility() == visibility || visibility == null) {	
			return;
		}
	
		// Reaching here means supportsMemberOfPostedNodeVisibilityChange was true, which requires
		// providerDetailSupport to be non-null.
		providerDetailSupport.setMemberOfPostedNodeVisibility(visibility);
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	public Visibility getMemberOfPostedNodeVisibility()
	{
		// Without posted-node support the visibility is reported as VISIBLE and is not read from
		// the provider.
		if (!supportsPostedNodes())
		{
			return Visibility.VISIBLE;
		}
		return providerDetailSupport.getMemberOfPostedNodeVisibility();
	}

	public Alignment getDefaultNodeAlignment()
	{
		// Providers without detail support report TOP, as do those that return no alignment.
		if (providerDetailSupport == null)
		{
			return Alignment.TOP;
		}
		Alignment alignment = providerDetailSupport.getDefaultNodeAlignment();
		if (alignment == null)
		{
			return Alignment.TOP;
		}
		return alignment;
	}

	/**
	 * Indicates if members can be posted to nodes
	 * 
	 * @return true if posted nodes are supported
	 */
	public boolean supportsPostedNodes()
	{
		if (providerDetailSupport == null)
		{
			return false;
		}
		return providerDetailSupport.supportsPostedNodes();
	}

	/**
	 * Indicates if the visibility of members that are posted nodes can be changed.
	 * 
	 * @return true if you can change the visibility of members that are posted nodes
	 */
	public boolean supportsMemberOfPostedNodeVisibilityChange()
	{
		if (providerDetailSupport == null)
		{
			return false;
		}
		return providerDetailSupport.supportsMemberOfPostedNodeVisibilityChange();
	}

	public Visibility getDefaultForMemberOfPostedNodeVisibility()
	{
		if (providerDetailSupport == null)
		{
			return Visibility.VISIBLE;
		}
		return providerDetailSupport.getDefaultForMemberOfPostedNodeVisibility();
	}

	/**
	 * Returns the parameter list for the parameters in the given namespace.
	 * 
	 * @param namespace
	 *            namespace to use (specifies the custom parameter group)
	 * 
	 * @return parameters in the given namespace
	 */
	public IParameterList getCustomParameters(String namespace)
	{
		if (customParamterContainer == null)
		{
			return ParameterFactory.createParameterList();
		}
		return customParamterContainer.getCustomParameters(namespace);
	}

	/**
	 * Returns the names of all custom parameter namespaces defined in this hierarchy
	 * 
	 * @return the names of all custom parameter namespaces
	 */
	public String[] getCustomParameterNamespaces()
	{
		if (customParamterContainer == null)
		{
			return new String[0];
		}
		return customParamterContainer.getCustomParameterNamespaces();
	}

	/**
	 * Returns the custom parameters that have been set for this hierarchy
	 * 
	 * @return the custom parameters
	 */
	public Map<String, IParameterList> getCustomParameters()
	{
		if (customParamterContainer == null)
		{
			// Unlike the namespace-based getters, this returns null rather than an empty result
			// when no parameters were ever set.
			return null;
		}
		return customParamterContainer.getCustomParameters();
	}
	
	/**
	 * Sets the customer parameter for the given namespace. Existing parameters in the namespace are
	 * replaced.
	 * 
	 * @param namespace
	 *            namespace (groups the parameters)
	 * 
	 * @param parameterList
	 *            list of parameters to set
	 */
	public void setCustomParameters(String namespace, IParameterList parameterList)
	{

		if (customParamterContainer == null)
		{
			customParamterContainer = new CustomParameterContainer();
		}
		// The copy is stored, not the caller's list. The container is created on the first set.
		customParamterContainer.setCustomParameters(namespace, parameterList.copy());
		raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
	}

	public ICustomParameterContainerBase getCustomParameterContainer()
	{
		return customParamterContainer;
	}

	/**
	 * Does nothing for hierarchies.
	 * 
	 * @param members
	 *            members to prepare
	 */
	@Override
	protected void prepareMembersForMemberAccess(Collection members)
	{
	}
	
	/**
	 * Fetches member from characteristic of for attribute for the corresponding infoObject from
	 * member metadata object 
	 * If there is no corresponding member, it will return null
	 * @param member
	 * @return IInfoObjectMember as returned by this InfoObjectMemberAccessor
	 */
	public IInfoObjectMember getMember(IInfoObjectMember member)
	{
		// please consider characteristic/characteristicMember  and characteristic/analysisAxisMember - when one
		// has to fetch a correct corresponding member
		if (member == null)
		{
			return null;
		}
		IInfoObject infoObject = member.getInfoObject();
		if (infoObject instanceof ICharacteristic)
		{
			// A member from an incompatible characteristic is a programming error, not a lookup
			// miss.
			if (!characteristic.isCompatible(infoObject))
			{
				// the member must come from a compatible characteristic
				throw new BicsProgrammErrorException();
			}
			else
			{
				// create new literal members or members exit with the same values if there was input member
				// of the respective type
				if (member instanceof ILiteralMember)
				{
					ILiteralMember litMember = (ILiteralMember) member;
					ILiteralMember newLitMember = characteristic.createPresentationLiteralMember();
					newLitMember.setValue(litMember.getPresentation(), litMember.getValue(litMember
							.getPresentation()));
					return newLitMember;

				}
				if (member instanceof IMembersExit)
				{
					IMembersExit exitMember = (IMembersExit) member;
					return characteristic.getMembersExit(exitMember.getName());
				}
				
				// node members require that we get the corresponding node type & then the member from this node type
				if (member.getType().isNode() && this instanceof ICharacteristic)
				{
					ICharacteristic characteristic = (ICharacteristic) this;
					if (characteristic.isHierarchyAssigned())
					{
						INodeType nodeType = characteristic.getHierarchy().getNodeType(((INode) member).getNodeType().getName());
						if (nodeType != null)
						{
							return nodeType.getMember(member.getName());
						}
						return null;
					}
					return null;

				}
				// compound attribute case - return member only if compound binding identical     
				if (member.getInfoObject().isCompound() == this.characteristic.isCompound())
				{
					return getMember(member.getName());
				}
				
				// casting compound or other object to non compound - check
				if(member.getInfoObject().isCompound())
				{
					return getMember(member.getValue(Presentation.KEY_NOT_COMPOUND));
				}
				//return format of given object
				ILiteralMember newLitMember = characteristic.createPresentationLiteralMember();
				newLitMember.setValue(Presentation.KEY_NOT_COMPOUND, member.getName());
				return newLitMember;

			}
		}
		else
		{
			// Members of other info objects are resolved through the attribute of the same name. A
			// missing attribute gives null.
			IAttribute attribute = ((IAttributeContainer) this).getAttribute(infoObject.getName());
			if (attribute != null)
			{
				// create new literal members or members exit with the same values if there was input member
				// of the respective type
				if (member instanceof ILiteralMember)
				{
					ILiteralMember litMember = (ILiteralMember) member;
					ILiteralMember newLitMember = attribute.createPresentationLiteralMember();
					newLitMember.setValue(litMember.getPresentation(), litMember.getValue(litMember
							.getPresentation()));
					return newLitMember;

				}
				if (member instanceof IMembersExit)
				{
					IMembersExit exitMember = (IMembersExit) member;
					return attribute.getMembersExit(exitMember.getName());
				}

				return attribute.getMember(member.getName());
			}
			return null;
		}
	}

	@Override
	public boolean hasDefaultNodeAlignment()
	{
		// True only once DEFAULT has actually been stored. Before the first getNodeAlignment the
		// field is null and this returns false.
		return nodeAlignment == Alignment.DEFAULT;
	}

	public boolean hasValidityTimeSpan()
	{
		return mdHierarchy.hasValidityTimeSpan();
	}

	@Override
	public void destroy()
	{
		// Lazily built caches are dropped before the base class is destroyed, so a later access
		// would rebuild them.
		memberParentCache = null;
		ancestorsPathNodesCache = null;
		m_nodeTypesSelector = null;
		levels = null;
		super.destroy();
	}

	public INode getParent(ICharacteristicMember member)
	{
		if (member.getType().equals(MemberType.HIERARCHY_NODE))
		{
			return member.getNode().getParent();
		}

		// The cache also stores null parents, so containsKey, not get, decides whether a lookup is
		// cached. Node members never use this cache; they ask the node directly.
		if (memberParentCache == null)
		{
			memberParentCache = new HashMap<ICharacteristicMember, INode>();
		}
		else if(memberParentCache.containsKey(member))
		{
			return memberParentCache.get(member);
		}
		
		IProviderNode parentNodeProvider = null;
		INode parentNodeConsumer = null;

		Object providerMember = ((IObjectProviderAccess) member).getProviderObject();
		if (providerMember instanceof IProviderCharacteristicMember)
		{
			// Only provider characteristic members can be asked for a parent. Any other member is
			// cached with a null parent.
			parentNodeProvider = providerHierarchy.getParent((IProviderCharacteristicMember) providerMember);
		}

		if (parentNodeProvider != null)
		{
			INodeTypeBase nodeType = getNodeType(parentNodeProvider.getNodeType().getName());
			parentNodeConsumer = (Node) nodeType.getMember(parentNodeProvider);
		}
		memberParentCache.put(member, parentNodeConsumer);
		if(parentNodeConsumer != null)
		{
			return parentNodeConsumer;
		}
		
		return null;
	}

	public IUnmodifiableList<INode> getAncestorsPathNodes(ICharacteristicMember member)
	{
		// A node without a parent returns null at once, as the empty case at the end would.
		if(member.getType().isNode() && !member.getNode().hasParent()) //optimization: for nodes without parents just return null
		{
			return null;
		}
		
		IModifiableListBase<INode> ancestorsPathNodes = ModifiableList.createModifiableList(this.getSessionAnchor());
		boolean readFromCache = false;
		// A member is in this list only after an earlier non-cached call found its ancestors, or
		// when it was one of those ancestors. The path is rebuilt by walking getParent links
		// instead of asking the provider again.
		if(ancestorsPathNodesCache != null && ancestorsPathNodesCache.contains(member))//optimization: read from cache is possible
		{
			INode parentNode = null;
			if(member.getType() == MemberType.HIERARCHY_NODE)
			{
				parentNode = member.getNode().getParent();
			}
			else 
			{
				parentNode = getParent(member);
			}
			while(parentNode != null)
			{
				ancestorsPathNodes.add(parentNode);
				parentNode = parentNode.getParent();
			}	
			readFromCache = true;
		}
		else if(providerHierarchy instanceof IProviderHierarchyAncestorsPathSupport &&
				((IProviderHierarchyAncestorsPathSupport)providerHierarchy).supportsAncestorsPathAccess())
		{
			Object providerMember = ((IObjectProviderAccess) member).getProviderObject();
			if (providerMember instanceof IProviderCharacteristicMember)
			{
				List<IProviderNode> providerParentNodes =  ((IProviderHierarchyAncestorsPathSupport)providerHierarchy).getAncestorsPathNodes((IProviderCharacteristicMember)providerMember);
				for(IProviderNode providerNode : providerParentNodes)
				{
					INodeTypeBase nodeType = getNodeType(providerNode.getNodeType().getName());
					INode parentNodeConsumer = (Node) nodeType.getMember(providerNode);
					ancestorsPathNodes.add(parentNodeConsumer);
				}
			}
		}
		else 
		{
			//use slower getParent to determine the ancestor hierarchy path of a member recursively
			INode parentNode = getParent(member); //get first the parent node as it is it could be that the member is not a node
			while(parentNode != null)
			{
				ancestorsPathNodes.add(parentNode);
				parentNode = parentNode.getParent();
			}
		}
		
		//return null when no ancestors are found
		if(ancestorsPathNodes.isEmpty())
		{
			return null;
		}
		//cache the results if possible
		if(!readFromCache)//don't put in cache  if results have been read from cache before
		{
			if(ancestorsPathNodesCache == null)
			{
				ancestorsPathNodesCache = new ArrayList<ICharacteristicMember>();
			}
			if(!ancestorsPathNodesCache.contains(member))
			{
				ancestorsPathNodesCache.add(member);
			}
			//populate the cache with the ancestor nodes
			for(INode ancestorsPathNode : ancestorsPathNodes)
			{
				if(!ancestorsPathNodesCache.contains(ancestorsPathNode))
				{
					ancestorsPathNodesCache.add(ancestorsPathNode);
				}
			}
		}
		return ancestorsPathNodes;
	}

	public boolean areAttributePresentationTypesBound(PresentationType type, PresentationType otherType)
	{
		// all attribute types are bound to itself
		if (type == otherType)
		{
			return true;
		}
		if (type == null || otherType == null)
		{
			return false;
		}
		// recursively find the bound presentation types
		if (getAttributePresentationTypeBinding(type) != null)
		{
			// The binding chain is followed from type first. Only when type has no binding is the
			// chain of otherType followed. Two types are bound when one chain reaches the other.
			return areAttributePresentationTypesBound(getAttributePresentationTypeBinding(type), otherType);
		}
		if (getAttributePresentationTypeBinding(otherType) != null)
		{
			return areAttributePresentationTypesBound(type, getAttributePresentationTypeBinding(otherType));
		}
		return false;
	}
	
	public INode getNode(String nodeTypeName, String memberName)
	{
		INodeType nodeType = getNodeType(nodeTypeName);
		if (nodeType != null)
		{
			return (INode) nodeType.getMember(memberName);
		}
		else
		{
			return null;
		}
	}
	
	public INode getNode(String nodeName)
	{
		String[] components = ComponentSerializer.deserialize(nodeName);
		// A node name is expected to serialize exactly two components: the node type name, then
		// the member name. Any other count yields null.
		if (components.length == 2)
		{
			INodeType nodeType = getNodeType(components[0]);
			if (nodeType != null)
			{
				return (INode) nodeType.getMember(components[1]);
			}
		}

		return null;

	}

	public boolean supportsMemberAccess()
	{
		return mdHierarchy.supportsMemberAccess();
	}
	
	public IHierarchy getMemberAccessHierarchy()
	{
		return mdHierarchy.getMemberAccessHierarchy();
	}
	
	public IDrillManager createMemberAccessDrillManager()
	{
		return DrillManager.create(this);
	}

	@Override
	public boolean supportsNativeLeafVisibility()
	{
		return providerLeafVisibilitySupport != null;
	}
	
	@Override
	public boolean areLeavesVisible()
	{
		return leavesVisible;
	}
	

	@Override
	public boolean hasHiddenLevels()
	{
		// Hidden leaves count as hidden levels and bypass the cached flag, so setLeavesVisible
		// does not need to reset it.
		if (!leavesVisible)
		{
			return true;
		}
		
		// Tri-state cache: -1 not computed, 0 no hidden level, 1 at least one hidden level.
		// onEvent resets it to -1 on any event other than a variable value change.
		if (hasHiddenLevels == -1)
		{
			getLevels();
			hasHiddenLevels = 0;
			int size = levels.size();
			for (int i = 0; i < size; i++)
			{
				ILevel level = levels.get(i);
				if (level.isVisible() == false)
				{
					hasHiddenLevels = 1;
					break;
				}
			}
		}
		
		return hasHiddenLevels > 0;
	}
	
	@Override
	public boolean hasHiddenNodeTypes()
	{
		if (!leavesVisible)
		{
			// Hidden leaves also count as hidden node types, independent of each node type's own
			// visibility.
			return true;
		}
		
		if (hasHiddenNodeTypes == -1)
		{
			getNodeTypesExt();
			hasHiddenNodeTypes = 0;
			IUnmodifiableList<? extends INodeTypeBase> nodeTypes = getNodeTypesExt();
			int size = nodeTypes.size();

			for (int i = 0; i < size; i++)
			{
				INodeType nodeType = (INodeType) nodeTypes.get(i);
				if (!nodeType.isVisible())
				{
					hasHiddenNodeTypes = 1;
					break;
				}
			}

		}
		return hasHiddenNodeTypes > 0;
	}
	
	@Override
	public void setLeavesVisible(boolean visible)
	{
		if (leavesVisible != visible)
		{
			leavesVisible = visible;
			// The local flag is always updated. The provider is told only when it supports leaf
			// visibility.
			if (providerLeafVisibilitySupport != null)
			{
				providerLeafVisibilitySupport.setLeafsVisible(visible);
			}
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}
	
	@Override
	public IInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components)
	{
		return getMemberByIdentifierInternal(memberType, components);
	}
	
	@Override
	public IInfoObjectMember getMemberByGlobalIdentifier(MemberType memberType, String[] components)
	{
		return getMemberByIdentifierInternal(memberType, components);
	}
	
	private IInfoObjectMember getMemberByIdentifierInternal(MemberType memberType, String[] components)
	{
		IInfoObjectMember member = null;
		
		if (memberType.isNode() && memberType.isNode())
		{
			// Node identifiers have 4 or 3 components. The last two are always the node type name
			// and the member name. Other lengths yield null.
			if (components.length == 4)
			{
				member = getNode(components[2], components[3]);
			}
			else if (components.length == 3)
			{
				member = getNode(components[1], components[2]);
			}
		}
		else
		{
			member = characteristic.getMemberByIdentifier(memberType, components);
			// Only plain members fall back to a name lookup when the characteristic cannot resolve
			// the identifier. The last component is used as the member name.
			if (member == null && memberType == MemberType.MEMBER)
			{
				if (components.length == 3)
				{
					member = getMember(components[2]);
				}
				else if (components.length == 2)
				{
					member = getMember(components[1]);
				}
			}
		}
		
		return member;
	}
	
	@Override
	public boolean isLevelled()
	{
	    IUnmodifiableList<ILevel> levels = getLevels();
	    boolean isLevelled = true;
	    for (ILevel level : levels)
	    {
	        // A hierarchy counts as levelled when the nodes of each level all share one info
	        // object. Levels without nodes do not affect the result.
	        IUnmodifiableList<ICharacteristicMember> nodes = level.getNodes();
	        IInfoObject infoObject = null;
	        for (ICharacteristicMember node : nodes)
	        {
	        	if (infoObject == null)
	        	{
	        		infoObject = node.getInfoObject();
	        	}
	        	else
	        	{
	        		if (!infoObject.equals(node.getInfoObject()))
	        		{
	        			isLevelled = false;
	        			break;
	        		}
	        		infoObject = node.getInfoObject();
	        	}
	        }
	        if (!isLevelled)
	        {
	        	break;
	        }
	    }
	    
	    return isLevelled;
	}

	@Override
	public boolean isTransient()
	{
		return getMdHierarchy().isTransient();
	}
}
