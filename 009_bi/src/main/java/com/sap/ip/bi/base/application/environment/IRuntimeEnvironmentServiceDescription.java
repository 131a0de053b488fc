/*
 * Description type for the runtime environment service; declares nothing beyond
 * IServiceDescription.
 */
package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.application.service.IServiceDescription;

public interface IRuntimeEnvironmentServiceDescription extends IServiceDescription<IRuntimeEnvironmentService>
{
}
