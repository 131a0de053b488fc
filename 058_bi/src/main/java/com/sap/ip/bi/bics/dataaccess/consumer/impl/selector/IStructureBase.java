package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;

/**
 * A characteristic with a settable structure index; setupStructure takes an IProviderStructure
 * where setupCharacteristic takes an IProviderCharacteristic.
 */
public interface IStructureBase extends IStructure,
       IObjectProviderAccess, ICharacteristicBase {

    /**
     * Return structure index.
     * 
     * @return
     */
    int getStructureIndex();

    /**
     * Sets the structure index.
     * 
     * @param structureIndex
     *            Structure index
     */
    void setStructureIndex(int structureIndex);

    /**
     * Setup characteristic with given selector, etc.
     * 
     * @param selector
     * @param providerStructure
     */
    void setupStructure(ISelectorBase selector,
            IProviderStructure providerStructure);

}
