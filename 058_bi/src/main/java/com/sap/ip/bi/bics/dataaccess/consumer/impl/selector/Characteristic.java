/*
 * Wraps a provider characteristic for the consumer layer and adds hierarchy handling, selection
 * access, member lookup and transient hierarchy management on top of the inherited attribute
 * container. Metadata hierarchies are loaded lazily from the provider's hierarchy support and
 * cached in two locked session lists: one with every hierarchy, and one filtered by the effective
 * due date, which is the characteristic's own date or, when that is null, the selector's. The
 * active hierarchy wrapper is built on demand from the provider's current runtime hierarchy, and
 * this characteristic registers itself on it as a STATE_CHANGED listener. Optional provider
 * features are detected with instanceof checks, and a missing feature yields null, false, an empty
 * value or an UnsupportedOperationException. createCharacteristic obtains the instance from the
 * session's object factory and then calls setupCharacteristic, which fills the provider fields
 * that the other methods read.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.base.IDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.MdHierarchyDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies.TransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.INodeTypeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.MdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.IComponentBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.designtimeinfo.IDesignTimeCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimension;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimensionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdGisCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDisplayFolderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectSemanticalTypeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Consumer-side characteristic whose hierarchy state lives partly in the provider (which hierarchy
 * is active, its due date) and partly in local caches that are rebuilt or patched when that state
 * changes.
 */
