package com.sap.ip.bi.bics.objectservices.consumer.impl;

import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerSearchResult;
import com.sap.ip.bi.bics.objectservices.consumer.impl.nodes.IAccessContainer;
import com.sap.ip.bi.bics.objectservices.consumer.impl.nodes.OsConsumerNodeProvider;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the consumer node interface to be used in the application
 * cores. Via extension points and services the real consumer nodes
 * can be made visible without creating a dependency.
 *
 */
public class OsConsumerNode extends OsNode implements IOsConsumerNode
{
    /**
     * Creates a leaf node representation that is used to reference a real leaf node.
     *
     * @param nodeType  The type of the leaf type.
     * @param nativePath  The path used in native sources to identify the node.
     * @param isFolderType True for a symbolic folder (valid only for some kind of leaf).
     * @return The consumer node for further usage.
     */
    public static IOsConsumerNode createByNativePath(OsNodeType nodeType, String nativePath, boolean isFolderType)
    {
        // Name, text and file name all come from the last path segment. Parent and system stay
        // unset, so getNativeDirectory returns null for these nodes.
        OsConsumerNode consumerNode = new OsConsumerNode();
        consumerNode.setType(nodeType);
        consumerNode.setFolder(isFolderType);
        consumerNode.setNativePath(nativePath);
        // The slash itself is dropped: "/folder/report" gives "report". A path without '/' is
        // used whole. A null path throws NullPointerException.
        String name = nativePath.substring(nativePath.lastIndexOf("/") + 1);
        consumerNode.setName(name);
        consumerNode.setText(name);
        // The file name is the raw segment, without the escaping and type suffix that
        // OsConsumerNodeGeneric adds.
        consumerNode.setObjectServicesFileName(name);
        return consumerNode;
    }

    /**
     * Creates a node representation that can be used in search result.
     *
     * @param nodeType The type of the node.
     * @param name The nodes name.
     * @param description The nodes longer description.
     * @param parent The parent this node should point to - may be null.
     * @param isFolderType This is not a branch node, but a folder.
     * @return The consumer node for further use.
     */
    public static IOsConsumerNode createByName(OsNodeType nodeType,
                                               String name,
                                               String description,
                                               IOsConsumerNode parent,
                                               boolean isFolderType)
    {
        // No native path, system, file name or children are set here. getChildren returns null for
        // such a node, and getConsumerChild returns null.
        OsConsumerNode consumerNode = new OsConsumerNode();
        consumerNode.setType(nodeType);
        consumerNode.setFolder(isFolderType);
        consumerNode.setName(name);
        consumerNode.setText(description);
        consumerNode.setParent(parent);
        return consumerNode;
    }

    /**
     * Creates a branch node representation from a set of given master gateway nodes.
     *
     * @param accessContainer The access container.
     * @param system The system the given nodes belong to.
     * @param nodeType The nodes type.
     * @param name The nodes name.
     * @param description The nodes longer description.
     * @param children The chiled nodes the given nodes will be created from.
     * @param isFolderType This is not a branch node, but a folder.
     * @return The consumer node - representing the given node.
     */
    public static IOsConsumerNode createWithChildren(IAccessContainer accessContainer,
                                                     String system,
                                                     OsNodeType nodeType,
                                                     String name,
                                                     String description,
                                                     IOsProviderNode[] children,
                                                     boolean isFolderType)
    {
        // The node is always a root with a null parent. Each child receives this node as its
        // parent, after the fields above are filled in.
        OsConsumerNode consumerNode = new OsConsumerNode();
        consumerNode.setType(nodeType);
        consumerNode.setFolder(isFolderType);
        consumerNode.setName(name);
        consumerNode.setText(description);
        consumerNode.setParent(null);
        consumerNode.setSystem(system);
        // Create consumer nodes for all given nodes
        List<IOsConsumerNode> childList = new ArrayList<IOsConsumerNode>();
        // A null array throws NullPointerException. An empty array gives zero children rather than
        // null.
        for (IOsProviderNode element : children) {
            OsConsumerNodeProvider customerNode =
                            new OsConsumerNodeProvider(accessContainer,
                                                       consumerNode,
                                                       element,
                                                       system);
            childList.add(customerNode);
        }
        // Only this factory sets m_children. Nodes from the other factories keep it null.
        consumerNode.m_children = childList.toArray(new IOsConsumerNode[0]);
        return consumerNode;
    }

    @Override
    public String getSystem()
    {
        return m_system;
    }

