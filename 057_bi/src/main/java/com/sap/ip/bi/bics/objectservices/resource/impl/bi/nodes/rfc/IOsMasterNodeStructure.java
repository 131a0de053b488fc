package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

/**
 * One tree node. Nodes form a tree because a node's getParentId equals another node's getNodeId.
 * Object, subobject and icon types are plain strings here, not OsNodeType values.
 */
public interface IOsMasterNodeStructure {

    /**
     * Returns a id of the node
     */
    public String getNodeId();

    /**
     * Returns id of the parent node
     */
    public String getParentId();

    /**
     * Returns the object key
     */
    public String getObjectKey();

    /**
     * Returns the object type
     */
    public String getObjectType();

    /**
     * Returns the object text
     */
    public String getObjectText();

    /**
     * returns the object technical name
     */
    public String getObjectTechname();

    /**
     * For PIONEER tree: subobject type
     */
    public String getSubobjectType();

    /**
     * For PIONEER tree: Key of Pioneer attribute or constraint node
     */
    public String getAttributeKey();

    /**
     * For PIONEER tree: Display text of Pioneer attribute or constraint node
     */
    public String getAttributeText();

    /**
     * Returns if node can be expanded, ie. has children
     */
    public boolean isExpander();

    /**
     * Returns if node is a folder
     */
    public boolean isFolder();

    /**
     * Returns the last changed date as string
     */
    public String getLastChanged();

    /**
     * Returns the person who changed it
     */
    public String getLastChangedBy();

    /**
     * Returns the object type that can be used for determining node icon
     */
    public String getIconType();
}
