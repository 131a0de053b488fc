package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

/**
 * Interface for node types
 */

public interface INodeTypeBase extends INodeType {

    /**
     * Sets up NodeType after creation
     * 
     * @param hierarchy
     * @param providerNodeType
     */
    public void setupNodeType(IHierarchyBase hierarchy, IProviderNodeType providerNodeType);

    /**
     * Get characteristic member from InfoObject member
     * 
     * @param providerObjectMember
     * 
     * @return Characteristic member for this infoobject member
     */
    public ICharacteristicMember getMember(IProviderInfoObjectMember providerObjectMember);

    /**
     * Performs the necessary steps to clear the cache
     */
    public void clearMemberCache();
}
