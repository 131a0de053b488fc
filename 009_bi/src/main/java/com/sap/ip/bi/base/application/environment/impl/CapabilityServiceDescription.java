/*
 * Describes the capability service for one system: the constructor fixes the service type, and
 * equality and hashing rest only on the system alias, so descriptions with the same alias, or both
 * without one, are interchangeable as map or set keys.
 */
package com.sap.ip.bi.base.application.environment.impl;

import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.environment.ICapabilityServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;

public class CapabilityServiceDescription extends BaseSystemServiceDescription<ICapabilityService> implements  ICapabilityServiceDescription {
    
    public CapabilityServiceDescription () {
        super(ICapabilityService.SERVICE_TYPE);
    }
    
    /**
     * Any ICapabilityServiceDescription implementation can compare equal here, not only an
     * instance of this class.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ICapabilityServiceDescription))
            return false;
        
        if (getSystemAlias() != null) {
            return getSystemAlias().equals(((ICapabilityServiceDescription)obj).getSystemAlias());
        } else {
            return ((ICapabilityServiceDescription)obj).getSystemAlias() == null ? true : false;
        }
    }
    
    public int hashCode() {
        if (getSystemAlias() != null)
            return getSystemAlias().hashCode();
        else
            return 0;
    }
}
