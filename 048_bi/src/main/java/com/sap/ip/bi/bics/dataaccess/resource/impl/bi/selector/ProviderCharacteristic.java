/*
 * Models one characteristic of a data provider, built from the metadata and state structures given
 * to the constructor, and fetches further details from the server through remote function calls
 * only when asked. Hierarchy metadata is cached in a list that stays locked between changes;
 * entries arrive one at a time by lookup, or all at once from the full catalog, after which
 * allHierarchiesLoaded stops further server lookups. Assigning a hierarchy calls the server, wraps
 * the returned metadata and state in a ProviderHierarchy and listens to its state changes.
 * Incoming events set a flag that synchronizeServerState clears, and member access modes and
 * selection capabilities are loaded once and then kept.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimension;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimensionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdGisCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderNode;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ProviderCharacteristic extends ProviderAttributeContainer implements IProviderCharacteristic,
    IProviderAttributeContainer, IProviderHierarchySupport, IProviderSelectionStateSupport,
    IProviderMdGisCharacteristic, IProviderMdDimensionSupport
{
    /**
     * Currently assigned hierarchy, or null when none is assigned; while it is set, this object is
     * registered for its STATE_CHANGED events.
     */
    protected ProviderHierarchy hierarchy;
    /**
     * Cache of hierarchy metadata, null until the first hierarchy is added or the catalog is
     * loaded; it is kept locked except while it is being changed.
     */
    private IModifiableListBase<IProviderMdHierarchy> hierarchies;
    /**
     * Becomes true once the full catalog has been read; after that a cache miss in getMdHierarchy
     * returns null instead of asking the server.
     */
    private boolean allHierarchiesLoaded;
    protected IProviderSelectionCapabilities selectionCapabilities;
    protected IModifiableListBase memberAccessModes;
    protected IEventSource selectionStateChangeSource;
    private Date hierarchyDueDate;
    /**
     * Set by every incoming event and cleared by synchronizeServerState, so it reports whether
     * state changed since the last synchronization.
     */
    private boolean synchronizeServerStateForMemberAccess;
    /**
     * Source of handles for member-access hierarchies; handle 0 stands for the assigned hierarchy,
     * so the counter is incremented before each use.
     */
    private int mdHierarchyHandleCounter;
    private IProviderMdDimension dimension;

    public ProviderCharacteristic(
        ISystemService service,
        IEventSource selectionStateChangeSource,
        IRfcStructure metaData,
        IRfcStructure state,
        int abapVersion)
    {
        super(service, metaData, state, abapVersion);
        // The capabilities set comes from the superclass; member access sorting is added for every
        // characteristic.
        capabilities.add(ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING);
        this.selectionStateChangeSource = selectionStateChangeSource;
    }

    @Override
    public boolean supportsSelectionState()
    {
        return metaData.getBoolean("SUPPORTS_SELECTION");
    }

    @Override
    public IProviderInfoObjectMember createMember(ProviderHierarchy hierarchy, int sid, int parentId, int nodeTypeId, int level)
    {
        // Non-negative ids become plain members and negative ids become hierarchy nodes of the
        // given hierarchy, e.g. sid 17 gives a member and sid -3 a node.
        if (sid >= 0)
        {
            return new ProviderCharacteristicMember(sid, this);
        }
        else
        {
            return new ProviderNode(hierarchy, sid, parentId, nodeTypeId, level, this);
        }
    }

    @Override
    public IProviderMdHierarchy getMdHierarchy(String name)
    {
        // The name holds up to three serialized parts: technical name, version and due date as an
        // integer; with one part, version and date stay null.
        String[] nameComponents = ComponentSerializer.deserialize(name);
        String techName = null;
        String version = null;
        Date dueDate = null;
        if (nameComponents.length > 0)
        {
            techName = nameComponents[0];
            if (nameComponents.length > 1)
            {
                version = nameComponents[1];
                if (nameComponents.length > 2)
                {
                    // A third part that is not a number makes parseInt throw
                    // NumberFormatException.
                    int intDate = Integer.parseInt(nameComponents[2]);
                    dueDate = RsbolConverter.intToDate(intDate);
                }
            }
        }
        return getMdHierarchy(techName, version, dueDate);
    }

    /**
     * Linear search that returns the first entry with matching name and version, where null and
     * empty versions count as equal. If the entry has a validity span and a due date is given, the
     * date must lie within validFrom to validTo inclusive, otherwise the search goes on to later
     * entries; without a span or date, the first name and version match wins. Returns null if
     * nothing matches.
     */
    protected IProviderMdHierarchy getMdHierarchy(Collection hierarchyCollection, String name, String version, Date dueDate)
    {
        IProviderMdHierarchy hierarchy = null;
        for (Iterator hierarchies = hierarchyCollection.iterator(); hierarchies.hasNext();)
        {
            hierarchy = (IProviderMdHierarchy)hierarchies.next();
            if (hierarchy.getHierarchyName().equals(name) && extendedEquals(version, hierarchy.getVersion()))
            {
                if (hierarchy.supports(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN) && dueDate != null)
                {
                    if (dueDate.getTime() >= hierarchy.getValidFrom().getTime()
                        && dueDate.getTime() <= hierarchy.getValidTo().getTime())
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

    @Override
    public IProviderMdHierarchy getMdHierarchy(String name, String version, Date dueDate)
    {
        IProviderMdHierarchy hierarchy = null;
        if (hierarchies != null)
        {
            hierarchy = getMdHierarchy(hierarchies, name, version, dueDate);
        }
        // A miss is only followed up while the catalog is incomplete; once all hierarchies are
        // loaded, the local result is final.
        if (hierarchy == null && !allHierarchiesLoaded)
        {
            // Services above ABAP version 5 can fetch a single hierarchy; other services fall back
            // to loading the whole catalog and searching it locally.
            if (service instanceof ProviderSelectionObject && ((ProviderSelectionObject)service).getAbapVersion() > 5)
            {
                IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_HIERARCHY");
                IRfcStructure importing = function.getImportingParameters();
                importing.set("I_BASE_CHARACTERISTIC_NAME", getBaseInfoObjectName());
                importing.set("I_NAME", name);

                if (version != null)
                {
                    importing.set("I_VERSION", version);
                }
                if (dueDate != null)
                {
                    importing.set("I_DUE_DATE", dueDate);
                }
                function.execute();
                IRfcStructure exporting = function.getExportingParameters();
                IRfcStructure rfcHierarchy = exporting.getStructure("E_S_HIERARCHY");
                // An empty NAME in the returned structure means the server found no match; the
                // result then stays null and nothing is cached.
                if (rfcHierarchy.getString("NAME").length() > 0)
                {
                    hierarchy = addMdHierarchy(rfcHierarchy);
                }
            }
            else
            {
                // for downlevel components: get all hierarchies and compare them locally:
                hierarchy = getMdHierarchy(getMdHierarchies(), name, version, dueDate);
            }
        }
        return hierarchy;
    }

    /**
     * Wraps the structure in a new ProviderMdHierarchy and appends it to the cache, creating the
     * list on first use. Because the list is kept locked, it is unlocked for the add and locked
     * again. This does not mark the catalog as complete.
     */
    public IProviderMdHierarchy addMdHierarchy(IRfcStructure rfcHierarchy)
    {
        IProviderMdHierarchy hierarchy = new ProviderMdHierarchy(rfcHierarchy, this, abapVersion);
        if (hierarchies == null)
        {
            // Todo: define better layout parameters
            hierarchies = ModifiableList.createModifiableList(getApplication());
        }
        else
        {
            hierarchies.setLocked(false);
        }
        hierarchies.add(hierarchy);
        hierarchies.setLocked(true);
        return hierarchy;
    }

    /**
     * Treats null and the empty string as equal: (null, "") gives true, (null, "A") gives false,
     * and two nulls give true through the identity check.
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
    public List<IProviderMdHierarchy> getMdHierarchies()
    {
        // The full catalog is read even when some hierarchies were already cached one at a time,
        // because allHierarchiesLoaded is still false then.
        if (hierarchies == null || !allHierarchiesLoaded)
        {
            IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_HIERARCHIES");
            IRfcStructure importing = function.getImportingParameters();
            importing.set("I_BASE_CHARACTERISTIC_NAME", getBaseInfoObjectName());
            function.execute();
            IRfcStructure tables = function.getTablesParameters();
            IRfcTable mdHierarchies = tables.getTable("E_T_HIERARCHY_CAT");
            List<IProviderMdHierarchy> oldHierarchies = null;
            if (hierarchies != null)
            {
                oldHierarchies = hierarchies;
            }
            // A new list replaces the cache, sized to the catalog row count; the previous entries
            // are kept in oldHierarchies for reuse.
            hierarchies = ModifiableList.createModifiableList(getApplication(), mdHierarchies.size());

            // The size check is needed because the do/while reads the first row before nextRow is
            // ever tested.
            if (mdHierarchies.size() > 0)
            {
                mdHierarchies.firstRow();
                do
                {
                    IProviderMdHierarchy hierarchy;
                    if (oldHierarchies == null)
                    {
                        hierarchy = new ProviderMdHierarchy(mdHierarchies.getTableRow(), this, abapVersion);
                    }
                    else
                    {
                        String name = mdHierarchies.getString("NAME");
                        String version = mdHierarchies.getString("VERSION");
                        Date dueDate = mdHierarchies.getCalendarDay("DATE_TO");
                        // Existing instances with the same name, version and date are reused, so
                        // callers that hold them keep the very object that is now in the new list;
                        // only rows without a match create new objects.
                        hierarchy = getMdHierarchy(oldHierarchies, name, version, dueDate);
                        if (hierarchy == null)
                        {
                            hierarchy = new ProviderMdHierarchy(mdHierarchies.getTableRow(), this, abapVersion);
                        }
                    }
                    hierarchies.add(hierarchy);
                }
                while (mdHierarchies.nextRow());
            }
            hierarchies.setLocked(true);
            allHierarchiesLoaded = true;
        }
        return hierarchies;
    }

    public IProviderMdCharacteristic getBaseMdCharacteristic()
    {
        return this;
    }

    @Override
    public Characteristic.GisType getGisType()
    {
        String type = metaData.getString("GIS_TYPE");
        if (type != null)
        {
            return Characteristic.GisType.get(type);
        }
        else
        {
            return Characteristic.GisType.NOT_ENABLED;
        }
    }

    @Override
    public IProviderMdAttribute getGisAttribute()
    {
        String name = metaData.getString("GIS_ATTRIBUTE_NAME");
        if (name == null)
        {
            return null;
        }
        return getAttribute(name);
    }

    public boolean isHierarchyAssigned()
    {
        return hierarchy != null;
    }

    /**
     * Single point where ProviderHierarchy objects are built from server structures; being
     * protected, a subclass can return its own kind of hierarchy.
     */
    protected ProviderHierarchy createHierarchy(
        IProviderMdHierarchy mdHierarchy,
        int handle,
        IRfcStructure metaData,
        IRfcStructure state)
    {
        return new ProviderHierarchy(service, selectionStateChangeSource, this, mdHierarchy, handle, abapVersion, metaData, state);
    }

    /**
     * Detaches the current hierarchy, asks the server to set the new one (a null argument sends no
     * name and leaves none assigned), then clears the member cache, because members depend on the
     * hierarchy, and announces the change. The new field value is null if the server reports an
     * exception.
     */
    @Override
    public void setHierarchy(IProviderMdHierarchy hierarchy)
    {
        if (this.hierarchy != null)
        {
            this.hierarchy.unregisterEventListener(EventTypes.STATE_CHANGED, this);
            this.hierarchy = null;
        }

        this.hierarchy = createHierarchy(hierarchy, 0);
        resetMembersCache(true);

        raiseEvent(EventTypes.STATE_CHANGED);
    }

    /**
     * Installs a hierarchy from structures already at hand, without a server call, cache reset or
     * event.
     */
    void setHierarchy(IProviderMdHierarchy mdHierarchy, IRfcStructure meta, IRfcStructure state)
    {
        hierarchy = createHierarchy(mdHierarchy, 0, meta, state);
        hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
    }

    /**
     * Performs the set-hierarchy remote call. Handle 0 is not sent and stands for the assigned
     * hierarchy, while a positive handle names a separate member-access hierarchy. The
     * presentation bit list is sent only if the function declares that field, taken from the
     * result-set presentations when this object implements IProviderQvPresentationSupport and from
     * the member access presentations otherwise.
     */
    private ProviderHierarchy createHierarchy(IProviderMdHierarchy mdHierarchy, int handle)
    {
        IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_SET_HIERARCHY");
        IRfcStructure importing = function.getImportingParameters();
        importing.set("I_CHARACTERISTIC_NAME", getName());
        boolean hasHierarchy = false;
        if (mdHierarchy != null)
        {
            importing.set("I_NAME", mdHierarchy.getHierarchyName());
            importing.set("I_VERSION", mdHierarchy.getVersion());
            importing.set("I_DUEDATE", hierarchyDueDate);
            if (importing.hasField("I_PRESENTATION_BIT_LIST"))
            {
                if (this instanceof IProviderQvPresentationSupport)
                {
                    importing.set(
                        "I_PRESENTATION_BIT_LIST",
                        RsbolConverter.PresentationBicsToRsbolBitList(
                            ((IProviderQvPresentationSupport)this).getResultSetPresentations(),
                            null));
                }
                else
                {
                    importing.set(
                        "I_PRESENTATION_BIT_LIST",
                        RsbolConverter.PresentationBicsToRsbolBitList(getMemberAccessPresentations(), null));
                }
            }
            hasHierarchy = true;
        }
        if (handle > 0)
        {
            importing.set("I_MD_HIERARCHY_HANDLE", handle);
        }
        // A non-null exception string means no hierarchy is built, and the currently assigned
        // hierarchy is detached and cleared whatever handle was passed.
        String exception = function.execute();
        if (exception != null)
        {
            hasHierarchy = false;
            if (this.hierarchy != null)
            {
                this.hierarchy.unregisterEventListener(EventTypes.STATE_CHANGED, this);
                this.hierarchy = null;
            }
        }
        IRfcStructure exporting = function.getExportingParameters();

        ProviderHierarchy hierarchy = null;
        if (hasHierarchy)
        {
            hierarchy =
                createHierarchy(
                    mdHierarchy,
                    handle,
                    exporting.getStructure("E_SX_HIERARCHY_META_DATA"),
                    exporting.getStructure("E_SX_HIERARCHY_STATE"));
            hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
        }
        return hierarchy;
    }

    /**
     * Pre-increment makes the handles 1, 2, 3 and so on, each call getting a new one distinct from
     * 0.
     */
    public IProviderHierarchy getMemberAccessHierarchy(IProviderMdHierarchy mdHierarchy)
    {
        return createHierarchy(mdHierarchy, ++mdHierarchyHandleCounter);
    }

    @Override
    public IProviderHierarchy getHierarchy()
    {
        return hierarchy;
    }

    @Override
    public boolean isSharedCharacteristic()
    {
        return true;
    }

    /**
     * The assigned hierarchy is synchronized first; the flag is cleared whether or not a hierarchy
     * exists.
     */
    protected void synchronizeServerState()
    {
        if (isHierarchyAssigned())
        {
            hierarchy.synchronizeServerState();
        }
        synchronizeServerStateForMemberAccess = false;
    }

    /**
     * SELECTION_MODE is read on every call but used only when the capabilities are first created;
     * later calls return the cached object unchanged.
     */
    public IProviderSelectionCapabilities getSelectionStateCapabilities()
    {
        String vparsel = "";
        if (metaData.hasField("SELECTION_MODE"))
        {
            vparsel = metaData.getString("SELECTION_MODE");
        }
        if (selectionCapabilities == null)
        {
            selectionCapabilities = new ProviderInfoObjectSelectionCapabilities(this, vparsel);
        }
        return selectionCapabilities;
    }

    @Override
    public List getMemberAccessModes()
    {
        // Loaded once from the server; setMemberAccessModes can replace the list, and null makes
        // the next call load it again.
        if (memberAccessModes == null)
        {
            IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_MEMBER_ACC_PROP");
            IRfcStructure importing = function.getImportingParameters();
            importing.set("I_CHARACTERISTIC_NAME", getName());
            function.execute();
            IRfcStructure tables = function.getTablesParameters();
            IRfcTable readModes = tables.getTable("E_T_SUPPORTED_READ_MODES");
            memberAccessModes = ModifiableList.createModifiableList(getApplication(), readModes.size());
            // Starting before the first row and looping on nextRow handles an empty table without
            // a separate size check.
            readModes.beforeFirstRow();
            while (readModes.nextRow())
            {
                memberAccessModes.add(new ProviderMemberAccessMode(readModes.getString("READ_MODE"), readModes.getString("TEXT")));
            }
            memberAccessModes.setLocked(true);
        }
        return memberAccessModes;
    }

    public void setMemberAccessModes(IModifiableListBase modes)
    {
        this.memberAccessModes = modes;
    }

    @Override
    public IProviderMemberAccessMode getDefaultMemberAccessMode()
    {
        // Called only to make sure the modes are loaded before the lookup by the key held in
        // DEFAULT_MEMBER_ACCESS_MODE.
        getMemberAccessModes();
        return (IProviderMemberAccessMode)memberAccessModes.get(metaData.getString("DEFAULT_MEMBER_ACCESS_MODE"));
    }

    /**
     * True only for SELECTION_MODE "N"; a missing field gives false.
     */
    public boolean isActiveHierarchyMandatory()
    {
        if (metaData.hasField("SELECTION_MODE"))
        {
            return "N".equals(metaData.getString("SELECTION_MODE"));
        }
        return false;
    }

    @Override
    protected void configureGetMemberPresentations(IRfcFunction function)
    {
        // Adds the characteristic name as an importing parameter of the function passed in.
        IRfcStructure importing = function.getImportingParameters();
        importing.set("I_CHARACTERISTIC_NAME", getName());
    }

    public Date getHierarchyDueDate()
    {
        return hierarchyDueDate;
    }

    @Override
    public void setHierarchyDueDate(Date dueDate)
    {
        // The date is stored and the event raised only for a non-null date whose time differs from
        // the current one. From null to a date stores and raises; the same millisecond value in
        // another Date object does nothing; a null argument leaves the current date unchanged.
        if (dueDate != hierarchyDueDate
            && ((dueDate != null && hierarchyDueDate == null) || (dueDate != null && dueDate.getTime() != hierarchyDueDate.getTime())))
        {
            hierarchyDueDate = dueDate;
            raiseEvent(EventTypes.HIERARCHY_DUE_DATE_CHANGED);
        }
    }

    @Override
    public void onEvent(IEvent event)
    {
        // Any event, whether from the assigned hierarchy or another source, marks the server state
        // as needing synchronization for member access.
        synchronizeServerStateForMemberAccess = true;
        super.onEvent(event);
    }

    @Override
    public boolean synchronizeServerStateForMembersAccess()
    {
        return synchronizeServerStateForMemberAccess;
    }

    @Override
    public IProviderMdDimension getMdDimension()
    {
        return dimension;
    }

    protected String getDimensionName()
    {
        // Returns null when the metadata has no DIMENSION field.
        if (metaData.hasField("DIMENSION"))
            return metaData.getString("DIMENSION");
        return null;
    }

    protected void setDimension(IProviderMdDimension dimension)
    {
        this.dimension = dimension;
    }
}
