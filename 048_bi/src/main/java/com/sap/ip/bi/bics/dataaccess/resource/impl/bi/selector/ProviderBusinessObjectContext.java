/*
 * Exposes business object context fields read straight from a metadata structure. Each getter
 * reads its own named string field on every call, and nothing is cached.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdBusinessObjectContext;

public class ProviderBusinessObjectContext implements IProviderMdBusinessObjectContext {

    private final IRfcStructure metaData;

    /**
     * Package-private, so only classes in this package can create it. The structure is held by
     * reference, not copied.
     */
    ProviderBusinessObjectContext(IRfcStructure metaData){
        this.metaData = metaData;
    }

    public String getName() {
        return metaData.getString("BO_NAME");
    }

    public String getNamespace() {
        return metaData.getString("BO_NAMESPACE");
    }

    public String getNodeName() {
        return metaData.getString("BON_NAME");
    }

    public String getNodeNamespace() {
        return metaData.getString("BON_NAMESPACE");
    }

    public String getCCTSName() {
        return metaData.getString("BON_CCTS_NAME");
    }
    
    public String getCCTSNamespace() {
        return metaData.getString("BON_CCTS_NAMESPACE");
    }

    public String getObjectBasedNavigationSystemAlias() {
        return metaData.getString("OBN_SYSTEM_ALIAS");
    }
}
