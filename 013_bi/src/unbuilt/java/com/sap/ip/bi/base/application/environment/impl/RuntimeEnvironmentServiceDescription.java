package com.sap.ip.bi.base.application.environment.impl;

import com.sap.ip.bi.base.application.environment.IRuntimeEnvironmentService;
import com.sap.ip.bi.base.application.environment.IRuntimeEnvironmentServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

/**
 * Binds a description to the runtime environment service type. It holds no fields and passes only
 * that type to the base description.
 */
public class RuntimeEnvironmentServiceDescription extends BaseServiceDescription implements IRuntimeEnvironmentServiceDescription {

	public RuntimeEnvironmentServiceDescription() {
		super(IRuntimeEnvironmentService.SERVICE_TYPE);
	}
}
