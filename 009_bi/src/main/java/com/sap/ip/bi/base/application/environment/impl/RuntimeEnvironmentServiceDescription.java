/*
 * Service description for the runtime environment service; it extends the plain
 * BaseServiceDescription rather than a system-specific base.
 */
package com.sap.ip.bi.base.application.environment.impl;

import com.sap.ip.bi.base.application.environment.IRuntimeEnvironmentService;
import com.sap.ip.bi.base.application.environment.IRuntimeEnvironmentServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

public class RuntimeEnvironmentServiceDescription extends BaseServiceDescription<IRuntimeEnvironmentService> implements IRuntimeEnvironmentServiceDescription {
 
    /**
     * Binds the description to the runtime environment service type.
     */
    public RuntimeEnvironmentServiceDescription () {
        super(IRuntimeEnvironmentService.SERVICE_TYPE);
    }
    
}
