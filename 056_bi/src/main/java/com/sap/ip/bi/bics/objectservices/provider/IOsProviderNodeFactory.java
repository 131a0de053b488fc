package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;

/**
 * Factory for creating the provider node of the specific object type.
 */
public interface IOsProviderNodeFactory {

    /**
     * gets supported connection type for this factory.
     * 
     * @return connection type.
     */
    String getSupportedConnectionType();

    /**
     * gets supported provider node type for this factory.
     * 
     * @return node type.
     */
    OsNodeType getSupportedNodeType();

    /**
     * creates the provider node of the specific object type.
     * 
     * @param providerGateway
     *            provider gateway
     * @param providerObject
     *            provider object
     * @param nodeParent
     *            parent of node to create
     * @return the provider node
     */
    IOsProviderNode createOsProviderNode(IOsProviderGateway providerGateway, Object providerObject,
            IOsProviderNode nodeParent);
}
