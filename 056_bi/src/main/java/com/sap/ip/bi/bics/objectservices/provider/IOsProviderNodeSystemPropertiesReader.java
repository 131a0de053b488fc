package com.sap.ip.bi.bics.objectservices.provider;

import java.util.List;

/**
 * Reads properties for nodes of the {@link IOsProviderNodeSystem}.
 */
public interface IOsProviderNodeSystemPropertiesReader {

    /**
     * reads properties for the nodes.
     * 
     * @param nodes
     *            nodes
     * @return true if properties are read
     */
    boolean readProperties(List<IOsProviderNode> nodes);

    /**
     * checks whether read properties is supported.
     * 
     * @return true if supported
     */
    boolean isReadPropertiesSupported();
}
