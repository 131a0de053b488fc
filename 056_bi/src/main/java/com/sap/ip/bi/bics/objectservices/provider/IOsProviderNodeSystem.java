package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;

/**
 * ObjectServices Provider node for a system.
 */
public interface IOsProviderNodeSystem extends IOsProviderNode {

    /**
     * gets supported object types.
     * 
     * @return supported types.
     */
    OsNodeTypeLeaf[] getSupportedTypes();

    /**
     * create a view folder.
     * 
     * @param name
     *            name
     * @param type
     *            type
     * @return the view folder
     */
    IOsProviderNode createViewFolder(String name, OsNodeType type);
}
