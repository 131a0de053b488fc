package com.sap.ip.bi.bics.dataaccess.provider.designtime.cube;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristic;

import java.util.List;

/**
 * Designtime information about a business dimension.
 */
public interface IProviderDtDimension extends IObject {

    /**
     * Get the list of characteristics that make up the dimension.
     * 
     * @return The list of dimension characteristics. Must not be null.
     */
    List<? extends IProviderDtCharacteristic> getCharacteristics();

}
