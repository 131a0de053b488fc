package com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectAttributeContainer;

/**
 * Designtime information about a hierarchy node type.
 */
public interface IProviderDtNodeType extends IProviderDtInfoObjectAttributeContainer {
    /**
     * Get the hierarchy for which this node type is valid.
     * 
     * @return The hierarchy.
     */
    IProviderDtHierarchy getHierarchy();

    /**
     * The is true for predefined technical nodes or false for normal node types.
     * 
     * @return <code>True</code> if the node type is a technical node type; otherwise <code>false</code>.
     */
    boolean isTechnicalNodeType();

}
