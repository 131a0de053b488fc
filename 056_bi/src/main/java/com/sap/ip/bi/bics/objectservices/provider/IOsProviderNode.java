package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.bics.objectservices.generic.IOsNode;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;

/**
 * ObjectServices provider node representing a node in a provider folder structure.
 */
public interface IOsProviderNode extends IOsNode, IOsProviderSearch {

    /**
     * Whether this node is to be merged with node encoded from query views from master.
     * 
     * @return true merge false don't merge
     */
    boolean mergeChildrenWithMasterViews();

    /**
     * Get ProviderChildren.
     * 
     * @param leafTypes
     *            leaf types
     * @return nodes
     */
    IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes);

    /**
     * Get ProviderChildren only for PortalDisplayMode as business objects
     * 
     * @param leafTypes
     *            leaf types
     * @param mode
     *            display mode
     * 
     * @return nodes
     */
    IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes, OsMasterDisplayMode mode);

    /**
     * Whether this node has a capability to create a link to an object.
     * 
     * @return true if capability is available, false otherwise
     */
    boolean hasCreateLinkCapability();

}
