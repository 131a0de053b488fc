/*
 * Describes the master system settings service for one system and carries two cache flags besides
 * the service type fixed by the constructor. Equality and hashing depend only on the system alias,
 * so two descriptions with the same alias compare equal even when their cache flags differ.
 */
package com.sap.ip.bi.base.application.environment.impl;

import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;

public class MasterSystemSettingsServiceDescription extends BaseSystemServiceDescription<IMasterSystemSettingsService> 
    implements IMasterSystemSettingsServiceDescription
{
    public MasterSystemSettingsServiceDescription() {
        super(IMasterSystemSettingsService.SERVICE_TYPE);
    }
    
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof IMasterSystemSettingsServiceDescription))
            return false;
        
        if (getSystemAlias() != null) {
            return getSystemAlias().equals(((IMasterSystemSettingsServiceDescription)obj).getSystemAlias());
        } else {
            return ((IMasterSystemSettingsServiceDescription)obj).getSystemAlias() == null ? true : false;
        }
    }
    
    /**
     * A null alias hashes to 0, consistent with equals treating two null aliases as equal.
     */
    public int hashCode() {
        if (getSystemAlias() != null)
            return getSystemAlias().hashCode();
        else
            return 0;
    }
    
    /**
     * Static caching is on unless a caller turns it off.
     */
    private boolean useStaticCache = true;
    private boolean resetStaticCaches = false;

    public boolean getUseStaticCache() {
        return useStaticCache;
    }

    public void setUseStaticCache(boolean useStaticCache) {
        this.useStaticCache = useStaticCache;
    }

    /**
     * This only stores the flag; nothing here clears it after it has been read.
     */
    public void resetStaticCachesOnce(boolean resetStaticCachesOnce) {
        resetStaticCaches = resetStaticCachesOnce;
    }

    public boolean isResetStaticCachesOnce() {
        return resetStaticCaches;
    }
    
}
