package com.sap.ip.bi.bics.objectservices.consumer.impl.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerSearchResult;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.master.IOsMasterGateway;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupRecord;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupService;
import com.sap.ip.bi.util.StringUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The base class for the generic branches of the tree.
 *
 */
abstract class OsConsumerNodeGeneric extends OsNode implements IOsConsumerNode
{
    /**
     * Constructor with all objects to be used.
     *
     * @param accessContainer The container allowing aceess to basic services.
     * @param parent The parent node above this one.
     */
    public OsConsumerNodeGeneric(IAccessContainer accessContainer, IOsConsumerNode parent)
    {
        // The container and parent are fixed for the node's lifetime.
        this.accessContainer = accessContainer;
        this.parent = parent;
    }

    /**
     * Get the surrounding application base.
     *
     * @return The application base to be used.
     */
    public IApplicationBase getApplicationBase()
    {
        return accessContainer.getApplicationBasePublic();
    }

    /**
     * Get the master gateway.
     *
     * @return The master gateway to be used.
     */
    public IOsMasterGateway getMasterGateway()
    {
        return accessContainer.getMasterSystemProvider();
    }

    /**
     * Get the access container this node is linked to.
     *
     * @return The access container.
     */
    public IAccessContainer getAccessContainer()
    {
        return accessContainer;
    }

    @Override
    public IOsConsumerNode[] getChildren() {
        return getChildren(null);
    }

    @Override
    public IOsConsumerNode[] getChildren(OsNodeType[] leafTypes) {
        return getConsumerChildren(leafTypes);
    }

    /**
     * Gets the localization service from the access container.
     *
     * @return The localization service to be used.
     */
    protected ILocalization getLocalization()
    {
        return getAccessContainer().getApplicationBasePublic().getLocalizationService();
    }

    /**
     * A null child array from getChildrenInternal makes this loop throw. A null id never matches.
     */
    public IOsConsumerNode getConsumerChild(OsNodeType[] leafTypes, String id)
    {
        IOsConsumerNode[] children = getConsumerChildren(leafTypes);
        IOsConsumerNode result = null;
        for (IOsConsumerNode element : children) {
            if (element.getId().equals(id)) {
                result = element;
                break;
            }
        }
        return result;
    }

    public IOsConsumerNode getConsumerChild(OsNodeType[] leafTypes, String name, OsNodeType type)
    {
        IOsConsumerNode[] children = getConsumerChildren(leafTypes);
        for (IOsConsumerNode currentChild : children) {
            // Matches on getName() and an identical type instance. The first match wins.
            if (currentChild.getType() == type && currentChild.getName().equals(name)) {
                return currentChild;
            }
        }
        return null;
    }

    @Override
    public final IOsConsumerNode[] getConsumerChildren(OsNodeType[] leafTypes) {
        // Uses a null display mode, so it shares the cache with explicit calls that pass null.
        return getConsumerChildren(leafTypes, null);
    }

    /**
     * Returns the children, computing them only when the cached ones were
     * built for other leaf types or another display mode.
     */
    public IOsConsumerNode[] getConsumerChildren(OsNodeType[] leafTypes, OsMasterDisplayMode displayMode)
    {
        // Only one filter combination is cached. Alternating between two combinations recomputes
        // the children every time. A null result is never treated as cached, so it is recomputed
        // on each call.
        if (!isCacheValid(leafTypes, displayMode)) {
            leafTypesOfCachedChildren = leafTypes;
            displayModeOfCachedChildren = displayMode;
            cachedChildren = getChildrenInternal(leafTypes, displayMode);
        }
        return cachedChildren;
    }


    /**
     * Returns the parent of this node.
     *
     * @return The parent node of this one.
     */
    public IOsConsumerNode getParent()
    {
        return parent;
    }

    public final String getObjectServicesPath()
    {
        List<IOsConsumerNode> list = new ArrayList<IOsConsumerNode>();
        // Collects this node up to the root. list.get(0) is this node and the last entry is the
        // root.
        for (IOsConsumerNode current = this; current != null; current = current.getParent()) {
            list.add(current);
        }
        int size = list.size();
        // size*4 is only an initial capacity hint.
        BiStringBuilder path = BiStringBuilderFactory.getNextAvailable(OsConsumerNodeGeneric.class, size * 4);
        for (int i = size - 1; i >= 0; i--) {
            IOsConsumerNode current = list.get(i);
            if (current.getParent() == null) {
                path.append("objectservices:");
                path.append('/');
                // The root segment uses this node's hierarchy type, not the root's. For root > A >
                // this, the path is "objectservices:/" + type + "/" + A's file name + "/" + this
                // file name.
                path.append(getHierarchyType().getName());
            } else {
                path.append(current.getObjectServicesFileName());
            }
            if (i > 0) {
                path.append('/');
            }
        }
        return path.resolveAndRelease();
    }

