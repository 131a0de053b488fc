/*
 * Internal design-time info contract with one setup step; DesignTimeInfo.createDesignTimeInfo
 * calls it right after instantiation, and that implementation rejects provider selectors lacking
 * design-time info support.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;

public interface IDesignTimeInfoBase extends IDesignTimeInfo {

    /**
     * Setup the instance.
     * 
     * @param selector
     * @param providerSelector
     */
    void setupDesignTimeInfo(ISelector selector,
            IProviderSelector providerSelector);

}
