package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/**
 * Marker description for the runtime environment service, adding no members.
 */
public interface IRuntimeEnvironmentServiceDescription extends
		IServiceDescription {
}