    public String getObjectServicesFileName()
    {
        // The name is escaped, so the only unescaped '.' separates it from the type. For example,
        // a name "a.b" gives "a%2Eb." followed by the type name.
        String s = StringUtils.concatenate(
                                           EscapeUtil.escape(getName()),
                                           String.valueOf('.'),
                                           getType().getName());
        return s;
    }


    public IOsConsumerNode[] getObjectServicesPathArray()
    {
        List<IOsConsumerNode> path = new ArrayList<IOsConsumerNode>();
        for (IOsConsumerNode current = this; current != null; current = current.getParent()) {
            // Inserting at index 0 puts the root first and this node last.
            path.add(0, current);
        }
        return path.toArray(new IOsConsumerNode[0]);
    }

    /**
     * Return child node by type.
     *
     * @param type The type of the node to be returned.
     * @return Any available child with the given type, or null if none available.
     */
    @Deprecated
    public IOsConsumerNode getConsumerChildByTopLevelType(OsNodeTypeTopLevel type)
    {
        return getConsumerChildByTopLevelType(type, null);
    }


    /*
     * (non-Javadoc)
     *
     * @see com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode#getConsumerChildByTopLevelType
     */
    public IOsConsumerNode getConsumerChildByTopLevelType(OsNodeTypeTopLevel type, OsMasterDisplayMode displayMode)
    {
        return null;
    }

    public String getNativeDirectory() {
        // Always throws for generic nodes.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasCreateLinkCapability() {
        return false;
    }

    /**
     * Return OS tree node children for this node.
     *
     * Subclasses must override this method.
     *
     * @param leafTypes Which node types to take into account - use null to include all available ones.
     * @param displayMode Which master display mode to take into account - use null to include all available ones.
     * @return A list of children.
     */
    protected abstract IOsConsumerNode[] getChildrenInternal(OsNodeType[] leafTypes, OsMasterDisplayMode displayMode);

    /**
     * Looks up the object id for the given properties in the lookup service.
     *
     * @param prop The properties to be looked for.
     * @return The surrogate key found by the lookup service.
     */
    protected String getSurrogateKey(Map<Object,Object> prop) {
        ILookupService lookupService = getAccessContainer().getLookupService();
        ILookupRecord record = lookupService.createLookupRecord();
        record.setSystemAlias(getSystem());
        Properties recordProperties = record.getProperties();
        Iterator<Map.Entry<Object,Object>> it = prop.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Object,Object> entry = it.next();
            // Keys and values must be Strings, or the cast throws ClassCastException. A null value
            // makes Properties throw.
            recordProperties.setProperty((String)entry.getKey(), (String)entry.getValue());
        }
        // The returned value is ignored; the id is read back from the record passed in, so the
        // lookup must fill that record.
        lookupService.getObjectIds(new ILookupRecord[]{record});
        return record.getObjectId();
    }


    private boolean isCacheValid(OsNodeType[] leafTypes, OsMasterDisplayMode displayMode) {
        boolean ret = true;
        ret &= cachedChildren != null;
        // Leaf type arrays are compared by content through OsNodeType. Display modes must be the
        // same instance, or both null.
        ret &= OsNodeType.equalNodeTypeArrays(leafTypes, leafTypesOfCachedChildren);
        ret &= displayModeOfCachedChildren == displayMode;
        return ret;
    }

    private final IAccessContainer accessContainer;
    private final IOsConsumerNode parent;
    private OsNodeType[] leafTypesOfCachedChildren;
    private OsMasterDisplayMode displayModeOfCachedChildren;
    private IOsConsumerNode[] cachedChildren;

    @Override
    public IOsConsumerSearchResult search(IOsSearchCriteria searchCriteria) {
        return null;
    }

    @Override
    public boolean isAdvancedSearchSupported(OsNodeTypeLeaf leafType) {
        return false;
    }

    @Override
    public boolean isSimpleSearchSupported(OsNodeTypeLeaf leafType) {
        return false;
    }
}
