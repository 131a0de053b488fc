/*
 * Metadata view of a business object context. Each descriptive value is read from the provider
 * context on every call, while the owning info object is held directly and returned as metadata.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdBusinessObjectContext;

class BusinessObjectContext implements IMdBusinessObjectContext {

    private final IInfoObject               infoObject;
    private final IProviderMdBusinessObjectContext providerContext;

    /**
     * Package-private, so only code in this package creates it; both references are stored exactly
     * as given.
     */
    BusinessObjectContext(IInfoObject infoObject, IProviderMdBusinessObjectContext providerContext) {
        this.infoObject = infoObject;
        this.providerContext = providerContext;
    }

    
    public String getName() {
        return providerContext.getName();
    }

    public String getNamespace() {
        return providerContext.getNamespace();
    }

    public String getNodeName() {
        return providerContext.getNodeName();
    }

    public String getNodeNamespace() {
        return providerContext.getNodeNamespace();
    }

    public String getCCTSName() {
        return providerContext.getCCTSName();
    }

    public String getCCTSNamespace() {
        return providerContext.getCCTSNamespace();
    }

    public String getObjectBasedNavigationSystemAlias() {
        return providerContext.getObjectBasedNavigationSystemAlias();
    }
    
    public IMdInfoObject getInfoObject(){
        return this.infoObject;
    }

  }
