package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;

/**
 * Metadata hierarchy with an internal setup step, which links it to its characteristic and
 * provider hierarchy right after it is created.
 */
public interface IMdHierarchyBase extends IMdHierarchy {

    /**
     * Should be called right after the MDHierarchy object has been created. Sets up internal state and relationships of the
     * object at the earliest possible point in time.
     * 
     * @param characteristic
     *            Characteristic to which this MDHierarchy belongs
     */
    public void setupMdHierarchy(ICharacteristicBase characteristic, IProviderMdHierarchy providerHierarchy);
}