    /*
     *  (non-Javadoc)
     *
     *  @see com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode#getId()
     */
    @Override
    public String getId()
    {
        // The id is the technical name, which is m_name, so both getConsumerChild overloads end up
        // comparing names.
        return getTechnicalName();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sap.ip.bi.base.service.navigation.INavigation2Node#getTechnicalName()
     */
    @Override
    public String getTechnicalName()
    {
        return m_name;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sap.ip.bi.base.service.navigation.INavigation2Node#getDefaultAttributeTechnicalName()
     */
    @Override
    public String getDefaultAttributeTechnicalName()
    {
        // Always null here, so callers must handle a missing default attribute.
        return null;
    }

    /**
    * Not implemented as it is not required for generic nodes.
    */
    @Override
    public String getDefaultAttributeText()
    {
        return null;
    }

    /**
     * Sets the system name.
     *
     * @param system The name of the original system.
     */
    public void setSystem(String system)
    {
        m_system = system;
    }

    /**
     * Sets the node name.
     *
     * @param name The objects name.
     */
    public void setName(String name)
    {
        m_name = name;
    }

    /**
     * Sets the objects description.
     *
     * @param description The object description.
     */
    public void setText(String description)
    {
        m_description = description;
    }

    /**
     * Sets the object type.
     *
     * @param objectType The objects type.
     */
    public void setType(OsNodeType objectType)
    {
        m_objectType = objectType;
    }

     /**
      * Set the object type to indicate a folder.
      *
      * @param isFolder is it a folder - or not.
      */
    public void setFolder(boolean isFolder)
    {
        m_IsFolder = isFolder;
    }

    /**
     * Get the path.
     *
     * @return The currently remembered path.
     */
    public String getNativePath()
    {
        return m_nativePath;
    }

    /**
     * Set the path.
     *
     * @param path The path to be remembered in this node.
     */
    public void setNativePath(String path)
    {
        m_nativePath = path;
    }

    /**
     * Get the native directory, taken from the parent's native path.
     *
     * @return The parent's native path, or null if there is no parent.
     */
    public String getNativeDirectory()
    {
        // Nodes from createWithChildren have no parent, so they always return null here.
        String ret = null;
        if (m_parent != null) {
            ret = m_parent.getNativePath();
        }
        return ret;
    }

    /**
     * Get the child with the given id if available.
     *
     * @param leafTypes The filter specifying which leaf types where taken into account.
     * @param id        The search id for the child.
     *
     * @return The child or null, if not found.
     */
    public IOsConsumerNode getConsumerChild(OsNodeType[] leafTypes, String id)
    {
        // Returns null when no children were set. A null id never matches, so the result is null.
        // A child with a null id throws.
        IOsConsumerNode[] children = getConsumerChildren(leafTypes);
        IOsConsumerNode result = null;
        if (children == null) {
            return null;
        }
        for (IOsConsumerNode element : children) {
            if (element.getId().equals(id)) {
                result = element;
                break;
            }
        }
        return result;
    }

    /**
     * Get the child with the given technical name if available.
     *
     * @param leafTypes The filter specifying which leaf types where taken into account.
     * @param name      The search name for the child.
     * @param type      The search type of the child.
     *
     * @return The child or null, if not found.
     */
    public IOsConsumerNode getConsumerChild(OsNodeType[] leafTypes, String name, OsNodeType type)
    {
        IOsConsumerNode[] children = getConsumerChildren(leafTypes);
        if (children == null) {
            return null;
        }
        for (IOsConsumerNode currentChild : children) {
            // Types are compared by identity, so a match needs the same OsNodeType instance. The
            // first matching child wins.
            if (currentChild.getType() == type && currentChild.getTechnicalName().equals(name)) {
                return currentChild;
            }
        }
        return null;
    }

    /**
     * Get the children remembered.
     *
     * @param leafTypes The filter specifing which leaf typws should be taken into account.
     *
     * @return An array of children, or null if none were set.
     */
    public IOsConsumerNode[] getConsumerChildren(OsNodeType[] leafTypes)
    {
        // we internally already have filtered the children
        return m_children;
    }

    /**
     * Get the children remembered.
     *
     * @see com.sap.ip.bi.bics.objectservices.consumer.impl.OsConsumerNode#getConsumerChildren(OsNodeType[])
     */
    public IOsConsumerNode[] getConsumerChildren(OsNodeType[] leafTypes, OsMasterDisplayMode displayMode)
    {
        // we internally already have filtered the children by display mode
        return m_children;
    }

    /**
     * Get the objects type.
     *
     * @return Enumeration value.
     */
    public OsNodeType getType()
    {
        return m_objectType;
    }

    /**
     * Get the real type.
     *
     * @return Enumeration value.
     */
    public OsNodeType getIconType()
    {
        // The icon type is the same as the node type for this class.
        return m_objectType;
    }

    /**
     * Is it a folder.
     *
     * @return True, if this is not a branch,
     *         but a folder.
     */
    public boolean isFolder()
    {
        return m_IsFolder;
    }

    /**
     * Get the nodes text.
     *
     * @return A longer description.
     */
    public String getText()
    {
        return m_description;
    }

    /**
     * Get the children of this node - filtered by the given leaf types.
     *
     * @param leafTypes Which leaf types should be taken into accout -
     *                  currently ignored - all children are returned.
     *
     * @return The children, or null if none were set.
     */
    public IOsConsumerNode[] getChildren(OsNodeType[] leafTypes)
    {
        // The internal array is returned, not a copy, so writes by a caller change this node's
        // children.
        return m_children;
    }

    /**
     * Get the ObjectServices logical path.
     *
     * @return The path previously set, or null.
     */
    public String getObjectServicesPath()
    {
        return m_objectServicesPath;
    }

    /**
     * Set the OS path - to be taken into account in the OS tree.
     *
     * @param path the path to set.
     */
    public void setObjectServicesPath(String path)
    {
        m_objectServicesPath = path;
    }

    /**
     * Get the ObjectServices unique file name.
     *
     * @return The name to be used in the tree.
     */
    public String getObjectServicesFileName()
    {
        return m_fileName;
    }

    /**
     * Set the ObjectServices unique file name.
     *
     * @param fileName The name to set.
     */
    public void setObjectServicesFileName(String fileName)
    {
        m_fileName = fileName;
    }

    /**
     * Get the ObjectServices path as a leaf array.
     *
     * @return The nodes making up the leafPath
     */
    @Override
    public IOsConsumerNode[] getObjectServicesPathArray()
    {
        // Always null; no path array is kept for these nodes.
        return null;
    }


    /**
     * Get the parent of this node.
     *
     * @return The parent node.
     */
    public IOsConsumerNode getParent()
    {
        return m_parent;
    }

    /**
     * Set the parent.
     *
     * @param parent The parent of this node.
     */
    public void setParent(IOsConsumerNode parent)
    {
        m_parent = parent;
    }

     /**
     * Gets the top level folder type of the current node (only if the current node is a top level folder).
     *
     * @return The top level folder type.
     */
    public OsNodeTypeTopLevel getTopLevelFolderType()
    {
        return m_topLevelType;
    }

   /**
     * Sets the top level folder type of the current node (only if the current node is a top level folder).
     * @param topLevelType The top level folder type.
     */
    public void setTopLevelFolderType(OsNodeTypeTopLevel topLevelType)
    {
        m_topLevelType = topLevelType;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode#getConsumerChildByTopLevelType(com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel)
     */
    @Deprecated
    public IOsConsumerNode getConsumerChildByTopLevelType(OsNodeTypeTopLevel nodeType)
    {
        // The two-argument form always returns null here, so this one does too.
        return getConsumerChildByTopLevelType(nodeType, null);
    }

    public IOsConsumerNode getConsumerChildByTopLevelType(OsNodeTypeTopLevel nodeType, OsMasterDisplayMode displayMode)
    {
        return null;
    }


    @Override
    public boolean hasCreateLinkCapability()
    {
        return false;
    }


    /**
     * Is advanced search supported by this node?
     * @param leafType - the type of leaf to search in
     * @return <code>true</code> if the advanced search is supported, <code>false</code> otherwise
     */
    public boolean isAdvancedSearchSupported(OsNodeTypeLeaf leafType) {
        // Search is never offered by this node: both support checks return false and search
        // returns null.
        return false;
    }

    /**
     * Is simple search supported by this node?
     * @param leafType - the type of leaf to search in
     * @return <code>true</code> if the simple search is supported, <code>false</code> otherwise
     */
    public boolean isSimpleSearchSupported(OsNodeTypeLeaf leafType) {
        return false;
    }

    /**
     * Simple logical search.
     * @param searchCriteria The search criteria.
     * @return Always null.
     */
    public IOsConsumerSearchResult search(IOsSearchCriteria searchCriteria) {
        return null;
    }

    /**
     * Get all children of this node.
     *
     * @return The children, or null if none were set.
     */
    public final IOsConsumerNode[] getChildren()
    {
        // Final, and gives the same array as getChildren(leafTypes), since the filter is ignored.
        return getChildren(null);
    }

    /**
     * Null until createWithChildren fills it.
     */
    private IOsConsumerNode[] m_children;
    private boolean m_IsFolder;
    private String m_description;
    private String m_nativePath;
    private String m_objectServicesPath;
    private String m_fileName;
    private OsNodeType m_objectType;
    private IOsConsumerNode m_parent;
    private String m_name;
    private OsNodeTypeTopLevel m_topLevelType;
    private String m_system; // The system hosting the branch
}
