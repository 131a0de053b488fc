/*
 * Wraps a provider-side characteristic for the consumer layer, adding hierarchy handling, access
 * to its selections, and writing and reading its state in a DOM. Hierarchy metadata is cached in
 * two lists: one filled on demand by single lookups or in a single full load, and a
 * due-date-filtered view derived from it. The active Hierarchy is built lazily from the provider's
 * active hierarchy; this object listens for that Hierarchy's STATE_CHANGED events and raises its
 * own when the hierarchy or due date changes. Optional provider capabilities (hierarchy support,
 * display folders, selection state, GIS) are detected with instanceof, and the code falls back
 * when one is absent.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.MdHierarchyDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.MdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.NodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.designtimeinfo.IDesignTimeCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdGisCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDisplayFolderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Characteristic
        extends
            AttributeContainer
        implements
            IDesignTimeCharacteristic,
            ICharacteristic,
            ISessionBoundObject
{
	/**
	 * One shared, locked, empty list, used as the cache value when there is no hierarchy support
	 * or the provider returns no hierarchy list.
	 */
	private final static ModifiableList<IMdHierarchy> EMPTY_UNMODIFIABLE_LIST = ModifiableList.createEmptyUnmodifiableList();

	private IProviderCharacteristic providerCharacteristic;

	/**
	 * Wrapper of the provider's active hierarchy; null means flat mode or not yet built
	 * (getHierarchy builds it lazily).
	 */
	protected Hierarchy hierarchy;

	/**
	 * Holds either a partial cache filled by name/version lookups or the full list loaded by
	 * getAllMdHierarchies; allMdHierarchiesLoaded tells which.
	 */
	private ModifiableList<IMdHierarchy> mdHierarchies;
	/**
	 * Subset of mdHierarchies valid at the effective due date; rebuilt only after it is set to
	 * null.
	 */
	private ModifiableList<IMdHierarchy> mdHierarchiesWithDueDate;
	private boolean allMdHierarchiesLoaded;

	private ISelectionCapabilities selectionStateCapabilities;

	protected IProviderHierarchySupport providerHierarchySupport;

	protected IProviderMdHierarchyDisplayFolderSupport providerHierarchyDisplayFolderSupport;

	/**
	 * Provider hierarchy to wrapper map; filled only through putHierarchy and read by
	 * getHierarchy(IProviderHierarchy).
	 */
	private Map<IProviderHierarchy, Hierarchy> hierarchies;

	/**
	 * Null means the selector's due date applies; each due-date computation below falls back to
	 * selector.getDueDate().
	 */
	private Date dueDate;

	private IUnmodifiableList<IDisplayFolderObject<IMdHierarchy>> displayFolders;

	public Characteristic(ISelector selectionObject, IProviderCharacteristic providerCharacteristic)
	{
		super(providerCharacteristic, selectionObject);

		this.providerCharacteristic = providerCharacteristic;
		if (providerCharacteristic instanceof IProviderHierarchySupport)
		{
			providerHierarchySupport = (IProviderHierarchySupport) providerCharacteristic;
			// The provider gets the selector's due date before its active hierarchy is read, so
			// that hierarchy is resolved for that date.
			providerHierarchySupport.setHierarchyDueDate(selector.getDueDate());

			if (providerHierarchySupport.getHierarchy() != null)
				hierarchy = getHierarchy(providerHierarchySupport.getHierarchy());
		}
		if (providerCharacteristic instanceof IProviderMdHierarchyDisplayFolderSupport)
		{

			providerHierarchyDisplayFolderSupport = (IProviderMdHierarchyDisplayFolderSupport) providerCharacteristic;
		}
	}

	@Override
	public void destroy()
	{
		super.destroy();
		// Drops references to provider data and cached hierarchies; the object is not meant to be
		// used afterwards.
		providerCharacteristic = null;
		mdHierarchies = null;
		mdHierarchiesWithDueDate = null;
		hierarchy = null;
	}

	public boolean supportsSelectionState()
	{
		if (providerCharacteristic instanceof IProviderSelectionStateSupport)
		{
			return ((IProviderSelectionStateSupport) providerCharacteristic).supportsSelectionState();
		}
		else
		{
			return false;
		}
	}

	/**
	 * Lookup by name only: tries the cache by name, otherwise asks the provider and resolves the
	 * result through the name/version overload, so the returned object is also added to the cache
	 * with due-date handling. Returns null without hierarchy support.
	 */
	public IMdHierarchy getMdHierarchy(String name)
	{
		IMdHierarchy mdHierarchy = null;
		if (providerHierarchySupport != null)
		{
			if (mdHierarchies != null)
			{
				mdHierarchy = mdHierarchies.get(name);
			}
			if (mdHierarchy == null)
			{
				IProviderMdHierarchy providerHierarchy = providerHierarchySupport.getMdHierarchy(name);
				if (providerHierarchy != null)
				{
					mdHierarchy = getMdHierarchy(providerHierarchy.getHierarchyName(), providerHierarchy.getVersion());
				}
			}
		}
		return mdHierarchy;
	}

	public IMdHierarchy getMdHierarchy(String name, String version)
	{
		if (providerHierarchySupport == null)
			return null;

		IMdHierarchy mdHierarchy = null;
		// The instance due date wins over the selector's; null here means no validity filtering in
		// the collection lookup.
		final Date dueDate = this.dueDate == null ? selector.getDueDate() : this.dueDate;
		selector.synchronizeServerState();

		// A cache hit returns the same wrapper object as before; setHierarchy compares wrappers by
		// identity, so reuse matters.
		if (mdHierarchies != null)
			mdHierarchy = getMdHierarchy(mdHierarchies.unmodifiableList(), name, version);

		// Once the full list is loaded, a miss is final and the provider is not asked again.
		if (mdHierarchy == null && !this.allMdHierarchiesLoaded)
		{
			IProviderMdHierarchy providerHierarchy = providerHierarchySupport.getMdHierarchy(name, version, dueDate);
			if (providerHierarchy != null)
			{
				mdHierarchy = new MdHierarchy(this, providerHierarchy);
				if (mdHierarchies == null)
					mdHierarchies = new ModifiableList<IMdHierarchy>(getApplication());

				// The cache list stays locked for callers and is unlocked only for this single
				// append.
				mdHierarchies.setLocked(false);
				mdHierarchies.add(mdHierarchy);
				mdHierarchies.setLocked(true);
			}
		}

		return mdHierarchy;
	}

	/**
	 * Returns the first entry whose name matches and whose version matches by extendedEquals, with
	 * a validity check: for example, with a due date of 150 ms, an entry valid from 100 to 200 is
	 * returned, one valid from 160 to 200 is skipped and the search goes on. Entries without a
	 * validity span, or a due date of 0, match on name and version alone.
	 */
	public IMdHierarchy getMdHierarchy(Collection<IMdHierarchy> hierarchies, String name, String version)
	{
		Iterator<IMdHierarchy> it = hierarchies.iterator();
		final Date dueDate = this.dueDate == null ? selector.getDueDate() : this.dueDate;
		final long dueDateTime = dueDate == null ? 0 : dueDate.getTime();

		while (it.hasNext())
		{
			IMdHierarchy hierarchy = it.next();
			if ((hierarchy.getHierarchyName().equals(name) && extendedEquals(version, hierarchy.getVersion())))
			{
				if (dueDateTime != 0 && hierarchy.hasValidityTimeSpan())
				{
					if (dueDateTime >= hierarchy.getValidFrom().getTime() && dueDateTime <= hierarchy.getValidTo().getTime())
					{
						return hierarchy;
					}
				}
				else
				{
					return hierarchy;
				}
			}
		}
		return null;
	}

	public IUnmodifiableList<IMdHierarchy> getMdHierarchies()
	{
		// Makes sure the full list exists first. The due-date-filtered list is then cached until
		// resetMdHierarchyCache or a due date change.
		getAllMdHierarchies();

		// Inclusive bounds: an entry valid from 100 to 200 is kept for due dates 100 through 200.
		// A due time of 0 (no due date) keeps every entry.
		if (mdHierarchiesWithDueDate == null)
		{
			final Date dueDate = this.dueDate == null ? selector.getDueDate() : this.dueDate;
			final long dueDateTime = dueDate == null ? 0 : dueDate.getTime();
			// mdHierarchies is never null here because getAllMdHierarchies has just assigned it.
			mdHierarchiesWithDueDate = new ModifiableList<IMdHierarchy>(getApplication(), mdHierarchies.size());
			int size = mdHierarchies.size();
			for (int i = 0; i < size; i++)
			{
				IMdHierarchy hierarchy = mdHierarchies.get(i);
				if (dueDateTime == 0 || !hierarchy.hasValidityTimeSpan() || (hierarchy.getValidFrom().getTime() <= dueDateTime && hierarchy.getValidTo().getTime() >= dueDateTime))
				{
					mdHierarchiesWithDueDate.add(hierarchy);
				}
			}
			mdHierarchiesWithDueDate.setLocked(true);
		}
		return mdHierarchiesWithDueDate;
	}

	public IUnmodifiableList<IMdHierarchy> getAllMdHierarchies()
	{
		// Runs whenever only a partial cache exists, so single lookups never stop a later full
		// load.
		if (mdHierarchies == null || !allMdHierarchiesLoaded)
		{
			if (providerHierarchySupport != null)
			{
				List<IProviderMdHierarchy> providerHierarchies = providerHierarchySupport.getMdHierarchies();
				if (providerHierarchies == null)
				{
					mdHierarchies = EMPTY_UNMODIFIABLE_LIST;
				}
				else
				{
					// Wrappers already handed out by getMdHierarchy are reused by name, so callers
					// keep identical objects after the full load; only unknown names get a new
					// MdHierarchy.
					IUnmodifiableList<IMdHierarchy> oldMdHierarchyList = mdHierarchies;
					mdHierarchies = new ModifiableList<IMdHierarchy>(getApplication(), providerHierarchies.size());
					Iterator<IProviderMdHierarchy> it = providerHierarchies.iterator();
					while (it.hasNext())
					{
						IProviderMdHierarchy providerHierarchy = it.next();
						IMdHierarchy hierarchy;
						if (oldMdHierarchyList != null)
						{
							hierarchy = oldMdHierarchyList.get(providerHierarchy.getName());
							if (hierarchy == null)
							{
								// hierarchy is new
								hierarchy = new MdHierarchy(this, providerHierarchy);
							}
						}
						else
						{
							hierarchy = new MdHierarchy(this, providerHierarchy);
						}
						mdHierarchies.add(hierarchy);
					}
					mdHierarchies.setLocked(true);
				}
			}
			else
			{
				mdHierarchies = EMPTY_UNMODIFIABLE_LIST;
			}
			// Set in both branches, so an absent list or missing support is cached as loaded and
			// not requested again until resetMdHierarchyCache.
			allMdHierarchiesLoaded = true;
		}
		return mdHierarchies;
	}

	/**
	 * Clears both caches and the loaded flag, so the next lookup or list call goes back to the
	 * provider.
	 */
	protected void resetMdHierarchyCache()
	{
		mdHierarchies = null;
		mdHierarchiesWithDueDate = null;
		allMdHierarchiesLoaded = false;
	}

	/**
	 * Factory hook for the active-hierarchy wrapper; subclasses can return their own Hierarchy
	 * type.
	 */
	protected Hierarchy createHierarchy(IMdHierarchy mdHierarchy, IProviderHierarchy providerHierarchy)
	{
		return new Hierarchy(service, this, mdHierarchy, providerHierarchy);
	}

	public boolean isSharedCharacteristic()
	{
		return providerCharacteristic.isSharedCharacteristic();
	}

	/**
	 * Returns null when selection state is unsupported; otherwise finds this characteristic's
	 * component by its name in the selection state's cartesian product, creating and adding an
	 * empty one on first access so later calls return the same list.
	 */
	public IComponentList getSelectionState()
	{
		if (!supportsSelectionState())
		{
			return null;
		}
		ICartesianProduct cartesianProduct = getSelector().getSelectionState().getCartesianProduct();
		IModifiableList<IComponentList> productMembers = cartesianProduct.getComponents();
		IComponentList componentList = productMembers.get(getName());
		if (componentList == null)
		{
			componentList = createSelectionComponentList();
			productMembers.add(componentList);
		}
		return componentList;
	}

	/**
	 * Unlike getSelectionState, nothing is created here; null is returned when the selection space
	 * has no component for this name.
	 */
	public IComponentList getSelectionSpace()
	{
		IModifiableList<IComponentList> productMembers = getSelector().getSelectionSpace().getCartesianProduct().getComponents();
		IComponentList componentList = productMembers.get(getName());
		return componentList;
	}

	public IComponentList getEffectiveSelection()
	{
		IModifiableList<IComponentList> productMembers = getSelector().getEffectiveSelection().getCartesianProduct().getComponents();
		IComponentList componentList = productMembers.get(getName());
		return componentList;
	}

	@Override
	public String toString()
	{
		// Mode 5 has the 4 bit set, the bit writeStateIntoDom tests for the structure flag and GIS
		// data.
		return StateDomConverterServices.getString(this, SeDomConstants.DOM_CHARACTERISTIC, 5L);
	}

	public IProviderCharacteristic getProviderCharacteristic()
	{
		return providerCharacteristic;
	}

	/**
	 * Without hierarchy support the answer is always false; otherwise the provider decides.
	 */
	public boolean isHierarchyAssigned()
	{
		if (providerHierarchySupport == null)
		{
			return false;
		}
		return providerHierarchySupport.isHierarchyAssigned();
	}

	/**
	 * Sets the active hierarchy of this characteristic.
	 * 
	 * @param hierarchy the hierarchy that shall be activated
	 */
	public void setHierarchy(IMdHierarchy hierarchy)
	{
		// Without hierarchy support only null (flat mode) is accepted; any hierarchy argument
		// throws.
		if (providerHierarchySupport == null)
		{
			if (hierarchy != null)
			{
				throw new UnsupportedOperationException("No Hierarchy Support! " + getName());
			}
		}
		else
		{
			// Null requests flat mode; it throws if an active hierarchy is mandatory, and changes
			// state and raises an event only if the provider still has an active hierarchy.
			if (hierarchy == null)
			{
				if (!supportsFlatMode())
				{
					throw new UnsupportedOperationException("Flat mode is not supported!");
				}
				if (providerHierarchySupport.getHierarchy() != null)
				{
					providerHierarchySupport.setHierarchy(null);
					if (this.hierarchy != null)
						this.hierarchy.unregisterEventListener(EventTypes.STATE_CHANGED, this);
					this.hierarchy = null;
					raiseEvent(EventTypes.STATE_CHANGED);
				}
			}
			else
			{
				// Builds this.hierarchy from provider state first, so the identity check below
				// compares against the real active hierarchy and not an unbuilt null.
				getHierarchy();
				if (this.hierarchy == null || this.hierarchy.getMdHierarchy() != hierarchy)
				{
					// The argument must implement IObjectProviderAccess and wrap an
					// IProviderMdHierarchy, or these casts throw ClassCastException.
					IProviderMdHierarchy providerMdHierarchy = (IProviderMdHierarchy) ((IObjectProviderAccess) hierarchy).getProviderObject();
					providerHierarchySupport.setHierarchy(providerMdHierarchy);
					// The provider is read back, so the wrapper is rebuilt only when the provider
					// actually reports an active hierarchy.
					if (providerHierarchySupport.getHierarchy() != null)
					{

						if (this.hierarchy != null)
							this.hierarchy.unregisterEventListener(EventTypes.STATE_CHANGED, this);
						IProviderHierarchy providerHierarchy = providerHierarchySupport.getHierarchy();
						this.hierarchy = createHierarchy(hierarchy, providerHierarchy);
						this.hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
					}
					raiseEvent(EventTypes.STATE_CHANGED);
				}
			}
		}
	}

	/**
	 * Lazily wraps the provider's active hierarchy and registers this object for its STATE_CHANGED
	 * events. If the metadata cache exists, the MdHierarchy comes from it by name, else a fresh
	 * wrapper is created from the provider hierarchy.
	 */
	public IHierarchy getHierarchy()
	{
		if (providerHierarchySupport == null)
		{
			return null;
		}
		if (hierarchy == null)
		{
			IProviderHierarchy providerHierarchy = providerHierarchySupport.getHierarchy();
			if (providerHierarchy != null)
			{
				IMdHierarchy mdHierarchy = null;
				if (mdHierarchies != null)
					mdHierarchy = getMdHierarchy(providerHierarchy.getName());
				else
					mdHierarchy = new MdHierarchy(this, providerHierarchy);

				hierarchy = createHierarchy(mdHierarchy, providerHierarchy);
				hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
			}
		}
		return hierarchy;
	}

	/**
	 * Does this characteristic support flat mode, i.e. not using a hierarchy?
	 * 
	 * @return true if flat mode is supported
	 */
	public boolean supportsFlatMode()
	{
		// With no hierarchy support the characteristic is always flat, so flat mode is reported as
		// supported.
		if (providerHierarchySupport == null)
		{
			return true;
		}
		return !providerHierarchySupport.isActiveHierarchyMandatory();
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode)
	{
		// Bit 4 of mode adds the structure flag before the superclass state and the GIS node after
		// the hierarchy node.
		if ((mode & 4L) > 0)
		{
			domWriter.addElement(SeDomConstants.DOM_IS_STRUCTURE, this instanceof IStructure);
		}

		super.writeStateIntoDom(domWriter, mode);

		// The hierarchy node is always written; an empty name marks flat mode, which
		// readStateFromDomNode turns back into setHierarchy(null) when the node has no children.
		domWriter.addNode(SeDomConstants.DOM_HIERARCHY, isHierarchyAssigned() ? getHierarchy().getHierarchyName() : "");

		if (dueDate == null)
		{
			// A missing instance due date is written as eight zeros instead of a calendar day.
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_DUEDATE, "00000000");
		}
		else
		{
			domWriter.addNodeAttributeCalendarDay(SeDomConstants.DOM_ATTRIBUTE_DUEDATE, dueDate);
		}
		if (isHierarchyAssigned())
		{
			// The version attribute is left out when null or empty; extendedEquals treats both the
			// same way on read.
			if (hierarchy.getVersion() != null && hierarchy.getVersion().length() > 0)
			{
				domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_VERSION, hierarchy.getVersion());
			}
			hierarchy.writeStateIntoDom(domWriter, mode);
		}

		domWriter.nodeCompleted();

		if ((mode & 4L) > 0)
		{
			com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic.GisType gisType = getGisType();
			if (gisType != null)
			{
				domWriter.addNode(SeDomConstants.DOM_GIS);
				domWriter.addNodeAttribute("type", gisType.getValue());

				IMdAttribute attribute = getGisAttribute();
				if (attribute != null)
				{
					domWriter.addNode(SeDomConstants.DOM_ATTRIBUTE);
					domWriter.addNodeAttribute("text", attribute.getText());
					domWriter.nodeCompleted();
				}
				domWriter.nodeCompleted();
			}
		}
	}

	/**
	 * Providers without GIS support yield NOT_ENABLED rather than null.
	 */
	public com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic.GisType getGisType()
	{
		if (providerCharacteristic instanceof IProviderMdGisCharacteristic)
		{
			return ((IProviderMdGisCharacteristic) providerCharacteristic).getGisType();
		}
		return com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic.GisType.NOT_ENABLED;
	}

	/**
	 * Maps the provider's GIS attribute to this container's attribute of the same name; null when
	 * the provider has no GIS support or no GIS attribute.
	 */
	public IMdAttribute getGisAttribute()
	{
		if (providerCharacteristic instanceof IProviderMdGisCharacteristic)
		{
			IProviderMdAttribute attribute = ((IProviderMdGisCharacteristic) providerCharacteristic).getGisAttribute();
			if (attribute == null)
			{
				return null;
			}
			return getAttribute(attribute.getName());
		}
		return null;
	}

	@Override
	public IInfoObjectMember getMember(IProviderInfoObjectMember providerMember)
	{
		if (providerMember == null)
			return null;

		// Structures and non-node members use the plain member handling; only hierarchy nodes are
		// routed through a hierarchy.
		if (this instanceof IStructure || !providerMember.getType().isNode())
		{
			// no active hierarchy for structure allowed
			return super.getMember(providerMember);
		}
		else
		{
			IProviderNode providerNode = (IProviderNode) providerMember;

			// The node's own hierarchy is used, which need not be the active one; a node without
			// one throws BicsProgrammErrorException.
			Hierarchy hierarchy = getHierarchy(providerNode.getNodeType().getHierarchy());
			if (hierarchy == null)
				throw new BicsProgrammErrorException();

			NodeType nodeType = hierarchy.getNodeType(providerNode.getNodeType().getName());
			return nodeType.getMember(providerMember);
		}
	}

	@Override
	protected IInfoObjectMember createMember(IProviderInfoObjectMember providerMember)
	{
		// The provider member must be an IProviderCharacteristicMember, or the cast throws
		// ClassCastException.
		return new CharacteristicMember(this, (IProviderCharacteristicMember) providerMember);
	}

	@Override
	protected IInfoObjectMember createLiteralMember(IProviderLiteralMember providerLiteralMember)
	{
		return new CharacteristicLiteralMember(this, providerLiteralMember);
	}

	@Override
	protected IInfoObjectMember createMembersExit(IProviderMembersExit providerMembersExit)
	{
		return new CharacteristicMembersExit(this, providerMembersExit);
	}

	@Override
	protected IInfoObjectMember createSingleMemberExit(IProviderSingleMemberExit providerSingleMemberExit)
	{
		return new CharacteristicSingleMemberExit(this, providerSingleMemberExit);
	}

	/**
	 * Compares versions treating null and empty as equal: (null, "") and ("", null) are true,
	 * (null, "001") is false, and two nulls are true by the identity check.
	 */
	boolean extendedEquals(String s1, String s2)
	{
		if (s1 == s2)
			return true;
		if (s1 == null)
			return s2.length() == 0;
		if (s2 == null)
			return s1.length() == 0;
		return s1.equals(s2);
	}

	@Override
	protected boolean readStateFromDomNode(IDomReader domReader, boolean defaultState)
	{
		// Tags the superclass recognises are consumed there; this method only adds handling of the
		// hierarchy tag.
		if (super.readStateFromDomNode(domReader, defaultState))
			return true;

		String tagName = domReader.getName();

		if (tagName.equals(SeDomConstants.DOM_HIERARCHY))
		{
			// The due date is applied before the lookup, so the name/version lookup below uses the
			// restored date.
			if (domReader.hasAttribute(SeDomConstants.DOM_ATTRIBUTE_DUEDATE))
			{
				setHierarchyDueDate(domReader.getAttributeCalendarDay(SeDomConstants.DOM_ATTRIBUTE_DUEDATE));
			}
			String name = domReader.getAttributeString("name");
			if (name != null && name.length() > 0)
			{
				String version = domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_VERSION);
				IMdHierarchy mdHierarchy = getMdHierarchy(name, version);
				if (mdHierarchy == null)
				{
					// An unknown hierarchy leaves the current hierarchy as it is, and the tag
					// still counts as handled.
					return true; // error
				}
				setHierarchy(mdHierarchy);
			}
			else if (!domReader.hasChildren())
			{
				setHierarchy(null);
			}
			// Nested hierarchy state goes to whichever hierarchy is active after the steps above,
			// restored or previous.
			if (hierarchy != null)
			{
				hierarchy.readStateFromDom(domReader, defaultState);
			}
			return true;
		}
		return false;
	}

	/**
	 * Created once from the provider's capabilities and reused; throws when selection state is
	 * unsupported.
	 */
	public ISelectionCapabilities getSelectionStateCapabilities()
	{
		if (supportsSelectionState())
		{
			if (selectionStateCapabilities == null)
			{
				selectionStateCapabilities = new SelectionCapabilities(getApplication(), this, ((IProviderSelectionStateSupport) providerCharacteristic).getSelectionStateCapabilities());
			}
			return selectionStateCapabilities;
		}
		else
		{
			throw new UnsupportedOperationException("No Selection State Support! " + getName());
		}
	}

	public boolean isStructure()
	{
		return false;
	}

	public void putHierarchy(IProviderHierarchy providerHierarchy, Hierarchy hierarchy)
	{
		if (hierarchies == null)
		{
			hierarchies = new HashMap<IProviderHierarchy, Hierarchy>();
		}
		// The first wrapper registered for a provider hierarchy is kept; later calls with the same
		// key are ignored.
		if (!hierarchies.containsKey(providerHierarchy))
		{
			hierarchies.put(providerHierarchy, hierarchy);
		}
	}

	/**
	 * Returns the registered wrapper for this provider hierarchy, or builds a new one that is not
	 * registered, using the cached or newly loaded metadata by name, else a fresh MdHierarchy. A
	 * null argument gives null.
	 */
	public Hierarchy getHierarchy(IProviderHierarchy providerHierarchy)
	{
		if (providerHierarchy == null)
		{
			return null;

		}
		if (hierarchies == null)
		{
			hierarchies = new HashMap<IProviderHierarchy, Hierarchy>();
		}
		Hierarchy hierarchy = hierarchies.get(providerHierarchy);
		if (hierarchy == null)
		{

			IMdHierarchy mdHierarchy = getMdHierarchyInternal(providerHierarchy.getName());
			if (mdHierarchy == null)
				hierarchy = createHierarchy(new MdHierarchy(this, providerHierarchy), providerHierarchy);
			else
				hierarchy = createHierarchy(mdHierarchy, providerHierarchy);

		}
		return hierarchy;
	}

	/**
	 * Lookup hook used by getHierarchy(IProviderHierarchy); subclasses can change how metadata is
	 * found.
	 */
	protected IMdHierarchy getMdHierarchyInternal(String name)
	{
		return getMdHierarchy(name);
	}

	public Date getHierarchyDueDate()
	{
		return dueDate;
	}

	/**
	 * Ignored without hierarchy support. The change test compares references, so a different Date
	 * object with the same time still counts as a change. The stored value may be null, but the
	 * provider then receives the selector's due date.
	 */
	public void setHierarchyDueDate(Date dueDate)
	{
		if (providerHierarchySupport == null)
			return;

		if (this.dueDate != dueDate)
		{
			this.dueDate = dueDate;
			// Only the filtered list is cleared; the full list is kept because filtering is done
			// locally.
			mdHierarchiesWithDueDate = null;
			if (dueDate == null)
			{
				dueDate = selector.getDueDate();
			}
			providerHierarchySupport.setHierarchyDueDate(dueDate);

			if (displayFolders != null)
			{
				displayFolders.unmodifiableList().clear();
			}
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public IInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components)
	{
		IInfoObjectMember member = super.getMemberByIdentifier(memberType, components);
		// When the superclass finds nothing for a node type, the active hierarchy is searched as a
		// fallback.
		if (member == null && memberType.isNode() && isHierarchyAssigned())
		{
			member = hierarchy.getMemberByIdentifier(memberType, components);
		}
		return member;
	}

	@Override
	public IInfoObjectMember getMemberByGlobalIdentifier(MemberType memberType, String[] components)
	{
		IInfoObjectMember member = super.getMemberByGlobalIdentifier(memberType, components);
		if (member == null && memberType.isNode() && isHierarchyAssigned())
		{
			member = hierarchy.getMemberByGlobalIdentifier(memberType, components);
		}
		return member;
	}

	/**
	 * A display folder is an optional grouping of root folders/hierarchies. If the provided characteristic doesn't supports folders all hierarchies will be returned.
	 * 
	 * @return The root folders of this characteristic
	 */
	public IUnmodifiableList<IDisplayFolderObject<IMdHierarchy>> getMdHierarchyRootDisplayFolders()
	{
		// Without folder support each due-date-filtered hierarchy becomes a root entry in a flat
		// list; a new locked list is built on every call.
		if (providerHierarchyDisplayFolderSupport == null)
		{
			final IUnmodifiableList<IMdHierarchy> mdHierarchies = getMdHierarchies();
			final ModifiableList<IDisplayFolderObject<IMdHierarchy>> rootDisplayFoldersFlatList = new ModifiableList<IDisplayFolderObject<IMdHierarchy>>(getApplication(), mdHierarchies.size());

			for (int i = 0; i < mdHierarchies.size(); i++)
			{
				rootDisplayFoldersFlatList.add(new MdHierarchyDisplayFolderObject(mdHierarchies.get(i)));
			}

			rootDisplayFoldersFlatList.setLocked(true);
			return rootDisplayFoldersFlatList;
		}

		final List<IProviderDisplayFolderObject<IProviderMdHierarchy>> providerDisplayFolders = providerHierarchyDisplayFolderSupport.getRootDisplayFolders();

		// With folder support the provider's root folders are wrapped one to one, again in a new
		// locked list each call.
		final ModifiableList<IDisplayFolderObject<IMdHierarchy>> rootDisplayFolders = new ModifiableList<IDisplayFolderObject<IMdHierarchy>>(getApplication(), providerDisplayFolders.size());
		for (int i = 0; i < providerDisplayFolders.size(); i++)
		{
			rootDisplayFolders.add(new MdHierarchyDisplayFolderObject(providerDisplayFolders.get(i), this));
		}
		rootDisplayFolders.setLocked(true);
		return rootDisplayFolders;
	}

	@Override
	public ICharacteristicMember getMember(String name, Presentation presentation)
	{
		return (ICharacteristicMember) super.getMember(name, presentation);
	}

	@Override
	public ICharacteristicMember lookupMember(IProviderInfoObjectMember providerMember)
	{
		return (ICharacteristicMember) super.lookupMember(providerMember);
	}

	@Override
	public ISessionAnchor getApplication()
	{
		// The session anchor is taken from the selector's application, not held by this object.
		return selector.getApplication().getApplication();
	}

	@Override
	public int getSessionObjectId()
	{
		return m_sessionObjectId;
	}

	/**
	 * Starts at -1; nothing in this class assigns another value.
	 */
	private int m_sessionObjectId = -1;
}
