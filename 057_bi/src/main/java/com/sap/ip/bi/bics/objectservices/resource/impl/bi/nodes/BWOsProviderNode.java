/*
 * Base for BW provider tree nodes whose children, search hits and properties come from master node
 * structures fetched through the RFC proxy node methods. Children and search results take the same
 * path. First a fetch runs by hierarchy type, master view, display mode and the node's object
 * services id. buildChildList then groups the flat result by parent id and may set that id on a
 * root node, and setChildrenByMap wraps the entries under that id as BWOsProviderStructureNode
 * children. Properties are fetched once and cached in three forms, which setProperties replaces
 * together.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsAttributeType;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterView;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderSearchResult;
import com.sap.ip.bi.bics.objectservices.provider.OsProviderSearchResult;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.BWOsProviderRfcProxyNode;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.IOsMasterNodePropertyStructure;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.IOsMasterNodeStructure;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public abstract class BWOsProviderNode extends BWOsProviderRfcProxyNode
{
    /**
     * Set from outside through setMasterView; it stays null until then and is passed as it is to
     * every child fetch and search.
     */
    private OsMasterView masterView;
    /**
     * Name-to-value view of the cached property list, built lazily.
     */
    private Properties properties;
    /**
     * Key-to-raw-value view of the cached property list, built lazily; entries without a raw value
     * are left out.
     */
    private Properties rawProperties;
    /**
     * Property structures as fetched or as set; both Properties views are derived from this list.
     */
    private List<IOsMasterNodePropertyStructure> cachedProperties;

    public BWOsProviderNode(final IApplicationBase application, final IRfcProxy rfcProxy)
    {
        super(application,rfcProxy);
    }

    public void setMasterView(final OsMasterView view)
    {
        this.masterView = view;
    }

    /**
     * Return the master view of this node.
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#getMasterView()
     */
    public OsMasterView getMasterView()
    {
        return masterView;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#getProviderChildren(com.
     * sap.ip.bi.bics.objectservices.generic.OsNodeType[])
     */
    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes)
    {
        // Delegates with a null display mode, which the two-argument variant turns into OPEN.
        return getProviderChildren(leafTypes, null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#getProviderChildren(com.
     * sap.ip.bi.bics.objectservices.generic.OsNodeType[],
     * com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode)
     */
    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes, final OsMasterDisplayMode displayMode)
    {
        // A null array or a null element fails with a RuntimeException that names the position.
        // The array must also hold at least one element, because index 0 is read below.
        if(leafTypes == null)
        {
            throw new RuntimeException("Leaf types required");
        }
        
        for(int i= 0; i < leafTypes.length; i++)
        {
            if(leafTypes[i] == null)
            {
                throw new RuntimeException("Leaf type is null at position " + i);
            }
        }

        // first check if an invalid(null) display mode has been provided.
        OsMasterDisplayMode displayModeToSet = OsMasterDisplayMode.OPEN;
        if (displayMode != null)
        {
            displayModeToSet = displayMode;
        }

        // Only the first leaf type drives the fetch, and it is set on every child as the hierarchy
        // type; any further entries pass the checks but are not used.
        final OsNodeType hierarchyType = leafTypes[0];
        List<IOsMasterNodeStructure> nodeList = getNodes(hierarchyType, getMasterView(), displayModeToSet, getBWObjectServicesId());
        if (nodeList == null)
        {
            return new IOsProviderNode[0];
        }
        IOsProviderNode[] childList = buildChildList(hierarchyType, nodeList);
        return childList;
    }

    /**
     * Sets the children by the created map from the generated master node structures.
     * 
     * @param nodeMap the node map
     * @param hierarchyType the hierarchy type
     * @return the children by map
     */
    private IOsProviderNode[] setChildrenByMap(final Map<String, List<IOsMasterNodeStructure>> nodeMap,
            final OsNodeType hierarchyType)
    {
        // Only entries whose parent id equals this node's current object services id become
        // children; entries under other parents are dropped. If no entry sits under that id, the
        // result is an empty array.
        final String bwObjectServicesId = getBWObjectServicesId();
        final List<IOsMasterNodeStructure> flatList = nodeMap.get(bwObjectServicesId);
        if (flatList != null)
        {
            final List<IOsProviderNode> childList = new ArrayList<IOsProviderNode>();
            for (int i = 0; i < flatList.size(); i++)
            {
                IOsMasterNodeStructure masterNode = flatList.get(i);
                // Each child gets this node's application and proxy, so it fetches its own
                // children through the same proxy.
                final BWOsProviderStructureNode node = new BWOsProviderStructureNode(getApplicationBase(), getProxy());
                node.setMasterView(getMasterView());
                node.setMasterStructure(masterNode);
                node.setHierarchyType(hierarchyType);
                childList.add(node);
            }
            return childList.toArray(new IOsProviderNode[0]);
        }
        return new IOsProviderNode[0];
    }

    /**
     * Gets the BW object services id.
     * 
     * @return the bW object services id
     */
    protected abstract String getBWObjectServicesId();
    
    /**
     * Sets the BW object services id.
     * 
     * @param bwObjectServicesId the new BW object services id
     */
    protected abstract void setBWObjectServicesId(String bwObjectServicesId);

    /**
     * Checks if is BW object services root node.
     * 
     * @return true, if is BW object services root node
     */
    protected abstract boolean isBWObjectServicesRootNode();

    /**
     * Checks for root node with initial call.
     * 
     * @return true, if successful
     */
    protected abstract boolean hasRootNodeWithInitialCall();

    /**
     * Returns the search attributes supported by all nodes: title and name.
     */
    public Map<String, OsAttributeType> getSearchAttributesIntersection()
    {
        // A new map is built on each call, so a caller's changes do not affect other callers. It
        // holds exactly TITLE and NAME, each keyed by its name.
        final Map<String, OsAttributeType> attributes = new HashMap<String, OsAttributeType>();
        attributes.put(OsAttributeType.TITLE.getName(), OsAttributeType.TITLE);
        attributes.put(OsAttributeType.NAME.getName(), OsAttributeType.NAME);
        return attributes;
    }

    /**
     * Returns all search attribute names supported within this tree.
     * 
     * @return A map of supported string attribute names and their associated types.
     */
    public Map<String, OsAttributeType> getSearchAttributesUnion()
    {
        // Same content as the intersection: both methods return TITLE and NAME only.
        final Map<String, OsAttributeType> attributes = new HashMap<String, OsAttributeType>();
        attributes.put(OsAttributeType.TITLE.getName(), OsAttributeType.TITLE);
        attributes.put(OsAttributeType.NAME.getName(), OsAttributeType.NAME);
        return attributes;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode#search(com.sap.ip.bi.bics
     * .objectservices.search.IOsSearchCriteria)
     */
    public IOsProviderSearchResult search(IOsSearchCriteria searchCriteria)
    {
        // The search uses the criteria's leaf type as the hierarchy type, always the OPEN display
        // mode, and the same grouping as getProviderChildren. A null fetch result gives a result
        // object holding an empty array, never a null result.
        final OsNodeType hierarchyType = searchCriteria.getLeafType();
        final List<IOsMasterNodeStructure> nodeList = searchNodes(hierarchyType, getMasterView(), OsMasterDisplayMode.OPEN, getBWObjectServicesId(), searchCriteria);
        final IOsProviderSearchResult searchResult = new OsProviderSearchResult();
        if (nodeList == null)
        {
            searchResult.setResult(new IOsProviderNode[0]);
            return searchResult;
        }
        final IOsProviderNode[] childList = buildChildList(hierarchyType, nodeList);
        searchResult.setResult(childList);
        return searchResult;
    }

    /**
     * Builds the child list from the generated masterNode structures. The hierarchyType is used to
     * set this into the children.
     * 
     * @param hierarchyType the hierarchy type
     * @param nodeList input from nodes call
     * @return children IOsProviderNodes
     */
    private IOsProviderNode[] buildChildList(final OsNodeType hierarchyType, final List<IOsMasterNodeStructure> nodeList)
    {
        // Entries are grouped by parent id in fetch order; a null parent id is a valid HashMap key
        // and forms its own group.
        final Map<String, List<IOsMasterNodeStructure>> nodeMap = new HashMap<String, List<IOsMasterNodeStructure>>();
        IOsMasterNodeStructure firstEntry = null;
        for (int i = 0; i < nodeList.size(); i++)
        {
            IOsMasterNodeStructure currentNode = nodeList.get(i);
            if (i == 0)
            {
                firstEntry = currentNode;
            }
            List<IOsMasterNodeStructure> childListForParent = nodeMap.get(currentNode.getParentId());
            if (childListForParent == null)
            {
                childListForParent = new ArrayList<IOsMasterNodeStructure>();
                nodeMap.put(currentNode.getParentId(), childListForParent);
            }
            childListForParent.add(currentNode);
        }
        // On a root node, the object services id is derived from the first fetched entry before
        // children are picked by it. Example: if the initial call includes the root, entries
        // A(parent R), B(parent A), C(parent A) set the id to A, and the children are B and C.
        // Without the root, entries B(parent A), C(parent A) take id A from B's parent and give
        // the same children. With no entries, the id is left unchanged.
        if (isBWObjectServicesRootNode())
        {
            if (hasRootNodeWithInitialCall())
            {
                if (firstEntry != null)
                {
                    setBWObjectServicesId(firstEntry.getNodeId());
                }
            }
            else
            {
                if (firstEntry != null)
                {
                    setBWObjectServicesId(firstEntry.getParentId());
                }
            }
        }
        final IOsProviderNode[] childList = setChildrenByMap(nodeMap, hierarchyType);
        return childList;
    }

    public boolean isAdvancedSearchSupported(final OsNodeTypeLeaf leafType)
    {
        return isAdvancedSearchSupportedBw(leafType);
    }

    public boolean isSimpleSearchSupported(final OsNodeTypeLeaf leafType)
    {
        return isSimpleSearchSupportedBw(leafType);
    }

    public Properties getProperties()
    {
        // Once the Properties object exists it is returned until setProperties clears it. This
        // holds even when it was built as an empty set from a null fetch.
        if (this.properties != null)
        {
            return properties;
        }
        this.properties = new Properties();
        List<IOsMasterNodePropertyStructure> nodeList = getPropertiesInternal();
        if (nodeList == null)
        {
            return properties;
        }
        for (int i = 0; i < nodeList.size(); i++)
        {
            IOsMasterNodePropertyStructure masterNode = nodeList.get(i);
            // Keys are property names, so a later entry with the same name overwrites an earlier
            // one.
            properties.setProperty(masterNode.getPropertyName(), masterNode.getPropertyValue());
        }
        return this.properties;
    }

    public Properties getPropertiesRawValues()
    {
        if (rawProperties != null)
        {
            return rawProperties;
        }
        rawProperties = new Properties();
        List<IOsMasterNodePropertyStructure> nodeList = getPropertiesInternal();
        if (nodeList == null)
        {
            return rawProperties;
        }
        for (int i = 0; i < nodeList.size(); i++)
        {
            IOsMasterNodePropertyStructure masterNode = nodeList.get(i);
            // Raw values are keyed by property key, not by name, and entries without a raw value
            // are skipped. This map can therefore differ in keys and size from getProperties.
            if (masterNode.getPropertyRawValue() != null)
            {
                rawProperties.setProperty(masterNode.getPropertyKey(), masterNode.getPropertyRawValue());
            }
        }
        return rawProperties;
    }

    private List<IOsMasterNodePropertyStructure> getPropertiesInternal()
    {
        // The properties fetch uses the PROPERTIES master view, the object key and OPEN mode, and
        // its result is shared by both Properties views. A null result is not cached, so the next
        // call fetches again.
        if (cachedProperties == null)
        {
            cachedProperties = getProperties(getType(), OsMasterView.PROPERTIES, getBWObjectKey(), OsMasterDisplayMode.OPEN, null);
        }
        return cachedProperties;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.BWOsProviderRfcProxyNode#getSupportedTypes()
     */
    @Override
    public List<OsNodeTypeLeaf> getSupportedTypes()
    {
        return super.getSupportedTypes();
    }

    public void setProperties(List<IOsMasterNodePropertyStructure> nodeList)
    {
        // Replacing the list clears both derived views, so the next getProperties or
        // getPropertiesRawValues call rebuilds them from it. Passing null makes the next access
        // fetch from the backend.
        cachedProperties = nodeList;
        properties = null;
        rawProperties = null;
    }
}