public class Characteristic extends AttributeContainer implements IDesignTimeCharacteristic, ICharacteristicBase,
        ISessionBoundObject {

    // Allocate empty, unmodifiable list only once to improve performance
    private static final IModifiableListBase<IMdHierarchy> EMPTY_UNMODIFIABLE_LIST = ModifiableList.createEmptyUnmodifiableList();

    /**
     * The Provider object.
     */
    private IProviderCharacteristic providerCharacteristic;

    /**
     * The active hierarchy
     */
    protected IHierarchyBase hierarchy;

    /**
     * Holds all metadata hierarchies, stay even if one played the active hierarchy in the past.
     * Optimized for random access 
     */
    private IModifiableListBase<IMdHierarchy> mdHierarchies;

    /**
     * Holds all valid metadata hierarchies. (Valid means valid for the dueDate.) Stays, even if hierarchy was
     * active in the past Optimized for linear iteration
     */
    private IModifiableListBase<IMdHierarchy> mdHierarchiesWithDueDate;

    /**
     * Flag if information on all available hierarchies is loaded
     */
    private boolean allMdHierarchiesLoaded;

    /**
     * Cached Selection State capabilities
     */
    private ISelectionCapabilities selectionStateCapabilities;

    /**
     * Set only in setupCharacteristic, when the provider characteristic implements the interface.
     * A null value means no hierarchy support, and most hierarchy methods check it first and
     * return early.
     */
    protected IProviderHierarchySupport providerHierarchySupport;

    /**
     * When null, getMdHierarchyRootDisplayFolders builds a flat folder list from the
     * due-date-filtered hierarchies instead of asking the provider.
     */
    protected IProviderMdHierarchyDisplayFolderSupport providerHierarchyDisplayFolderSupport;

    /**
     * Cache from provider runtime hierarchy to consumer wrapper. It is created lazily. Entries are
     * added through putHierarchy, and getHierarchy(IProviderHierarchy) reads them.
     */
    private Map<IProviderHierarchy, IHierarchyBase> hierarchies;

    /**
     * The characteristic's own hierarchy due date, set through setHierarchyDueDate. While it is
     * null, getDueDate falls back to the selector's due date.
     */
    private Date dueDate;

    /**
     * Root Display folders - if any...
     */
    private IUnmodifiableList<IDisplayFolderObject<IMdHierarchy>> displayFolders;

    /**
     * Resolved lazily by getMdDimension through the selector, and cleared by destroy.
     */
    private IMdDimension mdDimension;

    /**
     * Factory
     * 
     * @return The characteristic instance.
     */
    public static ICharacteristicBase
        createCharacteristic(final ISelectorBase selectionObject, final IProviderCharacteristic providerCharacteristic) {

        // The session anchor of the selection object decides which session the new instance is
        // bound to.
        final ISessionAnchor sessionAnchor = selectionObject.getSessionAnchor();
        final ICharacteristicBase obj =
            (ICharacteristicBase)ObjectFactoryService.getInstance().instantiateObject(sessionAnchor,
                Characteristic.class);
        // The factory only creates the object, and this call wires it to the selector and the
        // provider.
        obj.setupCharacteristic(selectionObject, providerCharacteristic);
        return obj;
    }

    /**
     * Runs the inherited container setup first, because the hierarchy steps below read the
     * inherited selector. It then stores the provider and caches its optional hierarchy and
     * display-folder interfaces.
     */
    public void
        setupCharacteristic(final ISelectorBase selectionObject, final IProviderCharacteristic providerCharacteristic) {
        setupAttributeContainer(providerCharacteristic, selectionObject);
        this.providerCharacteristic = providerCharacteristic;

        if(providerCharacteristic instanceof IProviderHierarchySupport) {
            this.providerHierarchySupport = (IProviderHierarchySupport)providerCharacteristic;
            // A fresh instance has no own due date, so the provider starts with the selector's due
            // date.
            providerHierarchySupport.setHierarchyDueDate(selector.getDueDate());
            // If the provider already has an active runtime hierarchy, it is wrapped right away.
            // getHierarchy(IProviderHierarchy) resolves its metadata hierarchy by name.
            if(providerHierarchySupport.getHierarchy() != null) this.hierarchy =
                getHierarchy(providerHierarchySupport.getHierarchy());

        }
        if(providerCharacteristic instanceof IProviderMdHierarchyDisplayFolderSupport) {
            this.providerHierarchyDisplayFolderSupport = (IProviderMdHierarchyDisplayFolderSupport)providerCharacteristic;

        }

    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.session.ISessionBoundObject#destroy()
     */
    @Override
    public void destroy() {
        // Releases the references this class holds after the inherited cleanup has run.
        super.destroy();
        providerCharacteristic = null;
        mdHierarchies = null;
        mdHierarchiesWithDueDate = null;
        hierarchy = null;
        mdDimension = null;
    }

    /**
     * Returns false when the provider lacks the selection-state interface. Otherwise the provider
     * decides.
     */
    public boolean supportsSelectionState() {
        if(providerCharacteristic instanceof IProviderSelectionStateSupport) {
            return ((IProviderSelectionStateSupport)providerCharacteristic).supportsSelectionState();
        }
        return false;
    }

    /**
     * Looks in the cached list by name first. On a miss it asks the provider by name and then
     * resolves through the name-and-version overload, which applies due-date matching and adds the
     * result to the cache. Returns null without hierarchy support or when the provider does not
     * know the name.
     */
    public IMdHierarchy getMdHierarchy(final String name) {
        IMdHierarchy mdHierarchy = null;
        if(providerHierarchySupport != null) {
            if(mdHierarchies != null) {
                mdHierarchy = mdHierarchies.get(name);
            }
            if(mdHierarchy == null) {
                final IProviderMdHierarchy providerHierarchy =
                    (providerHierarchySupport).getMdHierarchy(name);
                if(providerHierarchy != null) {
                    // Going through the versioned lookup makes the newly found hierarchy land in
                    // mdHierarchies, so the next lookup by name hits the cache.
                    mdHierarchy = getMdHierarchy(providerHierarchy.getHierarchyName(), providerHierarchy.getVersion());
                }
            }
        }
        return mdHierarchy;
    }

    /**
     * {@inheritDoc}
     */
    public IMdHierarchy getMdHierarchy(final String name, final String version) {

        // Without hierarchy support there are no metadata hierarchies at all.
        if(providerHierarchySupport == null) return null;

        IMdHierarchy mdHierarchy = null;
        final Date dueDate = getDueDate();
        // The cache is searched with the same due-date validity rule as the provider lookup below.
        if(mdHierarchies != null) {
            mdHierarchy = getMdHierarchy(mdHierarchies.unmodifiableList(), name, version);
        }

        //not in the list, yet or requested version is not available.

        if(mdHierarchy == null && !allMdHierarchiesLoaded) {
            // The provider is only consulted while the full list is not yet loaded. After
            // getAllMdHierarchies has run, a cache miss is final and the result is null.
            final IProviderMdHierarchy providerHierarchy =
                (providerHierarchySupport).getMdHierarchy(name, version, dueDate);

            //checked both name and version, still not found --> get out
            if(providerHierarchy != null) {
               
                // Transient provider hierarchies are wrapped through createTransientHierarchy with
                // their name and text. That path yields null when the characteristic does not
                // support transient hierarchies.
                if(providerHierarchy instanceof IProviderTransientHierarchy) {
                    mdHierarchy =
                        createTransientHierarchy(providerHierarchy.getName(), providerHierarchy.getText());
                }
                else {
                    mdHierarchy = MdHierarchy.createMdHierarchy(this, providerHierarchy);
                }
                // The list is created on the first single lookup with an initial capacity of zero.
                // getAllMdHierarchies later reuses its entries by name.
                if(mdHierarchies == null) {
                    mdHierarchies = ModifiableList.createModifiableList(getSessionAnchor(), 0);
                }
                // The list stays locked for outside callers and is unlocked only around this one
                // add.
                mdHierarchies.setLocked(false);
                mdHierarchies.add(mdHierarchy);
                mdHierarchies.setLocked(true);
            }
        }
        return mdHierarchy;
    }

    /**
     * returns the mdHierarchy whose name and version match the given ones and which is valid for the due date.
     */
    public IMdHierarchy getMdHierarchy(final Collection<IMdHierarchy> hierarchies, final String name,
            final String version) {
        // Linear scan, because a name and version pair can appear several times with different
        // validity spans, and the first span that covers the due date wins.
        final Iterator<IMdHierarchy> it = hierarchies.iterator();
        final Date dueDate = getDueDate();
        // A due date of 0 stands for no due date and turns off the validity check.
        final long dueDateTime = getDueDateTime(dueDate);
        while(it.hasNext()) {
            final IMdHierarchy hierarchy = it.next();
            // The name must match exactly. The version goes through extendedEquals, so a null
            // version matches an empty one.
            if(hierarchy.getHierarchyName().equals(name) && extendedEquals(version, hierarchy.getVersion())) {
                // A hierarchy with a validity span matches only if the due date lies in the
                // inclusive range. For example, with a due date of 500 ms, a span of 100–400 is
                // skipped and the scan goes on, while a span of 100–600 is returned. A hierarchy
                // without a span matches at any due date.
                if(dueDateTime != 0 && hierarchy.hasValidityTimeSpan()) {
                    if(dueDateTime >= hierarchy.getValidFrom().getTime()
                        && dueDateTime <= hierarchy.getValidTo().getTime()) return hierarchy;
                    continue;
                }
                return hierarchy;
            }
        }
        return null;
    }

    /**
     * Get all hierarchies valid for the due date.
     */
    public IUnmodifiableList<IMdHierarchy> getMdHierarchies() {
        // The full list is loaded first, so the filtered list is always built from the complete
        // set.
        getAllMdHierarchies();
        // The filtered list is computed once and kept until setHierarchyDueDate or
        // resetMdHierarchyCache drops it. addTransientHierarchy and deleteTransientHierarchy patch
        // it in place.
        if(mdHierarchiesWithDueDate == null) {
            final Date dueDate = getDueDate();
            final long dueDateTime = getDueDateTime(dueDate);
            mdHierarchiesWithDueDate = ModifiableList.createModifiableList(getSessionAnchor(), mdHierarchies.size());
            final int size = mdHierarchies.size();
            for(int i = 0; i < size; i++) {
                final IMdHierarchy hierarchy = mdHierarchies.get(i);
                // Same rule as the single lookup: with no due date or no validity span the
                // hierarchy is kept, otherwise the due date must lie within validFrom..validTo,
                // both ends inclusive.
                if(dueDateTime == 0 || !hierarchy.hasValidityTimeSpan()) mdHierarchiesWithDueDate.add(hierarchy);
                else if(hierarchy.getValidFrom().getTime() <= dueDateTime
                    && hierarchy.getValidTo().getTime() >= dueDateTime) mdHierarchiesWithDueDate.add(hierarchy);
            }
            // Locked before it is returned, so callers receive a read-only view of the cache.
            mdHierarchiesWithDueDate.setLocked(true);
        }
        return mdHierarchiesWithDueDate;
    }

    private long getDueDateTime(final Date dueDate) {
        // Maps a null date to 0, the value the validity checks treat as "no due date".
        return dueDate == null ? 0 : dueDate.getTime();
    }

    private Date getDueDate() {
        // The characteristic's own due date overrides the selector's.
        return dueDate == null ? selector.getDueDate() : dueDate;
    }

    /**
     * Get all time dependent hierarchies.
     */
    public IUnmodifiableList<IMdHierarchy> getAllMdHierarchies() {
        // Loads when the list is missing or only partly filled by single lookups. Once
        // allMdHierarchiesLoaded is set, later calls return the cached list without asking the
        // provider.
        if(mdHierarchies == null || !allMdHierarchiesLoaded) {
            if(providerHierarchySupport != null) {
                final List<IProviderMdHierarchy> providerHierarchies =
                    providerHierarchySupport.getMdHierarchies();

                if(providerHierarchies == null) {
                    // A null answer from the provider is stored as the shared empty list.
                    mdHierarchies = EMPTY_UNMODIFIABLE_LIST;
                }
                else {
                    // The old list is kept so that wrappers already handed out by single lookups
                    // keep their identity after the reload.
                    final IUnmodifiableList<IMdHierarchy> oldMdHierarchyList = mdHierarchies;
                    mdHierarchies = ModifiableList.createModifiableList(getSessionAnchor(), providerHierarchies.size());
                    for(final IProviderMdHierarchy providerHierarchy : providerHierarchies) {
                       
                        IMdHierarchy hierarchy;
                        if(oldMdHierarchyList != null) {
                            // Entries are matched by provider hierarchy name. When an old entry
                            // exists it is reused as is, even if the provider's version differs.
                            hierarchy = oldMdHierarchyList.get(providerHierarchy.getName());
                           
                            if(hierarchy == null) {
                                if(providerHierarchy instanceof IProviderTransientHierarchy) {
                                    hierarchy =
                                        createTransientHierarchy(providerHierarchy.getName(),
                                            providerHierarchy.getText());

                                }
                                else {
                                    hierarchy = MdHierarchy.createMdHierarchy(this, providerHierarchy);
                                }
                            }
                        }
                        else {
                            if(providerHierarchy instanceof IProviderTransientHierarchy) {
                                hierarchy =
                                    createTransientHierarchy(providerHierarchy.getName(), providerHierarchy.getText());
                            }
                            else {
                                hierarchy = MdHierarchy.createMdHierarchy(this, providerHierarchy);
                            }
                        }
                        // The order of the result follows the provider's list.
                        mdHierarchies.add(hierarchy);
                    }

                    // Locked so that only this class can change it, which it does by briefly
                    // unlocking.
                    mdHierarchies.setLocked(true);
                }
            }
            else {
                mdHierarchies = EMPTY_UNMODIFIABLE_LIST;
            }
            // Set even when there is no hierarchy support, so the empty result is cached too and
            // versioned lookups stop consulting the provider.
            allMdHierarchiesLoaded = true;
        }

        return mdHierarchies;
    }

    protected void resetMdHierarchyCache() {
        // Clears both lists and the loaded flag. Because mdHierarchies is null afterwards, the
        // next full load creates new wrappers and reuses none.
        mdHierarchies = null;
        mdHierarchiesWithDueDate = null;
        allMdHierarchiesLoaded = false;
    }

    protected IHierarchyBase createHierarchy(final IMdHierarchy mdHierarchy, 
        final IProviderHierarchy providerHierarchy) {
        // A protected factory hook, so subclasses can supply a different runtime hierarchy
        // wrapper.
        return Hierarchy.createHierarchy(
            service, this, mdHierarchy, providerHierarchy);
    }
    
    public boolean isSharedCharacteristic() {
        // Delegates to the provider, so it needs a provider characteristic that has not been
        // released by destroy.
        return providerCharacteristic.isSharedCharacteristic();
    }

    public IComponentList getSelectionState() {
        // Returns null when the provider lacks selection-state support.
        if(!supportsSelectionState()) {
            return null;
        }
        final ICartesianProduct cartesianProduct = getSelector().getSelectionState().getCartesianProduct();
        final IModifiableList<IComponentList> productMembers =
            cartesianProduct.getComponents();
        // Each characteristic owns one component list in the selector's selection-state cartesian
        // product, keyed by its name. When none exists yet, one is created and added, so repeated
        // calls return the same list.
        IComponentList componentList = productMembers.get(getName());
        if(componentList == null) {
            componentList = createSelectionComponentList();
            productMembers.add(componentList);
        }
        return componentList;
    }

    public IComponentList getSelectionSpace() {
        // No selection space yields null. Unlike getSelectionState, a missing component list is
        // not created here, so the result is also null when the product has no entry for this
        // name.
        if(getSelector().getSelectionSpace() == null) {
            return null;
        }
        final IModifiableList<IComponentList> productMembers =
            getSelector().getSelectionSpace().getCartesianProduct().getComponents();
        final IComponentList componentList = productMembers.get(getName());
        return componentList;
    }

    public IComponentList getEffectiveSelection() {
        // The effective selection is read without a null check. The result is null when its
        // cartesian product has no component list under this characteristic's name.
        final IModifiableList<IComponentList> productMembers =
            getSelector().getEffectiveSelection().getCartesianProduct().getComponents();
        final IComponentList componentList = productMembers.get(getName());
        return componentList;
    }

    @Override
    public String toString() {
        // Builds the text by serializing the state through the DOM converter under the
        // CHARACTERISTIC tag.
        return StateDomConverterServices.getString(this, "CHARACTERISTIC", 5L);
    }

    /**
     * Returns the underlying Provider Characteristic.
     */
    public IProviderCharacteristic getProviderCharacteristic() {
        return providerCharacteristic;
    }

    public boolean isHierarchyAssigned() {
        // The answer comes from the provider rather than from the local hierarchy field, which may
        // not be built yet.
        if(providerHierarchySupport == null) return false;
        return providerHierarchySupport.isHierarchyAssigned();
    }

    public void setHierarchy(final IMdHierarchy hierarchy) {
        // Without hierarchy support, null (flat mode) is accepted silently and any real hierarchy
        // throws.
        if(providerHierarchySupport == null) {
            if(hierarchy != null) {
                throw new UnsupportedOperationException("No Hierarchy Support! " + getName());
            }
            else return;
        }
        if(hierarchy == null) {
            // Null means flat mode, which is rejected when the provider requires an active
            // hierarchy.
            if(!supportsFlatMode()) {
                //mandatory
                throw new UnsupportedOperationException("Flat mode is not supported!");
            }
            // Nothing happens and no event is raised if the provider is already flat.
            if(providerHierarchySupport.getHierarchy() != null) {
                providerHierarchySupport.setHierarchy(null);
                if(this.hierarchy != null) {
                    // The listener is removed before the old wrapper is dropped, so it stops
                    // reporting to this characteristic.
                    this.hierarchy.unregisterEventListener(EventTypes.STATE_CHANGED, this);
                }
                this.hierarchy = null;
                raiseEvent(EventTypes.STATE_CHANGED);
            }
        }
        else {
            // Makes sure this.hierarchy reflects the provider's current state before it is
            // compared with the request.
            getHierarchy();
            // The comparison is by identity, so asking again for the very same metadata hierarchy
            // object is a no-op.
            if(this.hierarchy == null || this.hierarchy.getMdHierarchy() != hierarchy) {
                // The requested hierarchy must expose its provider object through
                // IObjectProviderAccess, and that object must be an IProviderMdHierarchy,
                // otherwise the casts fail.
                final IProviderMdHierarchy providerMdHierarchy =
                    (IProviderMdHierarchy)((IObjectProviderAccess)hierarchy)
                        .getProviderObject();
                providerHierarchySupport.setHierarchy(providerMdHierarchy);
                // If the provider ends up with no active hierarchy after the call, the old wrapper
                // and its listener stay in place.
                if(providerHierarchySupport.getHierarchy() != null) {
                    if(this.hierarchy != null) {
                        this.hierarchy.unregisterEventListener(EventTypes.STATE_CHANGED, this);
                    }
                    final IProviderHierarchy providerHierarchy = providerHierarchySupport.getHierarchy();
                    // The new wrapper pairs the requested metadata hierarchy with the runtime
                    // hierarchy the provider now reports.
                    this.hierarchy = createHierarchy(hierarchy, providerHierarchy);
                    this.hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
                }
                // Raised whenever a different hierarchy was requested, even when the provider left
                // no active hierarchy.
                raiseEvent(EventTypes.STATE_CHANGED);
            }
        }
    }

    /**
     * Walks the selection and checks only single members that select hierarchy nodes. Nodes from
     * another metadata hierarchy are removed under DELETE_SELECTION. Under ADAPT_SELECTION they
     * are replaced by the node with the same node-type name and node name in the new hierarchy, or
     * removed if there is none. Any other validation value leaves them as they are.
     */
    private void validateSelectionAgainstHierarchy(final IComponentList componentList, final IHierarchyBase hierarchy,
            final ICharacteristic.HierarchySelectionValidation selectionValidation) {
        final Iterator<IComponent> it = componentList.iterator();
        while(it.hasNext()) {
            final IComponent comp = it.next();
            if(comp.getType() == Selection.ComponentType.SINGLE_MEMBER && ((IComponentBase)comp).isNodeSelection()) {
                final ISingleMember singleMember = (ISingleMember)comp;
                final INode selectionNode = (INode)singleMember.get();
                // Nodes are compared by their metadata hierarchies with equals, so a node already
                // belonging to the new hierarchy is kept.
                if(!selectionNode.getHierarchy().getMdHierarchy().equals(hierarchy.getMdHierarchy())) {
                    if(ICharacteristic.HierarchySelectionValidation.DELETE_SELECTION == selectionValidation) {
                        // Iterator removal deletes the component from the selection list itself.
                        it.remove();
                    }
                    else if(ICharacteristic.HierarchySelectionValidation.ADAPT_SELECTION == selectionValidation) {
                        //have a look if there's the same node in the new hierarchy, other wise remove it.
                        final INodeType selectionNodeType = selectionNode.getNodeType();
                        // The node type is looked up by name because the node type objects of the
                        // old and new hierarchy are different instances.
                        final INodeType hierarchyNodeType = hierarchy.getNodeType(selectionNodeType.getName());
                        if(hierarchyNodeType != null) {
                            final INode hierarchyNode =
                                hierarchy.getNode(hierarchyNodeType.getName(), selectionNode.getName());
                            if(hierarchyNode != null) {
                                // The member is repointed in place, and continue skips the removal
                                // below.
                                singleMember.set(hierarchyNode);
                                continue;
                            }
                        }
                        // Reached when either the node type or the node has no counterpart in the
                        // new hierarchy.
                        it.remove();
                    }
                }
            }
        }
    }

    public void setHierarchy(final IMdHierarchy hierarchy,
            final ICharacteristic.HierarchySelectionValidation selectionValidation) {
        // Without an active hierarchy there is no old hierarchy to compare against, so no
        // selection validation is done.
        if(this.hierarchy == null) {
            setHierarchy(hierarchy);
            return;
        }
        // The old metadata hierarchy is captured before the switch replaces this.hierarchy.
        final IMdHierarchy oldHierarchy = this.hierarchy.getMdHierarchy();
        setHierarchy(hierarchy);
        // Validation runs only when switching to a non-null, different hierarchy. Switching to
        // flat mode leaves the selection untouched.
        if(hierarchy != null && !oldHierarchy.equals(hierarchy)) {
            // By now this.hierarchy is the new wrapper, so nodes are checked against the hierarchy
            // just set.
            validateSelectionAgainstHierarchy(getSelectionState(), this.hierarchy, selectionValidation);
        }
    }

    @Override
    public IHierarchyBase getHierarchy() {
        //in case there is no hierarchy supported, we don't need to do anything
        if(providerHierarchySupport == null) { return null; }
        // The wrapper is built lazily and reused until setHierarchy replaces or clears it.
        if(hierarchy == null) {

            final IProviderHierarchy providerHierarchy =
                providerHierarchySupport.getHierarchy();
            if(providerHierarchy != null) {

                IMdHierarchy mdHierarchy = null;
                // If metadata hierarchies have been loaded, the name lookup reuses or caches the
                // entry. Otherwise a fresh metadata wrapper is made straight from the provider
                // without adding it to the cache.
                if(mdHierarchies != null) {
                    mdHierarchy = getMdHierarchy(providerHierarchy.getName());
                }
                else {
                    mdHierarchy = MdHierarchy.createMdHierarchy(this, providerHierarchySupport.getMdHierarchy(providerHierarchy.getName()));
                }
                hierarchy = createHierarchy(mdHierarchy, providerHierarchy);
                // This characteristic listens for state changes of the active hierarchy.
                // setHierarchy removes that listener when the hierarchy is swapped.
                hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
            }
        }
        return hierarchy;
    }

    /**
     * Flat hierarchy isn't supported when there is a mandatory hierarchy in the
     * combination of provider & Characteristic. If the provider isn't supporting
     * hierarchy - there is no mandatory hierarchy either.
     */
    public boolean supportsFlatMode() {
        // No hierarchy support means no mandatory hierarchy, so flat mode is always allowed.
        if(providerHierarchySupport == null) { return true; }
        return !providerHierarchySupport.isActiveHierarchyMandatory();
    }

    /**
     * Writes the state into the given DomWriter.
     * 
     * @param domWriter
     * @param mode
     */
    public void writeStateIntoDom(final IDomWriter domWriter, final long mode) {
        // A new serializer is taken from the session factory on each call.
        final IStateDomSerializer serializer =
            IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
        serializer.serializeCharacteristic(this, domWriter, mode);
    }

    public com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic.GisType getGisType() {
        if(providerCharacteristic instanceof IProviderMdGisCharacteristic) {
            return ((IProviderMdGisCharacteristic)providerCharacteristic).getGisType();
        }
        // Providers without the GIS interface report NOT_ENABLED.
        return com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic.GisType.NOT_ENABLED;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicBase#getGisAttribute()
     */
    public IMdAttribute getGisAttribute() {
        if(providerCharacteristic instanceof IProviderMdGisCharacteristic) {
            final IProviderMdAttribute attribute =
                ((IProviderMdGisCharacteristic)providerCharacteristic).getGisAttribute();
            if(attribute == null) return null;
            // The provider attribute is mapped to this container's attribute by name. The result
            // is null when the provider is not GIS-capable or names no attribute.
            return getAttribute(attribute.getName());
        }
        return null;
    }

    @Override
    public IInfoObjectMember getMember(final IProviderInfoObjectMember providerMember) {
        if(providerMember == null) {
            return null;
        }
        // Node members of a non-structure are resolved through the hierarchy their node type
        // belongs to. Every other member goes to the container's lookup.
        if(!isStructure() && providerMember.getType().isNode()) {
            final IProviderNode providerNode = (IProviderNode)providerMember;
            final IHierarchyBase hierarchy = getHierarchy(providerNode.getNodeType().getHierarchy());
            if(hierarchy == null) {
                // getHierarchy(IProviderHierarchy) returns null only for a null provider
                // hierarchy, so a node without one is treated as a programming error.
                throw new BicsProgrammErrorException();
            }
            final INodeTypeBase nodeType = hierarchy.getNodeTypeBase(providerNode.getNodeType().getName());
            // The node type, found by name in the wrapper, owns and creates the member objects for
            // its nodes.
            return nodeType.getMember(providerMember);
        }
        return super.getMember(providerMember);
    }

    public IInfoObjectMember createMember(final IProviderInfoObjectMember providerMember) {
        // The cast requires the provider member to be an IProviderCharacteristicMember.
        return new CharacteristicMember(this, (IProviderCharacteristicMember)providerMember);
    }

    public IInfoObjectMember createLiteralMember(final IProviderLiteralMember providerMember) {
        return new CharacteristicLiteralMember(this, providerMember);
    }

    public IInfoObjectMember createMembersExit(final IProviderMembersExit providerMember) {
        return new CharacteristicMembersExit(this, providerMember);
    }

    public IInfoObjectMember createSingleMemberExit(final IProviderSingleMemberExit providerMember) {
        return new CharacteristicSingleMemberExit(this, providerMember);
    }

    /**
     * Treats null and the empty string as equal. For example, (null, "") gives true, (null, "A")
     * gives false and ("A", "A") gives true.
     */
    boolean extendedEquals(final String s1, final String s2) {
        if(s1 == null && s2 == null) return true;
        if(s1 == null) return s2.length() == 0;
        if(s2 == null) return s1.length() == 0;
        return s1.equals(s2);

    }

    /**
     * The capabilities are wrapped on the first call and cached afterwards. Without
     * selection-state support the method throws instead of returning null.
     */
    public ISelectionCapabilities getSelectionStateCapabilities() {
        if(supportsSelectionState()) {
            if(selectionStateCapabilities == null) {
                selectionStateCapabilities =
                    new SelectionCapabilities(getSessionAnchor(), this,
                        ((IProviderSelectionStateSupport)providerCharacteristic).getSelectionStateCapabilities());
            }
            return selectionStateCapabilities;
        }
        throw new UnsupportedOperationException("No Selection State Support! " + getName());
    }

    public boolean isStructure() {
        // Characteristics are not structures here. The node branch in getMember depends on this
        // value.
        return false;
    }

    public void putHierarchy(final IProviderHierarchy providerHierarchy, final IHierarchyBase hierarchy) {
        // The map is created lazily. Putting the same provider hierarchy again replaces the
        // earlier wrapper.
        if(hierarchies == null) {
            hierarchies = new HashMap<IProviderHierarchy, IHierarchyBase>();
        }
        hierarchies.put(providerHierarchy, hierarchy);
    }

    public IHierarchyBase getHierarchy(final IProviderHierarchy providerHierarchy) {
        // A null provider hierarchy has no wrapper.
        if(providerHierarchy == null) {
           
            return null;
        }
        IHierarchyBase hierarchy = null;
        if(hierarchies == null) {
            hierarchies = new HashMap<IProviderHierarchy, IHierarchyBase>();
        }
        hierarchy = hierarchies.get(providerHierarchy);
        // On a cache miss the metadata hierarchy is resolved by name. If it is unknown, a metadata
        // wrapper is built from the runtime hierarchy itself. Either way a new runtime wrapper is
        // created.
        if(hierarchy == null) {
            IMdHierarchy mdHierarchy = getMdHierarchy(providerHierarchy.getName());
            if(mdHierarchy == null) {
                mdHierarchy = MdHierarchy.createMdHierarchy(this, providerHierarchy);
                hierarchy = createHierarchy(mdHierarchy, providerHierarchy);
            }
            else {
                hierarchy = createHierarchy(mdHierarchy, providerHierarchy);
            }
        }
        return hierarchy;
    }

    public Date getHierarchyDueDate() {
        // Returns only the characteristic's own date, so null means the selector's due date is in
        // effect.
        return dueDate;
    }

    public void setHierarchyDueDate(final Date dueDate) {
        // Acts only with hierarchy support and when the Date reference changes. An equal date
        // passed as a different object still counts as a change.
        if(providerHierarchySupport != null && this.dueDate != dueDate) {
            this.dueDate = dueDate;
            // Only the filtered list depends on the due date, so the full list is kept.
            mdHierarchiesWithDueDate = null;
            Date myDueDate;
            if(dueDate != null) {
                myDueDate = dueDate;
            }
            else {
                // When the own date is cleared, the provider falls back to the selector's due
                // date.
                myDueDate = selector.getDueDate();
            }
            providerHierarchySupport.setHierarchyDueDate(myDueDate);
            if(displayFolders != null) {

                // The cached root display folders are emptied.
                displayFolders.unmodifiableList().clear();
            }

            // Listeners learn about the new date even though the active hierarchy is not rebuilt
            // here.
            raiseEvent(EventTypes.HIERARCHY_DUE_DATE_CHANGED);
        }

    }

    @Override
    public IInfoObjectMember getMemberByIdentifier(final MemberType memberType, final String[] components) {
        // The container's own lookup comes first.
        IInfoObjectMember member = super.getMemberByIdentifier(memberType, components);
        if(member == null) {
            // Only node members fall back to the active hierarchy, and only when the provider
            // reports one as assigned. The fallback reads the hierarchy field as it is.
            if(memberType.isNode()) {
                if(isHierarchyAssigned()) {
                    member = hierarchy.getMemberByIdentifier(memberType, components);
                }
            }
        }
        return member;
    }

    /**
     * Looks for the member globally and, for node members not found there, in the active hierarchy.
     */
    @Override
    public IInfoObjectMember 
        getMemberByGlobalIdentifier(final MemberType memberType, final String[] components) {
        // The global variant follows the same order as getMemberByIdentifier.
        IInfoObjectMember member = super.getMemberByGlobalIdentifier(memberType, components);
        if(member == null) {
            if(memberType.isNode()) {
                if(isHierarchyAssigned()) {
                    member = hierarchy.getMemberByGlobalIdentifier(memberType, components);
                }
            }
        }
        return member;
    }

    public IUnmodifiableList<IDisplayFolderObject<IMdHierarchy>> getMdHierarchyRootDisplayFolders() {
        // Without provider folder support there is one folder object per hierarchy valid for the
        // due date, with no nesting.
        if(providerHierarchyDisplayFolderSupport == null) {
            final IUnmodifiableList<IMdHierarchy> mdHierarchies = getMdHierarchies();
            final IModifiableListBase<IDisplayFolderObject<IMdHierarchy>> rootDisplayFoldersFlatList =
                ModifiableList.createModifiableList(getSessionAnchor(), mdHierarchies.size());

            for(int i = 0; i < mdHierarchies.size(); i++) {
                rootDisplayFoldersFlatList.add(new MdHierarchyDisplayFolderObject(mdHierarchies.get(i)));
            }
            rootDisplayFoldersFlatList.setLocked(true);
            return rootDisplayFoldersFlatList;
        }
        else {
            // With folder support the provider's root folders are wrapped, each with a reference
            // to this characteristic.
            final List<IProviderDisplayFolderObject<IProviderMdHierarchy>> providerDisplayFolders =
                providerHierarchyDisplayFolderSupport.getRootDisplayFolders();

            final IModifiableListBase<IDisplayFolderObject<IMdHierarchy>> rootDisplayFolders =
                ModifiableList.createModifiableList(getSessionAnchor(), providerDisplayFolders.size());

            for(int i = 0; i < providerDisplayFolders.size(); i++) {
                rootDisplayFolders.add(new MdHierarchyDisplayFolderObject(providerDisplayFolders.get(i),
                    this));
            }
            // Each call builds and locks a new list, so the result is not cached.
            rootDisplayFolders.setLocked(true);
            return rootDisplayFolders;
        }
    }

    @Override
    public ICharacteristicMember getMember(final String name, final Presentation presentation) {
        // The cast relies on the container creating members through createMember, which produces
        // characteristic members.
        return (ICharacteristicMember)super.getMember(name, presentation);
    }

    @Override
    public ICharacteristicMember lookupMember(final IProviderInfoObjectMember providerMember) {
        return (ICharacteristicMember)super.lookupMember(providerMember);
    }

    @Override
    public ISessionAnchor getSessionAnchor() {
        // The session anchor always comes from the selector, not from a field of this object.
        return selector.getSessionAnchor();
    }
    
    /**
     * Return null if it is not specified
     * 
     * @return the semantical type of this Characteristic
     */
    public SemanticValueType getSemanticalType() {
        // Null when the provider does not implement the semantical-type interface.
        if(providerCharacteristic instanceof IProviderInfoObjectSemanticalTypeSupport) {
            return ((IProviderInfoObjectSemanticalTypeSupport)providerCharacteristic).getSemanticalType();
        }
        else {
            return null;
        }
        
    }

    public boolean hasSemanticalType() {
        // True whenever the provider implements the interface, even if the type it reports is
        // null.
        return (providerCharacteristic instanceof IProviderInfoObjectSemanticalTypeSupport);
    }
    
    /**
     * Asks the provider to create a transient hierarchy and wraps it. Returns null if unsupported
     * or if the provider returns nothing. Registering it with this characteristic is the separate
     * step done by addTransientHierarchy.
     */
    public ITransientHierarchy createTransientHierarchy(String name, String text) {
        if(supportsTransientHierarchies()) {
            IProviderTransientHierarchySupport providerHierarchySupport =
                ((IProviderTransientHierarchySupport)providerCharacteristic);
            IProviderTransientHierarchy providerTransientHierarchy = providerHierarchySupport.createTransientHierarchy(name, text);
            if(providerTransientHierarchy == null) {
                return null;
            }
            ITransientHierarchy transientHierarchy =
                new TransientHierarchy(name, text, providerTransientHierarchy, this);
           
            return transientHierarchy;
        }
        return null;
    }

    
    public boolean deleteTransientHierarchy(ITransientHierarchy transientHierarchy) {
        
        // Returns false when metadata hierarchies were never loaded, because there is no local
        // list to remove from.
        if(transientHierarchy == null) return false;
        if(mdHierarchies == null) return false;
        
        boolean remove = false;

        if(supportsTransientHierarchies()) {
            IProviderTransientHierarchySupport providerHierarchySupport =
                ((IProviderTransientHierarchySupport)providerCharacteristic);
            // The cast requires the argument to be a TransientHierarchy, since the provider object
            // is read from it.
            remove =
                providerHierarchySupport.deleteTransientHierarchy(((TransientHierarchy)transientHierarchy)
                    .getProviderTransientHierarchy());
            if(remove) {
               
                // Makes sure the full list is loaded before the local removal. This is a no-op
                // when it is already loaded.
                getAllMdHierarchies();
                mdHierarchies.setLocked(false);
                // The return value reflects the local removal, so it is false if the provider
                // deleted the hierarchy but the local list did not contain it.
                remove = mdHierarchies.remove(transientHierarchy);
                mdHierarchies.setLocked(true);
                // The filtered list is patched only if it has already been built. Otherwise it is
                // computed later from the updated full list.
                if(remove && mdHierarchiesWithDueDate != null) {
                    mdHierarchiesWithDueDate.setLocked(false);
                    mdHierarchiesWithDueDate.remove(transientHierarchy);
                    mdHierarchiesWithDueDate.setLocked(true);
                }               
                return remove;
            }
        }
        return false;
        
    }

    public boolean addTransientHierarchy(ITransientHierarchy transientHierarchy) {
        if(transientHierarchy == null) {
            return false;
        }
        
        // A definition, when present, must validate before the provider is involved.
        if(transientHierarchy.getTransientHierarchyDefinition()!=null && !transientHierarchy.getTransientHierarchyDefinition().validate()) {
            return false;
        }
       
        
        boolean add = false;

        if(supportsTransientHierarchies()) {
            IProviderTransientHierarchySupport providerHierarchySupport =
                ((IProviderTransientHierarchySupport)providerCharacteristic);
            // The provider registers the hierarchy first, and local caches change only on success.
            add =
                providerHierarchySupport.addTransientHierarchy(((TransientHierarchy)transientHierarchy)
                    .getProviderTransientHierarchy());
            if(add) {
                Date dueDate = getDueDate();
                long dueDateTime = getDueDateTime(dueDate);
                // The filtered list is patched only if built, using the same due-date rule as
                // getMdHierarchies. For example, with a due date of 500 ms and a span of 100–400,
                // the hierarchy joins only the full list.
                if(mdHierarchiesWithDueDate != null) {
                    if(dueDateTime == 0 || !transientHierarchy.hasValidityTimeSpan()) {
                        mdHierarchiesWithDueDate.setLocked(false);
                        mdHierarchiesWithDueDate.add(transientHierarchy);
                        mdHierarchiesWithDueDate.setLocked(true);
                    }
                    else if(transientHierarchy.getValidFrom().getTime() <= dueDateTime
                        && transientHierarchy.getValidTo().getTime() >= dueDateTime) {
                        mdHierarchiesWithDueDate.setLocked(false);
                        mdHierarchiesWithDueDate.add(transientHierarchy);
                        mdHierarchiesWithDueDate.setLocked(true);
                    }
                }
                // The full list is created on demand with capacity zero, and
                // allMdHierarchiesLoaded is left unchanged.
                if(mdHierarchies == null) {
                    mdHierarchies = ModifiableList.createModifiableList(getSessionAnchor(), 0);
                }
                mdHierarchies.setLocked(false);
               // The returned value is the result of the local add.
               add = mdHierarchies.add(transientHierarchy);
                mdHierarchies.setLocked(true);               
                return add;
            }
        }
        return false;       
    }
    
    
    public boolean supportsTransientHierarchies() {
        if(providerCharacteristic instanceof IProviderTransientHierarchySupport) {
            // Providers without the transient interface report no support.
            return ((IProviderTransientHierarchySupport)providerCharacteristic).supportsTransientHierarchies();
        }
        else {
            return false;
        }
    }

    public List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions() {
        if(providerCharacteristic instanceof IProviderTransientHierarchySupport) {
            return ((IProviderTransientHierarchySupport)providerCharacteristic).getSupportedTransientHierarchyDefinitions();
        }
        else {
            // Returns an immutable empty list when the provider lacks the interface.
            return Collections.emptyList();
        }
    }
    
    public boolean updateTransientHierarchy(ITransientHierarchy transientHierarchy) {
        if(transientHierarchy == null) {
            return false;
        }
        // Same definition check as addTransientHierarchy.
        if(transientHierarchy.getTransientHierarchyDefinition()!=null && !transientHierarchy.getTransientHierarchyDefinition().validate()) {
            return false;
        }
        boolean update = false;
        
        if(supportsTransientHierarchies()) {
            
            IProviderTransientHierarchySupport providerHierarchySupport =
                ((IProviderTransientHierarchySupport)providerCharacteristic);
            update =
                providerHierarchySupport.updateTransientHierarchy(((TransientHierarchy)transientHierarchy)
                    .getProviderTransientHierarchy());
            if(update) {
                // A successful update changes the hierarchy's content but not the cached metadata
                // lists, so only a STATE_CHANGED event is raised.
                raiseEvent(EventTypes.STATE_CHANGED);
            }
            return update;
        }
        else {
            return false;           
        }
    }

    /**
     * @see ICharacteristic#getMdDimension()
     */
    public IMdDimension getMdDimension() {
        // Resolved lazily by name through the selector. If the provider reports no dimension, the
        // field stays null and the provider is asked again on the next call.
        if(mdDimension == null && (providerCharacteristic instanceof IProviderMdDimensionSupport)) {
            IProviderMdDimensionSupport providerDimSupport = (IProviderMdDimensionSupport)providerCharacteristic;
            IProviderMdDimension providerDimension = providerDimSupport.getMdDimension();
            if(providerDimension != null) {
                mdDimension = selector.getMdDimension(providerDimension.getName());
            }
        }        
        return mdDimension;
    }
}
